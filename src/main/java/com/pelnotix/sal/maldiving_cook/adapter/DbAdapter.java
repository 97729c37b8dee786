/*
 * Stores recipes with their ingredients and images, plus an English–Maldivian word glossary, in a
 * local SQLite database, and maps rows to and from the model objects. The nested open helper
 * creates the four tables and seeds them from string-array resources. open() or getDb() must run
 * before the other instance methods, because they all use the db field that open() sets.
 * Insert_values rebuilds the tables through nukeDB, then loads the recipes and words that
 * JSONFunction reads inside one transaction, linking each ingredient and image to its recipe by
 * the new recipe row id. fetchAllRecipes and fetchAllGlossary read the rows back into model lists
 * and leave out the row whose id is 1.
 */
package com.pelnotix.sal.maldiving_cook.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.model.Image;
import com.pelnotix.sal.maldiving_cook.model.Ingredient;
import com.pelnotix.sal.maldiving_cook.model.Recipe;
import com.pelnotix.sal.maldiving_cook.model.Word;
import com.pelnotix.sal.maldiving_cook.util.C;
import com.pelnotix.sal.maldiving_cook.util.JSONFunction;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DbAdapter {

    static final String TAG = "DbAdapter";
    private final Context context;
    private final DBOpenHelper dbHelper;
    public static final String DATABASE_NAME = "recipes_local.db";
    /**
     * The helper compares this with the stored version. A different value makes onUpgrade drop
     * every table. onCreate seeds from resources only while this is 1, so with 2 the tables would
     * come back empty.
     */
    private static final int DATABASE_VERSION = 1;

    static final String RECIPE_TABLE = "recipe";
    static final String KEY_ID = "_id";
    static final String KEY_NAME = "name";
    static final String KEY_FAVORITE = "favorite";
    static final String KEY_PREPARATIONTIME = "preparationTime";
    static final String KEY_DISH = "dish";
    static final String KEY_DIFFICULT = "difficult";
    static final String KEY_MENUTYPE = "menutype";
    static final String KEY_PREPARATIONDESC = "preparationDesc";

    static final String INGREDIENT_TABLE = "ingredient";
    static final String KEY_RECIPE = "recipe";

    static final String IMAGE_TABLE = "image";

    static final String WORD_TABLE = "word";
    static final String KEY_ENGLISH = "english";
    static final String KEY_MALDIVIAN = "maldivian";

    /**
     * Both glossary columns are plain text, so initdb stores every split field of a word row as a
     * string.
     */
    static final String WORD_TABLE_CREATE =
            "create table " + WORD_TABLE + " ( "
                    + KEY_ID + " integer primary key autoincrement, "
                    + KEY_ENGLISH + " text,"
                    + KEY_MALDIVIAN + " text)";

    /**
     * The recipe column holds a recipe _id. SQLite applies the declared cascades only on
     * connections where foreign-key enforcement is switched on.
     */
    static final String INGREDIENT_TABLE_CREATE =
            "create table " + INGREDIENT_TABLE + " ( "
                    + KEY_ID + " integer primary key autoincrement, "
                    + KEY_NAME + " text,"
                    + KEY_RECIPE + " integer,"
                    + "FOREIGN KEY (" + KEY_RECIPE + ") references " + RECIPE_TABLE + "(" + KEY_ID + ") on delete cascade on update cascade)";

    static final String IMAGE_TABLE_CREATE =
            "create table " + IMAGE_TABLE + " ( "
                    + KEY_ID + " integer primary key autoincrement, "
                    + KEY_NAME + " text,"
                    + KEY_RECIPE + " integer,"
                    + "FOREIGN KEY (" + KEY_RECIPE + ") references " + RECIPE_TABLE + "(" + KEY_ID + ") on delete cascade on update cascade)";

    /**
     * The unique name makes a second insert with an existing recipe name fail. insertRecipe then
     * returns -1, which Insert_values uses to skip that recipe.
     */
    static final String RECIPE_TABLE_CREATE =
            "create table " + RECIPE_TABLE + " ( "
                    + KEY_ID + " integer primary key autoincrement, "
                    + KEY_NAME + " text unique,"
                    + KEY_FAVORITE + " integer,"
                    + KEY_PREPARATIONTIME + " integer,"
                    + KEY_DISH + " integer,"
                    + KEY_DIFFICULT + " integer,"
                    + KEY_MENUTYPE + " text,"
                    + KEY_PREPARATIONDESC + " text)";

    /**
     * Each projection lists _id first. initdb relies on that and maps split field i to column i +
     * 1, so the id is left for autoincrement to assign.
     */
    static final String[] RecipeProj = {KEY_ID, KEY_NAME, KEY_FAVORITE, KEY_PREPARATIONTIME, KEY_DISH, KEY_DIFFICULT, KEY_MENUTYPE, KEY_PREPARATIONDESC};
    static final String[] IngredientProj = {KEY_ID, KEY_NAME, KEY_RECIPE};
    static final String[] ImageProj = {KEY_ID, KEY_NAME, KEY_RECIPE};
    static final String[] WordProj = {KEY_ID, KEY_ENGLISH, KEY_MALDIVIAN};
    /**
     * Both queries return every column. The fetch methods look each column up by name, not by
     * position.
     */
    String WORDS_ALL = "SELECT * FROM " + WORD_TABLE;
    String RECIPES_ALL = "SELECT * FROM " + RECIPE_TABLE;
    /**
     * Stays null until open() or getDb() runs. Until then, close and every query method fail on
     * it.
     */
    private SQLiteDatabase db;

    public DbAdapter(Context _context) {
        context = _context;
        dbHelper = new DBOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void close() {
        db.close();
    }

    /**
     * If the writable database cannot be opened, the read-only one is used instead. Inserts and
     * updates then fail, while queries still work.
     */
    public void open() throws SQLiteException {
        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteException ex) {
            db = dbHelper.getReadableDatabase();
        }
    }

    //---runs a generic query---
    public Cursor doQuery(String table, String[] projRecipe, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        // Arguments pass unchanged to SQLiteDatabase.query. A null projection returns all columns,
        // and a null clause is simply left out.
        return db.query(table, projRecipe, selection, selectionArgs, groupBy, having, orderBy);

    }

    /**
     * Chooses the projection by comparing the table name with the four known tables.
     */
    public Cursor getAllRows(String table) {

        Cursor result = null;
        String[] proj = null;
        if (table.equals(RECIPE_TABLE)) {
            proj = RecipeProj;
        }
        if (table.equals(INGREDIENT_TABLE)) {
            proj = IngredientProj;
        }
        if (table.equals(IMAGE_TABLE)) {
            proj = ImageProj;
        }
        if (table.equals(WORD_TABLE)) {
            proj = WordProj;
        }
        // A name that matches none of the tables leaves proj null, so the method returns null
        // instead of a cursor.
        if (proj != null) {
            result = db.query(table, proj, null, null, null, null
                    , null, null);

        }
        return result;
    }

    //Add a new set of values to the database.
    public long insertRecipe(String name, long favorite, long preparationTime, long dish, long difficult, String menutype, String preparationDesc) {
        //Create row's data:
        ContentValues newValues = new ContentValues();
        //Assign values for each row.
        newValues.put(KEY_NAME, name);
        // insert returns the new _id, or -1 when SQLite rejects the row.
        newValues.put(KEY_FAVORITE, favorite);
        newValues.put(KEY_PREPARATIONTIME, preparationTime);
        newValues.put(KEY_DISH, dish);
        newValues.put(KEY_DIFFICULT, difficult);
        newValues.put(KEY_MENUTYPE, menutype);
        newValues.put(KEY_PREPARATIONDESC, preparationDesc);
        //Insert the row.
        return db.insert(RECIPE_TABLE, null, newValues);
    }


    //---updates a recipe---
    public boolean updateRecipe(long rowIndex, String name, int favorite, long preparationTime, long dish, long difficult, String menutype, String preparationDesc) {

        // Every column is overwritten, so callers must pass the recipe's full current state, as
        // updateRecipeFavorite does.
        ContentValues newValues = new ContentValues();

        newValues.put(KEY_NAME, name);
        newValues.put(KEY_FAVORITE, favorite);
        newValues.put(KEY_PREPARATIONTIME, preparationTime);
        newValues.put(KEY_DISH, dish);
        newValues.put(KEY_DIFFICULT, difficult);
        newValues.put(KEY_MENUTYPE, menutype);
        newValues.put(KEY_PREPARATIONDESC, preparationDesc);
        // The where clause is built from the numeric row index. Since _id is the primary key, at
        // most one row changes, and true means the row existed.
        return db.update(RECIPE_TABLE, newValues, KEY_ID + "=" + rowIndex, null) > 0;
    }

    public Cursor getRowRecipe(long rowId) {
        //Specifies the row to select.
        String where = KEY_ID + " = " + rowId;
        // A distinct query on the primary key yields zero or one row. The returned cursor starts
        // before that row, and the caller must move it and close it.
        Cursor result = db.query(true, RECIPE_TABLE, RecipeProj, where, null, null, null, null, null);
        return result;
    }

    public long insertIngredient(String name, long recipe) {
        //Create row's data:
        ContentValues newValues = new ContentValues();
        //Assign values for each row.
        newValues.put(KEY_NAME, name);
        // The recipe argument should be an _id from insertRecipe, as Insert_values passes it, so
        // fetchAllRecipes can find the ingredient.
        newValues.put(KEY_RECIPE, recipe);
        //Insert the row.
        return db.insert(INGREDIENT_TABLE, null, newValues);
    }

    //---updates an ingredient---
    public boolean updateIngredient(long rowIndex, String name, long recipe) {
        ContentValues newValues = new ContentValues();
        newValues.put(KEY_NAME, name);
        newValues.put(KEY_RECIPE, recipe);
        // Changing the recipe value moves the ingredient to another recipe. The result is false
        // when no ingredient has that _id.
        return db.update(INGREDIENT_TABLE, newValues, KEY_ID + "=" + rowIndex, null) > 0;
    }

    public Cursor getRowIngredient(long rowId) {
        //Specifies the row to select.
        String where = KEY_ID + " = " + rowId;
        Cursor result = db.query(true, INGREDIENT_TABLE, IngredientProj, where, null, null, null, null, null);
        return result;
    }

    public long insertImage(String name, long recipe) {
        //Create row's data:
        ContentValues newValues = new ContentValues();
        //Assign values for each row.
        newValues.put(KEY_NAME, name);
        // Image rows hold only a name and their recipe id. fetchAllRecipes reads them back in _id
        // order.
        newValues.put(KEY_RECIPE, recipe);
        //Insert the row.
        return db.insert(IMAGE_TABLE, null, newValues);
    }

    //---updates an image---
    public boolean updateImage(long rowIndex, String name, long recipe) {
        ContentValues newValues = new ContentValues();
        newValues.put(KEY_NAME, name);
        newValues.put(KEY_RECIPE, recipe);
        return db.update(IMAGE_TABLE, newValues, KEY_ID + "=" + rowIndex, null) > 0;
    }

    public Cursor getRowImage(long rowId) {
        //Specifies the row to select.
        String where = KEY_ID + " = " + rowId;
        Cursor result = db.query(true, IMAGE_TABLE, ImageProj, where, null, null, null, null, null);
        return result;
    }

    public long insertWord(String english, String maldivian) {
        //Create row's data:
        ContentValues newValues = new ContentValues();
        //Assign values for each row.
        newValues.put(KEY_ENGLISH, english);
        // Returns the new word _id, or -1 if the insert fails.
        newValues.put(KEY_MALDIVIAN, maldivian);
        //Insert the row.
        return db.insert(WORD_TABLE, null, newValues);
    }

    //---updates a word---
    public boolean updateWord(long rowIndex, String english, String maldivian) {
        ContentValues newValues = new ContentValues();
        newValues.put(KEY_ENGLISH, english);
        newValues.put(KEY_MALDIVIAN, maldivian);
        return db.update(WORD_TABLE, newValues, KEY_ID + "=" + rowIndex, null) > 0;
    }

    public Cursor getRowWord(long rowId) {
        //Specifies the row to select.
        String where = KEY_ID + " = " + rowId;
        Cursor result = db.query(true, WORD_TABLE, WordProj, where, null, null, null, null, null);
        return result;
    }

    //Rebuild database, by first destroying and then re-creating the tables.
    public void nukeDB() {
        // Calls onUpgrade directly on the open connection. All four tables are dropped and
        // recreated, and because the helper version is 1 they are reseeded from the resource
        // arrays, so earlier rows are lost.
        dbHelper.onUpgrade(db, 1, 1);
    }

    /**
     * The framework calls onCreate the first time the database file is opened. onUpgrade is called
     * when DATABASE_VERSION differs from the stored version.
     */
    private static class DBOpenHelper extends SQLiteOpenHelper {

        private Context context;
        /**
         * Kept so that onCreate can decide whether to seed the tables.
         */
        private int version;

        public DBOpenHelper(Context _context, String name, SQLiteDatabase.CursorFactory factory, int _version) {
            super(_context, name, factory, _version);
            context = _context;
            version = _version;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The recipe table is created first, before the two tables whose recipe column refers
            // to it.
            db.execSQL(RECIPE_TABLE_CREATE);
            db.execSQL(INGREDIENT_TABLE_CREATE);
            db.execSQL(IMAGE_TABLE_CREATE);
            db.execSQL(WORD_TABLE_CREATE);
            //populate with default values when version = 1
            if (version == 1)
                initdb(db);
        }

        /**
         * Any version change, in either direction through this method, discards all stored data
         * and rebuilds the tables.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int _oldVersion, int _newVersion) {
            //Remove the previous database.
            db.execSQL("DROP TABLE IF EXISTS " + RECIPE_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + INGREDIENT_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + IMAGE_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + WORD_TABLE);
            //Re-create database.
            onCreate(db);
        }

        /**
         * Each resource entry is one row, with its column values joined by the separator and given
         * in projection order without the _id.
         */
        private void initdb(SQLiteDatabase db) {
            //initial values arrays come from XML array resources
            final String COLSEPARATOR = "##COL##"; // column separator

            List<Integer> longsAsList;
            String[] initValues;
            ContentValues initCV;

            // Field positions 1 to 4 are favorite, preparationTime, dish and difficult, which are
            // parsed as numbers. Positions 0, 5 and 6 stay text.
            longsAsList = Arrays.asList(1, 2, 3, 4);
            initValues = context.getResources().getStringArray(R.array.initRECIPE_TABLE);
            // One ContentValues is reused for every row of the table. Each put replaces the value
            // the previous row left under the same key.
            initCV = new ContentValues();
            for (String iv : initValues) {
                String[] splitValues = iv.split(COLSEPARATOR);
                for (int i = 0; i < splitValues.length; i++) {
                    if (longsAsList.contains(i)) {
                        // Example: "Soup##COL##1##COL##30##COL##2##COL##1##COL##Lunch##COL##Stir"
                        // stores name Soup, favorite 1.0, preparationTime 30.0, dish 2.0,
                        // difficult 1.0, menutype Lunch and preparationDesc Stir. Integer column
                        // affinity turns 30.0 into 30.
                        initCV.put(RecipeProj[i + 1], Double.valueOf(splitValues[i]));
                    } else {
                        initCV.put(RecipeProj[i + 1], splitValues[i]);
                    }
                }
                db.insert(RECIPE_TABLE, null, initCV);
            }

            // For ingredients, field 0 is the name and field 1 is the recipe id, which is parsed
            // as a number.
            longsAsList = Arrays.asList(1);
            initValues = context.getResources().getStringArray(R.array.initINGREDIENT_TABLE);
            initCV = new ContentValues();
            for (String iv : initValues) {
                String[] splitValues = iv.split(COLSEPARATOR);
                for (int i = 0; i < splitValues.length; i++) {
                    if (longsAsList.contains(i)) {
                        initCV.put(IngredientProj[i + 1], Double.valueOf(splitValues[i]));
                    } else {
                        initCV.put(IngredientProj[i + 1], splitValues[i]);
                    }
                }
                db.insert(INGREDIENT_TABLE, null, initCV);
            }

            // Images follow the ingredient layout: field 0 is the name and field 1 is the numeric
            // recipe id.
            longsAsList = Arrays.asList(1);
            initValues = context.getResources().getStringArray(R.array.initIMAGE_TABLE);
            initCV = new ContentValues();
            for (String iv : initValues) {
                String[] splitValues = iv.split(COLSEPARATOR);
                for (int i = 0; i < splitValues.length; i++) {
                    if (longsAsList.contains(i)) {
                        initCV.put(ImageProj[i + 1], Double.valueOf(splitValues[i]));
                    } else {
                        initCV.put(ImageProj[i + 1], splitValues[i]);
                    }
                }
                db.insert(IMAGE_TABLE, null, initCV);
            }

            // Word rows need no number parsing. Field 0 goes to english and field 1 to maldivian.
            initValues = context.getResources().getStringArray(R.array.initWORD_TABLE);
            initCV = new ContentValues();
            for (String iv : initValues) {
                String[] splitValues = iv.split(COLSEPARATOR);
                for (int i = 0; i < splitValues.length; i++) {
                    initCV.put(WordProj[i + 1], splitValues[i]);
                }
                db.insert(WORD_TABLE, null, initCV);
            }

        }


    }

    public static class DBUtils {

        /**
         * Returns a table's column names, or null when the query throws, for example for a table
         * that does not exist.
         */
        public static List<String> GetColumns(SQLiteDatabase db, String tableName) {
            List<String> ar = null;
            Cursor c = null;
            try {
                // Column names come from the compiled statement, so they are returned even when
                // the table has no rows.
                c = db.rawQuery("select * from " + tableName + " limit 1", null);
                if (c != null) {
                    ar = new ArrayList<>(Arrays.asList(c.getColumnNames()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null)
                    c.close();
            }
            return ar;
        }


    }

    /**
     * Rebuilds the whole database from the JSON data. It requires an open connection, because
     * nukeDB and the inserts use the db field.
     */
    public void Insert_values(Activity context) {

        // This runs before the transaction starts, so the drop, recreate and resource seeding are
        // committed even if the JSON load later fails.
        nukeDB();
        db.beginTransaction();
        List<Recipe> list = new ArrayList<>();
        try {
            // If the read throws, the empty list is kept and no recipes are added beyond the
            // resource seed.
            list = JSONFunction.readRecipesFromJSON(context);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        for (Recipe r : list) {
            Integer fav = C.FALSE;
            if (r.getFavorite()) fav = C.TRUE;
            // The new recipe's row id links its ingredients and images. insert returns -1 on
            // failure, for example when the name breaks the unique constraint, and the recipe
            // is then skipped with its children.
            long aid = insertRecipe(r.getName(), fav, r.getPreparationTime(), r.getDish(), r.getDifficult(), r.getMenutype(), r.getPreparationDesc());
            // The loops below receive aid as their foreign key, so each ingredient and image
            // points at the row just inserted.
            if (aid == -1) continue;
            for (Ingredient In : r.getIngredients()) {
                insertIngredient(In.getName(), aid);
            }
            for (Image Im : r.getImages()) {
                insertImage(Im.getName(), aid);
            }
        }

        List<Word> Glossary = new ArrayList<>();
        try {
            // As with the recipes, an exception leaves the glossary list empty.
            Glossary = JSONFunction.readGlossaryfromJSON(context);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        for (Word r : Glossary) {
            insertWord(r.getEnglish(), r.getMaldivian());
        }
        // Marking the transaction successful before ending it commits every recipe, ingredient,
        // image and word insert in a single write.
        db.setTransactionSuccessful();
        db.endTransaction();

    }

    public ArrayList<Word> fetchAllGlossary(Activity context) {

        // Reads every word row. Each one becomes a Word whose id is set from _id after
        // construction.
        Cursor cursor = db.rawQuery(WORDS_ALL, null);
        ArrayList<Word> glossary = new ArrayList<>();

        while (cursor.moveToNext() && cursor.getCount() > 0) {
            Integer id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
            String English = cursor.getString(cursor.getColumnIndex(KEY_ENGLISH));
            String Maldivian = cursor.getString(cursor.getColumnIndex(KEY_MALDIVIAN));
            Word g_word = new Word(English, Maldivian);
            g_word.setWord_id(id);
            // The row with id 1 is left out. For ids 1, 2 and 3 the list holds only the words with
            // ids 2 and 3, in cursor order.
            if (id != 1) glossary.add(g_word);
        }
        cursor.close();
        return glossary;
    }

    public ArrayList<Recipe> fetchAllRecipes(Activity context) {
        Cursor cursor = db.rawQuery(RECIPES_ALL, null);
        ArrayList<Recipe> recipes = new ArrayList<>();
        // For each recipe row, two more queries gather its ingredients and images.
        while (cursor.moveToNext() && cursor.getCount() > 0) {
            Integer id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
            String name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
            Integer fav = cursor.getInt(cursor.getColumnIndex(KEY_FAVORITE));
            // Only a stored 1 counts as favorite. Any other value, including 0, gives false.
            Boolean favorite = fav == 1;
            Integer preparationTime = cursor.getInt(cursor.getColumnIndex(KEY_PREPARATIONTIME));
            Integer dish = cursor.getInt(cursor.getColumnIndex(KEY_DISH));
            Integer difficult = cursor.getInt(cursor.getColumnIndex(KEY_DIFFICULT));
            String preparationDesc = cursor.getString(cursor.getColumnIndex(KEY_PREPARATIONDESC));
            String menutype = cursor.getString(cursor.getColumnIndex(KEY_MENUTYPE));
            // The distinct query runs on the name alone, so two ingredients with the same name in
            // one recipe come back once. Ordering by _id keeps insertion order.
            Cursor cursor1 = db.query(true, INGREDIENT_TABLE, new String[]{KEY_NAME}, KEY_RECIPE + " = " + id, null, null, null, KEY_ID + " ASC", null);
            List<Ingredient> ingredients = new ArrayList<>();
            while (cursor1.moveToNext()) {
                String iName = cursor1.getString(cursor1.getColumnIndex(KEY_NAME));
                Ingredient ingredient = new Ingredient(iName);
                ingredients.add(ingredient);
            }
            cursor1.close();
            // Images are gathered the same way: one row per distinct name, in _id order.
            Cursor cursor2 = db.query(true, IMAGE_TABLE, new String[]{KEY_NAME}, KEY_RECIPE + " = " + id, null, null, null, KEY_ID + " ASC", null);
            List<Image> images = new ArrayList<>();
            while (cursor2.moveToNext()) {
                String iName = cursor2.getString(cursor2.getColumnIndex(KEY_NAME));
                Image image = new Image(iName);
                images.add(image);
            }
            cursor2.close();
            Recipe recipe = new Recipe(name, favorite, preparationTime, dish, difficult, preparationDesc, menutype, images, ingredients);
            recipe.setRecipe_id(id);
            // As with the glossary, the recipe with id 1 is built but not added to the list.
            if (id != 1) recipes.add(recipe);
        }
        cursor.close();
        return recipes;
    }

    /**
     * Writes the recipe's current fields, favorite included, to the row matching its recipe id.
     */
    public void updateRecipeFavorite(Recipe recipe, Context context) {
        long rowIndex = recipe.getRecipe_id();

        // This opens a second adapter and its own helper, whose connection is closed at the end of
        // the method; this adapter's own connection stays open for its next query.
        DbAdapter dbAdapter = new DbAdapter(context);
        SQLiteDatabase db = dbAdapter.getDb();
        // The boolean is stored as 1 or 0, which fetchAllRecipes turns back into true or false.
        int favorite = recipe.getFavorite() ? 1 : 0;
        // updateRecipe overwrites every column, so the name and other fields are written again
        // along with favorite.
        dbAdapter.updateRecipe(rowIndex, recipe.getName(), favorite, recipe.getPreparationTime(), recipe.getDish(), recipe.getDifficult(), recipe.getMenutype(), recipe.getPreparationDesc());
        db.close();
    }

    /**
     * Opens the database on first use, so callers can skip calling open() themselves. Later calls
     * return the same connection.
     */
    public SQLiteDatabase getDb() {
        if (db == null) {
            open();
        }
        return db;
    }
}
