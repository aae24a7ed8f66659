/*
 * Checks, under Robolectric, helpers of the Material library's internal ViewUtils and its
 * MaterialThemeOverlay. The inset tests add a fake window-inset listener and dispatch insets by
 * hand to see how padding changes and when the listener runs. The other tests build view trees and
 * attribute sets in code, then compare elevation sums, content-view lookups, tint-mode parsing and
 * the resolved theme background with fixed expected values.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.R;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MaterialPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gives a view padding 1, 2, 3, 4 in the given layout direction, asks for bottom, left and
     * right system-window insets to be added to the padding, dispatches insets twice, and returns
     * the padding as left, top, right, bottom.
     */
    private int[] paddingAfterInsets(int direction) {
        View view = new View(context);
        view.setLayoutDirection(direction);
        view.setPadding(1, 2, 3, 4);
        // A one-element array, so the lambda can count its calls.
        int[] calls = new int[1];
        ViewUtils.doOnApplyWindowInsets(view, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.paddingBottomSystemWindowInsets, "true")
                .addAttribute(R.attr.paddingLeftSystemWindowInsets, "true")
                .addAttribute(R.attr.paddingRightSystemWindowInsets, "true").build(), 0, 0,
                (v, insets, padding) -> {
                    calls[0]++;
                    return WindowInsetsCompat.CONSUMED;
                });
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(10, 0, 20, 30)).build();
        ViewCompat.dispatchApplyWindowInsets(view, insets);
        // The listener's result comes back; a second dispatch starts again from the first padding.
        assertTrue(ViewCompat.dispatchApplyWindowInsets(view, insets).isConsumed());
        // Two dispatches give two calls, so the listener runs on every dispatch.
        assertEquals(2, calls[0]);
        assertEquals(direction == View.LAYOUT_DIRECTION_RTL, ViewUtils.isLayoutRtl(view));
        return new int[]{view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
    }

    @Test
    public void insetsAddToFirstPaddingOnTheirOwnSideInBothDirections() {
        // Left 1+10=11, top 2 (top was not requested), right 3+20=23, bottom 4+30=34. RTL gives
        // the same result, so insets follow physical sides, not start and end.
        int[] expected = {11, 2, 23, 34};
        assertArrayEquals(expected, paddingAfterInsets(View.LAYOUT_DIRECTION_LTR));
        assertArrayEquals(expected, paddingAfterInsets(View.LAYOUT_DIRECTION_RTL));
    }

    @Test
    public void insetsRequestedNowOrOnAttach() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout window = new FrameLayout(activity);
        // Adding the frame through the window manager gives it a real window, so insets can be
        // dispatched to it.
        activity.getWindowManager().addView(window, new WindowManager.LayoutParams());
        View attached = new View(activity);
        View later = new View(activity);
        window.addView(attached);
        // Idling runs the attach and the first pass before any listener is registered.
        shadowOf(Looper.getMainLooper()).idle();
        int[] calls = new int[2];
        // This view is already in a window, so registering asks for insets at once: one call after
        // idling.
        ViewUtils.doOnApplyWindowInsets(attached, (v, insets, padding) -> { calls[0]++; return insets; });
        // This view is detached, so it gets no call until it is added to the window.
        ViewUtils.doOnApplyWindowInsets(later, (v, insets, padding) -> { calls[1]++; return insets; });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        window.addView(later);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[1]);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void viewHelpers() {
        // xhdpi density is 2, so 10 dp is 20 px.
        assertEquals(20f, ViewUtils.dpToPx(context, 10), 0f);

        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout outer = new FrameLayout(activity);
        FrameLayout inner = new FrameLayout(activity);
        View child = new View(activity);
        outer.setElevation(3);
        inner.setElevation(2);
        outer.addView(inner);
        inner.addView(child);
        // The child has no elevation of its own, so only the parents' 3 and 2 add up.
        assertEquals(5f, ViewUtils.getParentAbsoluteElevation(child), 0f);
        // Detached, the root view group stands in for the content view; a lone view has none.
        assertSame(outer, ViewUtils.getContentView(child));
        assertNull(ViewUtils.getContentView(outer));
        // Null input returns null instead of throwing, for both lookups.
        assertNull(ViewUtils.getContentView(null));
        assertNull(ViewUtils.getOverlay(null));

        // Once outer is the activity's content, the lookup returns the android.R.id.content frame
        // instead of the top group.
        activity.setContentView(outer);
        View content = activity.findViewById(android.R.id.content);
        assertSame(content, ViewUtils.getContentView(child));
        ColorDrawable drawable = new ColorDrawable();
        ViewUtils.getContentViewOverlay(child).add(drawable);
        // A callback was set, which shows the drawable went into a live view overlay.
        assertNotNull(drawable.getCallback());

        // Codes pair with modes by index. The last code, 4, matches no mode, so the XOR default
        // passed in comes back.
        int[] codes = {3, 5, 9, 14, 15, 16, 4};
        PorterDuff.Mode[] modes = {PorterDuff.Mode.SRC_OVER, PorterDuff.Mode.SRC_IN, PorterDuff.Mode.SRC_ATOP,
                PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN, PorterDuff.Mode.ADD, PorterDuff.Mode.XOR};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(modes[i], ViewUtils.parseTintMode(codes[i], PorterDuff.Mode.XOR));
        }
    }

    /**
     * Always adds a dark materialThemeOverlay; a nonzero flag also adds android:theme or the app
     * theme as a light overlay. It then wraps base.
     */
    private Context overlaid(Context base, int androidTheme, int appTheme) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark");
        if (androidTheme != 0) attrs.addAttribute(android.R.attr.theme, "@style/ThemeOverlay.AppCompat.Light");
        if (appTheme != 0) attrs.addAttribute(R.attr.theme, "@style/ThemeOverlay.AppCompat.Light");
        return MaterialThemeOverlay.wrap(base, attrs.build(), 0, 0);
    }

    private static int background(Context context) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references, so data holds the final color.
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    @Test
    public void themeOverlayWrapsOnceWithThemeOnTop() {
        // With no attributes there is no overlay, and the same context comes back unwrapped.
        assertSame(context, MaterialThemeOverlay.wrap(context, null, 0, 0));
        int dark = context.getColor(R.color.background_material_dark);
        int light = context.getColor(R.color.background_material_light);

        Context wrapped = overlaid(context, 0, 0);
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertEquals(dark, background(wrapped));
        // Wrapping an already-overlaid context returns it unchanged, so the overlay is applied
        // only once.
        assertSame(wrapped, overlaid(wrapped, 0, 0));
        // Either theme attribute is applied above the material overlay, so its light background
        // wins.
        assertEquals(light, background(overlaid(context, 1, 0)));
        assertEquals(light, background(overlaid(context, 0, 1)));
    }
}
