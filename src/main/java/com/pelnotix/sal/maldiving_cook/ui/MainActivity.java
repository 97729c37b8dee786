/*
 * Hosts the main screen: a toolbar used as the action bar, a navigation drawer, and a container
 * whose fragment is swapped by drawer selection. onCreate wires the drawer fragment to the drawer
 * layout and toolbar. The drawer reports choices through onNavigationDrawerItemSelected, which
 * picks the fragment and title, replaces the container content and invalidates the options menu,
 * so onCreateOptionsMenu then writes the stored title into the action bar. The static fields are
 * shared across the app, and only navMenuTitles is assigned here.
 */
package com.pelnotix.sal.maldiving_cook.ui;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.model.Recipe;
import com.pelnotix.sal.maldiving_cook.model.Word;

import java.util.ArrayList;

public class MainActivity extends ActionBarActivity implements Fragment_NavigationDrawer.NavigationDrawerCallbacks {

    /**
     * Static lists reachable by any class through MainActivity; nothing in this class fills them.
     */
    public static ArrayList<Recipe> recipes;
    public static ArrayList<Word> glossary;
    private Toolbar toolbar;
    public static String[] navMenuTitles;


    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private Fragment_NavigationDrawer mNavigationDrawerFragment;

    /**
     * Used to store the last screen title.
     */
    private CharSequence mTitle;
    
    @SuppressLint("ResourceAsColor")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // extract view used in fragment navigation drawer
        
        if (mDrawerLayout == null){
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        }
        mTitle = getTitle();

        // Set up the toolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Set up the drawer.
        if (mNavigationDrawerFragment == null){
        	
        	mNavigationDrawerFragment = (Fragment_NavigationDrawer) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        	// setUp uses the drawer layout and toolbar found above, so it runs after they are
        	// looked up and after setSupportActionBar.
        	mNavigationDrawerFragment.setUp(R.id.navigation_drawer, mDrawerLayout, toolbar,  getSupportActionBar());
        	
        }
        
        getSupportActionBar().setTitle(mTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
    	
    	// Positions 1 to 4 index this array, so drawer_list needs at least five entries; position
    	// 0 and any other position use the fixed home title instead.
    	navMenuTitles = getResources().getStringArray(R.array.drawer_list);
    	Fragment fragment = new Fragment_RecipeList();
    	String home = "Maldivian Recipes";

        // A position outside 0 to 4 keeps the Fragment_RecipeList made above, so the container
        // always receives a fragment.
        switch (position) {
            case 0: mTitle = home;
                    fragment = new Fragment_RecipeList();
                    break;
            case 1: mTitle = navMenuTitles[1];
            		fragment = new Fragment_Favorite();
                    break;
            case 2: mTitle = navMenuTitles[2];
        		fragment = new Fragment_Category();
            		break;
            case 3: mTitle = navMenuTitles[3];
    				fragment = new Fragment_Glossary();
            		break;
            case 4: mTitle = navMenuTitles[4];
    				fragment = new Fragment_Credits();
            		break;
            default: mTitle = home;
            		 break;
        }

        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
        
        // Invalidating the menu makes the framework call onCreateOptionsMenu again, and that is
        // where mTitle reaches the action bar.
        invalidateOptionsMenu();
        
    	
    }

    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportActionBar().setTitle(mTitle);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

	private DrawerLayout mDrawerLayout;
}
