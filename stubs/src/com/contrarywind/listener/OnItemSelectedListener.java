// Stand-in for Android-PickerView's WheelView (not served by any registry): the wheel settled on
// another item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
