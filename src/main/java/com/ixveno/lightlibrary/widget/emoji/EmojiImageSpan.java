package com.ixveno.lightlibrary.widget.emoji;

import android.graphics.drawable.Drawable;

/**
 * Vertically centred image span, as used for emojis, under the name the span helpers use.
 */
public class EmojiImageSpan extends CenteredImageSpan {
    public EmojiImageSpan(Drawable drawable, int verticalAlignment, int position) {
        super(drawable, verticalAlignment, position);
    }
}
