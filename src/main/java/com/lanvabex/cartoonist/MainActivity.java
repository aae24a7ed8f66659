package com.lanvabex.cartoonist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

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

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class MainActivity extends AdActivity {

    private void initTabs() {
        ImageButton qib_tab1 = (QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab1);
        Intrinsics.checkNotNullExpressionValue(qib_tab1, "qib_tab1");
        // Tab 1 starts selected to match page 0, which the pager shows first.
        qib_tab1.setSelected(true);
        ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ImageButton qib_tab11 = (QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab1);
                Intrinsics.checkNotNullExpressionValue(qib_tab11, "qib_tab1");
                boolean isSelect = qib_tab11.isSelected();
                // A click on the already selected tab does nothing.
                if (!isSelect) {
                    ImageButton qib_tab12 = (QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab1);
                    Intrinsics.checkNotNullExpressionValue(qib_tab12, "qib_tab1");
                    qib_tab12.setSelected(true);
                    ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab1)).setImageResource(R.mipmap.ic_tab1_sel);
                    ImageButton qib_tab22 = (QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab2);
                    Intrinsics.checkNotNullExpressionValue(qib_tab22, "qib_tab2");
                    qib_tab22.setSelected(false);
                    ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab2)).setImageResource(R.mipmap.ic_tab2);
                    ((QMUIViewPager) findCachedViewById(ViewIds.pager)).setCurrentItem(0, false);
                }
            }
        });
        ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ImageButton qib_tab21 = (QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab2);
                Intrinsics.checkNotNullExpressionValue(qib_tab21, "qib_tab2");
                boolean isSelect = qib_tab21.isSelected();
                if (!isSelect) {
                    ImageButton qib_tab12 = (QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab1);
                    Intrinsics.checkNotNullExpressionValue(qib_tab12, "qib_tab1");
                    qib_tab12.setSelected(false);
                    ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab1)).setImageResource(R.mipmap.ic_tab1);
                    ImageButton qib_tab22 = (QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab2);
                    Intrinsics.checkNotNullExpressionValue(qib_tab22, "qib_tab2");
                    qib_tab22.setSelected(true);
                    ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab2)).setImageResource(R.mipmap.ic_tab2_sel);
                    ((QMUIViewPager) findCachedViewById(ViewIds.pager)).setCurrentItem(1, false);
                }
            }
        });
        ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_center)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onActionClick();
            }
        });

        // List order sets page indexes: 0 is used by tab 1, 1 by tab 2.
        ArrayList<BaseFragment> fs = new ArrayList<>();
        fs.add(new HomeFragment());
        fs.add(new WallpaperFragment());
        QMUIViewPager pager = (QMUIViewPager) findCachedViewById(ViewIds.pager);
        Intrinsics.checkNotNullExpressionValue(pager, "pager");
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fs);
        pager.setAdapter(adapter);

        QMUIViewPager pager1 = (QMUIViewPager) findCachedViewById(ViewIds.pager);

        // With swiping off, pages change only through the tab buttons, so their selected state
        // stays in step with the pager.
        pager1.setSwipeable(false);
    }

    private void initAd() {
        // When ads are hidden, AdHelper is never bound and no banner is shown.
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
        // Fade animations for the transition into this activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initAd();
    }

    @Override
    protected void onPostCreate() {
        super.onPostCreate();
        ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tab1)).post(new Runnable() {
            @Override
            public final void run() {
                DoodleActivity.Companion.start(MainActivity.this, -1);
            }
        });
    }

    // Opens a new blank doodle.
    private void onActionClick() {
        DoodleActivity.Companion.start(this, -1);
    }

    /**
     * Static entry point that forwards to onActionClick on the given activity.
     */
    public static final void reloadContent(MainActivity $this) {
        $this.onActionClick();
    }

    /**
     * Lazily caches lookups by id. A missing view is stored as null, which reads back as a miss,
     * so findViewById is retried on each call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    private HashMap viewCache;
}
