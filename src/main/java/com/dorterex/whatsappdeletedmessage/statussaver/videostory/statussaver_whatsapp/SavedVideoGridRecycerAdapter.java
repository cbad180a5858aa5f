/*
 * Backs the saved-videos RecyclerView with the static savedVideos list of paths. Each cell shows a
 * video thumbnail, and a tap hands that path and its index to SavedVideoPlayer, then finishes the
 * hosting activity. The list is shared static state: it is filled before the adapter is attached
 * and shrunk by the player. Item count and positions therefore follow whatever the list holds when
 * the RecyclerView asks.
 */
package com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp;

import android.app.Activity;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorterex.whatsappdeletedmessage.R;

import java.util.ArrayList;

/**
 * One thumbnail per saved video. A tap opens SavedVideoPlayer with the video's path and its index
 * in savedVideos, and closes the grid, since the player opens it again.
 */
public class SavedVideoGridRecycerAdapter extends RecyclerView.Adapter<SavedVideoGridRecycerAdapter.VideoHolder> {
    /**
     * Filled by SavedStoriesActivity; SavedVideoPlayer removes a deleted video by its index.
     */
    public static ArrayList<String> savedVideos = new ArrayList<String>();
    /**
     * The activity that starts the player and is finished after a tap.
     */
    Activity activity;

    public SavedVideoGridRecycerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.story_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int position) {
        ImageView thumbnail = (ImageView) holder.itemView;
        // The thumbnail is decoded from the file on each bind, on the calling thread. When the
        // platform cannot read the video it returns null, and the cell is left blank.
        thumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(savedVideos.get(position),
                MediaStore.Images.Thumbnails.MINI_KIND));
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured from position, so the index matches the
                // holder's current place even if the list changed after binding.
                int index = holder.getAdapterPosition();
                Intent intent = new Intent(activity, SavedVideoPlayer.class);
                intent.putExtra("Vplay", savedVideos.get(index));
                intent.putExtra("position", index);
                activity.startActivity(intent);
                // Finishing here keeps only one grid on the back stack. The player starts
                // SavedStoriesActivity again, which rereads the folder.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return savedVideos.size();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        VideoHolder(View itemView) {
            super(itemView);
        }
    }
}
