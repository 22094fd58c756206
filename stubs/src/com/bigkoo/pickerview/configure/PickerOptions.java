// Stand-in for Android-PickerView (not served by any registry): the settings a builder collects
// for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    /** The app's layout shown above the wheels, and the listener that wires it. */
    public int layoutRes;
    public CustomListener customListener;
    public boolean dialog;
    public boolean outSideCancelable = true;
    public int outSideColor = 0x60000000;
    public int bgColor = 0xFFFFFFFF;
    /** Text colour and size (sp) of the wheels; 0 keeps the platform's. */
    public int textColorCenter;
    public int textSizeContent;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public int option1;
    public int option2;
    /** Time picker: which of year, month, day, hour, minute, second have a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
