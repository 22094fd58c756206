/*
 * Button that doubles as a download progress bar: a light-blue rounded rectangle is drawn behind
 * the button text and widened on each setProgress call. onSizeChanged records the size that
 * setProgress scales the fill against. onDraw paints the fill before the text.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public class DownLoadProgressView extends AppCompatButton {
    private GradientDrawable background;
    private int viewWidth, viewHeight;

    public DownLoadProgressView(Context context) {
        this(context, null);
    }

    public DownLoadProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownLoadProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = new GradientDrawable();
        initBackground();
    }

    private void initBackground() {
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.parseColor("#D6EAFE"));
        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // left corners start rounded. Zero bounds mean nothing is drawn until the first
        // setProgress.
        background.setCornerRadii(new float[]{9, 9, 0, 0, 0, 0, 9, 9});
        background.setBounds(0, 0, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super so the button text lies on top of the fill.
        background.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    /**
     * Update the progress of filling
     */
    public void setProgress(int progress) {
        // Above 95 the fill nearly reaches the right edge, so the right corners are rounded too.
        // Nothing switches them back if progress later falls.
        if (progress > 95) {
            background.setCornerRadii(new float[]{9, 9, 9, 9, 9, 9, 9, 9});
        }
        setText(progress + "%");
        // The fill keeps a 3px inset on every side. For example, width 206 and progress 50 give a
        // right edge of 3 + 200 * 0.5 = 103. The float cast keeps progress / 100 from truncating
        // to 0.
        background.setBounds(3, 3, (int) (3 + (viewWidth - 6) * ((float) progress / 100)), viewHeight - 3);
        invalidate();
    }
}
