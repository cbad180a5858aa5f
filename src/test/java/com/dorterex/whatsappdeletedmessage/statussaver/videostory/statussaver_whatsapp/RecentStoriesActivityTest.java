/*
 * Robolectric tests for RecentStoriesActivity. They put files in the status folder on the test's
 * external storage and read back the grid that the current fragment built. They check that a tap
 * copies the file, scans the copy and shows a toast, that the second tab lists only images, that a
 * missing folder gives an empty grid, and that the menu control finishes with slide animations.
 * putStatus writes a fixture file, and shownGrid returns the current fragment's root GridView once
 * the looper has drained.
 */
package com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.GridView;

import com.dorterex.whatsappdeletedmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RecentStoriesActivityTest {

    private static File putStatus(String name, String content) throws Exception {
        // The same base path VideoFragment lists, so the fragment sees these files.
        File folder = new File(Environment.getExternalStorageDirectory(), VideoFragment.statusFolder);
        folder.mkdirs();
        File file = new File(folder, name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static GridView shownGrid(RecentStoriesActivity activity) {
        // Idling first applies fragment transactions queued by setup or a tab change before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast holds because VideoFragment inflates a GridView as its root view.
        return (GridView) activity.getSupportFragmentManager().findFragmentById(R.id.simpleFrameLayout).getView();
    }

    private static File shownFile(GridView grid, int position) {
        // The adapter's items are the File objects themselves, so names can be checked directly.
        return (File) grid.getAdapter().getItem(position);
    }

    @Test
    public void tabsListTheirKindAndATapSavesACopy() throws Exception {
        putStatus("clip.mp4", "video bytes");
        // A .jpg placed beside the .mp4 checks that the video tab filters by extension.
        putStatus("photo.jpg", "image bytes");
        RecentStoriesActivity activity = Robolectric.setupActivity(RecentStoriesActivity.class);

        GridView videos = shownGrid(activity);
        assertEquals(1, videos.getCount());
        assertEquals("clip.mp4", shownFile(videos, 0).getName());

        // performItemClick needs a view; a fresh one from getView serves, since the listener uses
        // only the position.
        videos.performItemClick(videos.getAdapter().getView(0, null, videos), 0, 0);

        File saved = new File(new File(Environment.getExternalStorageDirectory(), SavedStoriesActivity.savedFolder), "clip.mp4");
        assertEquals("video bytes", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // Comparing as a set checks that exactly one path was scanned, and that it is the copy,
        // not the source.
        assertEquals(Collections.singleton(saved.getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());
        assertEquals("Saved to " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());

        TabLayout tabs = activity.findViewById(R.id.simpleTabLayout);
        // Tab index 1 is taken to be the images tab.
        tabs.getTabAt(1).select();
        GridView images = shownGrid(activity);
        assertEquals(1, images.getCount());
        assertEquals("photo.jpg", shownFile(images, 0).getName());
    }

    @Test
    public void missingStatusFolderGivesAnEmptyGrid() {
        // Nothing is put in the status folder here, so the grid is built from the null branch of
        // filesOf.
        RecentStoriesActivity activity = Robolectric.setupActivity(RecentStoriesActivity.class);

        assertEquals(0, shownGrid(activity).getCount());
    }

    @Test
    public void backControlClosesWithTheSlideAnimation() {
        RecentStoriesActivity activity = Robolectric.setupActivity(RecentStoriesActivity.class);

        // R.id.menu is the screen's back control.
        activity.findViewById(R.id.menu).performClick();

        assertTrue(activity.isFinishing());
        // Compares both animation ids in one assertion, enter first, then exit.
        assertArrayEquals(new int[]{R.anim.slide_in_from_left, R.anim.slide_out_to_right},
                new int[]{shadowOf(activity).getPendingTransitionEnterAnimationResourceId(),
                        shadowOf(activity).getPendingTransitionExitAnimationResourceId()});
    }
}
