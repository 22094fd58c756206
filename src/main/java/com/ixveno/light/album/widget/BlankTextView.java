/*
 * Shows an input row with an optional label on each side of an editable field, set up from XML
 * attributes. The constructor reads the BlankTextView attributes into fields, falling back to
 * defaults when the context or an attribute is missing. It then calls initView once, which copies
 * those fields onto the child views taken from the lazily produced getView() result. The setters
 * only store values and do not refresh the children after construction.
 */
package com.ixveno.light.album.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.StyleableAttrs;
import com.ixveno.light.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;

public final class BlankTextView extends ConstraintLayout {
    private HashMap _$_findViewCache;
    /**
     * Produced by BlankViewInflater on the first getView call, which initView makes.
     */
    private final Lazy view$delegate = LazyKt.lazy(new BlankViewInflater(this));
    /**
     * The empty defaults keep initView's length checks working when no attribute is given.
     */
    private String leftText = "";
    private String rightText = "";
    private String centerText = "";
    private final Lazy centerTextView$delegate = LazyKt.lazy(new BlankEditTextInitializer(this));
    /**
     * Held in pixels, since initView applies it with COMPLEX_UNIT_PX. The default 15 therefore
     * means 15 px, not 15 sp.
     */
    private int textSize;
    private int textColor;
    /**
     * 0 is the default passed straight to setInputType on the field.
     */
    private int inputType;

    public final View getView() {
        return (View) view$delegate.getValue();
    }

    public BlankTextView(Context context) {
        this(context, null);
    }

    public BlankTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlankTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = 15;
        textColor = Color.parseColor("#333333");
        TypedArray array;
        // With a null context there is no array, and every value below takes its default.
        if (context != null) {
            array = context.obtainStyledAttributes(attrs, StyleableAttrs.BlankTextView);
        } else {
            array = null;
        }
        // Attribute indices: 0 text size, 1 text color, 2 input type, 3 center, 4 left, 5 right text
        String left;
        // getString returns null for an unset attribute, and that case is replaced with an empty
        // string.
        if (array == null || (left = array.getString(4)) == null) {
            left = "";
        }
        leftText = left;
        String right;
        if (array == null || (right = array.getString(5)) == null) {
            right = "";
        }
        rightText = right;
        String center;
        if (array == null || (center = array.getString(3)) == null) {
            center = "";
        }
        centerText = center;
        // getDimensionPixelSize turns the XML dimension into whole pixels, and 15 px is used if it
        // is absent.
        textSize = array != null ? array.getDimensionPixelSize(0, 15) : 15;
        textColor = array != null ? array.getColor(1, Color.parseColor("#333333")) : Color.parseColor("#333333");
        inputType = array != null ? array.getInt(2, 0) : 0;
        if (array != null) {
            // A TypedArray must be recycled after reading and must not be used afterwards, so
            // every read comes before this.
            array.recycle();
        }
        // This runs last so that initView sees the values read from the attributes, not the field
        // defaults.
        initView();
    }

    public final String getLeftText() {
        return leftText;
    }

    /**
     * This setter, like the others here, only stores the value, and the visible views keep what
     * initView set.
     */
    public final void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public final String getRightText() {
        return rightText;
    }

    public final void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public final String getCenterText() {
        return centerText;
    }

    public final void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    public final int getTextSize() {
        return textSize;
    }

    public final void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final int getInputType() {
        return inputType;
    }

    public final void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public final EditText getCenterTextView() {
        return (EditText) centerTextView$delegate.getValue();
    }

    private final void initView() {
        // Setting a click listener also marks the layout clickable, so touches on the row are
        // handled here.
        setOnClickListener(NoopClickListener.INSTANCE);
        // The children are found on the getView() result, not through the findViewById cache
        // below.
        TextView leftView = (TextView) getView().findViewById(ViewIds.tv_left);
        TextView rightView = (TextView) getView().findViewById(ViewIds.tv_right);
        EditText blankView = (EditText) getView().findViewById(ViewIds.tv_blank);
        // Side labels are hidden when they have no text
        leftView.setVisibility(leftText.length() == 0 ? GONE : VISIBLE);
        rightView.setVisibility(rightText.length() == 0 ? GONE : VISIBLE);
        blankView.setInputType(inputType);
        leftView.setText(leftText);
        rightView.setText(rightText);
        blankView.setText(centerText);
        // All three children share the same pixel size and colour.
        blankView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        blankView.setTextColor(textColor);
        leftView.setTextColor(textColor);
        rightView.setTextColor(textColor);
    }

    /**
     * A missing or stored null entry falls back to findViewById, and the result is cached under
     * the boxed id.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
