/*
 * Paints translucent black over the whole view, then erases the given rectangle with a CLEAR
 * transfer mode. setTransparentRectF swaps the rectangle and redraws; null leaves the veil without
 * a hole.
 */
package com.ixveno.light.vlog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dark veil over the screen with one clear rectangle, to point at what a guide talks about.
 */
public class ImageEditMaskView extends View {
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF transparentRectF;

    public ImageEditMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // CLEAR erases only within a layer of the view's own; the software layer provides one, so
        // the erased rectangle becomes see-through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setTransparentRectF(RectF rectF) {
        transparentRectF = rectF;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(0x99, 0, 0, 0));
        if (transparentRectF != null) {
            canvas.drawRect(transparentRectF, clearPaint);
        }
    }
}
