/*
 * Checks that SavedStoriesActivity puts only the .mp4 files of the saved folder, sorted by name,
 * into the adapter's static list and the grid. It also checks that tapping a cell starts
 * SavedVideoPlayer with that cell's path and index and finishes the grid.
 */
package com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.dorterex.whatsappdeletedmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SavedStoriesActivityTest {
    @Test
    public void gridOfSavedVideosAndTapOpensThePlayer() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), SavedStoriesActivity.savedFolder);
        folder.mkdirs();
        // Created out of order and mixed with a non-video, so one run tests both the sort and the
        // extension filter. The expected list is a then b, without photo.jpg.
        for (String name : new String[]{"b.mp4", "a.mp4", "photo.jpg"}) {
            new File(folder, name).createNewFile();
        }
        String a = new File(folder, "a.mp4").getAbsolutePath();
        String b = new File(folder, "b.mp4").getAbsolutePath();

        SavedStoriesActivity activity = Robolectric.setupActivity(SavedStoriesActivity.class);

        assertEquals(Arrays.asList(a, b), SavedVideoGridRecycerAdapter.savedVideos);
        RecyclerView grid = activity.findViewById(R.id.rv_saved_videos);
        // Both cells are laid out as children, so the child count matches the list size.
        assertEquals(2, grid.getChildCount());

        // After sorting, position 1 is b.mp4, so the extras below must name b with index 1.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Returns the intent recorded by startActivity; Robolectric does not launch the player.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedVideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(b, player.getStringExtra("Vplay"));
        assertEquals(1, player.getIntExtra("position", -1));
        assertTrue(activity.isFinishing());
    }
}
