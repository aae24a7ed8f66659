package com.lanvabex.cartoonist.data;

import java.io.File;

public class PathUtils {

    /**
     * Makes the folder when it is missing; returns whether it is there.
     */
    public static boolean check(String path) {
        File dir = new File(path);
        // mkdirs runs only when no directory is there. The result is false when a plain file holds
        // the name or creation fails.
        return dir.isDirectory() || dir.mkdirs();
    }
}
