/*
 * Text tab title that switches its colour, optional size and boldness in one step when selected or
 * deselected. Scroll progress calls leave it unchanged, so the colours never blend.
 */
package com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Text tab title with one colour and size when selected and another otherwise.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;
    private int normalSizeUnit;
    private float normalSize;
    private int selectedSizeUnit;
    private float selectedSize;
    private boolean selectedStyleBold;

    public SimplePagerTitleView(Context context) {
        super(context);
        // A single centred line, so a long title stays on one row inside its tab.
        setGravity(Gravity.CENTER);
        setMaxLines(1);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        // A size of 0 or less, the default, keeps the current text size. The unit is a TypedValue
        // unit such as COMPLEX_UNIT_SP and is passed straight to setTextSize.
        if (selectedSize > 0) {
            setTextSize(selectedSizeUnit, selectedSize);
        }
        // Boldness is reapplied on each selection, and deselection always returns to the default
        // typeface.
        setTypeface(selectedStyleBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        if (normalSize > 0) {
            setTextSize(normalSizeUnit, normalSize);
        }
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * The sizes are only stored; they take effect at the next selection change.
     */
    public void setNormalTextSize(int unit, float size) {
        this.normalSizeUnit = unit;
        this.normalSize = size;
    }

    public void setSelectedTextSize(int unit, float size) {
        this.selectedSizeUnit = unit;
        this.selectedSize = size;
    }

    public void setSelectedStyleBold(boolean bold) {
        this.selectedStyleBold = bold;
    }
}
