/*
 * Turns a list of tag models into one TextView child each. The children are then measured and
 * placed left to right, wrapping to a new row when the next one would cross the width, with one
 * gap between tags and between rows. bindTag sets the colours from the model's theme colour and
 * checked state, and changChecked reruns it for a single child.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixveno.light.bean.TagsBean;

import java.util.List;

/**
 * Tags laid out in rows that wrap, each drawn in its theme colour: outlined while unchecked,
 * filled when checked. A tap reports the tag's index to tagListener. In recommend type 1 (the
 * list of picked tags) every tag is drawn filled.
 */
public class TagCloudView extends ViewGroup {

    TagCloudClickListener tagListener;
    private List<TagsBean.TagModel> datas;
    private int recommendType;
    private final int gap;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels; it spaces the tags and rows and sets the tag padding and corner radius.
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(TagCloudClickListener listener) {
        this.tagListener = listener;
    }

    public void setRecommendType(int recommendType) {
        // Read only in bindTag, so it must be set before setDatas to take effect on the tags built
        // there.
        this.recommendType = recommendType;
    }

    public void setDatas(List<TagsBean.TagModel> datas) {
        this.datas = datas;
        // Old tags are removed before new ones are built, so the children match datas index by
        // index; null leaves the view empty.
        removeAllViews();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            TextView tagView = new TextView(getContext());
            tagView.setGravity(Gravity.CENTER);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Padding of 1.5 gaps across and half a gap up and down, e.g. gap 24 px gives 36 and
            // 12.
            tagView.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
            tagView.setText(datas.get(i).getName());
            tagView.setOnClickListener(new TagItemClickListener(this, i));
            bindTag(tagView, datas.get(i));
            addView(tagView);
        }
    }

    /**
     * Redraws the tag equal to model after its checked state changed.
     */
    public void changChecked(TagsBean.TagModel model) {
        if (datas == null) {
            return;
        }
        // indexOf finds the tag by equals, so model may be a different object equal to the stored
        // one; the bounds check covers a list that has changed size since setDatas.
        int index = datas.indexOf(model);
        if (index >= 0 && index < getChildCount()) {
            // Copies the checked state into the stored model, which may be a different object from
            // model.
            datas.get(index).setChecked(model.isChecked());
            bindTag((TextView) getChildAt(index), datas.get(index));
        }
    }

    private void bindTag(TextView tagView, TagsBean.TagModel model) {
        String themeColor = model.getThemeColor();
        // A null or empty theme colour falls back to a fixed colour; Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        int color = TextUtils.isEmpty(themeColor) ? Color.parseColor("#5094FA") : Color.parseColor(themeColor);
        boolean filled = recommendType == 1 || model.isChecked();
        GradientDrawable background = new GradientDrawable();
        // The border always takes the theme colour; only the fill and the text colour change with
        // the state.
        background.setCornerRadius(gap * 2);
        background.setStroke(2, color);
        background.setColor(filled ? color : Color.TRANSPARENT);
        tagView.setBackground(background);
        tagView.setTextColor(filled ? Color.WHITE : color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A row wraps only once it already holds a tag, so a tag wider than the row still gets
            // a row of its own.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is the top of the last row plus its height, e.g. two rows of 60 px with a gap of
        // 24 give 144.
        int height = getChildCount() == 0 ? 0 : y + rowHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats onMeasure's wrapping rule with the laid-out width; both passes must use the same
        // rule, or tags will be placed in different rows from the ones measured.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface TagCloudClickListener {
        void onTagClick(int position);
    }
}
