/*
 * Shows a two-wheel picker for a seat count and an hour count and reports the confirmed pair. The
 * constructor configures one builder with a custom layout, whose buttons PickerLayoutListener
 * wires, and with PickerOptionsListener as the select listener. Each showPackageSelectedPicker
 * call refills the value lists, builds a new view from that builder, restores the last confirmed
 * pair and shows it. The package-private fields are shared with the helper listeners, which read
 * the lists and pickerView and write the selection.
 */
package com.ixveno.light.widget.picker;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixveno.light.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;

/**
 * Title: 套餐时间选择器
 */
public final class PackageSelectedPicker {

    private final Context context;
    private final OnPackageSelectedListener listener;
    /**
     * These lists are cleared and refilled, never replaced, so the picker and
     * PickerOptionsListener index the same instances.
     */
    final ArrayList<String> hours;
    final ArrayList<String> seats;
    OptionsPickerView<String> pickerView;
    private OptionsPickerBuilder pickerBuilder;

    /**
     * Zero means nothing has been confirmed yet; PickerOptionsListener writes both fields.
     */
    int selectedHour;
    int selectedSeat;

    public PackageSelectedPicker(Context context, OnPackageSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        hours = new ArrayList<>();
        seats = new ArrayList<>();

        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, new PickerOptionsListener(this))
                .setLayoutRes(R.layout.study_room_package_selector, new PickerLayoutListener(this))
                .setOutSideColor(ContextCompat.getColor(context, R.color.black50))
                .isDialog(false)
                .setSelectOptions(0, 0)
                .setBgColor(ContextCompat.getColor(context, R.color.white))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.c_666666))
                .setTextColorOut(ContextCompat.getColor(context, R.color.c_666666_50))
                .setContentTextSize(16)
                .setDividerColor(ContextCompat.getColor(context, R.color.c_ededed));

        // Kotlin runtime null check that throws if the builder chain returned null.
        Intrinsics.checkExpressionValueIsNotNull(builder, "OptionsPickerBuilder(con…ntext, R.color.c_ededed))");
        pickerBuilder = builder;
    }

    private ArrayList<String> buildHours(int maxHours) {
        hours.clear();
        // Hours run from 2 to maxHours inclusive, e.g. 5 gives "2", "3", "4", "5"; any maxHours
        // below 2 gives an empty list.
        int i = 2;
        while (i <= maxHours) {
            hours.add(String.valueOf(i++));
        }

        return hours;
    }

    // 座位数从 4 开始，每次递增 4
    private ArrayList<String> buildSeats(int maxSeats) {
        seats.clear();
        // The range includes both ends, e.g. maxSeats 14 gives 4, 8, 12, and any value below 4
        // gives an empty list.
        for (int i : RangesKt.step(new IntRange(4, maxSeats), 4)) {
            seats.add(String.valueOf(i));
        }

        return seats;
    }

    public final void clearSelect() {
        OptionsPickerView<String> it = pickerView;
        // Called before the first show, pickerView is null and this throws
        // UninitializedPropertyAccessException; after that it moves both wheels back to their
        // first item.
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPickerView");
        }

        if (it != null) {
            it.setSelectOptions(0, 0);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final OnPackageSelectedListener getListener() {
        return this.listener;
    }

    public final void showPackageSelectedPicker(int maxHours, int maxSeats) {
        // Seats feed the first wheel and hours the second, the order PickerOptionsListener relies
        // on for options1 and options2.
        ArrayList<String> seats = buildSeats(maxSeats);
        ArrayList<String> hours = buildHours(maxHours);
        // A new view is built from the same builder on every call, and it replaces pickerView.
        OptionsPickerView<String> view = pickerBuilder.<String>build();
        Intrinsics.checkExpressionValueIsNotNull(view, "mOptionsPickerBuilder.build<String>()");

        this.pickerView = view;
        view = this.pickerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPickerView");
        }

        view.setNPicker(seats, hours, null);
        // The old selection is restored only after both values were confirmed; indexOf gives -1 if
        // a stored value is no longer in the rebuilt list.
        if (selectedHour != 0 && selectedSeat != 0) {
            view = this.pickerView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPickerView");
            }

            view.setSelectOptions(seats.indexOf(String.valueOf(selectedSeat)), hours.indexOf(String.valueOf(selectedHour)));
        }

        BasePickerView basePickerView = pickerView;
        if (basePickerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPickerView");
        }

        basePickerView.show();
    }

    /**
     * The seat count comes before the hour count, the same order as the wheels.
     */
    public interface OnPackageSelectedListener {
        void onPackageSelected(int seat, int hour);
    }


}
