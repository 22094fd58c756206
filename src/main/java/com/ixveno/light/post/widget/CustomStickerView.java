/*
 * Builds one sticker from a spec: a title, a compound caption, or a drawable-backed sticker for
 * any other type. It then fits that sticker into the view through its matrix. Fitting needs the
 * view's size, so setData fits at once when the width is known and otherwise leaves it to a
 * pre-draw listener.
 */
package com.ixveno.light.post.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixveno.light.post.bean.StickerSpec;
import com.ixveno.light.post.utils.sticker.BitmapSticker;
import com.ixveno.light.post.utils.sticker.CompoundCaptionSticker;
import com.ixveno.light.post.utils.sticker.StickerItem;
import com.ixveno.light.post.utils.sticker.TitleSticker;

/**
 * Preview of a sticker spec in a sticker list: the sticker it makes, scaled down to fit the view.
 */
public class CustomStickerView extends View {
    private StickerItem sticker;

    public CustomStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(StickerSpec spec) {
        switch (spec.getType()) {
            case TITLE:
                TitleSticker title = new TitleSticker();
                // A title uses only the first entry of the style list, so that list must not be
                // empty.
                title.getBorderText().setStickerOptions(spec.getStickerOptions().get(0));
                title.getBorderText().setPaddingOptions(spec.getPaddingOption());
                title.setTextDrawableOptions(spec.getTextDrawableOptions());
                sticker = title;
                break;
            case COMPOUNDCAPTION:
                CompoundCaptionSticker caption = new CompoundCaptionSticker();
                caption.getMultiBorderText().setStickerOptions(spec.getStickerOptions());
                caption.getMultiBorderText().setPaddingOptions(spec.getPaddingOption());
                caption.setTextDrawableOptions(spec.getTextDrawableOptions());
                sticker = caption;
                break;
            default:
                sticker = new BitmapSticker(ContextCompat.getDrawable(getContext(), spec.getResId()));
                break;
        }
        // The width is 0 before layout, which would give a scale of 0.
        if (getWidth() > 0) {
            onFirstPreDraw();
        } else {
            getViewTreeObserver().addOnPreDrawListener(new CustomStickerPreDrawListener(this));
        }
        invalidate();
    }

    /**
     * Scales the sticker to fit inside the view, centred.
     */
    void onFirstPreDraw() {
        // Skips fitting for an empty sticker, whose size would be a zero divisor.
        if (sticker == null || sticker.getWidth() <= 0 || sticker.getHeight() <= 0) {
            return;
        }
        // Worked example: a 400x100 sticker in a 200x200 view takes min(0.5, 2) = 0.5. It becomes
        // 200x50 and is offset 0 across and 75 down.
        float scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight());
        sticker.getMatrix().reset();
        sticker.getMatrix().postScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2,
                (getHeight() - sticker.getHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sticker != null) {
            // The sticker applies its own matrix when it draws.
            sticker.draw(canvas);
        }
    }
}
