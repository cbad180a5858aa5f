/*
 * Tests the screen that lists one chat's deleted messages, with rows seeded into the
 * deleted-history table. Each test starts the activity with a title extra, then runs queued tasks
 * so the loaded rows reach the adapter. The checks cover the title filter, the shown time, the
 * highlight on a deleted-notice row and its reset when the row is rebound, clearing a chat after
 * confirmation, the database error toast, and saving a PNG screenshot once storage permission is
 * granted.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v7.widget.Toolbar;

import com.dorterex.whatsappdeletedmessage.R;
import com.dorterex.whatsappdeletedmessage.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ChatListActivityTest extends TestSupport {
    /**
     * The screenshot button asks for this single permission with request code 1, and the
     * permission tests feed the same pair back.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Sets up the activity without running queued tasks, so a test can look at the state before
     * the load is delivered.
     */
    private ChatListActivity start(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatListActivity.class)
                .putExtra(Global.titleColumn, title);
        return Robolectric.buildActivity(ChatListActivity.class, intent).setup().get();
    }

    /**
     * Also runs queued tasks, so the list is filled before any assert.
     */
    private ChatListActivity open(String title) {
        ChatListActivity activity = start(title);
        runTasks();
        return activity;
    }

    private MessageListViewHolder row(ChatListActivity activity, int position) {
        return (MessageListViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsThatChatsDeletedMessagesWithTheirTimes() {
        // The stored title uses a plus where the display title has a space, so the chat opened as
        // the spaced title must match this row and leave out the other chat's row.
        insert(Global.deleteHistoryTable, "Ann+Lee", "see you at 3", "16/12/2026 14:07:33");
        insert(Global.deleteHistoryTable, "Bob", "not this one", "16/12/2026 15:00:00");

        ChatListActivity activity = open("Ann Lee");

        assertEquals("Ann Lee", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(1, activity.messageAdapter.getItemCount());
        assertEquals("see you at 3", row(activity, 0).messageText.getText().toString());
        // Only hour and minute are shown, so the stored 14:07:33 appears as 14:07.
        assertEquals("14:07", row(activity, 0).timeText.getText().toString());
    }

    @Test
    public void rowsArriveOnTheMainThreadAndARecycledRowLosesTheHighlight() {
        insert(Global.deleteHistoryTable, "Bob", "This message was deleted", "16/12/2026 14:00:00");
        insert(Global.deleteHistoryTable, "Bob", "hi", "16/12/2026 15:00:00");
        ChatListActivity activity = start("Bob");
        // After background work alone, titles is still empty, so the results must be handed over
        // on the main thread.
        runBackgroundOnly();
        assertTrue(activity.titles.isEmpty());
        runTasks();

        // Row 1 must be yellow. Rebinding that same holder to position 0 must reset it to the
        // normal bubble color, so a recycled holder keeps no stale highlight.
        MessageListViewHolder highlighted = row(activity, 1);
        assertEquals(Color.YELLOW, ((ColorDrawable) highlighted.messageView.getBackground()).getColor());
        activity.messageAdapter.onBindViewHolder(highlighted, 0);

        assertEquals("hi", highlighted.messageText.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.deletedBubble),
                ((ColorDrawable) highlighted.messageView.getBackground()).getColor());
    }

    @Test
    public void confirmedClearChatDeletesATitleWithASpaceAndGoesBack() {
        insert(Global.deleteHistoryTable, "Ann+Lee", "see you at 3", "16/12/2026 14:07:33");
        insert(Global.deleteHistoryTable, "Bob", "hi", "16/12/2026 15:00:00");
        ChatListActivity activity = open("Ann Lee");

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.menu_clear_chat, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runTasks();

        // Only the other chat's row survives, which shows the delete turned the spaced title into
        // its stored plus form.
        assertEquals(Collections.singletonList("Bob|hi|16/12/2026 15:00:00"), rows(Global.deleteHistoryTable));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadableRowShowsTheDatabaseError() {
        // A time text not in the stored format must end in the database error toast instead of a
        // row.
        insert(Global.deleteHistoryTable, "Bob", "hi", "yesterday");

        ChatListActivity activity = open("Bob");

        assertEquals(activity.getString(R.string.data_base_error_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenshotAsksForStorageAndSavesAPng() {
        ChatListActivity activity = open("Bob");

        activity.findViewById(R.id.floating_btn_screenshort).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // The grant is passed straight to the callback, without a system dialog. The file is
        // checked right after, with no task run, so the save has to finish within this call.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});

        File[] saved = Environment.getExternalStorageDirectory().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        assertEquals("Screenshot saved to " + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedStorageSaysPermissionDenied() {
        ChatListActivity activity = open("Bob");

        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});

        // The expected text has a trailing space, and no file may have been written.
        assertEquals("Permission denied ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Environment.getExternalStorageDirectory().listFiles().length);
    }
}
