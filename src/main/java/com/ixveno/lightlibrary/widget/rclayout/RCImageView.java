/*
 * Clips an image view's drawing to a circle or a rounded rectangle. The two styled attributes are
 * read once in the constructor, and onDraw rebuilds the clip path from the view's current size on
 * every draw.
 */
package com.ixveno.lightlibrary.widget.rclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixveno.lightlibrary.R;

/**
 * ImageView whose content is clipped to a rounded rectangle (round_corner) or to a circle
 * (round_as_circle).
 */
public class RCImageView extends AppCompatImageView {
    /**
     * The path and rectangle are reused across draws so that onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float corner;
    protected boolean circle;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCImageView);
        // The default of 0 gives square corners, so the clip is just the view's rectangle.
        corner = a.getDimension(R.styleable.RCImageView_round_corner, 0);
        circle = a.getBoolean(R.styleable.RCImageView_round_as_circle, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (circle) {
            // The radius is half the shorter side, centred. For example, a 200x100 view gets a
            // circle of radius 50 at (100, 50).
            clipPath.addCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, corner, corner, Path.Direction.CW);
        }
        // Save and restore keep the clip to the image drawing, so it does not carry over to
        // whatever the canvas draws after this view.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
