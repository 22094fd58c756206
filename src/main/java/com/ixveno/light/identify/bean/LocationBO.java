package com.ixveno.light.identify.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province with its cities (childList), or a city; shown by its name on the picker.
 */
public class LocationBO implements IPickerViewData {

    private String name;
    private List<LocationBO> childList;

    public String getName() {
        return name;
    }

    public List<LocationBO> getChildList() {
        return childList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
