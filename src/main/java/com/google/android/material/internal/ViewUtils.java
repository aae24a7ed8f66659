/*
 * Static view helpers, mostly for padding views by window insets. The attribute-driven
 * doOnApplyWindowInsets reads three boolean flags from the Insets styleable and passes them to the
 * two-argument overload. That overload snapshots the view's current relative padding and registers
 * a compat insets listener that gets a fresh copy of the snapshot on each dispatch. It then
 * requests insets once the view is attached. Because every dispatch starts from the snapshot,
 * repeated dispatches add insets to the original padding instead of stacking them. The other
 * helpers find the content view and its overlay, sum ancestor elevation, convert dp, test RTL and
 * map tint mode integers.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.R;

public class ViewUtils {

    /**
     * 根据属性为view的底部、起始和结束边加上系统窗口边距
     */
    public static void doOnApplyWindowInsets(
            final View view,
            final AttributeSet attrs,
            final int defStyleAttr,
            final int defStyleRes,
            final OnApplyWindowInsetsListener listener) {

        // Attributes are resolved through the view's own context, so its theme and the given
        // default style attribute and resource take part.
        final Context context = view.getContext();
        final TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.Insets, defStyleAttr, defStyleRes);
        // All three flags default to false, so a view that sets none of them gets its snapshot
        // padding reapplied unchanged on each dispatch.
        final boolean applyBottom = a.getBoolean(R.styleable.Insets_paddingBottomSystemWindowInsets, false);
        final boolean applyStart = a.getBoolean(R.styleable.Insets_paddingLeftSystemWindowInsets, false);
        final boolean applyEnd = a.getBoolean(R.styleable.Insets_paddingRightSystemWindowInsets, false);

        // The array can be recycled here because the callback below captures only the three
        // booleans, never the TypedArray.
        a.recycle();

        doOnApplyWindowInsets(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, RelativePadding replacementPadding) {
                if (applyBottom) {
                    // The inset is added to the snapshot value, not the current padding; for
                    // example, bottom padding 8 with a bottom inset of 48 gives 56 on every
                    // dispatch.
                    replacementPadding.bottom += insets.getSystemWindowInsetBottom();
                }

                // Distinguish between left and right sided padding due to layout direction.
                final boolean isRtl = isLayoutRtl(v);

                // The left inset always pads the physical left edge, which is the end edge in RTL;
                // for example, in RTL a left inset of 24 adds 24 to end.
                if (applyStart) {
                    if (isRtl) {
                        replacementPadding.end += insets.getSystemWindowInsetLeft();
                    } else {
                        replacementPadding.start += insets.getSystemWindowInsetLeft();
                    }
                }
                // Mirrors the start case: the right inset pads the start edge in RTL and the end
                // edge otherwise.
                if (applyEnd) {
                    if (isRtl) {
                        replacementPadding.start += insets.getSystemWindowInsetRight();
                    } else {
                        replacementPadding.end += insets.getSystemWindowInsetRight();
                    }
                }

                // Padding is applied before the caller's listener runs, so that listener sees the
                // view already padded and gets the adjusted values to change or reapply.
                replacementPadding.applyToView(v);

                // With no caller listener the insets are returned as they came in, unconsumed.
                return listener == null
                        ? insets
                        : listener.onApplyWindowInsets(v, insets, replacementPadding);
            }
        });
    }

    /**
     * The listener must be non-null, since every dispatch calls it directly. Padding is captured
     * once here at registration, so later changes to the view's padding are overwritten by the
     * next dispatch.
     */
    public static void doOnApplyWindowInsets(final View view, final OnApplyWindowInsetsListener listener) {
        final RelativePadding padding =
                new RelativePadding(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());

        ViewCompat.setOnApplyWindowInsetsListener(view, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // A new copy per dispatch keeps a listener's changes from leaking into the next
                // dispatch's starting padding.
                return listener.onApplyWindowInsets(v, insets, new RelativePadding(padding));
            }
        });

        // Ensures at least one dispatch even when the view is not attached yet.
        requestApplyInsetsWhenAttached(view);
    }

    /**
     * The result is an unrounded float; for example, 16 dp at density 2.0 gives 32.0.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * initialPadding is a per-dispatch copy that the caller may change freely; in the
     * attribute-driven path it already includes the added insets.
     */
    public interface OnApplyWindowInsetsListener {
        public WindowInsetsCompat onApplyWindowInsets(
                View view, WindowInsetsCompat insets, RelativePadding initialPadding);
    }

    /**
     * Padding is kept in start/end terms, so applyToView maps it to left/right by the view's
     * layout direction.
     */
    public static class RelativePadding {
        // 起始边
        public int start;
        // 结束边
        public int end;
        // 顶部
        public int top;
        // 底部
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        /**
         * Used to give each insets dispatch its own mutable instance.
         */
        public RelativePadding(RelativePadding other) {
            this.start = other.start;
            this.top = other.top;
            this.end = other.end;
            this.bottom = other.bottom;
        }

        public void applyToView(View v) {
            ViewCompat.setPaddingRelative(v, start, top, end, bottom);
        }
    }

    /**
     * 找到当前activity的android.R.id.content view.
     */
    public static ViewGroup getContentView(View baseView) {
        // A null view gives null instead of a lookup.
        if (baseView == null) {
            return null;
        }
        View rootView = baseView.getRootView();
        // The search runs from the root, so it finds the content container wherever baseView sits
        // in the hierarchy.
        ViewGroup rootGroup = rootView.findViewById(android.R.id.content);
        if (rootGroup != null) {
            return rootGroup;
        }
        // As a fallback, the root is used when it is a ViewGroup other than baseView; a view that
        // is its own root gives null.
        if (rootView != baseView && rootView instanceof ViewGroup) {
            return (ViewGroup) rootView;
        }
        return null;
    }

    /**
     * Only ancestors are summed, not the view itself; for example, parents at 2 and 4 give 6. The
     * loop stops at the first parent that is not a View.
     */
    public static float getParentAbsoluteElevation(View view) {
        float elevation = 0;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            elevation += ViewCompat.getElevation((View) parent);
            parent = parent.getParent();
        }
        return elevation;
    }

    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 把整数模式值转换为PorterDuff.Mode，未知值返回默认模式
     *
     * @param value 模式整数值
     * @param defaultMode 模式默认值
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        // Only the six listed values map to a mode; for example, 14 gives MULTIPLY, and 0 or any
        // other value falls back to defaultMode.
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                break;
        }

        return defaultMode;
    }
    public static void requestApplyInsetsWhenAttached(View view) {
        // An attached view can be asked at once; otherwise the request waits for the first attach.
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // The listener removes itself, so only the first attach triggers a
                            // request; later re-attaches do not.
                            v.removeOnAttachStateChangeListener(this);
                            ViewCompat.requestApplyInsets(v);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {}
                    });
        }
    }
    public static ViewOverlayImpl getContentViewOverlay(View view) {
        // Gives null when no content view is found.
        return getOverlay(getContentView(view));
    }

    public static ViewOverlayImpl getOverlay(View container) {
        if (container == null) {
            return null;
        }
        // API 18 and up wraps the container directly; older releases go through the API 14
        // factory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new ViewOverlayApi18(container);
        } else {
            return ViewOverlayApi14.createFrom(container);
        }
    }
}
