/*
 * EditText that turns a finger lift over its right compound drawable into a call on the registered
 * listener and consumes that event. Every other touch goes to normal editing.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose right drawable (e.g. a show/hide-password eye) reports taps to a listener.
 */
public class PasswordEditText extends AppCompatEditText {

    public interface DrawableRightListener {
        void onDrawableRightClick();
    }

    public interface DrawableRightClickListener extends DrawableRightListener {
    }

    private DrawableRightListener drawableRightListener;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableRightListener(DrawableRightListener listener) {
        this.drawableRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable; with none set it is null and
        // every touch falls through.
        Drawable right = getCompoundDrawables()[2];
        // The hit zone is the icon's width plus the right padding, measured from the right edge:
        // width 600, padding 20 and icon 48 give x >= 532.
        if (event.getAction() == MotionEvent.ACTION_UP && right != null && drawableRightListener != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            drawableRightListener.onDrawableRightClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
