// Stand-in for the ad network's helper (no ad network is linked): keeps what it is given and shows
// a plain solid banner with the word "AD".
package com.lanvabex.cartoonist.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdHelper {
    private static final AdHelper instance = new AdHelper();
    private Activity activity;
    private boolean autoShow = true;

    public static AdHelper getInstance() {
        return instance;
    }

    public void bind(Activity activity) {
        this.activity = activity;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void showBanner(FrameLayout container) {
        TextView banner = new TextView(container.getContext());
        banner.setText("AD");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setHeight((int) (50 * container.getResources().getDisplayMetrics().density));
        container.addView(banner);
    }
}
