/*
 * Tests the screen that lists one row per chat with deleted messages. Rows are seeded into the
 * deleted-history table, the activity is set up and queued tasks are run. The checks cover
 * grouping and order, opening a chat with its display title, clearing everything after
 * confirmation, the empty view, and rows reaching the list only once main-thread work runs.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dorterex.whatsappdeletedmessage.R;
import com.dorterex.whatsappdeletedmessage.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TitleListActivityTest extends TestSupport {

    /**
     * Setting up the activity starts the load, and runTasks delivers it, so callers get a filled
     * adapter.
     */
    private TitleListActivity open() {
        TitleListActivity activity = Robolectric.setupActivity(TitleListActivity.class);
        runTasks();
        return activity;
    }

    private TitileListViewHolder row(TitleListActivity activity, int position) {
        return (TitileListViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void oneRowPerChatNewestFirstAndTapOpensTheChat() {
        // The first chat has two rows and must show once, with its later message at 09:20. The
        // other chat's 13:40 row is newer, so it sorts above it.
        insert(Global.deleteHistoryTable, "Ann+Lee", "first", "16/12/2026 09:15:00");
        insert(Global.deleteHistoryTable, "Bob", "hi", "16/12/2026 13:40:00");
        insert(Global.deleteHistoryTable, "Ann+Lee", "second", "16/12/2026 09:20:00");

        TitleListActivity activity = open();

        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Bob", row(activity, 0).titleText.getText().toString());
        assertEquals("Ann Lee", row(activity, 1).titleText.getText().toString());
        assertEquals("second", row(activity, 1).messageText.getText().toString());
        // Unlike the chat screen, this one shows the full stored time text.
        assertEquals("16/12/2026 09:20:00", row(activity, 1).timeText.getText().toString());

        row(activity, 1).rowLayout.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), opened.getComponent().getClassName());
        // The extra carries the display title with a space, not the stored plus form.
        assertEquals("Ann Lee", opened.getStringExtra(Global.titleColumn));
    }

    @Test
    public void confirmedClearAllEmptiesTheTableAndCloses() {
        insert(Global.deleteHistoryTable, "Bob", "hi", "16/12/2026 13:40:00");
        TitleListActivity activity = open();

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.menu_clear_all_chat, 0);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runTasks();

        assertTrue(rows(Global.deleteHistoryTable).isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTableShowsTheEmptyView() {
        TitleListActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraint_errormessage).getVisibility());
        // With no rows, the list is hidden and the error-message layout is shown in its place.
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void loadedRowsReachTheListOnlyOnTheMainThread() {
        insert(Global.deleteHistoryTable, "Bob", "hi", "16/12/2026 13:40:00");
        TitleListActivity activity = Robolectric.setupActivity(TitleListActivity.class);

        runBackgroundOnly();
        // Background work alone leaves titles empty, and the adapter changes only after the
        // main-thread step.
        assertTrue(activity.titles.isEmpty());

        runTasks();
        assertEquals(1, activity.adapter.getItemCount());
    }
}
