/*
 * Vertical letter index that draws its letters top to bottom in equal-height slots and reports the
 * letter under the finger. A touch y is mapped to a slot index. When that index changes, the
 * listener is told and an optional overlay TextView shows the letter; on lift the highlight and
 * overlay are cleared. letters is static, so setKey changes the letters for every SideBar at once.
 */
package com.ixveno.light.widget.country;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;

/**
 * 自定义控件展示右侧A-Z的字母表
 */
public class SideBar extends View {
    // Touched index
    private int touchedIndex = -1;
    // Sidebar lists
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"};

    // OnTouchingLetterChangedListener
    private OnTouchingLetterChangedListener listener;
    // the paint to perform draw methods
    private Paint paint = new Paint();

    /**
     * Colour strings are parsed with Color.parseColor on each draw; the normal colour is black
     * with alpha 0x7f.
     */
    private String normalColor = "#7f000000";
    private String selectedColor = "#000000";

    private TextView textView;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel, e.g. 12 dp at density 2.75 gives
     * 33 + 0.5 = 33.5, then 33.
     */
    public int dip2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }

    /**
     * 处理触摸事件，选中对应字母
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = touchedIndex;
        final OnTouchingLetterChangedListener listener = SideBar.this.listener;
        // Maps y to a slot, e.g. height 520 with 26 letters and y 130 gives 130 / 520 * 26 = 6.5,
        // cast to 6, "G"; the cast truncates toward zero, so a y just above the top still gives 0.
        final int i = (int) (y / getHeight() * letters.length);

        switch (action) {

            // Only a lift clears the state; every other action takes the default branch below.
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                touchedIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                break;

            default:
                this.setBackgroundResource(R.drawable.sidebar_background);
                // Callbacks fire only when the slot changes, so moving inside one slot repeats
                // nothing, and out-of-range slots leave touchedIndex as it was.
                if (oldIndex != i) {
                    if (i >= 0 && i < letters.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letters[i]);
                        }
                        if (textView != null) {
                            textView.setText(letters[i]);
                            textView.setVisibility(VISIBLE);
                        }
                        touchedIndex = i;
                        invalidate();
                    }
                }
                break;
        }
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int height = getHeight();
        final int width = getWidth();
        // Integer division, so any leftover pixels stay blank at the bottom, e.g. 530 / 26 = 20
        // with 10 pixels left.
        final int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            // Every paint setting is set again on each pass, because paint.reset() at the end of
            // the loop clears colour, size and fake bold.
            paint.setColor(Color.parseColor(normalColor));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            //字母大小
            paint.setTextSize(dip2px(12));
            if (i == touchedIndex) {
                paint.setColor(Color.parseColor(selectedColor));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The text baseline sits at the bottom of slot i, so slot 0 is drawn with its baseline
            // at singleHeight.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            paint.reset();
        }
    }

    /**
     * Replaces the static array shared by all instances; postInvalidate lets this be called off
     * the UI thread.
     */
    public void setKey(String[] key, String normalColor, String selectedColor) {
        SideBar.letters = key;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        postInvalidate();
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Optional overlay; while touching it shows the current letter, and on lift it is hidden.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

}
