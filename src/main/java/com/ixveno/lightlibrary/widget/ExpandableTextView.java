/*
 * Text view that folds long text to three lines and ends it with an expand link; expanded, the
 * full text ends with a collapse link. Every text change, state change or width change goes
 * through render. render lays out the original text at the current content width and decides what
 * to show. It writes the result through the superclass while the rendering flag is set, so the
 * original text is kept apart from the text on screen. The links are clickable spans; tapping one
 * flips the state, re-renders, and calls the listener.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ixveno.lightlibrary.ColorResources;
import com.ixveno.lightlibrary.R;

/**
 * TextView that shows at most three lines with a "展开" link when the text is longer; the link
 * shows the whole text with a "收起" link, and the listener is told either way.
 */
public class ExpandableTextView extends AppCompatTextView {
    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    /**
     * Text that lays out to more than this many lines gets a link; text that fits shows unchanged
     * with no link in either state.
     */
    private static final int SHRINK_LINES = 3;

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    /**
     * Set by TextView's constructor through setText, so it carries no initializer.
     */
    private CharSequence origText;
    /**
     * Starts at 0, which is STATE_SHRINK.
     */
    private int expandState;
    private OnExpandListener expandListener;
    /**
     * True only while render writes the displayed text, so that write is not taken as new original
     * text.
     */
    private boolean rendering;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setExpandState(int state) {
        this.expandState = state;
        render();
    }

    public void setExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (rendering) {
            super.setText(text, type);
            return;
        }
        // Null is kept as empty text so layout and measuring have a string to work on.
        origText = text == null ? "" : text;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width affects line breaks. The render is posted to run after the current layout
        // pass, when getWidth already gives the new size.
        if (w != oldw) {
            post(this::render);
        }
    }

    private void render() {
        CharSequence shown = origText;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0, so the text is shown unfolded until
        // onSizeChanged renders again.
        if (width > 0) {
            StaticLayout layout = new StaticLayout(origText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            if (layout.getLineCount() > SHRINK_LINES) {
                SpannableStringBuilder text;
                if (expandState == STATE_SHRINK) {
                    String link = getContext().getString(R.string.lib_expand);
                    String tail = "…" + link;
                    // End of the third line, as an index into the original text; the loop below
                    // trims back from here.
                    int end = layout.getLineEnd(SHRINK_LINES - 1);
                    int lineStart = layout.getLineStart(SHRINK_LINES - 1);
                    // Characters are dropped from the third line until it and the tail fit the
                    // width. For example, with a 300 px width, a 40 px tail and a 290 px line, the
                    // line is trimmed until it is 260 px or less. The trim stops at the line start
                    // if nothing fits.
                    while (end > lineStart && getPaint().measureText(origText, lineStart, end) + getPaint().measureText(tail) > width) {
                        end--;
                    }
                    // A line break inside the kept part would push the link onto a fourth line.
                    while (end > lineStart && origText.charAt(end - 1) == '\n') {
                        end--;
                    }
                    // The ellipsis is appended here and the link by appendToggle; together they
                    // match the tail measured above.
                    text = new SpannableStringBuilder(origText.subSequence(0, end)).append("…");
                    appendToggle(text, link, STATE_EXPAND);
                } else {
                    // The space keeps the collapse link apart from the last word of the text.
                    text = new SpannableStringBuilder(origText).append(" ");
                    appendToggle(text, getContext().getString(R.string.desc_shrinkup), STATE_SHRINK);
                }
                shown = text;
            }
        }
        // The flag is cleared right after the write, so a later outside setText is stored as
        // original text again.
        rendering = true;
        super.setText(shown, BufferType.SPANNABLE);
        rendering = false;
    }

    /**
     * The span covers only the link text, so taps on the rest of the text do nothing;
     * LinkMovementMethod from the constructor delivers the taps.
     */
    private void appendToggle(SpannableStringBuilder text, String link, final int newState) {
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The state changes and the view re-renders before the listener hears of it, so
                // the listener sees the new text.
                setExpandState(newState);
                if (expandListener != null) {
                    if (newState == STATE_EXPAND) {
                        expandListener.onExpand(ExpandableTextView.this);
                    } else {
                        expandListener.onShrink(ExpandableTextView.this);
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link colour is set and its underline removed on every draw of the span.
                ds.setColor(ContextCompat.getColor(getContext(), ColorResources.color_5094F3));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
