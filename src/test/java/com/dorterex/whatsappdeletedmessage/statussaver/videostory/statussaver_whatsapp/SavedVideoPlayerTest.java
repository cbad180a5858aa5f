/*
 * Robolectric tests for SavedVideoPlayer: playback of the given path, delete, share through a
 * FileProvider, and both ways of leaving the screen. A content provider registered under the media
 * authority answers the player's media-store query and delete calls from an in-memory list. Before
 * each test, putSavedVideos creates three files and fills both that list and the adapter's static
 * list. play then starts the player with the same extras the grid sends.
 */
package com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dorterex.whatsappdeletedmessage.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedVideoPlayerTest {

    /** The device's media store, as far as the player uses it: video rows by path, deleted by id. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so putSavedVideos can fill it from outside. A path's index in this list is the
         * row id that query reports.
         */
        static final List<String> videos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Cleared whenever the provider is created, so rows from earlier tests do not remain.
            videos.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID});
            // Only the first selection argument is used, as a path; projection, selection text and
            // sort order are ignored. For example, with a, b and c listed, querying b's path gives
            // one row with id 1.
            if (videos.contains(args[0])) {
                cursor.addRow(new Object[]{videos.indexOf(args[0])});
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The id is the uri's last segment, so a uri ending in /1 clears b. The entry is set
            // to null rather than removed, so the other ids still point at the same paths.
            videos.set(Integer.parseInt(uri.getLastPathSegment()), null);
            // Reports one row deleted whatever the uri.
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private File folder;
    private List<String> paths;

    @Before
    public void putSavedVideos() throws Exception {
        // Registering under "media" sends MediaStore uris, whose authority is media, to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        folder = new File(Environment.getExternalStorageDirectory(), SavedStoriesActivity.savedFolder);
        folder.mkdirs();
        paths = new ArrayList<>();
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            File file = new File(folder, name);
            file.createNewFile();
            paths.add(file.getAbsolutePath());
        }
        // Both lists get the same order, so a file's row id equals its position in savedVideos.
        MediaStoreProvider.videos.addAll(paths);
        // Cleared first because the static list outlives each test.
        SavedVideoGridRecycerAdapter.savedVideos.clear();
        SavedVideoGridRecycerAdapter.savedVideos.addAll(paths);
    }

    private SavedVideoPlayer play(int position) {
        // The same extras the grid sends: the path under "Vplay" and the index under "position".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedVideoPlayer.class)
                .putExtra("Vplay", paths.get(position)).putExtra("position", position);
        return Robolectric.buildActivity(SavedVideoPlayer.class, intent).setup().get();
    }

    private static void assertOpensTheGrid(SavedVideoPlayer activity) {
        // Leaving the player must start the grid and finish the player itself.
        assertEquals(SavedStoriesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playsTheFileAndDeleteRemovesFileRowAndEntry() {
        SavedVideoPlayer activity = play(1);
        assertEquals(paths.get(1), shadowOf(activity.videoView).getVideoPath());
        // START shows that start() was called after the path was set.
        assertEquals(ShadowVideoView.START, shadowOf(activity.videoView).getCurrentVideoState());

        activity.findViewById(R.id.delete).performClick();

        assertFalse(new File(paths.get(1)).exists());
        // The store row for index 1 is cleared by id, while a and c keep their ids.
        assertEquals(Arrays.asList(paths.get(0), null, paths.get(2)), MediaStoreProvider.videos);
        // The adapter list, by contrast, drops the entry by index and goes from three entries to
        // two.
        assertEquals(Arrays.asList(paths.get(0), paths.get(2)), SavedVideoGridRecycerAdapter.savedVideos);
        assertEquals("Video Deleted Successfully....", ShadowToast.getTextOfLatestToast());
        assertOpensTheGrid(activity);
    }

    @Test
    public void shareHandsTheFileToAChooserThroughTheFileProvider() {
        SavedVideoPlayer activity = play(0);

        activity.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The content uri is built from the provider authority and the path name that maps the
        // saved folder, and ends in the file name.
        assertEquals("content://com.skylineinfosys.skyline.statussaver_whatsapp.provider/saved_statuses/a.mp4",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void backReopensTheGridAndTopControlClosesWithTheSlide() {
        SavedVideoPlayer activity = play(0);
        // Back reopens the grid instead of only finishing.
        activity.onBackPressed();
        assertOpensTheGrid(activity);

        // A fresh player, because the first one is already finishing.
        activity = play(0);
        activity.findViewById(R.id.menu).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.slide_in_from_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        // No activity is started, so the top control only closes, unlike back.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
