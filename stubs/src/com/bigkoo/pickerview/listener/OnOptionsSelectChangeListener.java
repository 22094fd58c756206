// Stand-in for Android-PickerView (not served by any registry): a wheel of an options picker moved.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
