/*
 * ClickableSpan base that draws its text with no underline and, since super isn't called, without
 * link color; subclasses supply onClick.
 */
package com.ixveno.lightlibrary.widget.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
