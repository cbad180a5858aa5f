/*
 * Sends the boot-completed broadcast through the application, then checks that the next started
 * service is the notification listener service.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorterex.whatsappdeletedmessage.whatsrecover.Services.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RestartServiceReceiverTest {
    @Test
    public void bootCompletedStartsTheNotificationService() {
        Application application = RuntimeEnvironment.getApplication();

        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper, so it must be idled before the started
        // service can be seen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(NotificationService.class.getName(),
                shadowOf(application).getNextStartedService().getComponent().getClassName());
    }
}
