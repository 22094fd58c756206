/*
 * Row view that inflates a label and a trailing end view into itself, centered vertically; setText
 * decides whether the end view shows, and the color and size setters apply to both texts.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.ResourceIds;

public class LabelTextView extends RelativeLayout {
    /**
     * Public so callers can style either text directly; both are assigned when initView runs in
     * the constructor.
     */
    public TextView labelView;
    public TextView endView;
    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, LayoutIds.view_label, this);
        labelView = findViewById(ResourceIds.tv_label);
        endView = findViewById(ResourceIds.tv_end);
    }

    public void setText(CharSequence cs) {
        labelView.setText(cs);
        // 标题中带括号时才显示末尾视图
        if (TextUtils.isEmpty(cs) || !cs.toString().contains("(")) {
            endView.setVisibility(GONE);
        } else {
            endView.setVisibility(VISIBLE);
        }
    }
    /**
     * A string resource is never checked for a parenthesis, so the end view is always hidden here.
     */
    public void setText(int id) {
        labelView.setText(id);
        endView.setVisibility(GONE);
    }

    /**
     * Both views are null-checked here, unlike in the other setters, which assume initView has
     * already run.
     */
    public void setTextColor(int color) {
        if (endView != null) {
            endView.setTextColor(color);
        }
        if (labelView != null) {
            labelView.setTextColor(color);
        }
    }

    public void setTextSize(float size) {
        // The size is read as raw pixels, so callers must convert sp or dp values first.
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        endView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
    public void setTvLabelTextType(Typeface typeface) {
        labelView.setTypeface(typeface);
    }
}
