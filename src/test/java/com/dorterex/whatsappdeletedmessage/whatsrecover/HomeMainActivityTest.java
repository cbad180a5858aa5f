/*
 * Checks that tapping the start button on the home screen launches the main drawer activity and
 * finishes the home screen, so it is not left on the back stack.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorterex.whatsappdeletedmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMainActivityTest {
    @Test
    public void startButtonOpensMainScreenAndCloses() {
        HomeMainActivity activity = Robolectric.setupActivity(HomeMainActivity.class);

        activity.findViewById(R.id.startApp).performClick();

        assertEquals(MainDrawerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
