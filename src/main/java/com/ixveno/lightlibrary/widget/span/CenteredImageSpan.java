/*
 * ImageSpan whose drawable is drawn vertically centered on the line's text instead of sitting on
 * the baseline.
 */
package com.ixveno.lightlibrary.widget.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // save and restore undo the translate, so later drawing on this canvas is not offset.
        canvas.save();

        // Center the drawable on the middle of the text line
        int transY;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Midpoint of the text's ascent and descent around baseline y, minus half the drawable's
        // bottom; e.g. y=100, ascent -30, descent 10 gives 90, and bottom 20 gives transY 80.
        transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
