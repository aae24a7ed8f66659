/*
 * Drives MainActivity under Robolectric. It checks tab clicks against pager position, selected
 * state and the icon resource each tab shows. It also checks the blank doodle screen that opens
 * after creation, from the centre button and from reloadContent. Finally it checks whether the
 * banner appears in fl_ad.
 */
package com.lanvabex.cartoonist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanvabex.cartoonist.activity.DoodleActivity;
import com.lanvabex.cartoonist.ad.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void showAds() {
        // hideAd is static, so this reset keeps one test's value from leaking into later tests.
        AdConfig.hideAd = false;
    }

    /**
     * Returns the resource id that the button's current drawable was made from, through
     * Robolectric's drawable shadow.
     */
    private static int iconOf(MainActivity activity, int id) {
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsSwitchPagesAndIcons() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(ViewIds.pager);
        ImageButton tab1 = activity.findViewById(ViewIds.qib_tab1);
        ImageButton tab2 = activity.findViewById(ViewIds.qib_tab2);
        // Start state: page 0, tab 1 selected, tab 2 showing its plain icon.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tab1.isSelected());
        assertEquals(R.mipmap.ic_tab2, iconOf(activity, ViewIds.qib_tab2));

        // Clicking tab 2 moves to page 1, flips the selection and swaps both icons.
        tab2.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tab2.isSelected());
        assertFalse(tab1.isSelected());
        assertEquals(R.mipmap.ic_tab1, iconOf(activity, ViewIds.qib_tab1));
        assertEquals(R.mipmap.ic_tab2_sel, iconOf(activity, ViewIds.qib_tab2));

        // A click on the selected tab leaves the pager where it is.
        pager.setCurrentItem(0, false);
        tab2.performClick();
        assertEquals(0, pager.getCurrentItem());

        // Clicking tab 1 while page 0 already shows still gives tab 1 the selection and the
        // selected icon.
        tab1.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tab1.isSelected());
        assertFalse(tab2.isSelected());
        assertEquals(R.mipmap.ic_tab1_sel, iconOf(activity, ViewIds.qib_tab1));
        assertEquals(R.mipmap.ic_tab2, iconOf(activity, ViewIds.qib_tab2));
    }

    /**
     * Takes the next started activity and checks it is DoodleActivity with index -1. The default 0
     * in getIntExtra makes a missing extra fail.
     */
    private static void assertStartedBlankDoodle(ShadowActivity shadow) {
        Intent started = shadow.getNextStartedActivity();
        assertEquals(DoodleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(-1, started.getIntExtra(DoodleActivity.EXTRA_INDEX, 0));
    }

    @Test
    public void postCreateCentreButtonAndReloadOpenBlankDoodle() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        // The first blank doodle is started during setup, by the post-create step.
        assertStartedBlankDoodle(shadow);

        activity.findViewById(ViewIds.qib_center).performClick();
        assertStartedBlankDoodle(shadow);

        // reloadContent is static, takes the activity and also starts a blank doodle.
        MainActivity.reloadContent(activity);
        assertStartedBlankDoodle(shadow);
    }

    @Test
    public void bannerShownUnlessAdsHidden() {
        FrameLayout ad = Robolectric.setupActivity(MainActivity.class).findViewById(ViewIds.fl_ad);
        // With ads shown, the container's first child is the banner TextView reading AD.
        assertEquals("AD", ((TextView) ad.getChildAt(0)).getText().toString());

        AdConfig.hideAd = true;
        // A new activity is built so creation runs again with the flag on, and then the container
        // stays empty.
        ad = Robolectric.setupActivity(MainActivity.class).findViewById(ViewIds.fl_ad);
        assertEquals(0, ad.getChildCount());
    }
}
