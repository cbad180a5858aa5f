/*
 * Feeds built notifications straight into the notification listener service, then inspects the
 * history table, the deleted-history table and the alerts the service posts. The post time is
 * fixed, so every stored row has the same time text. The tests cover copying a saved message into
 * deleted history when a deletion notice arrives, storing repeats once, dropping deletions that
 * have no saved original, skipping summaries and other packages, and reading styled titles.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.dorterex.whatsappdeletedmessage.TestSupport;
import com.dorterex.whatsappdeletedmessage.whatsrecover.Services.NotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest extends TestSupport {
    /**
     * A notification with this text is treated as a deletion notice instead of a new message.
     */
    private static final String DELETED = "This message was deleted";
    private NotificationService service;
    private ShadowNotificationManager notifications;
    private long when;

    @Before
    public void startService() {
        service = Robolectric.setupService(NotificationService.class);
        Context context = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        Calendar calendar = Calendar.getInstance();
        // The calendar uses local time, so the stored text reads 14:07:33 in any time zone.
        calendar.set(2026, Calendar.DECEMBER, 16, 14, 7, 33);
        when = calendar.getTimeInMillis();
    }

    private Notification.Builder notification(CharSequence title, CharSequence text) {
        return new Notification.Builder(RuntimeEnvironment.getApplication(), "chats")
                .setContentTitle(title).setContentText(text);
    }

    private void post(String packageName, String title, String text) {
        post(packageName, notification(title, text));
    }

    /**
     * Stamps the fixed time on the notification and wraps it, with id 1, in a
     * StatusBarNotification, as the system would deliver it.
     */
    private void post(String packageName, Notification.Builder builder) {
        Notification notification = builder.setWhen(when).build();
        service.onNotificationPosted(new StatusBarNotification(packageName, packageName, 1, null,
                0, 0, notification, Process.myUserHandle(), null, when));
    }

    @Test
    public void deletionCopiesTheSavedMessageAndNotifies() {
        // The count suffix is dropped from the title and the space stored as a plus, so this
        // message and the later deletion notice land on the same chat.
        post("com.whatsapp", "Ann Lee (2 messages)", "see you at 3");
        post("com.whatsapp", "Ann Lee", DELETED);

        assertEquals(Collections.singletonList("Ann+Lee|see you at 3|16/12/2026 14:07:33"),
                rows(Global.historyTable));
        assertEquals(Collections.singletonList("Ann+Lee|see you at 3|16/12/2026 14:07:33"),
                rows(Global.deleteHistoryTable));
        assertEquals(1, notifications.size());
        Notification posted = notifications.getAllNotifications().get(0);
        // The alert's title and text name the chat and the recovered message, and the last saved
        // intent in its content intent opens the main drawer screen.
        assertEquals("Ann Lee Was Message Deleted !", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("see you at 3", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntents()[shadowOf(posted.contentIntent).getSavedIntents().length - 1];
        assertEquals(MainDrawerActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void repeatedMessageAndRepeatedDeletionAreStoredOnce() {
        // The same text arrives twice for one chat, once with a count suffix, and must give one
        // history row. The repeated deletion notice must add neither a row nor a second alert.
        post("com.whatsapp", "Bob", "hello");
        post("com.whatsapp", "Bob (3 messages)", "hello");
        post("com.whatsapp", "Bob", DELETED);
        post("com.whatsapp", "Bob", DELETED);

        assertEquals(1, rows(Global.historyTable).size());
        assertEquals(1, rows(Global.deleteHistoryTable).size());
        assertEquals(1, notifications.size());
    }

    @Test
    public void deletionWithNoSavedOriginalStoresAndPostsNothing() {
        post("com.whatsapp", "Bob", "hello");
        // This chat has no saved message, so its deletion notice must be dropped.
        post("com.whatsapp", "Carol", DELETED);

        assertTrue(rows(Global.deleteHistoryTable).isEmpty());
        assertEquals(0, notifications.size());
    }

    @Test
    public void summariesAndOtherPackagesAreSkipped() {
        // A title equal to the app name, a new-messages count text and a post from another package
        // must all be ignored.
        post("com.whatsapp", "WhatsApp", "hello");
        post("com.whatsapp", "Bob", "4 new messages");
        post("com.example.mail", "Bob", "hello");

        assertEquals(Arrays.asList(), rows(Global.historyTable));
    }

    @Test
    public void styledFieldsAreReadAndNotificationsWithoutTextAreSkipped() {
        SpannableString title = new SpannableString("Ann");
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        SpannableString subText = new SpannableString("Family");
        subText.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);

        // Posts with null text must be skipped without failing, from either package.
        post("com.example.mail", notification("Backup done", null));
        post("com.whatsapp", notification("Bob", null));
        // Bold spans must not stop the title being read as plain text, and the subtext does not
        // appear in the stored row.
        post("com.whatsapp", notification(title, "hi").setSubText(subText));

        assertEquals(Collections.singletonList("Ann|hi|16/12/2026 14:07:33"), rows(Global.historyTable));
    }
}
