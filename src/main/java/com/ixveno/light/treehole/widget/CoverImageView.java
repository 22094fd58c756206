package com.ixveno.light.treehole.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Background picture with a dark cover drawn over it, so content on top stays readable.
 */
public class CoverImageView extends AppCompatImageView {
    private static final int COVER_COLOR = 0x80000000;

    public CoverImageView(Context context) {
        super(context);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(COVER_COLOR);
    }
}
