// Stand-in for Android-PickerView's WheelView (not served by any registry): an item that gives its
// own text on a wheel; other items show String.valueOf(item).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
