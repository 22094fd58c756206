/*
 * Lays out and draws several styled text lines stacked top to bottom, each with an optional
 * leading icon, black background block, outline stroke, dashed guide box and small trailing text.
 * setStickerOptions copies the caller's line options into this object's list and configures each
 * line's Paint. getWidth and getHeight size the box from those paints and the StickerPadding, and
 * draw uses both to place every line. draw also writes each line's hit rect into its options, and
 * getRects copies those out, so the rects are current only after a draw.
 */
package com.ixveno.light.post.utils.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ixveno.light.post.bean.StickerSpec;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiBorderText {
    /**
     * Line options in drawing order; setStickerOptions refills this same list object rather than
     * replacing it.
     */
    private ArrayList<StickerSpec.StickerOptions> multiTextOptions = new ArrayList<>();
    private StickerPadding paddingOptions = new StickerPadding();
    /**
     * Styled once in the constructor and used only for the dashed box drawn around each line when
     * showDash is true.
     */
    private final transient Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showDash;

    public final void draw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // y tracks the current baseline, starting at the top padding; each line moves it down
        // before that line is drawn.
        float y = this.paddingOptions.getVerticalPadding();
        float x;
        for (StickerSpec.StickerOptions item : this.multiTextOptions) {
            float textWidth = item.getPaint().measureText(item.getText());
            //计算绘制文字基点
            switch (item.getTextAlign()) {
                case LEFT:
                    x = this.paddingOptions.getHorizontalPadding();
                    break;
                // Example: for a box width of 200, a text width of 100 and an icon 30 wide with
                // padding 10, x = (200 - 100 - 40) / 2 = 30.
                case CENTER:
                    // Centers within the full box width from getWidth, using this line's text
                    // width plus its icon width and icon padding when an icon id is set.
                    x = ((float) this.getWidth() - textWidth - (item.getStickerDrawableOptions().getDrawableResId() != 0 ? item.getStickerDrawableOptions().getDrawableW() + item.getStickerDrawableOptions().getDrawablePadding() : 0f)) / 2;
                    break;
                // Any alignment other than LEFT or CENTER starts at the left padding, the same as
                // LEFT.
                default:
                    x = this.paddingOptions.getHorizontalPadding();
                    break;
            }
            //计算每行文字之间的间隔
            float textIntervalPadding = 0f;
            // Lines after the first get a gap: their own marginTop when it is non-zero, otherwise
            // the shared interval padding, plus the first line's descent in both cases. The line's
            // position comes from indexOf on the list.
            if (this.multiTextOptions.indexOf(item) > 0) {
                if (item.getMarginTop() == 0f) {
                    textIntervalPadding = this.paddingOptions.getTextIntervalPadding() + this.multiTextOptions.get(0).getPaint().descent();
                } else {
                    textIntervalPadding = item.getMarginTop() + this.multiTextOptions.get(0).getPaint().descent();
                }
            }

            // ascent is negative, so subtracting it moves y down by the line's ascent height; with
            // y at 20, an ascent of -30 and a gap of 12, the baseline becomes 62.
            y = y - item.getPaint().ascent() + textIntervalPadding;
            // getTextBounds overwrites the rect with glyph bounds relative to the baseline origin,
            // so the offsets added afterwards never pile up across redraws. The vertical offset
            // moves the rect to this baseline and widens it by 9 pixels each way.
            item.getPaint().getTextBounds(item.getText(), 0, item.getText().length(), item.getRect());
            item.getRect().top += (int) y - 9;
            item.getRect().bottom += (int) y + 9;

            //绘制图片信息
            if (item.getStickerDrawableOptions().getDrawableResId() != 0) {
                canvas.save();
                Drawable drawable = ContextCompat.getDrawable(BaseApplication.app, item.getStickerDrawableOptions().getDrawableResId());
                Rect drawableRect = new Rect();
                drawableRect.left = (int) x;
                drawableRect.top = (int) (item.getRect().centerY() - (item.getStickerDrawableOptions().getDrawableH() / 2));
                drawableRect.right = (int) (drawableRect.left + item.getStickerDrawableOptions().getDrawableW());
                drawableRect.bottom = (int) (drawableRect.top + item.getStickerDrawableOptions().getDrawableH());
                if (drawable != null) {
                    drawable.setBounds(drawableRect);
                }
                x += (item.getStickerDrawableOptions().getDrawableW() + item.getStickerDrawableOptions().getDrawablePadding());
                if (drawable != null) {
                    drawable.draw(canvas);
                }
                canvas.restore();
            }

            // The horizontal offset is applied only after the icon step so the rect starts where
            // the text starts, with 11 pixels of margin on each side.
            item.getRect().left += (int) x - 11;
            item.getRect().right += (int) x + 11;
            //绘制文字背景
            if (item.isShowBackground()) {
                item.getPaint().setStyle(Paint.Style.FILL);
                item.getPaint().setColor(Color.BLACK);
                canvas.save();
                canvas.drawRect(item.getRect(), item.getPaint());
                canvas.restore();
            }
            //绘制描边
            item.getPaint().setColor(item.getTextBorderColor());
            item.getPaint().setStyle(Paint.Style.STROKE);
            item.getPaint().setStrokeWidth(item.getTextBorderWidth());
            canvas.save();
            // The dashed guide box uses the line rect, so it matches the area used for hit
            // testing.
            if (this.showDash) {
                canvas.drawRect(item.getRect(), this.dashPaint);
            }
            canvas.drawText(item.getText(), x, y, item.getPaint());
            canvas.restore();
            //绘制文字
            item.getPaint().setStrokeWidth(0.0f);
            item.getPaint().setStyle(Paint.Style.FILL);
            item.getPaint().setColor(item.getTextColor());
            canvas.save();
            canvas.drawText(item.getText(), x, y, item.getPaint());
            canvas.restore();
            //绘制右侧角标
            if (item.getSmallTextOption().getText().length() > 0 ) {
                canvas.save();
                canvas.drawText(item.getSmallTextOption().getText(), (item.getRect().right - 9), y, item.getSmallTextOption().getPaint());
                canvas.restore();
            }
        }
    }

    /**
     * A new box each call, anchored at the local origin and sized by getWidth and getHeight; it is
     * the area into which the owning sticker paints its background.
     */
    public final RectF getBorderRectF() {
        RectF borderRectF = new RectF();
        borderRectF.left = 0f;
        borderRectF.top = 0f;
        borderRectF.right = (float) this.getWidth();
        borderRectF.bottom = (float) this.getHeight();
        return borderRectF;
    }

    public final int getHeight() {
        float height = 0.0f;
        StickerSpec.StickerOptions borderTextOption;
        // Height sums each line's font spacing plus its gap: marginTop when non-zero, otherwise
        // the interval padding for every line but the first, which gets 0. Two lines with spacing
        // 40, an interval of 10 and a vertical padding of 5 give 40 + 40 + 10 + 5 * 2 = 100.
        for (Iterator iterator = this.multiTextOptions.iterator(); iterator.hasNext(); height += borderTextOption.getMarginTop() != 0f ? borderTextOption.getMarginTop() : (this.multiTextOptions.indexOf(borderTextOption) != 0 ? this.paddingOptions.getTextIntervalPadding() : 0)) {
            borderTextOption = (StickerSpec.StickerOptions) iterator.next();
            height += borderTextOption.getPaint().getFontSpacing();
        }
        return (int) (height + this.paddingOptions.getVerticalPadding() * 2);
    }

    public final ArrayList<StickerSpec.StickerOptions> getMultiTextOptions() {
        return this.multiTextOptions;
    }

    public final StickerPadding getPaddingOptions() {
        return this.paddingOptions;
    }

    /**
     * Returns a new list of float copies of each line's rect, one per line in order, holding the
     * values written by the last draw.
     */
    public final List<RectF> getRects() {
        Iterable<StickerSpec.StickerOptions> options = this.multiTextOptions;
        ArrayList<RectF> rects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        for (StickerSpec.StickerOptions item : options) {
            RectF rect = new RectF();
            rect.left = item.getRect().left;
            rect.top = item.getRect().top;
            rect.right = item.getRect().right;
            rect.bottom = item.getRect().bottom;
            rects.add(rect);
        }
        return rects;
    }

    public final boolean getShowDash() {
        return this.showDash;
    }

    /**
     * Width is the widest line plus the horizontal padding on both sides, where a line's width is
     * its measured text plus icon width and padding when it has an icon. maxWidth starts at -1, so
     * with no lines the result is the two paddings minus one. Lines of 150 and 120 with padding 12
     * give 150 + 24 = 174.
     */
    public final int getWidth() {
        float maxWidth = -1.0f;
        float width;
        for (Iterator iterator = this.multiTextOptions.iterator(); iterator.hasNext(); maxWidth = Math.max(maxWidth, width)) {
            Object element = iterator.next();
            StickerSpec.StickerOptions it = (StickerSpec.StickerOptions) element;
            Paint paint = it.getPaint();
            String text = it.getText();
            width = paint.measureText(text);
            if (it.getStickerDrawableOptions().getDrawableResId() != 0) {
                width += (it.getStickerDrawableOptions().getDrawablePadding() + it.getStickerDrawableOptions().getDrawableW());
            }
        }
        return (int) (maxWidth + this.paddingOptions.getHorizontalPadding() * 2);
    }

    public final void setMultiTextOptions(ArrayList<StickerSpec.StickerOptions> multiTextOptions) {
        Intrinsics.checkParameterIsNotNull(multiTextOptions, "<set-?>");
        this.multiTextOptions = multiTextOptions;
    }

    public final void setPaddingOptions(StickerPadding paddingOptions) {
        Intrinsics.checkParameterIsNotNull(paddingOptions, "<set-?>");
        this.paddingOptions = paddingOptions;
    }

    public final void setShowDash(boolean showDash) {
        this.showDash = showDash;
    }

    /**
     * Clears the list, then fills it with fresh StickerOptions built field by field from the
     * input. Small text is copied only when it is non-empty.
     */
    public final void setStickerOptions(ArrayList<StickerSpec.StickerOptions> stickerOptions) {
        Intrinsics.checkParameterIsNotNull(stickerOptions, "stickerOptions");
        this.multiTextOptions.clear();
        ArrayList stickerOptionList = new ArrayList();
        Iterator iterator = stickerOptions.iterator();

        while (iterator.hasNext()) {
            StickerSpec.StickerOptions sticker = (StickerSpec.StickerOptions) iterator.next();
            StickerSpec.StickerOptions it = sticker;
            StickerSpec.StickerOptions stickerOption = new StickerSpec.StickerOptions();
            stickerOption.setText(it.getText());
            stickerOption.setTextSize(it.getTextSize());
            stickerOption.setTextColor(it.getTextColor());
            stickerOption.setTextBorderColor(it.getTextBorderColor());
            stickerOption.setTextBorderWidth(it.getTextBorderWidth());
            stickerOption.setTypeFace(it.getTypeFace());
            stickerOption.setBold(it.isBold());
            stickerOption.setTextAlign(it.getTextAlign());
            stickerOption.setRect(it.getRect());
            stickerOption.setShowBackground(it.isShowBackground());
            stickerOption.setMarginTop(it.getMarginTop());

            stickerOption.getStickerDrawableOptions().setDrawableResId(it.getStickerDrawableOptions().getDrawableResId());
            stickerOption.getStickerDrawableOptions().setDrawablePadding(it.getStickerDrawableOptions().getDrawablePadding());
            stickerOption.getStickerDrawableOptions().setDrawableW(it.getStickerDrawableOptions().getDrawableW());
            stickerOption.getStickerDrawableOptions().setDrawableH(it.getStickerDrawableOptions().getDrawableH());

            //是否包含右侧子文本
            if (it.getSmallTextOption().getText().length() > 0) {
                stickerOption.getSmallTextOption().setText(it.getSmallTextOption().getText());
                stickerOption.getSmallTextOption().setTextSize(it.getSmallTextOption().getTextSize());
                stickerOption.getSmallTextOption().setTextColor(it.getSmallTextOption().getTextColor());
            }

            stickerOptionList.add(stickerOption);
        }
        this.multiTextOptions.addAll(stickerOptionList);

        // Each copied line's paint is configured from its values. The typeface is applied only
        // when set, otherwise the paint keeps its current one, and the small-text paint is
        // configured only when there is small text.
        for (StickerSpec.StickerOptions option : this.multiTextOptions) {
            StickerSpec.StickerOptions stickerOption1 = option;
            stickerOption1.getPaint().setTextSize(stickerOption1.getTextSize());
            stickerOption1.getPaint().setFakeBoldText(stickerOption1.isBold());
            stickerOption1.getPaint().setColor(stickerOption1.getTextColor());
            stickerOption1.getPaint().setStrokeCap(Paint.Cap.ROUND);
            if (stickerOption1.getTypeFace() != null) {
                stickerOption1.getPaint().setTypeface(stickerOption1.getTypeFace());
            }
            //设置右侧子文本内容
            if (stickerOption1.getSmallTextOption().getText().length() > 0) {
                stickerOption1.getSmallTextOption().getPaint().setColor(stickerOption1.getSmallTextOption().getTextColor());
                stickerOption1.getSmallTextOption().getPaint().setTextSize(stickerOption1.getSmallTextOption().getTextSize());
            }
        }
    }

    /**
     * The dash paint gets a fixed color, a 2 dp stroke and a dash pattern of 16 pixels on and 8
     * off.
     */
    public MultiBorderText() {
        this.dashPaint.setColor(Color.parseColor("#66ffffff"));
        this.dashPaint.setStrokeWidth(DensityUtils.dp2px(2.0f));
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{16.0f, 8.0f}, 0.0f));
    }
}
