// Stand-in for Android-PickerView's WheelView (not served by any registry): a wheel of the items
// of a WheelAdapter, built on the platform's NumberPicker; an optional label follows each item.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows a wheel on the platform's NumberPicker, with the adapter's texts as displayed values and
 * the label appended to each. The library's WheelView instead extends View and draws its own
 * items.
 */
public class WheelView extends NumberPicker {
    public enum DividerType {
        FILL, WRAP
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label = "";

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(newValue);
            }
        });
    }

    /** Shows the adapter's items; the current item stays where it was, within the new count. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int current = Math.min(getValue(), Math.max(0, count - 1));
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            texts[i] = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item)) + label;
        }
        boolean wrap = getWrapSelectorWheel();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(current);
        setWrapSelectorWheel(wrap);
        setEnabled(count > 0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        setAdapter(adapter);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }
}
