/*
 * TextView whose setText copies non-empty text into a SpannableStringBuilder and passes it, with
 * the line height and emoji size, to EmojiConverter.showInTextView before displaying the result.
 * The size comes from the emojiSize attribute, defaulting to 20.
 */
package com.ixveno.lightlibrary.widget.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixveno.lightlibrary.StyleableResources;

public class EmojiTextView extends AppCompatTextView {
	private float emojiSize = 20;
	
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }
    
    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null){
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableResources.EmojiTextView);
            emojiSize = ta.getFloat(StyleableResources.EmojiTextView_emojiSize, 20);
            ta.recycle();
        }
        // Re-applies the XML text through the overridden setText with the emojiSize just read,
        // because the superclass constructor set the text before this class's fields were
        // assigned.
        setText(getText());
    }
    
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
    		// Null or empty text skips conversion and goes to the superclass unchanged.
    		if (!TextUtils.isEmpty(text)) {
        		SpannableStringBuilder speSb = new SpannableStringBuilder(text);
        		EmojiConverter.getInstance(getContext()).showInTextView(getContext(), speSb, getLineHeight(), emojiSize);
        		text = speSb;
        }
    		super.setText(text, type);
    }
}
