/*
 * Checks how the main drawer screen routes. On a first run, with no first-time flag stored, it
 * forwards to the guide and finishes. Once the flag is false it stays open, each drawer item
 * starts its own screen, and the notification access item opens the system notification listener
 * settings.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.dorterex.whatsappdeletedmessage.R;
import com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp.RecentStoriesActivity;
import com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp.SavedStoriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainDrawerActivityTest {
    @Test
    public void firstRunOpensTheGuideInstead() {
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);

        assertEquals(AppUseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerOpensEveryScreenAndNotificationAccess() {
        // commit writes the flag synchronously, so it is stored before the activity reads it
        // during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(Global.firstTimeKey, false).commit();
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        assertFalse(activity.isFinishing());
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        int[] items = {R.id.nav_deleted_chats, R.id.nav_recent_stories, R.id.nav_saved_stories};
        Class<?>[] screens = {TitleListActivity.class, RecentStoriesActivity.class, SavedStoriesActivity.class};
        // items and screens are parallel arrays: entry i of each belongs together, so both must
        // keep the same length and order.
        for (int i = 0; i < items.length; i++) {
            // The drawer is opened again on each pass, since choosing an item may close it.
            drawer.openDrawer(Gravity.START);
            navigation.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // This item starts a settings intent rather than a class in the app, so its action is
        // compared instead of a component.
        navigation.getMenu().performIdentifierAction(R.id.nav_notification_access, 0);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }
}
