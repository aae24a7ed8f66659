/*
 * Main screen with a two-page pager that cannot be swiped, switched by two tab buttons, and a
 * center button that opens a new blank doodle. initViews sets a fade transition, wires up the tabs
 * and fragments, and shows a banner unless ads are hidden. onPostCreate also opens the doodle
 * screen through a posted runnable. Views are looked up through a lazily created cache that maps
 * ids to views.
 */
package com.lanvabex.cartoonist;

import android.view.View;
import android.widget.FrameLayout;

import com.lanvabex.cartoonist.activity.DoodleActivity;
import com.lanvabex.cartoonist.ad.AdActivity;
import com.lanvabex.cartoonist.ad.AdConfig;
import com.lanvabex.cartoonist.ad.AdHelper;
import com.lanvabex.cartoonist.adapter.MainPagerAdapter;
import com.lanvabex.cartoonist.base.BaseFragment;
import com.lanvabex.cartoonist.fragment.HomeFragment;
import com.lanvabex.cartoonist.fragment.WallpaperFragment;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public final class MainActivity extends AdActivity {

    private void initTabs() {
        // Tab 1 starts selected, matching the pager's initial page 0.
        findCachedViewById(ViewIds.qib_tab1).setSelected(true);
        findCachedViewById(ViewIds.qib_tab1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // A click on the tab that is already selected does nothing, because the selected
                // flag is the guard.
                if (!findCachedViewById(ViewIds.qib_tab1).isSelected()) {
                    findCachedViewById(ViewIds.qib_tab1).setSelected(true);
                    ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab1)).setImageResource(R.mipmap.ic_tab1_sel);
                    findCachedViewById(ViewIds.qib_tab2).setSelected(false);
                    ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab2)).setImageResource(R.mipmap.ic_tab2);
                    ((QMUIViewPager) findCachedViewById(ViewIds.pager)).setCurrentItem(0, false);
                }
            }
        });
        findCachedViewById(ViewIds.qib_tab2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // Mirror of tab 1: swaps both tabs' selection and icons, then shows page 1.
                if (!findCachedViewById(ViewIds.qib_tab2).isSelected()) {
                    findCachedViewById(ViewIds.qib_tab1).setSelected(false);
                    ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab1)).setImageResource(R.mipmap.ic_tab1);
                    findCachedViewById(ViewIds.qib_tab2).setSelected(true);
                    ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab2)).setImageResource(R.mipmap.ic_tab2_sel);
                    ((QMUIViewPager) findCachedViewById(ViewIds.pager)).setCurrentItem(1, false);
                }
            }
        });
        findCachedViewById(ViewIds.qib_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                onActionClick();
            }
        });

        // List order sets the page indices the tabs use: 0 is home, 1 is wallpaper.
        ArrayList<BaseFragment> fs = new ArrayList<>();
        fs.add(new HomeFragment());
        fs.add(new WallpaperFragment());
        QMUIViewPager pager = (QMUIViewPager) findCachedViewById(ViewIds.pager);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fs));

        // With swiping off, the page changes only through the tabs, which keeps tab selection and
        // page in step.
        pager.setSwipeable(false);
    }

    private void initAd() {
        // When ads are hidden, the helper is never bound and no banner is shown.
        if (AdConfig.hideAd) return;
        AdHelper adHelper = AdHelper.getInstance();
        adHelper.bind(this);
        adHelper.setAutoShow(false);
        showBanner((FrameLayout) findCachedViewById(ViewIds.fl_ad));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initAd();
    }

    @Override
    protected void onPostCreate() {
        super.onPostCreate();
        // The posted runnable runs from the view's message queue after this callback returns, not
        // inside it.
        findCachedViewById(ViewIds.qib_tab1).post(new Runnable() {
            @Override
            public void run() {
                // Passes -1, the same argument the center button uses.
                DoodleActivity.Companion.start(MainActivity.this, -1);
            }
        });
    }

    // Opens a new blank doodle.
    private void onActionClick() {
        DoodleActivity.Companion.start(this, -1);
    }

    /**
     * Static entry point that does the same as a click on the center button.
     */
    public static void reloadContent(MainActivity activity) {
        activity.onActionClick();
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        // A null result is stored but reads back as null, so ids that are not found are searched
        // again on each call.
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Created on the first lookup; cached views stay referenced for the activity's lifetime.
     */
    private HashMap<Integer, View> viewCache;
}
