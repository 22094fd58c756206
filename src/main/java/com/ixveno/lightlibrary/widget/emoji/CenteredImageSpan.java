/*
 * An ImageSpan that draws its drawable vertically centered in the line box between top and bottom,
 * rather than on the baseline. EmojiConverter uses it for every emoji image it places.
 */
package com.ixveno.lightlibrary.widget.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    private int position;

    public CenteredImageSpan(Drawable b, int verticalAlignment, int position) {
        super(b, verticalAlignment);
        this.position = position;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // The save/restore pair keeps the translation from shifting later drawing. For example,
        // top 0, bottom 40 and a drawable bottom of 30 give a y offset of 5.
        canvas.save();
        // center the drawable vertically between top and bottom
        canvas.translate(x, top + (bottom - top -
                b.getBounds().bottom) / 2);
        b.draw(canvas);
        canvas.restore();
    }
}
