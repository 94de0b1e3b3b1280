/*
 * Draws its image clipped to a rectangle with 20-pixel rounded corners. Every constructor calls
 * init, so the reusable Path exists before the first draw. onDraw rebuilds the rectangle from the
 * current width and height each time, resets the path and clips the canvas before calling
 * super.onDraw, so the image itself is cut to the rounded shape.
 */
package com.normemex.hp.menu.Activities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class Rounded_image_corners extends AppCompatImageView{

    private float radius = 20.0f;
    private Path path;
    private RectF rect;
    public Rounded_image_corners(Context context) {
        super(context);
        init();
    }

    public Rounded_image_corners(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Rounded_image_corners(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        path = new Path();

    }
    @Override
    protected void onDraw(Canvas canvas) {
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
