package com.pelnotix.sal.maldiving_cook.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.adapter.DbAdapter;
import com.pelnotix.sal.maldiving_cook.util.GenericComparators;

import java.io.File;
import java.util.Collections;

/**
 * <p>
 *     Loading screen show when the app starts.
 * </p>
 *
 * <p>
 *     During the loading the activity init local database, loading recipe and glossary word from
 *     the local database and open the MainActivity.
 * </p>
 */
public class Activity_Loading extends Activity {

    /** Splash screen timer. */
    private static int SPLASH_TIME_OUT = 1000; //1000 (1 sec)

    /** Database adapter for read database recipes an glossary etc. */
    private DbAdapter dba;

    /** Boolean true if local db exist, false if not. */
    private boolean dbExist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        // Checked before DbAdapter is created and getDb() is called, so it records whether the
        // database file existed at launch. Seed data is inserted only when it did not.
        File dbFile = getApplicationContext().getDatabasePath(DbAdapter.DATABASE_NAME);
        dbExist = dbFile.exists();

        dba = new DbAdapter(this);
        dba.getDb();

        Progress_Activity();
    }

    public void Progress_Activity()
    {
        // The splash stays for SPLASH_TIME_OUT ms before loading even starts, so the total wait is
        // the delay plus the load time.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                new InitTask().execute();
            }
        }, SPLASH_TIME_OUT);
    }

    class InitTask extends AsyncTask<Void, String, Void> {
            @Override
            protected void onPreExecute() { super.onPreExecute(); }

            @Override
            protected Void doInBackground(Void... params) {

                if (!dbExist) {
                    dba.Insert_values(Activity_Loading.this);
                }

                MainActivity.recipes = dba.fetchAllRecipes(Activity_Loading.this);
                MainActivity.glossary = dba.fetchAllGlossary(Activity_Loading.this);

                GenericComparators gcs = new GenericComparators();

                // Sorting here matters: the glossary adapters' section jumps return the first
                // matching row, which is the start of a letter only in sorted order.
                Collections.sort(MainActivity.recipes, gcs.rc);
                Collections.sort(MainActivity.glossary, gcs.gc);

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

                // Runs on the UI thread after doInBackground returns, so no read from this task is
                // still pending when the database closes.
                dba.close();

                super.onPostExecute(result);
                Intent intent = new Intent(Activity_Loading.this, MainActivity.class);
                Activity_Loading.this.startActivity(intent);
                // Finishing removes the splash from the back stack.
                Activity_Loading.this.finish();

        }
    }
}
