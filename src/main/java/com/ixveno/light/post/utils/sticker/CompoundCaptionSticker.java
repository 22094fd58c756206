/*
 * Draws a multi-line caption sticker. draw applies the sticker's matrix, paints an optional
 * StickerBackground into the text box from MultiBorderText.getBorderRectF, and then lets
 * MultiBorderText draw its lines on top. Width and height come entirely from the MultiBorderText.
 * indexOf hit-tests a touch point against the per-line rects that the last draw stored. The
 * background is built from TextDrawableOptions or set directly, while the alpha and drawable
 * overrides do nothing and getDrawable returns null.
 */
package com.ixveno.light.post.utils.sticker;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.ixveno.light.post.bean.StickerSpec;
import com.ixveno.light.post.bean.StickerType;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 复合型文案贴纸
 */
public final class CompoundCaptionSticker extends StickerItem {
    private MultiBorderText multiBorderText = new MultiBorderText();
    private StickerBackground textDrawable;
    private StickerType type;

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // save/restore brackets the matrix so the sticker's transform does not leak into later
        // drawing on the same canvas, and the background is drawn before the text so the text
        // lands on top of it.
        canvas.save();
        canvas.concat(this.getMatrix());
        StickerBackground textDrawable = this.textDrawable;
        if (textDrawable != null) {
            textDrawable.draw(canvas, this.multiBorderText.getBorderRectF());
        }

        this.multiBorderText.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getHeight() {
        return this.multiBorderText.getHeight();
    }

    public final MultiBorderText getMultiBorderText() {
        return this.multiBorderText;
    }

    public final StickerBackground getTextDrawable() {
        return this.textDrawable;
    }

    public final StickerType getType() {
        return this.type;
    }

    @Override
    public int getWidth() {
        return this.multiBorderText.getWidth();
    }

    /**
     * Returns the position of the first line whose rect passes the inherited contains check for
     * the point, or -1 when none does, which includes an empty line list. The rects are copies
     * that getRects makes of the values the last draw wrote, so before any draw they hold whatever
     * the line options carried in.
     */
    public final int indexOf(PointF downPoint) {
        Intrinsics.checkParameterIsNotNull(downPoint, "downPoint");
        List<RectF> rects = this.multiBorderText.getRects();
        Iterator<RectF> iterator = rects.iterator();

        RectF rect;
        do {
            if (!iterator.hasNext()) {
                return -1;
            }

            rect = iterator.next();
        } while (!this.contains(rect, new float[]{downPoint.x, downPoint.y}));

        return rects.indexOf(rect);
    }

    public final void setMultiBorderText(MultiBorderText multiBorderText) {
        Intrinsics.checkParameterIsNotNull(multiBorderText, "<set-?>");
        this.multiBorderText = multiBorderText;
    }

    public final void setTextDrawable(StickerBackground textDrawable) {
        this.textDrawable = textDrawable;
    }

    /**
     * A null argument leaves the current background unchanged. Otherwise a new StickerBackground
     * replaces it and takes its border color, border width, radius width, background color, custom
     * flag and drawable id from the options.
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
     * A new sticker starts as COMPOUNDCAPTION with an empty MultiBorderText and no background, so
     * its size reflects only padding until lines are set.
     */
    public CompoundCaptionSticker() {
        this.type = StickerType.COMPOUNDCAPTION;
    }
}
