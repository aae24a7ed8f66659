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

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.R;

public class r {

    /**
     * 根据属性为view的底部、起始和结束边加上系统窗口边距
     */
    public static void a(
            final View view,
            final AttributeSet attrs,
            final int defStyleAttr,
            final int defStyleRes,
            final d_2 listener) {

        final Context context = view.getContext();
        final TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.Insets, defStyleAttr, defStyleRes);
        final boolean applyBottom = a.getBoolean(R.styleable.Insets_paddingBottomSystemWindowInsets, false);
        final boolean applyStart = a.getBoolean(R.styleable.Insets_paddingLeftSystemWindowInsets, false);
        final boolean applyEnd = a.getBoolean(R.styleable.Insets_paddingRightSystemWindowInsets, false);

        a.recycle();

        b(view, new d_2() {
            @Override
            public WindowInsetsCompat a(View v, WindowInsetsCompat insets, e_2 replacementPadding) {
                if (applyBottom) {
                    replacementPadding.d += insets.getSystemWindowInsetBottom();
                }

                // Distinguish between left and right sided padding due to layout direction.
                final boolean isRtl = h(v);

                if (applyStart) {
                    if (isRtl) {
                        replacementPadding.c += insets.getSystemWindowInsetLeft();
                    } else {
                        replacementPadding.a += insets.getSystemWindowInsetLeft();
                    }
                }
                if (applyEnd) {
                    if (isRtl) {
                        replacementPadding.a += insets.getSystemWindowInsetRight();
                    } else {
                        replacementPadding.c += insets.getSystemWindowInsetRight();
                    }
                }

                replacementPadding.a(v);

                return listener == null
                        ? insets
                        : listener.a(v, insets, replacementPadding);
            }
        });
    }

    public static void b(final View view, final d_2 listener) {
        final e_2 padding =
                new e_2(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return listener.a(v, insets, new e_2(padding));
            }
        });

        j(view);
    }

    public static float c(Context context, int dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public interface d_2 {
        public WindowInsetsCompat a(
                View view, WindowInsetsCompat insets, e_2 initialPadding);
    }

    public static class e_2 {
        // 起始边
        public int a;
        // 结束边
        public int c;
        // 顶部
        public int b;
        // 底部
        public int d;

        public e_2(int start, int top, int end, int bottom) {
            this.a = start;
            this.b = top;
            this.c = end;
            this.d = bottom;
        }

        public e_2(e_2 other) {
            this.a = other.a;
            this.b = other.b;
            this.c = other.c;
            this.d = other.d;
        }

        public void a(View v) {
            ViewCompat.setPaddingRelative(v, a, b, c, d);
        }
    }

    /**
     * 找到当前activity的android.R.id.content view.
     */
    public static ViewGroup d(View baseView) {
        if (baseView == null) {
            return null;
        }
        View rootView = baseView.getRootView();
        ViewGroup rootGroup = (ViewGroup) rootView.findViewById(android.R.id.content);
        if (rootGroup != null) {
            return rootGroup;
        }
        if (rootView != baseView && rootView instanceof ViewGroup) {
            return ((ViewGroup) rootView);
        }
        return null;
    }

    public static float g(View view) {
        float elevation = 0;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            elevation += ViewCompat.getElevation((View) parent);
            parent = parent.getParent();
        }
        return elevation;
    }

    public static boolean h(View view) {
        // 1 表示从右到左的布局方向
        return ViewCompat.getLayoutDirection(view) == 1;
    }

    /**
     * 把整数模式值转换为PorterDuff.Mode，未知值返回默认模式
     *
     * @param value 模式整数值
     * @param defaultMode 模式默认值
     */
    public static PorterDuff.Mode i(int value, PorterDuff.Mode defaultMode) {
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
    public static void j(View view) {
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            v.removeOnAttachStateChangeListener(this);
                            ViewCompat.requestApplyInsets(v);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {}
                    });
        }
    }
    public static ViewOverlayImpl e(View view) {
        return f(d(view));
    }

    public static ViewOverlayImpl f(View container) {
        if (container == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new ViewOverlayApi18(container);
        } else {
            return ViewOverlayApi14.createFrom(container);
        }
    }
}
