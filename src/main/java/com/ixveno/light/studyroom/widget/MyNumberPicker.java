/*
 * NumberPicker with a transparent selection divider and black, 20dp-sized text in its input field.
 * Every constructor replaces the divider through reflection, and every addView overload restyles
 * an EditText child after the platform adds it.
 */
package com.ixveno.light.studyroom.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ixveno.lightlibrary.util.ScreenUtils;

import java.lang.reflect.Field;

public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context) {
        super(context);
        // #00000000 has zero alpha, so the divider is fully transparent.
        setNumberPickerDividerColor(Color.parseColor("#00000000"));
    }

    /**
     *
     * 修改NumberPicker分割线的颜色值
     *
     **/
    public void setNumberPickerDividerColor(int color) {
        // Searches NumberPicker's own declared fields for mSelectionDivider; if no field has that
        // name, the loop ends and nothing changes. Access errors are printed and ignored, and the
        // break stops at the first match.
        Field[] fields = NumberPicker.class.getDeclaredFields();
        for (Field f : fields) {
            if (f.getName().equals("mSelectionDivider")) {
                f.setAccessible(true);
                try {
                    f.set(this, new ColorDrawable(color));
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                } catch (Resources.NotFoundException e1) {
                    e1.printStackTrace();
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void addView(View child)
    {

        // Each overload adds the child first and then styles it; children that are not an EditText
        // pass through unchanged.
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    /**
     *
     * 修改NumberPicker文本的颜色值及大小
     *
     **/
    public void updateView(View view)
    {
        if (view instanceof EditText)
        {
            ((EditText) view).setTextColor(Color.parseColor("#000000"));
            ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dip2px(getContext(), 20));
        }
    }

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumberPickerDividerColor(Color.parseColor("#00000000"));
    }

    public MyNumberPicker (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumberPickerDividerColor(Color.parseColor("#00000000"));
    }
}
