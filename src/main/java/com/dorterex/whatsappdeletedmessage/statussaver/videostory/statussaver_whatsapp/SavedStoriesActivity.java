package com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorterex.whatsappdeletedmessage.R;

import java.io.File;

/**
 * A grid of the videos in the saved folder. The list is read again on every start, so the player
 * reopens this screen after a delete to show the grid without the deleted video.
 */
public class SavedStoriesActivity extends AppCompatActivity {
    /**
     * Where a tapped status is copied, under external storage. The FileProvider's paths cover it.
     */
    public static final String savedFolder = "SavedStatus";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_stories);

        SavedVideoGridRecycerAdapter.savedVideos.clear();
        for (File file : VideoFragment.filesOf(savedFolder, ".mp4")) {
            SavedVideoGridRecycerAdapter.savedVideos.add(file.getAbsolutePath());
        }

        RecyclerView grid = findViewById(R.id.rv_saved_videos);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new SavedVideoGridRecycerAdapter(this));
    }
}
