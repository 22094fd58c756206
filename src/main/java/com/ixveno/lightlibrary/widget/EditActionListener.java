/*
 * Makes the ToggleImageSpan icons inside a TextView respond to taps, because an ImageSpan is not a
 * ClickableSpan and gets no clicks of its own. On a down or up event, the touch point is shifted
 * by padding and scroll into text coordinates. The Layout turns that point into a character
 * offset, and the code looks for a ToggleImageSpan at that offset. On up, it calls the span's
 * onClick.
 */
package com.ixveno.lightlibrary.widget;

import android.text.Layout;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class EditActionListener implements View.OnTouchListener {
  final ExpandableText expandableText;

  EditActionListener(ExpandableText expandableText) {
    this.expandableText = expandableText;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    TextView widget = (TextView) v;
    CharSequence text = widget.getText();
    Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);

    int action = event.getAction();

    if (action == MotionEvent.ACTION_UP ||
        action == MotionEvent.ACTION_DOWN) {
      int x = (int) event.getX();
      int y = (int) event.getY();
      x -= widget.getTotalPaddingLeft();
      y -= widget.getTotalPaddingTop();

      x += widget.getScrollX();
      y += widget.getScrollY();

      Layout layout = widget.getLayout();
      int line = layout.getLineForVertical(y);
      int off = layout.getOffsetForHorizontal(line, x);
      ExpandableText.ToggleImageSpan[] link =
          spannable.getSpans(off, off, ExpandableText.ToggleImageSpan.class);

      if (link.length != 0) {
        if (action == MotionEvent.ACTION_UP) {
          link[0].onClick(widget);
        }
        // Consuming ACTION_DOWN as well keeps the gesture with this listener so the matching
        // ACTION_UP arrives; touches off the icon return false and reach the TextView's normal
        // handling.
        return true;
      }
    }

    return false;
  }
}
