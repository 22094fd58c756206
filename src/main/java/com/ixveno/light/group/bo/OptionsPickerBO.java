package com.ixveno.light.group.bo;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * An hour on the first wheel of the clock-in time picker, shown by its name (e.g. "06:00").
 */
public class OptionsPickerBO implements IPickerViewData {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
