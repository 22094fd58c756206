/*
 * A white ring while not selected, a yellow disc while selected, with the order number on the disc
 * when it is above 0. The view's own selected state holds the choice. Each tap flips it before the
 * wrapper listener runs, and both setters ask for a redraw.
 */
package com.ixveno.light.vlog.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round check mark of a picker cell: empty when not chosen, filled with the order number when
 * chosen. A tap flips the choice, then the wrapper listener is told.
 */
public class CheckView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedNum;

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke and text sizes are in dp and are turned into pixels: at density 3 the ring is 4.5
        // px wide and the digits are 36 px.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(1.5f * density);
        ringPaint.setColor(Color.WHITE);
        fillPaint.setColor(Color.parseColor("#FFCF00"));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setWrapperClickListener(OnClickListener listener) {
        // This replaces any earlier click listener. The flip comes first, so the listener already
        // sees the new state.
        setOnClickListener(v -> {
            setSelected(!isSelected());
            listener.onClick(v);
        });
    }

    /** The order number shown while chosen; 0 shows no number. */
    public void setSelectedNum(int num) {
        selectedNum = num;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking off the stroke width keeps the ring inside the view: a 48 by 40 px view at
        // density 2 gives min(24, 20) minus 3, so a radius of 17.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (isSelected()) {
            canvas.drawCircle(cx, cy, radius, fillPaint);
            if (selectedNum > 0) {
                // Ascent is negative, so this moves the baseline down by half the glyph height and
                // centres the digits on cy.
                canvas.drawText(String.valueOf(selectedNum), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            }
        } else {
            canvas.drawCircle(cx, cy, radius, ringPaint);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }
}
