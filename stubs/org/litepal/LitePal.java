// Stand-in for LitePal's entry point (the LitePal library is not served here): keeps the context.
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context;
    }
}
