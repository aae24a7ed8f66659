/*
 * Checks app start-up under Robolectric: the application instance, the two app folders made at
 * start, the launcher entry and the pager's two pages. It then checks the folder paths and that
 * PathUtils.check makes a missing folder.
 */
package com.lanvabex.cartoonist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import androidx.viewpager.widget.ViewPager;

import com.lanvabex.cartoonist.data.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsAndLauncherShowsMainScreen() {
        App app = App.getContext();
        // App.getContext() must be the very application instance Robolectric created.
        assertEquals(RuntimeEnvironment.getApplication(), app);
        // AppInitializer made both folders in onCreate.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(new File(downloads, "Cartoonist").isDirectory());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(new File(pictures, "Cartoonist").isDirectory());

        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .getComponent().getClassName();
        // The manifest's launcher activity must resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), launcher);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(2, ((ViewPager) activity.findViewById(ViewIds.pager)).getAdapter().getCount());
    }

    @Test
    public void pathsEndInAppFolderAndCheckMakesMissingFolder() {
        App app = App.getContext();
        assertTrue(app.getDownloadPath().endsWith("/Download/Cartoonist"));
        assertTrue(app.getPicturesPath().endsWith("/Pictures/Cartoonist"));

        // A two-level path under the cache folder, so making it also makes the parent a.
        File missing = new File(app.getCacheDir(), "a/b");
        assertFalse(missing.exists());
        assertTrue(PathUtils.check(missing.getPath()));
        assertTrue(missing.isDirectory());
        // A second check finds the folder already there and still returns true, without making
        // anything.
        assertTrue(PathUtils.check(missing.getPath()));
    }
}
