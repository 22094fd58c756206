/*
 * Card built in code: a full-size cover image under a centred vertical column of three white text
 * lines for the title, the time and the credentials. Each setCardType variant first calls resize,
 * which sets the layout size and scales the text to the given width, and then fills the lines.
 * show hides any line whose text is empty. The sticker variant clears the cover and paints a
 * palette colour; the live variant loads the cover over a dark grey background.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small card for a Q&amp;A or live resource, drawn at the size it is given: a coloured card with the
 * title and the author's credentials, or, for a timed live answer session, the cover with the
 * title, the time span and the credentials.
 */
public class StudyAndLifeQuestionAndLiveStickerView extends FrameLayout {
    private static final int[] STICKER_COLORS = {0xFF5094F3, 0xFF3DBE6B, 0xFFFF7A3D, 0xFF8E6CEF, 0xFFF35050, 0xFF1FB5C2};
    private final ImageView coverView;
    private final TextView titleView;
    private final TextView timeView;
    private final TextView authView;

    public StudyAndLifeQuestionAndLiveStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        // The order of these calls fixes the order of the lines in the column: title on top, then
        // time, then credentials.
        titleView = line(context, texts, true);
        timeView = line(context, texts, false);
        authView = line(context, texts, false);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one centred line, or a bold title allowed two lines, ends overflowing text with an
     * ellipsis, and appends it to the column at full width.
     */
    private static TextView line(Context context, LinearLayout parent, boolean bold) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setMaxLines(bold ? 2 : 1);
        text.setEllipsize(TextUtils.TruncateAt.END);
        // Without the extra font padding the stacked lines sit tightly, which matters on small
        // cards.
        text.setIncludeFontPadding(false);
        if (bold) {
            text.setTypeface(Typeface.DEFAULT_BOLD);
        }
        parent.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return text;
    }

    /**
     * Card for a sticker resource; the sticker id picks the card colour.
     */
    public void setCardType(int stickerId, int width, int height, String title, String authInfo) {
        resize(width, height);
        // Clearing the image keeps a cover loaded by the live variant from hiding the colour.
        coverView.setImageDrawable(null);
        // Math.abs lets negative ids index the palette: id -7 gives 7 % 6 = 1, the second colour.
        setBackgroundColor(STICKER_COLORS[Math.abs(stickerId) % STICKER_COLORS.length]);
        titleView.setText(title);
        // Only live cards have a time span, so the time line takes no space here.
        timeView.setVisibility(GONE);
        show(authView, authInfo);
    }

    /**
     * Card for a live answer session running from startTime to endTime (milliseconds).
     */
    public void setCardType(int width, int height, long startTime, long endTime, String title, String coverUrl,
                            String authInfo1, String authInfo2) {
        resize(width, height);
        setBackgroundColor(0xFF333333);
        ImageLoadUtils.loadImageView(getContext(), coverUrl, coverView);
        titleView.setText(title);
        // Both formatters are built on every call. The start shows month-day and time and the end
        // only the time, giving MM-dd HH:mm-HH:mm.
        SimpleDateFormat day = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.CHINA);
        show(timeView, day.format(new Date(startTime)) + "-" + time.format(new Date(endTime)));
        // Joins the two credentials with a space when both are present and otherwise uses
        // whichever is non-empty. If both are empty or null, show hides the line.
        String auth = TextUtils.isEmpty(authInfo2) ? authInfo1 : (TextUtils.isEmpty(authInfo1) ? authInfo2 : authInfo1 + " " + authInfo2);
        show(authView, auth);
    }

    /**
     * Hides the line with GONE when the text is null or empty, so it also gives up its space in
     * the column.
     */
    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private void resize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // With no layout params yet, the view is not in a parent; only the text sizes change.
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
        // Text scales with the card, so tiny and large cards look alike.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 8f);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 12f);
        authView.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 12f);
    }
}
