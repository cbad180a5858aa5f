package com.dorterex.whatsappdeletedmessage.statussaver.videostory.statussaver_whatsapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * The Images tab: the same grid as VideoFragment over the chat app's image statuses.
 */
public class ImagesFragment extends VideoFragment {
    @Override
    protected String extension() {
        return ".jpg";
    }

    @Override
    protected Bitmap thumbnail(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
