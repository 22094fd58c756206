package com.ixveno.light.post.utils.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.ixveno.light.post.bean.StickerSpec;

/**
 * One line of styled text inside a padded box, as shown by a title sticker. The box starts at
 * 0,0; the text is centred in it, with an outline of the border colour under the fill.
 */
public final class TextSticker {
    private StickerSpec.StickerOptions stickerOptions = new StickerSpec.StickerOptions();
    private StickerPadding paddingOptions = new StickerPadding();

    public StickerSpec.StickerOptions getStickerOptions() {
        return stickerOptions;
    }

    /**
     * Takes a copy of the given style and sets the paint up from it.
     */
    public void setStickerOptions(StickerSpec.StickerOptions options) {
        StickerSpec.StickerOptions copy = new StickerSpec.StickerOptions();
        copy.setText(options.getText());
        copy.setTextSize(options.getTextSize());
        copy.setTextColor(options.getTextColor());
        copy.setTextBorderColor(options.getTextBorderColor());
        copy.setTextBorderWidth(options.getTextBorderWidth());
        copy.setTypeFace(options.getTypeFace());
        copy.setBold(options.isBold());
        copy.getPaint().setTextSize(copy.getTextSize());
        copy.getPaint().setFakeBoldText(copy.isBold());
        if (copy.getTypeFace() != null) {
            copy.getPaint().setTypeface(copy.getTypeFace());
        }
        this.stickerOptions = copy;
    }

    public StickerPadding getPaddingOptions() {
        return paddingOptions;
    }

    public void setPaddingOptions(StickerPadding paddingOptions) {
        this.paddingOptions = paddingOptions;
    }

    public String getText() {
        return stickerOptions.getText();
    }

    public void setText(String text) {
        stickerOptions.setText(text);
    }

    public int getTextColor() {
        return stickerOptions.getTextColor();
    }

    public void setTextColor(int color) {
        stickerOptions.setTextColor(color);
    }

    public int getWidth() {
        return (int) (stickerOptions.getPaint().measureText(getText()) + paddingOptions.getHorizontalPadding() * 2);
    }

    public int getHeight() {
        return (int) (stickerOptions.getPaint().getFontSpacing() + paddingOptions.getVerticalPadding() * 2);
    }

    public RectF getBorderRectF() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    public void draw(Canvas canvas, int width, int height) {
        Paint paint = stickerOptions.getPaint();
        float x = (width - paint.measureText(getText())) / 2;
        // Centres the line vertically: the baseline sits half the ascent-descent span below the
        // middle.
        float y = height / 2f - (paint.ascent() + paint.descent()) / 2;
        if (stickerOptions.getTextBorderWidth() > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stickerOptions.getTextBorderWidth());
            paint.setColor(stickerOptions.getTextBorderColor());
            canvas.drawText(getText(), x, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);
        paint.setColor(stickerOptions.getTextColor());
        canvas.drawText(getText(), x, y, paint);
    }
}
