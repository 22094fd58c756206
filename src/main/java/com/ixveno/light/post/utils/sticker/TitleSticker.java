/*
 * Draws a title sticker by delegating text layout and drawing to a TextSticker. draw applies the
 * sticker's matrix, paints an optional StickerBackground into the TextSticker's border rect, and
 * then calls TextSticker.draw with this sticker's reported size, which itself comes from that same
 * TextSticker. The background is built from TextDrawableOptions or set directly. The alpha and
 * drawable overrides have no effect, and getDrawable returns null.
 */
package com.ixveno.light.post.utils.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.ixveno.light.post.bean.StickerSpec;
import com.ixveno.light.post.bean.StickerType;

import kotlin.jvm.internal.Intrinsics;

/**
 * 标题贴纸
 */
public final class TitleSticker extends StickerItem {
    /**
     * Created in the constructor and replaceable only with a non-null value through setBorderText,
     * so draw and the size getters use it without a null check.
     */
    private TextSticker borderText;
    private StickerBackground textDrawable;
    private StickerType type;

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // The background goes first so the text is painted over it; both are drawn under the
        // sticker matrix, which restore removes afterwards.
        canvas.save();
        canvas.concat(this.getMatrix());
        StickerBackground textDrawable = this.textDrawable;
        if (textDrawable != null) {
            textDrawable.draw(canvas, this.borderText.getBorderRectF());
        }

        this.borderText.draw(canvas, this.getWidth(), this.getHeight());
        canvas.restore();
    }

    public final TextSticker getBorderText() {
        return this.borderText;
    }

    @Override
    public int getHeight() {
        return this.borderText.getHeight();
    }

    public final StickerBackground getTextDrawable() {
        return this.textDrawable;
    }

    public final StickerType getType() {
        return this.type;
    }

    @Override
    public int getWidth() {
        return this.borderText.getWidth();
    }

    public final void setBorderText(TextSticker borderText) {
        Intrinsics.checkParameterIsNotNull(borderText, "<set-?>");
        this.borderText = borderText;
    }

    public final void setTextDrawable(StickerBackground textDrawable) {
        this.textDrawable = textDrawable;
    }

    /**
     * Null options keep the current background. Otherwise a new StickerBackground replaces it and
     * is set from the options' border color, border width, radius width, background color, custom
     * flag and drawable id.
     */
    public final void setTextDrawableOptions(StickerSpec.TextDrawableOptions textDrawableOptions) {
        if (null != textDrawableOptions) {
            this.textDrawable = new StickerBackground();
            if (this.textDrawable != null) {
                this.textDrawable.setBorderColor(textDrawableOptions.getBorderColor());
            }

            if (this.textDrawable != null) {
                this.textDrawable.setBorderWidth(textDrawableOptions.getBorderWidth());
            }

            if (this.textDrawable != null) {
                this.textDrawable.setBorderRadiusWidth(textDrawableOptions.getBorderRadiusWidth());
            }

            if (this.textDrawable != null) {
                this.textDrawable.setBackgroundColor(textDrawableOptions.getBackgroundColor());
            }

            if (this.textDrawable != null) {
                this.textDrawable.setCustom(textDrawableOptions.isCustom());
            }

            if (this.textDrawable != null) {
                this.textDrawable.setDrawableId(textDrawableOptions.getDrawableId());
            }

        }
    }

    public final void setType(StickerType type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public StickerItem setAlpha(int alpha) {
        return this;
    }

    @Override
    public StickerItem setDrawable(Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        return this;
    }

    /**
     * Starts as TITLE with its own TextSticker and no background.
     */
    public TitleSticker() {
        this.type = StickerType.TITLE;
        this.borderText = new TextSticker();
    }
}
