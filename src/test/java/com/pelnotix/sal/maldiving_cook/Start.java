package com.pelnotix.sal.maldiving_cook;

import android.widget.ListView;

import com.pelnotix.sal.maldiving_cook.model.Recipe;
import com.pelnotix.sal.maldiving_cook.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Start command (see README): launches Activity_Loading under Robolectric, lets it seed the
 * database and open MainActivity, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity main = AppTest.load();
        System.out.println(main.getSupportActionBar().getTitle());
        ListView lv = (ListView) main.getFragmentManager().findFragmentById(R.id.container).getView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            System.out.println("  " + ((Recipe) lv.getAdapter().getItem(i)).getName());
    }
}
