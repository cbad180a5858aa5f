/*
 * Plays one saved video, whose path arrives as the "Vplay" extra, and offers share and delete
 * through a floating action menu. onCreate reads the extras: the path, the video's index in
 * SavedVideoGridRecycerAdapter.savedVideos and a type value. It then starts playback and routes
 * button clicks to onClick, which picks the action by view id. A successful delete removes the
 * file, its MediaStore row and the list entry at that index. It then reopens SavedStoriesActivity
 * with "callingactivity" set to "maincall", the same way a back press leaves.
 */
package com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.dorterex.whatsappdeletedmessage.R;

import java.io.File;
import java.util.ArrayList;

public class SavedVideoPlayer extends AppCompatActivity implements View.OnClickListener {
    VideoView videoView;
    String videoPath,videoFileName;
    int type;
    int position;
    FloatingActionMenu actionMenu;
     FloatingActionButton shareButton, deleteButton;
    LinearLayout menuLayout;
    /**
     * Static, so it is shared by every instance; prepareVideoPath clears it and adds one name, so
     * after each call it holds only the current file's name.
     */
    static ArrayList<String> videoNames = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21, and the system-bar-background flag is needed
        // for the color to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#3f5b48"));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_video_player);

        actionMenu = findViewById(R.id.material_design_android_floating_action_menu);
        shareButton=findViewById(R.id.share);
        menuLayout= findViewById(R.id.menu);
        deleteButton=findViewById(R.id.delete);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        menuLayout.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoPath = bundle.getString("Vplay");
            // Index into SavedVideoGridRecycerAdapter.savedVideos, used by deleteVideo to drop the
            // matching entry.
            position = bundle.getInt("position");
        }

        videoView = findViewById(R.id.myvideoview);
        // prepareVideoPath returns the same "Vplay" string read above and also records its file
        // name.
        videoView.setVideoPath(prepareVideoPath());
        videoView.requestFocus();
        videoView.start();
        attachMediaController();
        type = getIntent().getExtras().getInt("type");
        actionMenu.setOnClickListener(new MenuToggleListener(this));

    }
    /**
     * A tap on the menu closes it with animation only when it is open; a closed menu is left as it
     * is.
     */
    class MenuToggleListener implements View.OnClickListener
    {
        final SavedVideoPlayer activity;

        MenuToggleListener(SavedVideoPlayer savedVideoPlayer) {
            activity=savedVideoPlayer;
        }

        @Override
        public void onClick(View v) {
            if(activity.actionMenu.isOpened())
                activity.actionMenu.close(true);
        }
    }

    private void deleteVideo() {
        Uri uri = Uri.parse(videoPath);
        File fdelete = new File(uri.getPath());
        if (fdelete.exists()) {
            if (fdelete.delete()) {
                // Drops the media index entry for the file just deleted, matched on its absolute
                // path.
                removeFromMediaStore(new File(videoPath));
                // Removing by index keeps the adapter's list in step with the disk before the list
                // screen is started again.
                SavedVideoGridRecycerAdapter.savedVideos.remove(position);
                Intent intent = new Intent(SavedVideoPlayer.this, SavedStoriesActivity.class);
                intent.putExtra("callingactivity", "maincall");
                startActivity(intent);
                finish();
                Toast.makeText(SavedVideoPlayer.this, "Video Deleted Successfully....", Toast.LENGTH_SHORT).show();
            } else {
                // A failed delete is only logged and the player stays open; if the file does not
                // exist, nothing happens at all.
                System.out.println("file not Deleted :" + uri.getPath());
            }
        }
    }

    /**
     * Finds the video's _ID by matching the DATA column to the absolute path, then deletes the row
     * at that id appended to the content URI, e.g. id 42 gives EXTERNAL_CONTENT_URI/42. When
     * several rows match, only the first is removed.
     */
    private void removeFromMediaStore(File file) {
        String[] projection = {MediaStore.Video.Media._ID};
        // Match on the file path
        String selection = MediaStore.Video.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{file.getAbsolutePath()};
        // Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        if (c.moveToFirst()) {
            // We found the ID; remove the entry from the media store
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        }
        c.close();
    }
    private void shareVideo() {
        // A FileProvider content URI is shared instead of a raw file path; the authority string
        // must match a provider declared for the app.
        Uri toBeSHared = FileProvider.getUriForFile(SavedVideoPlayer.this, "com.skylineinfosys.skyline.statussaver_whatsapp.provider", new File(videoPath));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, toBeSHared);
        intent.setType("video/*");
        startActivity(Intent.createChooser(intent, "Share Video"));
    }
    private String prepareVideoPath() {
        videoNames.clear();
        // The name is the text after the last '/', so "/a/b/clip.mp4" gives "clip.mp4"; a path
        // with no slash gives -1 + 1 = 0 and keeps the whole string.
        videoFileName = getIntent().getExtras().getString("Vplay").substring(getIntent().getExtras().getString("Vplay").lastIndexOf("/") + 1);
        videoNames.add(videoFileName);
        return (getIntent().getExtras().getString("Vplay"));
    }
    private void attachMediaController() {
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
    }
    @Override
    public void onBackPressed() {
        // Back does not just return; it starts SavedStoriesActivity again with the same extra that
        // deleteVideo sends.
        Intent intent=new Intent(SavedVideoPlayer.this,SavedStoriesActivity.class);
        intent.putExtra("callingactivity","maincall");
        startActivity(intent);
        finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case  R.id.share:
                actionMenu.close(true);
                shareVideo();
                break;
            case  R.id.delete:
                actionMenu.close(true);
                deleteVideo();
                break;
            // Unlike back or delete, the menu view closes the player with a slide animation and
            // does not start the list screen again.
            case R.id.menu:
                finish();
                overridePendingTransition(R.anim.slide_in_from_left,R.anim.slide_out_to_right);
                break;
            default:
                break;
        }
    }
}
