/*
 * Pager tab title built from an inflated item layout that holds a title text and a count text.
 * While the pager scrolls, onEnter and onLeave recolor the title from normalColor and
 * selectedColor through ArgbEvaluatorHolder.eval. onSelected and onDeselected only switch the
 * title between bold and normal weight. Both colors are plain ints read on every scroll callback,
 * so they should be set through the setters before scrolling starts.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.ArgbEvaluatorHolder;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MyPagerTitleView extends LinearLayout implements IPagerTitleView {
    protected int selectedColor;
    protected int normalColor;
    private TextView titleText;
    private TextView countText;
    protected float selectedSize = 15;
    protected float normalSize = 15;

    public MyPagerTitleView(Context context) {
        super(context);

        initView(context);

    }

    private void initView(Context context) {
        //初始化
        View view = LayoutInflater.from(context).inflate(LayoutIds.view_main_title_tab_item, null);
        // The item layout must contain tv_item_title and tv_item_count; both are kept for the
        // setters.
        titleText = view.findViewById(ResourceIds.tv_item_title);
        countText = view.findViewById(ResourceIds.tv_item_count);

        // Inflated without a parent, so the item's root layout attributes are dropped.
        this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getNormalColor() {
        return this.normalColor;
    }

    public int getSelectedColor() {
        return this.selectedColor;
    }


    public TextView getTitleTv() {
        return titleText;
    }

    /**
     * 正常状态
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        //取消加粗
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * 左右滑动
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        //正常选择状态颜色 计算
        int color = ArgbEvaluatorHolder.eval(enterPercent, this.normalColor, this.selectedColor);

        // Only the color changes while scrolling; size and weight stay as set.
        this.titleText.setTextColor(color);
    }

    /**
     * 左右滑动
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The color arguments are in the reverse order from onEnter: selectedColor first, then
        // normalColor.
        int color = ArgbEvaluatorHolder.eval(leavePercent, this.selectedColor, this.normalColor);


        this.titleText.setTextColor(color);
    }

    /**
     * 选中状态
     */
    @Override
    public void onSelected(int index, int totalCount) {
        //加粗
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * count is shown as given; the count view's visibility is not changed here.
     */
    public void setCount(String count) {
        countText.setText(count);
    }

    /**
     * 正常状态颜色
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalSize(float normalSize) {
        this.normalSize = normalSize;
    }

    public void setNormalTitle() {
        // Resets to a fixed 15 sp, since setTextSize(float) uses sp, and to normal weight.
        titleText.setTextSize(15);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * 选中状态颜色
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedSize(float selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitle(int stringId) {
        titleText.setText(stringId);
    }

    public void setTitleSize(float size) {
        // size is in sp.
        titleText.setTextSize(size);
    }

    /**
     * 粗体显示
     */
    public void setTitleStyleBold(boolean isBold) {
        // false leaves the current typeface unchanged; use setNormalTitle or onDeselected to
        // remove bold.
        if (isBold) {
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }
}
