/*
 * Replacement span that redraws its text with an optional color and a text size given in dp,
 * shifted so the text's center lines up with the center of the line box from top to bottom.
 * getSize and draw each build their own TextPaint copy with the same settings, so the measured
 * width matches what is drawn and the passed paint is left unchanged.
 */
package com.ixveno.lightlibrary.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.Log;

import androidx.annotation.NonNull;

public class VerticalAlignTextSpan extends ReplacementSpan {

    private int textColor;
    private boolean hasTextColor;
    /**
     * -1 keeps the paint's size; any other value is a dp size scaled by the display density.
     */
    private int textSize = -1;

    public VerticalAlignTextSpan(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
        this.hasTextColor = true;
    }

    /**
     * Keeps the paint's color and size, so the span only recenters the text.
     */
    public VerticalAlignTextSpan() {
    }

    private TextPaint createTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        if (hasTextColor) {
            textPaint.setColor(textColor);
        }
        if (textSize != -1) {
            // E.g. textSize 12 on a density-3 screen draws at 36px.
            textPaint.setTextSize(textSize * textPaint.density);
        }
        return textPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        TextPaint textPaint = createTextPaint(paint);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // d is the text's center minus the line box's center; e.g. y=80, ascent -36, descent 10,
        // top 0 and bottom 100 give 67-50 = 17, so the text is drawn at baseline 63.
        int d = (y + fontMetricsInt.ascent + y + fontMetricsInt.descent) / 2 - (top + bottom) / 2;//计算y方向的位移
        Log.d("VerticalAlignTextSpan", "offsetY-> " + d);
        canvas.drawText(text, start, end, x, y - d, textPaint);//竖直方向居中
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        TextPaint textPaint = createTextPaint(paint);
        // fm is not set here, so the span leaves the line's height to the surrounding text.
        return (int) textPaint.measureText(text, start, end);
    }
}
