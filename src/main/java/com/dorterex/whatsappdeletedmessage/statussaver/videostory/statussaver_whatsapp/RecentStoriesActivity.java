/*
 * Shows a two-tab screen, Video and Images, whose content is a fragment placed in one frame
 * container. onCreate first shows a video fragment, then builds the tabs and attaches the
 * listeners. Each tab selection creates a new fragment and replaces whatever the container holds.
 * The shared `fragment` field holds the last fragment created, written by both showVideo and the
 * tab listener. The menu view closes the screen with a slide animation.
 */
package com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorterex.whatsappdeletedmessage.R;

public class RecentStoriesActivity extends AppCompatActivity {
    FrameLayout simpleFrameLayout;
    TabLayout tabLayout;
    Fragment fragment = null;
    LinearLayout menuToggle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_stories);
        // Called after setContentView so the container id is present, which gives the screen its
        // first content before any tab event fires.
        showVideo(); //Showing Right now WhatsApp Video
        simpleFrameLayout = findViewById(R.id.simpleFrameLayout); //where you will show the fragment

        menuToggle= findViewById(R.id.menu);
        menuToggle.setOnClickListener(new FinishClickListener(this));

        tabLayout = findViewById(R.id.simpleTabLayout); //initiate tab layout
        TabLayout.Tab firstTab = tabLayout.newTab(); //create tab suitable for below tabLayout
        firstTab.setText("Video"); // set the text of tab
        tabLayout.addTab(firstTab); // add tab at last of tab layout
        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("Images");
        tabLayout.addTab(secondTab);
        // The listener is attached only after both tabs are added, so the automatic selection of
        // the first added tab does not trigger a second replace; showVideo already covers that
        // first content.
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));
    }
    private void showVideo()
    {
        fragment =  new VideoFragment();
        FragmentManager fragmentManager = getSupportFragmentManager(); // create a FragmentManager
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction(); // create a FragmentTransaction to begin the transaction and replace the Fragment
        fragmentTransaction.replace(R.id.simpleFrameLayout, fragment); // replace the Fragment with fragment before
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN); // Some animation
        fragmentTransaction.commit(); // Save the changes
    }
    /**
     * Holds the activity it was given and writes the new fragment into that activity's field
     * before committing the swap.
     */
    class  TabSelectedListener implements TabLayout.OnTabSelectedListener
    {
        final RecentStoriesActivity activity;

        TabSelectedListener(RecentStoriesActivity recentStoriesActivity) {
            activity=recentStoriesActivity;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Positions follow the order the tabs were added in onCreate: 0 is Video and 1 is
            // Images.
            switch (tab.getPosition()) {
                case 0:
                    activity.fragment = new VideoFragment();
                    break;
                case 1:
                    activity.fragment = new ImagesFragment();
                    break;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.simpleFrameLayout, activity.fragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit(); // save the changes
        }

        /**
         * Only selection changes the content; leaving a tab needs no cleanup here.
         */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        /**
         * Reselecting the tab already shown does nothing, so its fragment is not rebuilt.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
    class FinishClickListener implements View.OnClickListener {
        final RecentStoriesActivity activity;

        FinishClickListener(RecentStoriesActivity recentStoriesActivity) {
            activity=recentStoriesActivity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
            // Called straight after finish so this slide pair is used as the closing animation
            // instead of the default one.
            activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);

        }
    }
}
