/*
 * Runs the first-run guide under Robolectric. The pager starts with two page dots and a hidden
 * finish button. Clicking next moves to the second page and swaps which button shows. Clicking
 * finish starts the main drawer screen, closes the guide and stores the first-time flag as false.
 * Pressing back only closes the guide and leaves the flag unset, so the guide shows again on the
 * next launch.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.dorterex.whatsappdeletedmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUseActivityTest {
    @Test
    public void nextShowsPageTwoAndFinishOpensMainScreenOnce() {
        AppUseActivity activity = Robolectric.setupActivity(AppUseActivity.class);
        ViewPager pager = activity.findViewById(R.id.pager_introduction);
        View next = activity.findViewById(R.id.btn_next);
        View finish = activity.findViewById(R.id.btn_finish);
        // Two dots means two pages, so page index 1 is the last page and the one where finish must
        // appear.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.viewPagerCountDots)).getChildCount());
        assertEquals(View.GONE, finish.getVisibility());

        next.performClick();

        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, finish.getVisibility());
        assertEquals(View.GONE, next.getVisibility());

        finish.performClick();

        assertEquals(MainDrawerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Reading the flag with a default of true means this passes only if the finish click
        // actually wrote false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean(Global.firstTimeKey, true));
    }

    @Test
    public void backClosesTheGuideAndKeepsItForNextTime() {
        AppUseActivity activity = Robolectric.setupActivity(AppUseActivity.class);

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        // The default of true is returned when nothing was written, so passing here shows that
        // back saves no flag.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean(Global.firstTimeKey, true));
    }
}
