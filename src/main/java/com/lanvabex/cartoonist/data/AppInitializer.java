package com.lanvabex.cartoonist.data;

import com.lanvabex.cartoonist.App;

public class AppInitializer {

    // The path getters make the download and pictures folders when they are missing.
    public static void init(App app) {
        // The getters run only for their side effect; the returned paths are dropped.
        app.getDownloadPath();
        app.getPicturesPath();
    }
}
