package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class a {

    /**
     * Order fixes the indexes read in a(): 0 is android:theme, 1 is the overlay attribute.
     */
    private static final int[] a = new int[]{android.R.attr.theme, R.attr.theme};
    private static final int[] b_3 = new int[]{R.attr.materialThemeOverlay};

    private static int a(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, a);
        int resId = array.getResourceId(0, 0);
        int themeOverlayResId = array.getResourceId(1, 0);
        array.recycle();
        // android:theme wins; the overlay is used only when it is absent, and 0 means neither is
        // set.
        return resId == 0 ? themeOverlayResId : resId;
    }

    private static int b(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, b_3, defStyleAttr, defStyleRes);
        int themeEnforcementResId = a.getResourceId(0, 0);
        a.recycle();
        return themeEnforcementResId;
    }

    public static Context c(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        int enforcedThemeId = b(context, attrs, defStyleAttr, defStyleRes);
        boolean shouldEnforceTheme =
                !(context instanceof ContextThemeWrapper)
                        || ((ContextThemeWrapper) context).getThemeResId() != enforcedThemeId;
        // Id 0 means no enforced theme resolved, so the caller's context is returned as is.
        if (enforcedThemeId != 0 && shouldEnforceTheme) {
            Context themedContext = new ContextThemeWrapper(context, enforcedThemeId);
            int themeOverlayResId = a(context, attrs);
            if (themeOverlayResId != 0) {
                // Forced so overlay values replace those of the enforced theme.
                themedContext.getTheme().applyStyle(themeOverlayResId, true);
            }
            return themedContext;
        }
        return context;
    }
}
