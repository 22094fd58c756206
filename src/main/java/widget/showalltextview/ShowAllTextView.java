/*
 * Shows text in full, then, once the view is laid out, cuts it to maxShowLines lines ending in a
 * tappable suffix. setMyText sets the whole text and posts shorten. shorten reads the finished
 * Layout, trims the last allowed line until the suffix fits, and swaps in the shorter spanned
 * text. A tap on the suffix goes to the listener, if one is set.
 */
package widget.showalltextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows at most maxShowLines lines of its text: a longer text is cut and ends
 * with "...全文", a link that tells the OnAllSpanClickListener.
 */
public class ShowAllTextView extends AppCompatTextView {
    private static final String ALL = "全文";
    private static final String MORE = "..." + ALL;

    private int maxShowLines = 3;
    private ShowAllTextListeners.OnAllSpanClickListener onAllSpanClickListener;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    public void setOnAllSpanClickListener(ShowAllTextListeners.OnAllSpanClickListener listener) {
        this.onAllSpanClickListener = listener;
    }

    /**
     * Null shows as empty text; shorten is posted because getLayout stays null until layout has
     * run.
     */
    public void setMyText(final CharSequence text) {
        final CharSequence full = text == null ? "" : text;
        setText(full);
        post(new Runnable() {
            @Override
            public void run() {
                shorten(full);
            }
        });
    }

    private void shorten(CharSequence full) {
        Layout layout = getLayout();
        // Text that already fits in maxShowLines lines stays as set, with no suffix.
        if (layout == null || layout.getLineCount() <= maxShowLines) {
            return;
        }
        int end = layout.getLineEnd(maxShowLines - 1);
        // Example: a 300 px layout and a 50 px suffix leave 250 px, so characters come off the
        // last shown line until it measures 250 px or less.
        float room = layout.getWidth() - getPaint().measureText(MORE);
        // Drop characters from the last shown line until "...全文" fits after it.
        int start = layout.getLineStart(maxShowLines - 1);
        while (end > start && getPaint().measureText(full, start, end) > room) {
            end--;
        }
        // Trailing line breaks are dropped so the suffix stays on the last kept line.
        while (end > start && (full.charAt(end - 1) == '\n')) {
            end--;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder(full.subSequence(0, end)).append(MORE);
        // The span covers only the final 全文, so the dots take no taps: in a 100-character result
        // it runs from 98 to 100.
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onAllSpanClickListener != null) {
                    onAllSpanClickListener.onClick(ShowAllTextView.this);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#5094F3"));
                ds.setUnderlineText(false);
            }
        }, shown.length() - ALL.length(), shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(shown);
        // Without LinkMovementMethod the ClickableSpan receives no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
