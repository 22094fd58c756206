/*
 * Fills a list with the texts 1 to 20 once and binds it to a non-cyclic wheel when the dialog's
 * views are made. On confirm it dismisses and reports the caller's row index together with the
 * picked text. show(inputIndex) stores the row, shows the dialog and puts the wheel back at the
 * first entry, so each opening starts at 1.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bottom picker of a count from 1 to 20. Confirming hands the caller's inputIndex and the picked
 * count (as text) to onSelectedListener.
 */
public class NumSelectDialog extends BaseDialog {

    private final Function2<Integer, String, Unit> onSelectedListener;
    private final List<String> numList = new ArrayList<>();
    private WheelView wvNum;
    private int inputIndex;

    public NumSelectDialog(Context context, Function2<Integer, String, Unit> onSelectedListener) {
        super(context, true, null);
        this.onSelectedListener = onSelectedListener;
        // Entries are strings, and index i holds the text of i + 1: index 0 is "1", index 19 is
        // "20".
        for (int i = 1; i <= 20; i++) {
            numList.add(String.valueOf(i));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_num_select;
    }

    @Override
    public int getWidth() {
        return -1;
    }

    @Override
    public int getHeight() {
        return -2;
    }

    @Override
    public void onCreateDialog(View mRootView) {
        wvNum = mRootView.findViewById(R.id.wv_num);
        wvNum.setCyclic(false);
        wvNum.setAdapter(new ArrayWheelAdapter<>(numList));
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(new NumSelectCloseListener(this));
        mRootView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Dismisses before the callback runs. getCurrentItem indexes numList, e.g. wheel item
            // 4 gives "5".
            dismiss();
            onSelectedListener.invoke(inputIndex, numList.get(wvNum.getCurrentItem()));
        });
    }

    /**
     * Shows the picker for the row inputIndex.
     */
    public void show(int inputIndex) {
        this.inputIndex = inputIndex;
        show();
        // The reset comes after show(), so a wheel left at some other entry on an earlier opening
        // starts again from "1".
        wvNum.setCurrentItem(0);
    }
}
