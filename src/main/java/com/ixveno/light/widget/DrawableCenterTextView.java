/*
 * Text view that centres a left compound drawable together with its text by shifting the whole
 * canvas before the normal drawing. With no left drawable it draws as usual.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends androidx.appcompat.widget.AppCompatTextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                //获取字符长度
                TextPaint paint = getPaint();
                String text = getText().toString();
                float bodyWidth = paint.measureText(text);
                // Content width is the text width plus the drawable's intrinsic width and the
                // padding between them. The whole text is measured as a single line.
                float textWidth = bodyWidth + drawableLeft.getIntrinsicWidth() + getCompoundDrawablePadding();
                // Shifts right by half the leftover space. For example, view width 300 and content
                // 200 move everything right by 50.
                canvas.translate((getWidth() - textWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
