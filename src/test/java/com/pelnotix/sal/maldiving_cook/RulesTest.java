/*
 * Unit tests pinning the app's text, sorting, JSON and glossary rules, run under Robolectric so
 * the Android classes work off a device. Each test checks results from a real call against literal
 * expectations. The JSON test reaches private static readers through reflection. The glossary test
 * waits for the asynchronous filter before it checks counts.
 */
package com.pelnotix.sal.maldiving_cook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelnotix.sal.maldiving_cook.adapter.ListViewAdapter_GlossaryList.ListViewAdapter_GlossaryListM;
import com.pelnotix.sal.maldiving_cook.model.Recipe;
import com.pelnotix.sal.maldiving_cook.model.Word;
import com.pelnotix.sal.maldiving_cook.util.GenericComparators;
import com.pelnotix.sal.maldiving_cook.util.GenericFunctions;
import com.pelnotix.sal.maldiving_cook.util.JSONFunction;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void matchFindsPhraseFromItsFirstCharacter() {
        // The phrase may start anywhere in the text; here it matches from index 1.
        assertTrue(GenericFunctions.match("xabd", "abd"));
        assertFalse(GenericFunctions.match("Kaashi", "k"));      // case matters
        assertTrue(GenericFunctions.match("abcabd", "abd"));     // a partial match restarts the search
        assertFalse(GenericFunctions.match("ab", "abc"));
        // A null text yields false rather than throwing, and an empty phrase matches any non-null
        // text.
        assertFalse(GenericFunctions.match(null, "a"));
        assertTrue(GenericFunctions.match("a", ""));
    }

    @Test
    public void parserReplacesEveryToken() {
        // The expected value is the input with every token swapped, so one token left unreplaced
        // makes the strings differ.
        assertEquals("180° l'é-...\"",
                GenericFunctions.parser_replace("180rdr_gd lrdr_aprdr_erdr_trdr_3prdr_dap"));
    }

    @Test
    public void comparatorsPutNullFirst() {
        GenericComparators gcs = new GenericComparators();
        Recipe named = new Recipe("A", false, 0, 0, 0, "", "", new ArrayList<>(), new ArrayList<>());
        Recipe unnamed = new Recipe(null, false, 0, 0, 0, "", "", new ArrayList<>(), new ArrayList<>());
        // A null name gives -1 whichever side it is on, so both argument orders return the same
        // value.
        assertEquals(-1, gcs.rc.compare(named, unnamed));
        assertEquals(-1, gcs.rc.compare(unnamed, named));
        assertEquals(-1, gcs.rc.compare(null, named));
        assertTrue(gcs.rc.compare(named, new Recipe("B", false, 0, 0, 0, "", "", null, null)) < 0);
        assertEquals(-1, gcs.gc.compare(new Word("x", null), new Word("y", "Mas")));
        assertEquals(-1, gcs.gc2.compare(new Word(null, "Mas"), new Word("y", "Mas")));
        // gc2 orders by the English word: Rice after Fish gives a positive result, while the
        // Maldivian Bath before Mas would give a negative one.
        assertTrue(gcs.gc2.compare(new Word("Rice", "Bath"), new Word("Fish", "Mas")) > 0);
    }

    /**
     * Looks up a private static method taking one JSONArray, invokes it with a null receiver, and
     * casts the result unchecked to the caller's element type.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> read(String method, String json) throws Exception {
        Method m = JSONFunction.class.getDeclaredMethod(method, JSONArray.class);
        m.setAccessible(true);
        return (List<T>) m.invoke(null, new JSONArray(json));
    }

    @Test
    public void jsonEntriesKeepOptionalFieldsAndDropRecipesWithoutLists() throws Exception {
        List<Recipe> recipes = read("getRecipes", "["
                + "{\"Name\":\"Rdr_t\",\"Favorite\":1,\"PreparationDesc\":\"180rdr_gd\","
                + "\"Images\":[{\"Name\":\"img\"}],\"Ingredients\":[{\"Name\":\"garlic rdr_t ginger\"}]},"
                + "{\"Name\":\"No images\",\"PreparationDesc\":\"\",\"Ingredients\":[]},"
                + "{\"Name\":\"Plain\",\"PreparationDesc\":\"\",\"Images\":[],\"Ingredients\":[]}]");
        // The second entry has no Images array, so it is dropped; the other two survive in input
        // order.
        assertEquals(2, recipes.size());
        assertTrue(recipes.get(0).getFavorite());
        assertEquals("180°", recipes.get(0).getPreparationDesc());
        assertEquals("garlic - ginger", recipes.get(0).getIngredients().get(0).getName());
        assertEquals("Plain", recipes.get(1).getName());
        assertFalse(recipes.get(1).getFavorite());
        // A missing preparation time stays null rather than defaulting to zero.
        assertNull(recipes.get(1).getPreparationTime());

        List<Word> words = read("getGlossary", "[{\"English\":\"Fish\"}, 3, {\"English\":\"Rice\",\"Maldivian\":\"Bath\"}]");
        // The bare number 3 is not an object and is skipped, leaving two words.
        assertEquals(2, words.size());
        assertNull(words.get(0).getMaldivian());
        assertEquals("Bath", words.get(1).getMaldivian());
    }

    @Test
    public void glossaryFilterMatchesWordStartsAndDigitsHaveTheirSection() {
        Activity a = Robolectric.buildActivity(Activity.class).get();
        ListViewAdapter_GlossaryListM m = new ListViewAdapter_GlossaryListM(new ArrayList<>(Arrays.asList(
                new Word("Fish", "Mas"), new Word("Seven", "7 Hath"), new Word("Fish curry", "Mas Riha"))), a);
        // Section 0 is the digit section; it resolves to "7 Hath" at position 1.
        assertEquals(1, m.getPositionForSection(0));
        assertEquals(0, m.getPositionForSection(26)); // back through Z..M to Mas
        // "ri" matches the start of the second word in "Mas Riha". The filter runs asynchronously,
        // hence the wait on the count.
        m.getFilter().filter("ri");
        AppTest.waitFor(() -> m.getCount() == 1);
        assertEquals("Mas Riha", ((Word) m.getItem(0)).getMaldivian());
        // "as" occurs only inside "Mas", not at a word start, so nothing matches.
        m.getFilter().filter("as");
        AppTest.waitFor(() -> m.getCount() == 0);
    }
}
