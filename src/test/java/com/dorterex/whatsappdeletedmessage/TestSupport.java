/*
 * Base class for Robolectric tests that holds AsyncTask background work on a paused executor until
 * a test releases it, and opens the app's database through DatabaseHandler on first use.
 * holdAsyncTasks must run before any task is started so that execute calls queue instead of
 * running. releaseAsyncTasks restores the default executor and closes the handler. Subclasses seed
 * rows with insert and read them back with rows.
 */
package com.dorterex.whatsappdeletedmessage;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.dorterex.whatsappdeletedmessage.whatsrecover.DatabaseHandler;
import com.dorterex.whatsappdeletedmessage.whatsrecover.Global;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the tests: AsyncTasks wait until runTasks() and the app's database is at hand.
 */
public abstract class TestSupport {
    private PausedExecutorService executor;
    private DatabaseHandler databaseHandler;

    @Before
    public void holdAsyncTasks() {
        // A new executor for each test, so tasks queued by one test are not left for the next.
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void releaseAsyncTasks() {
        // Undoes overrideExecutor so later tests start with the default executor.
        ShadowPausedAsyncTask.reset();
        // Stays null when a test never touched the database.
        if (databaseHandler != null) {
            databaseHandler.close();
        }
    }

    /** Runs every queued doInBackground and leaves their onPostExecute waiting on the main looper. */
    protected void runBackgroundOnly() {
        executor.runAll();
    }

    /** Runs every queued doInBackground, then their onPostExecute on the main looper. */
    protected void runTasks() {
        // Loops because an onPostExecute can start another task. Suppose task A's onPostExecute
        // starts task B. Pass one runs A's background work. Pass two idles, which runs A's
        // onPostExecute and queues B, then runs B's background work. Pass three runs none, so the
        // loop ends, and the final idle delivers B's onPostExecute.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.runAll() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected SQLiteDatabase database() {
        // Created lazily, so tests that never use the database don't open one.
        if (databaseHandler == null) {
            databaseHandler = new DatabaseHandler(RuntimeEnvironment.getApplication());
        }
        return databaseHandler.getWritableDatabase();
    }

    protected void insert(String table, String title, String message, String createdAt) {
        ContentValues values = new ContentValues();
        values.put(Global.titleColumn, title);
        values.put(Global.messageColumn, message);
        values.put(Global.createdAtColumn, createdAt);
        // The returned row id, -1 on failure, is ignored, so a failed insert shows up only in
        // later reads.
        database().insert(table, null, values);
    }

    /** Each row of the table as "title|message|created_at", in insertion order. */
    protected List<String> rows(String table) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = database().query(table, new String[]{Global.titleColumn,
                Global.messageColumn, Global.createdAtColumn}, null, null, null, null, Global.idColumn)) {
            while (cursor.moveToNext()) {
                // A null column appears as the text "null" through string concatenation.
                rows.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2));
            }
        }
        return rows;
    }
}
