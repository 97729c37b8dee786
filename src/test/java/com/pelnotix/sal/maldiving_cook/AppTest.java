/*
 * Runs the app under Robolectric: each test starts from the loading activity, waits for it to
 * start MainActivity, then drives the drawer, lists, details screen and glossary through their
 * views. Checks compare against the recipes and glossary words the loading step stores. After
 * clicks the main looper is idled by hand so work posted to it runs before the assertions. Several
 * checks read static fields of MainActivity, Fragment_Favorite and Activity_CategoryType directly.
 */
package com.pelnotix.sal.maldiving_cook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.pelnotix.sal.maldiving_cook.adapter.DbAdapter;
import com.pelnotix.sal.maldiving_cook.model.Recipe;
import com.pelnotix.sal.maldiving_cook.model.Word;
import com.pelnotix.sal.maldiving_cook.ui.Activity_CategoryType;
import com.pelnotix.sal.maldiving_cook.ui.Activity_Loading;
import com.pelnotix.sal.maldiving_cook.ui.Activity_RecipeDetails;
import com.pelnotix.sal.maldiving_cook.ui.Fragment_Category;
import com.pelnotix.sal.maldiving_cook.ui.Fragment_Credits;
import com.pelnotix.sal.maldiving_cook.ui.Fragment_Favorite;
import com.pelnotix.sal.maldiving_cook.ui.Fragment_Glossary;
import com.pelnotix.sal.maldiving_cook.ui.Fragment_RecipeList;
import com.pelnotix.sal.maldiving_cook.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private MainActivity main;

    /** Starts the launcher, lets its loading task run and opens the MainActivity it starts. */
    public static MainActivity load() {
        Activity_Loading loading = Robolectric.buildActivity(Activity_Loading.class).setup().get();
        // Advances the main looper by one second so delayed work posted by the loading screen can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final Intent[] next = new Intent[1];
        // The lambda stores into a one-element array because captured locals must be effectively
        // final; polling stops once the loading activity has started its next screen.
        waitFor(() -> (next[0] = shadowOf(loading).getNextStartedActivity()) != null);
        // The loading screen is expected to finish itself after handing off.
        assertTrue(loading.isFinishing());
        // MainActivity is built from the exact intent the loader sent, so it receives the same
        // extras.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /**
     * Polls up to 500 times, 10 ms apart, idling the main looper between checks, so a condition
     * gets about five seconds of real time. A condition already true returns at once without
     * sleeping. It gives background work, such as the loading task or adapter filtering, time to
     * post its results. If the condition never holds, the final assertTrue fails the test.
     */
    static void waitFor(BooleanSupplier done) {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 500 && !ok; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // InterruptedException is checked, so it is rethrown unchecked to fail the test.
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    @Before
    public void setUp() {
        // Each test begins with a freshly loaded MainActivity.
        main = load();
    }

    private Fragment select(int position) {
        // The drawer fragment's root view is its ListView, so getView can be cast directly.
        ListView drawer = (ListView) main.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        // A null view is enough here, because performItemClick passes the position on to the
        // drawer's item listener.
        drawer.performItemClick(null, position, position);
        // Idling lets the fragment transaction commit before the container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    private static Recipe recipe(String name) {
        for (Recipe r : MainActivity.recipes)
            if (r.getName().equals(name)) return r;
        // An unknown name fails the test with that name as the message.
        throw new AssertionError(name);
    }

    private static <T extends android.app.Activity> T details(Recipe r) {
        Intent intent = new Intent().putExtra("recipe", r);
        // The unchecked cast lets a caller assign the result to Activity_RecipeDetails or any
        // other Activity type.
        return (T) Robolectric.buildActivity(Activity_RecipeDetails.class, intent).setup().get();
    }

    @Test
    public void loadingSeedsArraysAndJsonSorted() {
        // Seeds without the _id 1 row, then the JSON recipes; sorted by name.
        assertEquals(11, MainActivity.recipes.size());
        // Index 0 and index 10 are the first and last of the 11 recipes in name order.
        assertEquals("Bis Keemiya", MainActivity.recipes.get(0).getName());
        assertEquals("Saagu Bondibai", MainActivity.recipes.get(10).getName());
        Recipe masRiha = recipe("Mas Riha");
        assertEquals(Integer.valueOf(45), masRiha.getPreparationTime());
        // Index 1 is the second image of Mas Riha, so the list keeps its stored order.
        assertEquals("img_mas_riha_2", masRiha.getImages().get(1).getName());
        assertEquals("1 cup coconut milk", masRiha.getIngredients().get(3).getName());
        assertTrue(recipe("Bis Keemiya").getPreparationDesc().contains("180°"));
        assertEquals(14, MainActivity.glossary.size());
        assertEquals("Bath", MainActivity.glossary.get(0).getMaldivian());
        assertEquals("Roshi", MainActivity.glossary.get(13).getMaldivian());
    }

    @Test
    public void drawerShowsEachScreenAndTitle() {
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof Fragment_RecipeList);
        // The recipe list is already shown at start, with its title, before any drawer click.
        assertEquals("Maldivian Recipes", main.getSupportActionBar().getTitle());
        Class<?>[] screens = {Fragment_RecipeList.class, Fragment_Favorite.class, Fragment_Category.class,
                Fragment_Glossary.class, Fragment_Credits.class};
        String[] titles = {"Maldivian Recipes", "Favourites", "Categories", "Glossary", "Credits"};
        // Walks from the last entry down to 0, so each click changes the shown screen rather than
        // reselecting the recipe list that is open at start.
        for (int i = 4; i >= 0; i--) {
            assertEquals(screens[i], select(i).getClass());
            assertEquals(titles[i], main.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void recipeListOpensDetails() {
        ListView lv = (ListView) select(0).getView();
        assertEquals(11, lv.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row; row 1 is Bondibai, second by
        // name.
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("Bondibai", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        lv.performItemClick(null, 1, 1);
        // Robolectric records started intents instead of launching them, and
        // getNextStartedActivity returns the recorded one.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_RecipeDetails.class.getName(), started.getComponent().getClassName());
        assertEquals("Bondibai", ((Recipe) started.getParcelableExtra("recipe")).getName());
    }

    @Test
    public void favouriteIsStoredListedAndRemoved() {
        ListView favorites = (ListView) select(1).getView();
        // No recipe is a favourite right after seeding.
        assertEquals(0, favorites.getAdapter().getCount());
        Activity_RecipeDetails d = details(recipe("Gulha"));
        View button = d.findViewById(R.id.imageButton_favorite);
        // The first click marks Gulha as a favourite.
        button.performClick();
        // A separate DbAdapter checks the stored rows, not just the Recipe objects in memory.
        DbAdapter dba = new DbAdapter(d);
        dba.getDb();
        dba.updateRecipeFavorite(recipe("Gulha"), d);   // leaves dba open for the query below
        boolean stored = false;
        for (Recipe r : dba.fetchAllRecipes(d))
            if (r.getName().equals("Gulha")) stored = r.getFavorite();
        dba.close();
        assertTrue(stored);
        assertTrue(recipe("Gulha").getFavorite());
        // The static lv is the favourites list built by select(1) above, and it is expected to
        // update without reselecting the screen.
        assertEquals(1, Fragment_Favorite.lv.getAdapter().getCount());
        assertEquals("Gulha", ((Recipe) ((ListView) select(1).getView()).getAdapter().getItem(0)).getName());

        // A second click clears the flag, and the favourites list is expected to empty again.
        button.performClick();
        assertFalse(recipe("Gulha").getFavorite());
        assertEquals(0, Fragment_Favorite.lv.getAdapter().getCount());
    }

    @Test
    public void secondStartReadsStoredDatabaseWithoutReseeding() {
        // Marks Gulha as a favourite, then load() runs the loading screen a second time against
        // the same database.
        details(recipe("Gulha")).findViewById(R.id.imageButton_favorite).performClick();
        main = load();
        // The same counts as after the first start show nothing was seeded twice, and the
        // favourite flag shows the stored rows were read back.
        assertEquals(11, MainActivity.recipes.size());
        assertEquals(14, MainActivity.glossary.size());
        assertTrue(recipe("Gulha").getFavorite());
    }

    @Test
    public void categoriesListOnlyTheirType() {
        ListView types = (ListView) select(2).getView();
        // Position 3 is expected to pass through unchanged as type_integer.
        types.performItemClick(null, 3, 3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("type_integer", -1));
        String[] type = {"Bread", "Currie", "Dessert", "Drink", "Salad", "Snack"};
        String[] title = {"Breads", "Curries", "Desserts", "Drinks", "Salads", "Snacks"};
        // Expected recipe counts per type index; 2+2+2+2+1+2 = 11, every seeded recipe.
        int[] count = {2, 2, 2, 2, 1, 2};
        for (int t = 0; t < 6; t++) {
            Activity_CategoryType a = Robolectric.buildActivity(Activity_CategoryType.class,
                    new Intent().putExtra("type_integer", t)).setup().get();
            // Reads the list through the activity's static lv field.
            Adapter adapter = Activity_CategoryType.lv.getAdapter();
            assertEquals(count[t], adapter.getCount());
            for (int i = 0; i < adapter.getCount(); i++)
                assertEquals(type[t], ((Recipe) adapter.getItem(i)).getMenutype());
            // Each title is the plural of the menu type at the same index.
            assertEquals(title[t], a.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void detailsShowDescriptionPagerAndCards() {
        Activity_RecipeDetails d = details(recipe("Mas Riha"));
        // preparationTime 45 is expected to be shown with a " min" suffix.
        assertEquals("45 min", ((TextView) d.findViewById(R.id.tv_preparation)).getText().toString());
        assertEquals("medium", ((TextView) d.findViewById(R.id.tv_difficult)).getText().toString());
        assertEquals("Currie", ((TextView) d.findViewById(R.id.tv_menutype)).getText().toString());
        // Mas Riha has two images, so the pager has two pages.
        assertEquals(2, ((ViewPager) d.findViewById(R.id.pager)).getAdapter().getCount());
        // The ingredients are expected to be joined with newlines in list order.
        assertEquals("500 g tuna\n1 onion\n2 tbsp curry paste\n1 cup coconut milk",
                ((TextView) d.findViewById(R.id.tv_ingr)).getText().toString());
        // Each row holds the card to click, the text it hides, the arrow shown when collapsed and
        // the arrow shown when expanded.
        int[][] cards = {{R.id.card_ingr, R.id.tv_ingr, R.id.arrow_down_i, R.id.arrow_up_i},
                {R.id.card_work, R.id.tv_work, R.id.arrow_down_w, R.id.arrow_up_w}};
        for (int[] c : cards) {
            // The first click collapses the card and hides its text; the second click restores the
            // expanded state.
            d.findViewById(c[0]).performClick();
            assertEquals(View.GONE, d.findViewById(c[1]).getVisibility());
            assertEquals(View.VISIBLE, d.findViewById(c[2]).getVisibility());
            assertEquals(View.GONE, d.findViewById(c[3]).getVisibility());
            d.findViewById(c[0]).performClick();
            assertEquals(View.VISIBLE, d.findViewById(c[1]).getVisibility());
            assertEquals(View.GONE, d.findViewById(c[2]).getVisibility());
            assertEquals(View.VISIBLE, d.findViewById(c[3]).getVisibility());
        }
    }

    @Test
    public void glossaryOrdersFiltersAndIndexes() {
        View v = select(3).getView();
        ListView lv = (ListView) v.findViewById(R.id.lv_glossary);
        // The Maldivian-order adapter is expected to implement SectionIndexer for fast scrolling.
        SectionIndexer m = (SectionIndexer) lv.getAdapter();
        assertEquals("Bath", ((Word) lv.getAdapter().getItem(0)).getMaldivian());
        assertEquals(6, m.getPositionForSection(11));   // K: Kaashi
        assertEquals(10, m.getPositionForSection(14));  // N has none: back to M, Mas

        ((EditText) v.findViewById(R.id.et_search)).setText("k");
        // Filtering runs asynchronously, so the test polls until the count settles at the 3 words
        // that match "k".
        waitFor(() -> lv.getAdapter().getCount() == 3);
        ((EditText) v.findViewById(R.id.et_search)).setText("");
        // Clearing the search is expected to restore all 14 words.
        waitFor(() -> lv.getAdapter().getCount() == 14);

        // The button switches to English order; setOrder installs a new adapter and refilters with
        // the empty search text, so the count is polled again.
        v.findViewById(R.id.btn_order).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 14);
        assertEquals("Bread", ((Word) lv.getAdapter().getItem(0)).getEnglish());
        assertEquals("Water", ((Word) lv.getAdapter().getItem(13)).getEnglish());
        // The English adapter also implements SectionIndexer and maps its section to the first
        // English word under that letter.
        assertEquals(5, ((SectionIndexer) lv.getAdapter()).getPositionForSection(5)); // E: Egg
    }

    @Test
    public void creditsShowText() {
        // The credits fragment's root view is a TextView holding the credits text.
        TextView credits = (TextView) select(4).getView();
        assertTrue(credits.getText().toString().contains("Traditional recipes of the Maldives"));
    }
}
