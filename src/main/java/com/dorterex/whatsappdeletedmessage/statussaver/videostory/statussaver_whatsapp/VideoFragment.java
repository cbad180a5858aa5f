/*
 * Lists status files of one kind from a folder on external storage and shows them as a thumbnail
 * grid; tapping a cell copies that file into the saved folder. onCreateView reads the list once
 * through filesOf. extension() chooses which files are listed and thumbnail() draws each cell;
 * both can be overridden so a subclass can show another kind. save then copies the file, asks the
 * media scanner to index the copy and reports the outcome in a toast. filesOf is static and
 * package-visible so other screens can list a folder the same way.
 */
package com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorterex.whatsappdeletedmessage.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The Video tab: a grid of the chat app's video statuses. Tapping one copies it into the saved
 * folder. ImagesFragment shows the image statuses the same way.
 */
public class VideoFragment extends Fragment {
    /**
     * The chat app's status folder, under external storage.
     */
    public static final String statusFolder = "WhatsApp/Media/.Statuses";

    /**
     * The suffix filter passed to filesOf. Matching is a case-sensitive endsWith, so "CLIP.MP4" is
     * not listed.
     */
    protected String extension() {
        return ".mp4";
    }

    /**
     * Draws one grid cell. It is called from every getView, so a thumbnail is decoded again
     * whenever a cell is rebound.
     */
    protected Bitmap thumbnail(File file) {
        return ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * The files of a folder under external storage whose names end with extension, sorted by
     * name. A missing folder gives an empty list.
     */
    static ArrayList<File> filesOf(String folder, String extension) {
        ArrayList<File> found = new ArrayList<File>();
        // listFiles gives null when the folder is missing or not a directory, hence the check
        // below.
        File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
        if (files != null) {
            // File compares by path, and every entry shares the folder, so this sorts by name. For
            // example, files created as b.mp4 then a.mp4 come out a then b.
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().endsWith(extension)) {
                    found.add(file);
                }
            }
        }
        return found;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_stories, container, false);
        // Declared final so the click listener can index it. The ArrayAdapter is given this same
        // list, so grid position p is stories.get(p).
        final ArrayList<File> stories = filesOf(statusFolder, extension());
        grid.setAdapter(new ArrayAdapter<File>(getContext(), R.layout.story_item, stories) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled view when the grid offers one, otherwise inflates
                // story_item. Either way the layout's root must be an ImageView for the cast to
                // hold.
                ImageView view = (ImageView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.story_item, parent, false));
                view.setImageBitmap(thumbnail(getItem(position)));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The copy runs on the UI thread inside the tap.
                save(stories.get(position));
            }
        });
        return grid;
    }

    /**
     * Copies the status into the saved folder and has the media scanner add the copy.
     */
    void save(File story) {
        File folder = new File(Environment.getExternalStorageDirectory(), SavedStoriesActivity.savedFolder);
        // The result of mkdirs is ignored. If the folder can't be made, opening the output stream
        // throws and the IOException branch reports it.
        folder.mkdirs();
        // The copy keeps the source name, so saving the same status twice overwrites the earlier
        // copy.
        File copy = new File(folder, story.getName());
        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream in = new FileInputStream(story); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream. With a non-empty buffer it does not return 0, so
            // this loop stops exactly at the end.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Toast.makeText(getContext(), "Not saved: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            // Returning here skips the media scan and the success toast after a failed or partial
            // copy.
            return;
        }
        // With null MIME types the scanner works out the type itself, and with no callback the
        // result is not awaited.
        MediaScannerConnection.scanFile(getContext(), new String[]{copy.getAbsolutePath()}, null, null);
        Toast.makeText(getContext(), "Saved to " + copy.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }
}
