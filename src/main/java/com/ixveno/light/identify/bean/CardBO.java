package com.ixveno.light.identify.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A card type a person can verify with (e.g. 1 二代身份证), shown by its name on the picker.
 */
public class CardBO implements IPickerViewData {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
