/*
 * Measures and paints a mark label from options it keeps a copy of. The width is the text, one
 * icon and three paddings; the height is the taller of icon and text line plus two paddings. draw
 * recomputes both from the same formulas, so the painted label always matches the size MarkSticker
 * reports.
 */
package com.ixveno.light.post.utils.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ixveno.light.post.bean.StickerSpec;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.DensityUtils;

/**
 * A picture mark: an icon and its text on a translucent rounded label. Reversed puts the icon on
 * the right of the text.
 */
public final class MarkerText {
    private final StickerSpec.MarkOptions marktextOption = new StickerSpec.MarkOptions();
    private final transient Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final transient Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconSize = DensityUtils.dp2px(18f);
    private final float padding = DensityUtils.dp2px(6f);

    public MarkerText() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.dp2px(13f));
        labelPaint.setColor(Color.parseColor("#80000000"));
    }

    public StickerSpec.MarkOptions getMarktextOption() {
        return marktextOption;
    }

    /**
     * Copies the fields into the owned options, so the label does not keep the passed object.
     */
    public void setData(StickerSpec.MarkOptions options) {
        marktextOption.setMarkDefault(options.getMarkDefault());
        marktextOption.setDrawableId(options.getDrawableId());
        marktextOption.setMarkText(options.getMarkText());
        marktextOption.setResvered(options.isResvered());
    }

    private String text() {
        return marktextOption.getMarkText() == null ? "" : marktextOption.getMarkText();
    }

    public int getWidth() {
        // Worked example: at a density where the icon is 18 px and the padding 6 px, 100 px of
        // text gives 100 + 18 + 18 = 136 px. A null text measures as the empty string.
        return (int) (textPaint.measureText(text()) + iconSize + padding * 3);
    }

    public int getHeight() {
        return (int) (Math.max(iconSize, textPaint.getFontSpacing()) + padding * 2);
    }

    public void draw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A corner radius of half the height gives fully rounded ends.
        canvas.drawRoundRect(new RectF(0, 0, width, height), height / 2f, height / 2f, labelPaint);
        // Not reversed, the label runs padding, icon, padding, text, padding. Reversed, it runs
        // padding, text, padding, icon, padding, using the same total width.
        float iconLeft = marktextOption.isResvered() ? width - padding - iconSize : padding;
        float textLeft = marktextOption.isResvered() ? padding : padding * 2 + iconSize;
        // A drawable id of 0 draws no icon, but the text keeps its place, so the icon's space
        // stays empty.
        if (marktextOption.getDrawableId() != 0) {
            Drawable icon = ContextCompat.getDrawable(BaseApplication.app, marktextOption.getDrawableId());
            if (icon != null) {
                int top = (int) ((height - iconSize) / 2);
                icon.setBounds((int) iconLeft, top, (int) (iconLeft + iconSize), (int) (top + iconSize));
                icon.draw(canvas);
            }
        }
        // Puts the middle of the ascent-descent span on the label's middle, which centres the text
        // vertically.
        float baseline = height / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(text(), textLeft, baseline, textPaint);
    }
}
