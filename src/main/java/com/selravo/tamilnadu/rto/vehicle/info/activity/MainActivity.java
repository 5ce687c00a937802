/*
 * Main screen with a toolbar and a start-side navigation drawer; each drawer choice closes the
 * drawer and either swaps a fragment into frame_layout with a matching title or runs a rate or
 * share action. currentFragment remembers the last fragment passed to showFragment, and back
 * presses are routed by its type to that fragment's own home method. setTitle(int) is overridden
 * to take a small index rather than a string resource, and showFragment always goes through it.
 */
package com.selravo.tamilnadu.rto.vehicle.info.activity;

import app.fragments.ChallanFragment;
import app.fragments.FindOwnerFragment;
import app.fragments.HomeFragment;
import app.fragments.SearchHistoryFragment;
import app.fragments.VehicleListFragment;

import algo.application.AppActions;
import algo.application.MyApplication;
import algo.utils.AdvanceDrawerLayout;
import algo.utils.AppSettings;
import algo.utils.RtoResources;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.selravo.rajasthan.rto.vehicle.info.R;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public AdvanceDrawerLayout drawerLayout;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    private NavigationView navigationView;
    /**
     * Set only in showFragment; onBackPressed decides what to do from its type.
     */
    private Fragment currentFragment;

    /**
     * Must run after setupToolbar, because the toggle is built with the toolbar field and would
     * get null otherwise.
     */
    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The parallax, corner radius and elevation are all set for the START drawer, the same
        // side closeDrawer uses below.
        drawerLayout.setParallaxOffset(GravityCompat.START, 0.9f);
        drawerLayout.setCardRadius(GravityCompat.START, 35.0f);
        drawerLayout.setCardElevation(GravityCompat.START, 20f);
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.tv_toolbarTitle);
        // Loads the third entry of the font list from assets; Typeface.createFromAsset throws if
        // that asset cannot be found.
        Typeface type = Typeface.createFromAsset(getAssets(), RtoResources.fontFiles[2]);
        toolbarTitle.setTypeface(type);
    }

    /**
     * The title is set even when fragment is null, in which case currentFragment and the shown
     * fragment stay as they were.
     */
    public void showFragment(final Fragment fragment, final String tag, int titleIndex) {
        this.setTitle(titleIndex);
        if (fragment != null) {
            currentFragment = fragment;

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frame_layout, fragment, tag);
            // commit() only schedules the replacement, so the new fragment is attached after this
            // method returns.
            ft.commit();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        drawerLayout.closeDrawer(GravityCompat.START);
        // Every branch first calls the application's loadInterstitial; ids not listed still return
        // true, which marks the item as selected.
        switch (menuItem.getItemId()) {
            case R.id.nav_home:
                ((MyApplication) getApplication()).loadInterstitial(getString(R.string.test_fullpage_id));
                // Clears the stored vehicle number before the home screen is shown, as onCreate
                // does on start.
                AppSettings.setVehicleNumber("");
                // showFragment then sets the title again through setTitle, so the index passed to
                // it decides the final text.
                toolbarTitle.setText("RTO and Challan Info");
                showFragment(new HomeFragment(), "FragmentHome", 1);
                return true;
            case R.id.nav_rate:
                ((MyApplication) getApplication()).loadInterstitial(getString(R.string.test_fullpage_id));
                AppActions.rateApp(this);
                return true;
            case R.id.nav_trending:
                ((MyApplication) getApplication()).loadInterstitial(getString(R.string.test_fullpage_id));
                toolbarTitle.setText("Celebrity Cars");
                showFragment(new VehicleListFragment(), "FragmentTrending", 3);
                return true;
            case R.id.nav_share:
                ((MyApplication) getApplication()).loadInterstitial(getString(R.string.test_fullpage_id));
                AppActions.shareApp(this);
                return true;
            case R.id.nav_rcstatus:
                ((MyApplication) getApplication()).loadInterstitial(getString(R.string.test_fullpage_id));
                toolbarTitle.setText("Vehicle Details");
                showFragment(new FindOwnerFragment(), "FragmentVehicel", 2);
                return true;

            case R.id.nav_history:
                ((MyApplication) getApplication()).loadInterstitial(getString(R.string.test_fullpage_id));
                toolbarTitle.setText("Recent Searches");
                showFragment(new SearchHistoryFragment(), "FragmentSearchHistory", 4);
                return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // For any other fragment, including the home screen, back shows the rate dialog and resets
        // the stored title index to 1 instead of navigating.
        if (currentFragment instanceof FindOwnerFragment) {
            toolbarTitle.setText("Rto and Challan Info");
            ((FindOwnerFragment) currentFragment).openHomeFragment();
        } else if (currentFragment instanceof VehicleListFragment) {
            toolbarTitle.setText("vehicle Owner Details");
            ((VehicleListFragment) currentFragment).openHomeFragment();
        } else if (currentFragment instanceof SearchHistoryFragment) {
            toolbarTitle.setText("Rto and Challan Info");
            ((SearchHistoryFragment) currentFragment).openHome();
        } else if(currentFragment instanceof ChallanFragment) {
            toolbarTitle.setText("Rto and Challan Info");
            ((ChallanFragment) currentFragment).openHome();
        } else {
            AppActions.showRateDialog(MainActivity.this);
            AppSettings.setTitle(1);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Toolbar setup must come before drawer setup, and both before showFragment, which writes
        // to toolbarTitle.
        setContentView(R.layout.activity_main);
        setupToolbar();
        setupDrawer();

        AppSettings.setVehicleNumber("");
        showFragment(new HomeFragment(), "FragmentMain", 1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the stored title index to 1 each time the activity stops.
        AppSettings.setTitle(1);
    }


    @Override
    public void setTitle(int titleIndex) {
        // Only indexes 1 to 5 change the text; any other value leaves the current title unchanged.
        switch (titleIndex) {
            case 1:
                toolbarTitle.setText("RTO and Challan Info");
                break;
            case 2:
                toolbarTitle.setText("Vehicle Details");
                break;
            case 3:
                toolbarTitle.setText("Celebrity Cars");
                break;
            case 4:
                toolbarTitle.setText("Recent Searches");
                break;
            case 5:
                toolbarTitle.setText("Nearby Places");
                break;
        }
    }
}
