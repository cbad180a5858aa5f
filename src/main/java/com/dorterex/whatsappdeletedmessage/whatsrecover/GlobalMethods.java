package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers shared by the screens and the notification service.
 */
public class GlobalMethods {

    /**
     * A "Loading..." dialog that only the caller can dismiss.
     */
    public static Dialog getProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        return dialog;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Draws the activity's window into a PNG at the root of external storage and tells the user
     * where it is. context must be the Activity whose screen is wanted.
     */
    public static void takeScreenshot(Context context) {
        View view = ((Activity) context).getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(Environment.getExternalStorageDirectory(),
                "Screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            showMessage(context, "Screenshot saved to " + file.getAbsolutePath());
        } catch (IOException e) {
            showMessage(context, "Screenshot not saved: " + e.getMessage());
        }
    }
}
