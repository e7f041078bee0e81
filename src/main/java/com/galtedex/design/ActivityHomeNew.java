/*
 * Hosts the tabbed home screen. After the layout is inflated, the widgets are looked up, a banner
 * ad is requested, the toolbar becomes the action bar and a ViewPager backed by HomePagerAdapter
 * is linked to the TabLayout. The options menu opens the developer screen, opens a store listing
 * when online, or offers a plain-text share chooser. Back first returns from page 1 to page 0;
 * otherwise it takes two presses within four seconds to leave.
 */
package com.galtedex.design;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.galtedex.R;
import com.galtedex.adapter.HomePagerAdapter;
import com.galtedex.util.Utility;
import com.google.android.material.tabs.TabLayout;

/**
 * This class is for Navigate to next Screen(Home Second screen)
 */

public class ActivityHomeNew extends BaseActivity {

    /**
     * Milliseconds of the last back press that showed the exit snackbar; starting at 0 puts the
     * first press always in the snackbar branch.
     */
    private long lastBackPressTime = 0;

    TabLayout tabLayout; // Tablayout
    ViewPager homeViewPager;  // ViewPager for Home
    Toolbar toolbar;  // Toolbar refrence

    /* InitWidgetReference is Assing Reference for required Widget*/
    void initWidgetReference(){
        toolbar=findViewById(R.id.toolbar);
        tabLayout=findViewById(R.id.tabLayout);
        homeViewPager=findViewById(R.id.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_2019);
        // setUpActionBar and setViewpager dereference the widgets found here, so this call must
        // stay after setContentView and before those two.
        initWidgetReference();
        loadAdView(getString(R.string.aGaltedex_Banner_OtherStateCollegeDetail));
        setUpActionBar();
        setViewpager();
    }

    // This Method is used for setting option and tab in toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    // Handle developer, other apps and share options
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id=item.getItemId();

        switch (id)
        {
            case R.id.developer:
                Intent i=new Intent(ActivityHomeNew.this,DeveloperActivity.class);
                startActivity(i);
                return true;

            case R.id.otherapp:
                // When offline, the network alert is shown and no store intent is started.
                if (Utility.isOnline(ActivityHomeNew.this)) {
                    Intent intentMem=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Publisher&hl=en"));
                    startActivity(intentMem);
                } else
                {
                    showNetworkAlert(false);
                }
                return true;

            case R.id.share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4 \u0aae\u0ac7\u0aa1\u0abf\u0a95\u0ab2 / \u0aaa\u0ac7\u0ab0\u0abe-\u0aae\u0ac7\u0aa1\u0abf\u0a95\u0ab2 \u0a8f\u0aa1\u0aae\u0abf\u0ab6\u0aa8 2025 \u0aae\u0abe\u0a9f\u0ac7\u0aa8\u0ac0 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0a9c\u0ac7\u0aae\u0a95\u0ac7 \n\n \u00bb  \u0a95\u0acb\u0ab2\u0ac7\u0a9c\u0aa8\u0ac0 \u0ab8\u0a82\u0aaa\u0ac2\u0ab0\u0acd\u0aa3 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0\n \u00bb  \u0a95\u0acb\u0ab0\u0acd\u0ab7\u0ab5\u0abe\u0a88\u0a9d  \u0ab8\u0ac0\u0a9f\u0aa8\u0ac0 \u0ab8\u0a82\u0a96\u0acd\u0aaf\u0abe\n \u00bb  \u0a8f\u0aa1\u0aae\u0abf\u0ab6\u0aa8-2024 \u0a95\u0ab2\u0acb\u0a9d\u0abf\u0a82\u0a97 \u0ab0\u0ac7\u0aa8\u0acd\u0a95 \n\n\u0a8f\u0aa1\u0aae\u0abf\u0ab6\u0aa8-2025 \u0aa8\u0ac7 \u0ab2\u0a97\u0aa4\u0abe \u0a95\u0acb\u0a88\u0aaa\u0aa3 \u0aaa\u0acd\u0ab0\u0ab6\u0acd\u0aa8 \u0aaa\u0ac2\u0a9b\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0aab\u0acd\u0ab0\u0ac0 \u0aae\u0acb\u0aac\u0abe\u0a88\u0ab2 \u0a8f\u0aaa \u0aa1\u0abe\u0a89\u0aa8\u0ab2\u0acb\u0aa1 \u0a95\u0ab0\u0acb.\n\nAndroid: http://links.example/a_aGroupB\n\n\u0a85\u0aa8\u0ac7\n\niPhone: http://links.example/a_iGroupB");
                // The chooser lets the user pick which app receives the fixed text message.
                startActivity(Intent.createChooser(intent, "Suggest to Friends"));
                return true;

            default:
                // Ids not handled above fall through to the base class handling.
                return super.onOptionsItemSelected(item);
        }
    }

    // Set Action bar with TabLayout
    void setUpActionBar()
    {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
    }

    // Set view pager
    void setViewpager()
    {
        // The adapter is set before linking so that the tabs are built from its pages and stay in
        // step with swipes.
        homeViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(homeViewPager);
    }

    // over ride method on back Pressed for close app on double press
    @Override
    public void onBackPressed() {
        // From the second page, back only returns to the first page and does not count toward
        // exiting.
        if (homeViewPager.getCurrentItem() == 1) {

            homeViewPager.setCurrentItem(0);

        } else {
            // A press counts as the second one only if it comes within 4000 ms of the recorded
            // press. For example, a first press at 10000 shows the snackbar and records 10000; a
            // press at 12500 fails 10000 < 8500 and exits; a press at 15000 instead would pass
            // 10000 < 11000 and show the snackbar again.
            if (lastBackPressTime < System.currentTimeMillis() - 4000) {
                showSnackBar(findViewById(android.R.id.content));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // The second press inside the window leaves through the default back handling.
                super.onBackPressed();
            }
        }

    }
}
