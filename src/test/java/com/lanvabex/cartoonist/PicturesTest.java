/*
 * Checks the picture sources and the screens that use them. Native graphics mode makes bitmaps
 * really decode and draw. It checks list sizes and order, the home grid's tap into the doodle
 * screen, the wallpaper grid's items, and the pixels one stroke leaves on a blank canvas and over
 * a picture.
 */
package com.lanvabex.cartoonist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.lanvabex.cartoonist.activity.DoodleActivity;
import com.lanvabex.cartoonist.data.ImageSources;
import com.lanvabex.cartoonist.fragment.HomeFragment;
import com.lanvabex.cartoonist.fragment.WallpaperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesTest {

    @Test
    public void sourcesResolveInOrder() {
        List<Integer> mipmaps = ImageSources.getMipmapIds();
        List<Integer> raws = ImageSources.getRawIds();
        // Both lists hold 40 entries, and index i holds picture i+1 (x01 at 0, d03 at 2). This
        // lets a grid position double as the doodle index.
        assertEquals(40, mipmaps.size());
        assertEquals(40, raws.size());
        assertEquals(R.mipmap.x01, (int) mipmaps.get(0));
        assertEquals(R.mipmap.x40, (int) mipmaps.get(39));
        assertEquals(R.raw.d03, (int) raws.get(2));
        assertEquals(R.raw.d40, (int) raws.get(39));
        // 21 wallpaper URLs in the grid's list, and 42 in the alternate list.
        assertEquals(21, ImageSources.getPicUrls().size());
        assertEquals(42, ImageSources.getAltPicUrls().size());
    }

    /**
     * Finds the activity's fragment of the given class and returns its root view as a grid; get()
     * throws if there is none.
     */
    private static GridView page(MainActivity activity, Class<?> type) {
        return (GridView) activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void homeGridOpensDoodleOverTappedPicture() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Clears the blank doodle the main screen starts at setup, so the next started activity is
        // the one from the tap.
        shadowOf(activity).clearNextStartedActivities();
        GridView grid = page(activity, HomeFragment.class);
        assertEquals(40, grid.getAdapter().getCount());
        assertEquals(ImageSources.getMipmapIds().get(3), grid.getAdapter().getItem(3));

        // Position 3 and id 3; the click listener uses only the position.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoodleActivity.class.getName(), started.getComponent().getClassName());
        // The default -1 makes a missing extra fail.
        assertEquals(3, started.getIntExtra(DoodleActivity.EXTRA_INDEX, -1));
    }

    @Test
    public void wallpaperGridBindsEachUrl() {
        GridView grid = page(Robolectric.setupActivity(MainActivity.class), WallpaperFragment.class);
        assertEquals(21, grid.getAdapter().getCount());
        for (int i = 0; i < 21; i++) {
            assertEquals(ImageSources.getPicUrls().get(i), grid.getAdapter().getItem(i));
        }
    }

    private static Bitmap drawStroke(int index) {
        Intent intent = new Intent().putExtra(DoodleActivity.EXTRA_INDEX, index);
        View view = Robolectric.buildActivity(DoodleActivity.class, intent).setup().get()
                .findViewById(android.R.id.content);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 50, 0));
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void doodleDrawsStrokesOverChosenPicture() {
        Bitmap blank = drawStroke(-1);
        // (100, 50) lies mid-stroke. (100, 200) is 150 px below it, so it shows the white
        // background.
        assertEquals(Color.BLACK, blank.getPixel(100, 50));
        assertEquals(Color.WHITE, blank.getPixel(100, 200));

        Bitmap over = drawStroke(2);
        // Index 2 selects d03, per the order check above.
        int d03 = BitmapFactory.decodeResource(App.getContext().getResources(), R.raw.d03).getPixel(5, 5);
        // If this pixel were white, the check below could not tell the picture from the blank
        // background.
        assertNotEquals(Color.WHITE, d03);
        assertEquals(Color.BLACK, over.getPixel(100, 50));
        assertEquals(d03, over.getPixel(100, 200));
    }
}
