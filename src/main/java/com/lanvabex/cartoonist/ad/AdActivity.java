package com.lanvabex.cartoonist.ad;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens: sets the layout of getLayoutId(), then calls initViews().
 */
public abstract class AdActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews, so views can be found there.
        setContentView(getLayoutId());
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Subclasses override this no-argument hook rather than onPostCreate(Bundle).
        onPostCreate();
    }

    /**
     * Hook run after the framework's onPostCreate.
     */
    protected void onPostCreate() {
    }

    protected void showBanner(FrameLayout container) {
        // Delegates to the AdHelper singleton.
        AdHelper.getInstance().showBanner(container);
    }
}
