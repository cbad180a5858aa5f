/*
 * Robolectric test that starts whichever activity the manifest marks as launcher, renders its
 * window to a PNG and checks that a non-empty file was written. Because the launcher is resolved
 * through the package manager, the test follows manifest changes without edits. NATIVE graphics
 * mode lets Canvas drawing produce real pixels in the saved file.
 */
package com.dorterex.whatsappdeletedmessage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the manifest's launcher activity as a device would and writes its screen to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void launcherActivityShowsItsScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent names the class only by string, so the class is loaded by name and
        // narrowed to Activity for buildActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup drives create, start, postCreate, resume and visible, so the window has a decor
        // view attached before drawing.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Draining the main looper lets posted work, such as a first-run redirect or layout
        // passes, finish before the screen is captured.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this also fails if the decor view was
        // never laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path, resolved against the test run's working directory; the target folder
        // has to exist already.
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println(launcher.getSimpleName() + " " + bitmap.getWidth() + "x" + bitmap.getHeight()
                + " -> " + out.getAbsolutePath());
        // Checks only that bytes were written, not what the screen shows.
        assertTrue(out.length() > 0);
    }
}
