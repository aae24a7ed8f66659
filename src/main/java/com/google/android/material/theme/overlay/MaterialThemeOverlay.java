/*
 * Builds a themed context for a view from its materialThemeOverlay attribute, then layers
 * android:theme, or the theme attribute, on top of it. wrap first resolves the overlay id using
 * the default style attribute and resource. It wraps only when that id is nonzero and the context
 * is not already a ContextThemeWrapper with that same theme id, so passing an already wrapped
 * context does not wrap it again. When it wraps, the view's own theme attribute is applied with
 * force, so it overrides the material overlay.
 */
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class MaterialThemeOverlay {

    /**
     * Order fixes the indexes read in obtainAndroidThemeOverlayId(): 0 is android:theme, 1 is the
     * overlay attribute.
     */
    private static final int[] ANDROID_THEME_OVERLAY_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    private static final int[] MATERIAL_THEME_OVERLAY_ATTR = new int[]{R.attr.materialThemeOverlay};

    private static int obtainAndroidThemeOverlayId(Context context, AttributeSet attrs) {
        // No default style attribute or resource is passed, so only the attribute set and the
        // context's theme supply these values.
        TypedArray array = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
        int resId = array.getResourceId(0, 0);
        int themeOverlayResId = array.getResourceId(1, 0);
        array.recycle();
        // android:theme wins when set; for example, ids (0, X) give X, and (Y, X) give Y.
        return resId == 0 ? themeOverlayResId : resId;
    }

    private static int obtainMaterialThemeOverlayId(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
        // Zero means the attribute is unset, which makes wrap return the context unchanged.
        int themeEnforcementResId = a.getResourceId(0, 0);
        a.recycle();
        return themeEnforcementResId;
    }

    public static Context wrap(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        int enforcedThemeId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
        // A plain context, or a wrapper with a different theme id, leads to wrapping; a wrapper
        // already carrying this exact theme does not.
        boolean shouldEnforceTheme =
                !(context instanceof ContextThemeWrapper)
                        || ((ContextThemeWrapper) context).getThemeResId() != enforcedThemeId;
        if (enforcedThemeId != 0 && shouldEnforceTheme) {
            Context themedContext = new ContextThemeWrapper(context, enforcedThemeId);
            int themeOverlayResId = obtainAndroidThemeOverlayId(context, attrs);
            if (themeOverlayResId != 0) {
                // Forcing lets the view's theme values replace those set by the material overlay.
                themedContext.getTheme().applyStyle(themeOverlayResId, true);
            }
            return themedContext;
        }
        return context;
    }
}
