/*
 * Draws an ImageSpan's drawable vertically centered on the line's font ascent-descent band, rather
 * than sitting on the baseline.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 与文字垂直居中对齐的图片Span
 */
public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        //计算y方向的位移
        int transY = (((y + fm.descent + y + fm.ascent)) / 2) - b.getBounds().bottom / 2;
        // save/restore keeps the translation from affecting later drawing on this canvas.
        canvas.save();
        canvas.translate(x, transY);//绘制图片位置
        b.draw(canvas);
        canvas.restore();
    }

}
