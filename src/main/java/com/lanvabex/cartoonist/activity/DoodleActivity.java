/*
 * Opens a drawing screen whose whole content is one custom view. onCreate reads the index extra
 * and uses -1 when it is absent. A negative index gives a white canvas. Any other index decodes
 * the matching raw resource from ImageSources.getRawIds(), which the view stretches to its own
 * size. Every stroke goes into a single Path that is drawn in black, 12 px wide, on each redraw,
 * above the picture.
 */
package com.lanvabex.cartoonist.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvabex.cartoonist.data.ImageSources;

/**
 * Doodle screen: finger strokes drawn on a blank canvas (index -1) or over big picture i.
 */
public final class DoodleActivity extends AppCompatActivity {
    public static final String EXTRA_INDEX = "index";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Callers pass a grid position, or -1 for a blank canvas; the value goes into the intent
         * unchanged.
         */
        public final void start(Context context, int index) {
            context.startActivity(new Intent(context, DoodleActivity.class).putExtra(EXTRA_INDEX, index));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int index = getIntent().getIntExtra(EXTRA_INDEX, -1);
        Bitmap picture = index < 0 ? null
                : BitmapFactory.decodeResource(getResources(), ImageSources.getRawIds().get(index));
        setContentView(new DoodleView(this, picture));
    }

    static final class DoodleView extends View {
        private final Bitmap picture;
        /**
         * Strokes build up in this one Path for as long as the screen is open; nothing clears it.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DoodleView(Context context, Bitmap picture) {
            super(context);
            this.picture = picture;
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(12);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (picture != null) {
                // A null source rect takes the whole bitmap, so it fills the view and follows the
                // view's aspect ratio, not its own.
                canvas.drawBitmap(picture, null, new Rect(0, 0, getWidth(), getHeight()), null);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each DOWN starts a new subpath, so separate strokes are not joined; UP and any other
            // action add nothing but still cause a redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, which is what lets the later MOVE events reach
            // this view.
            return true;
        }
    }
}
