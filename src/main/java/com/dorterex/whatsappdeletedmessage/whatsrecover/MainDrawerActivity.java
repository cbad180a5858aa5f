/*
 * Entry screen that either forwards to the first-run guide or shows a toolbar and a navigation
 * drawer whose items open the other screens. The first-run flag is read from default shared
 * preferences with true as its default, so a fresh install or cleared data lands on
 * AppUseActivity. onNavigationItemSelected depends on drawerLayout, which onCreate sets only on
 * the non-first-run path.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dorterex.whatsappdeletedmessage.R;
import com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp.RecentStoriesActivity;
import com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp.SavedStoriesActivity;

/**
 * The hub. On the first run it opens the how-it-works guide instead, which opens this screen
 * again on Finish. Its drawer opens every other screen and the notification-access settings.
 */
public class MainDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key counts as a first run because the default is true.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(Global.firstTimeKey, true)) {
            startActivity(new Intent(this, AppUseActivity.class));
            // Finishing and returning before setContentView means the layout is never inflated and
            // the drawer never wired on a first run, so drawerLayout stays null then.
            finish();
            return;
        }
        setContentView(R.layout.activity_main_drawer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        // Ties the toolbar's navigation icon to the drawer. Calling syncState after adding the
        // listener makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_deleted_chats:
                startActivity(new Intent(this, TitleListActivity.class));
                break;
            case R.id.nav_recent_stories:
                startActivity(new Intent(this, RecentStoriesActivity.class));
                break;
            case R.id.nav_saved_stories:
                startActivity(new Intent(this, SavedStoriesActivity.class));
                break;
            case R.id.nav_notification_access:
                // Opens the system screen where the user grants notification-listener access; no
                // result comes back to this activity.
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                break;
        }
        // The drawer closes after every selection, including ids the switch does not match.
        drawerLayout.closeDrawers();
        // Returning true tells the NavigationView to show the item as selected.
        return true;
    }
}
