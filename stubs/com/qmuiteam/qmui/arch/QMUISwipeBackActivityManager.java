// Stand-in for QMUI's arch activity manager (QMUI's arch module is not served here): keeps the
// application.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {
    private static Application application;

    /**
     * This stub only stores the application, while QMUI also registers activity lifecycle
     * callbacks here.
     */
    public static void init(Application app) {
        application = app;
    }
}
