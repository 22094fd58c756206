// Stand-in for Android-PickerView (not served by any registry): wheels for the year, month, day,
// hour, minute and second chosen by the builder's type, kept within the range of dates.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    /** Calendar fields of the six wheels. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    /** The first value of each wheel (its item 0). */
    private final int[] firstValues = new int[6];
    private final Calendar start;
    private final Calendar end;
    /** The chosen time; fields without a wheel keep the initial date's values. */
    private final Calendar selected;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : dateOf(1900, 0, 1);
        end = options.endDate != null ? options.endDate : dateOf(2100, 11, 31);
        selected = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                final int field = i;
                wheels[i] = addWheel(options.cyclic1);
                wheels[i].setLabel(options.labels[i]);
                wheels[i].setOnItemSelectedListener(index -> {
                    setField(FIELDS[field], firstValues[field] + index);
                    fillWheels();
                });
            }
        }
        fillWheels();
    }

    public void setDate(Calendar date) {
        selected.setTime(date.getTime());
        fillWheels();
    }

    /** Hands the chosen time to the select listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), null);
        }
    }

    /** Clamps the choice into the range, then gives every wheel the values allowed around it. */
    private void fillWheels() {
        if (selected.before(start)) {
            selected.setTime(start.getTime());
        } else if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = atStart && i < 3 ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd && i < 3 ? end.get(field) : selected.getActualMaximum(field);
            int value = Math.max(min, Math.min(max, selected.get(field)));
            setField(field, value);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            if (wheels[i] != null) {
                List<String> values = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    values.add(String.valueOf(field == Calendar.MONTH ? v + 1 : v));
                }
                firstValues[i] = min;
                wheels[i].setAdapter(new ArrayWheelAdapter<>(values));
                wheels[i].setCurrentItem(value - min);
            }
        }
    }

    /** Sets one field; the day is kept within the month it ends up in (31 Jan to Feb gives 28/29 Feb). */
    private void setField(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        return calendar;
    }
}
