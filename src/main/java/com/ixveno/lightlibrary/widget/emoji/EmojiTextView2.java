/*
 * Display-only TextView that converts emoji like EmojiTextView and, when more than one line is
 * allowed, shortens the converted text with an end ellipsis to what fits in maxLines at the
 * current width. It keeps the last raw text and re-runs setText when the width changes, since the
 * shortening depends on getWidth().
 */
package com.ixveno.lightlibrary.widget.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixveno.lightlibrary.StyleableResources;

/**
 * 带表情的TextView，只用来显示，超出MaxLines的部分在末尾省略
 */
public class EmojiTextView2 extends AppCompatTextView {
	
	public EmojiTextView2(Context context) {
		this(context, null);
	}
	
	private float emojiSize = 20;

	public EmojiTextView2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		loadAttributes(attrs);
	}

	public EmojiTextView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(attrs);
		
        // Reads android:maxLines into the local field; with the attribute absent it is 1, which
        // turns the shortening in setText off.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines}, defStyle, 0);
        maxLines = a.getInteger(0, 1);
        a.recycle();
	}
	
	private void loadAttributes(AttributeSet attrs) {
        if (attrs != null){
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableResources.EmojiTextView);
            emojiSize = ta.getFloat(StyleableResources.EmojiTextView_emojiSize, 20);
            ta.recycle();
        }
        setText(getText());
    }
	
	private int maxLines;
    @Override
    public int getMaxLines() {
        return maxLines;
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real width change re-applies the text; the first layout counts, since oldw is 0
        // then.
        if (w > 0 && oldw != w) {
            setText(originalText);
        }
    }
    
    @Override
    public void setMaxLines(int maxlines) {
    	super.setMaxLines(maxlines);
        // Kept in step with the superclass so getMaxLines and setText agree.
        this.maxLines = maxlines;
    }
    
    /**
     * Text as last passed to setText, before emoji conversion and shortening.
     */
    private CharSequence originalText;

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
    	originalText = text;
    	if (!TextUtils.isEmpty(text)) {
    		SpannableStringBuilder speSb = new SpannableStringBuilder(text);
    		EmojiConverter.getInstance(getContext()).showInTextView(getContext(), speSb, getLineHeight(), emojiSize);
    		text = speSb;
    	}
        // Shortening needs a measured width and a finite limit above one; before the first layout
        // getWidth() is 0 and onSizeChanged re-applies the text later.
        if (text != null && text.length() > 0 && maxLines != Integer.MAX_VALUE && maxLines > 1 && getWidth() != 0) {
            // Any exception while measuring leaves the text converted but not shortened.
            try {
                StaticLayout layout = new StaticLayout(text, getPaint(), getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
                float ellipsizedWidth = 0;
                // Sums the widths of the first maxLines laid-out lines; three full 300px lines
                // give a 900px budget, which ellipsize applies to the text as one run.
                for (int i = 0; i < maxLines; i++) {
                    ellipsizedWidth += layout.getLineWidth(i);
                }
                text = TextUtils.ellipsize(text, getPaint(), ellipsizedWidth, TextUtils.TruncateAt.END);
            } catch (Exception ignore) {}
        }
        super.setText(text, type);
    }
}
