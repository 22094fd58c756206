/*
 * EditText that, after each text change, passes its whole Editable and an emoji size to
 * EmojiConverter.showInEditText; the size comes from the emojiSize attribute.
 */
package com.ixveno.lightlibrary.widget.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixveno.lightlibrary.StyleableResources;

public class EmojiEditText extends AppCompatEditText {
    private float emojiSize = 20;

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null){
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableResources.EmojiTextView);
            emojiSize = ta.getFloat(StyleableResources.EmojiTextView_emojiSize, 20);
            ta.recycle();
        }
        // Re-setting the current text fires onTextChanged, so XML text reaches the converter with
        // the size just read.
        setText(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        // Uses getText() rather than the text argument, so the converter gets the live Editable.
        EmojiConverter.getInstance(getContext()).showInEditText(getContext(), getText(), emojiSize);
    }
}
