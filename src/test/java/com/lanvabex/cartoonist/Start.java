/*
 * Walks the app's screens in order. It starts from the launcher intent, builds and sets up each
 * activity, draws its window's decor view into a bitmap and writes it as a PNG. It then follows
 * the activity that screen started next. The loop ends when a screen starts nothing.
 */
package com.lanvabex.cartoonist;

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
 * The app's start (README), not a test: launches the manifest's launcher activity in Robolectric,
 * then each screen it opens, and saves each one as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // n counts screens from 1 and numbers the files; a null next intent stops the loop.
        for (int n = 1; intent != null; n++) {
            // The class is loaded by the name in the intent's component, so whatever activity an
            // intent names can be built.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs queued main-thread work, such as posted layout, before drawing.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A relative path inside the working directory's target folder; that folder must
            // already exist, or FileOutputStream throws.
            File png = new File("target/screen-" + n + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + n + ": " + activity.getClass().getName() + " -> " + png);
            // Only the next activity this screen started is followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
