/*
 * Turns touches on ClickableSpan text into clicks without running the base LinkMovementMethod's
 * touch handling. getInstance returns one lazily created shared instance. onTouchEvent maps the
 * touch point to a text offset and fires the first span at that offset when the finger lifts.
 */
package com.ixveno.lightlibrary.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 使内嵌在textview里的可点击文字变为可点击
 */
public class ClickableSpanMovementMethod extends LinkMovementMethod {
    private static ClickableSpanMovementMethod instance;

    /**
     * Lazy creation has no synchronization, so it should be called from a single thread such as
     * the UI thread.
     */
    public static ClickableSpanMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableSpanMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        //判断是否有链接可以点击
        int action = event.getAction();
        // Moves are consumed and never reach the base class.
        if (action == MotionEvent.ACTION_MOVE) {
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The touch point is moved into layout coordinates by removing padding and adding
            // scroll. For example, x 40 with 16 px of left padding and scrollX 0 gives layout x
            // 24.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Only spans covering that exact offset are found. DOWN and UP both return true when
            // one exists, but only UP calls onClick, and only on the first span.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    ClickableSpan clickableSpan = links[0];
                    clickableSpan.onClick(widget);
                }
                return true;
            } else {
                // A touch off every span clears any selection and falls through to return false.
                Selection.removeSelection(buffer);
            }
        }
        return false;
    }
}
