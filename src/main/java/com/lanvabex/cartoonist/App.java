/*
 * Application subclass that keeps a static reference to itself and installs MultiDex in
 * attachBaseContext, which runs before onCreate. onCreate then starts the database, the swipe-back
 * activity manager, the app initializer and the analytics pre-init, in that order. It also builds
 * per-app folder paths under the public Downloads and Pictures directories, named after the app
 * name string.
 */
package com.lanvabex.cartoonist;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.lanvabex.cartoonist.ad.AdConfig;
import com.lanvabex.cartoonist.data.AppInitializer;
import com.lanvabex.cartoonist.data.PathUtils;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import g.c.a.j_2;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Assigned in onCreate, so getContext returns null before then.
     */
    @SuppressLint("StaticFieldLeak")
    private static App instance;

    public static App getContext() {
        return instance;
    }

    public String getDownloadPath() {
        // The returned value is built from the string alone; the printed check result does not
        // change it.
        String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(PathUtils.check(downloadPath));
        return downloadPath;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here lets classes in secondary dex files load before onCreate runs.
        MultiDex.install(this);
    }

    public String getPicturesPath() {
        String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(PathUtils.check(picturesPath));
        return picturesPath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers below, so any of them may call getContext().
        instance = this;

        j_2.g(true);

        LitePal.initialize(this);

        QMUISwipeBackActivityManager.init(this);

        AppInitializer.init(this);

        // Pre-init takes the app key from AdConfig and the channel from a string resource.
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }
}
