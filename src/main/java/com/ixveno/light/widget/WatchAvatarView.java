/*
 * Row of overlapping circular avatars built from a list of image URL strings. Avatar size, border,
 * spacing and alignment come from XML attributes. setImageList replaces the children with one
 * CircleImageView per string and starts each image load. onMeasure sizes the row, and onLayout
 * places every child itself, vertically centered, at steps of avatarSpacing from the end or start
 * edge. Later children therefore overlap earlier ones whenever the spacing is smaller than the
 * avatar size.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixveno.light.StyleableAttrs;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CircleImageView;

import java.util.List;

public class WatchAvatarView extends RelativeLayout {

    private float avatarSize;

    private float borderWidth;

    private int borderColor;

    private float avatarSpacing;

    private boolean alignEnd;

    private Context context;

    private int measuredWidth, measuredHeight;

    private int avatarPixelSize = 0;

    public WatchAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public WatchAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    public WatchAvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        // Attributes are read by index: 0 is border color, 1 border width, 2 alignment, 3 spacing
        // and 4 avatar size.
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, StyleableAttrs.WatchAvatarView);

        avatarSize = attributeArray.getDimension(4, ScreenUtils.dp2px(25.0F));
        borderColor = attributeArray.getColor(0, Color.WHITE);
        borderWidth = attributeArray.getDimension(1, 0);
        avatarSpacing = attributeArray.getDimension(3, ScreenUtils.dp2px(10.0F));
        // Defaults are 25 dp avatars, 10 dp spacing, a zero-width white border and end alignment.
        alignEnd = attributeArray.getBoolean(2, true);

        // avatarPixelSize is used only for the LayoutParams and the resize suffix in createAvatar;
        // it plays no part in measuring or layout.
        avatarPixelSize = (int) ScreenUtils.dp2px(avatarSize);
        attributeArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (alignEnd) {
                // Child 0 ends at the end padding edge, and each later child shifts left by
                // avatarSpacing. With width 200, no padding, size 50 and spacing 30, child 0 spans
                // 150 to 200 and child 1 spans 120 to 170, overlapping by 20.
                int right = (int) (measuredWidth - getPaddingEnd() - i * avatarSpacing);
                int left = (int) (right - avatarSize);
                int top = (int) ((measuredHeight - avatarSize) / 2);
                int bottom = (int) ((measuredHeight / 2) + (avatarSize / 2));

                child.layout(left, top, right, bottom);
            } else {
                // This reduces to paddingStart + i * avatarSpacing. With size 50 and spacing 30, i
                // = 2 gives 100 - 40 = 60.
                int left = (int) (getPaddingStart() + avatarSize * i - i * (avatarSize - avatarSpacing));
                int top = (int) ((measuredHeight - avatarSize) / 2);
                int right = (int) (left + avatarSize);
                int bottom = (int) ((measuredHeight / 2) + (avatarSize / 2));

                child.layout(left, top, right, bottom);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else {
            // The wrap-content width equals avatarSize + (n - 1) * avatarSpacing plus horizontal
            // padding. For example, three 50 px avatars at 30 px spacing give 150 - 40 = 110.
            measuredWidth = (int) (avatarSize * getChildCount() + getPaddingStart() + getPaddingEnd() - (getChildCount() - 1) * (avatarSize - avatarSpacing));
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            // The height wraps a single avatar plus vertical padding.
            measuredHeight = (int) (avatarSize + getPaddingTop() + getPaddingBottom());
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, (int) avatarSize, (int) avatarSize);
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    public void setImageList(List<String> colorList) {
        removeAllViews();

        // A null or empty list hides the view after the old avatars have been removed.
        if (colorList == null || colorList.size() == 0) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        int colorIndex = 0;
        for (String color : colorList) {
            addView(createAvatar(color, colorIndex));
            colorIndex++;
        }
    }

    private CircleImageView createAvatar(String imgUrl, int index) {
        CircleImageView civ = new CircleImageView(context);
        civ.setBorderWidth((int) borderWidth);
        civ.setBorderColor(borderColor);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(avatarPixelSize, avatarPixelSize);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        if (alignEnd) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.rightMargin = (int) (index * avatarSpacing);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParams.leftMargin = (int) (index * avatarSpacing);
        }
        civ.setLayoutParams(layoutParams);
        // URLs that isOssImageUrl rejects get a square resize suffix for avatarPixelSize, which
        // falls back to 360 when the size is zero or less. URLs it accepts are loaded through
        // getWebp instead.
        if (!OssImageUtils.isOssImageUrl(imgUrl)){
            if (avatarPixelSize <=0 ){
                avatarPixelSize = 360;
            }
            ImageLoadUtils.loadImageView(context,imgUrl+ OssImageUtils.getSimpleResizeStyle(avatarPixelSize,avatarPixelSize),civ);
        }else{
            ImageLoadUtils.loadImageView(context,OssImageUtils.getWebp(imgUrl),civ);
        }
        return civ;
    }


}
