/*
 * Handles clicks for the date picker popup; one instance serves the confirm button and the four
 * year and month step buttons, told apart by view id. Step buttons rewrite the year and month text
 * views in place, so those views hold all picker state. Confirm parses both texts, passes year
 * then month to the callback, and dismisses the popup.
 */
package com.ixveno.light.wallet.widget;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.functions.Function2;

public final class DatePickerClickListener extends DebouncedClickListener {

  final TextView                  tvYear;
  final TextView                  tvMonth;
  final Function2                 onDateSelected;
  final PopupWindow               picker;

  DatePickerClickListener(PopupWindow picker, Function2 onDateSelected, TextView tvYear, TextView tvMonth) {
    this.picker = picker;
    this.onDateSelected = onDateSelected;
    this.tvYear = tvYear;
    this.tvMonth = tvMonth;
  }


  @Override
  public void onNoDoubleClick(final View v) {
    int month;
    // A null view leaves viewId null, which takes this first branch and matches no button, so
    // nothing happens.
    Integer viewId = v != null ? v.getId() : null;
    if ((viewId == null || viewId != R.id.tv_ok)) {
      if (viewId != null && viewId == R.id.iv_add_year) {
        // The year steps by one with no upper or lower bound.
        tvYear.setText(String.valueOf(Integer.parseInt(tvYear.getText().toString()) + 1));
      } else if (viewId != null && viewId == R.id.iv_reduce_year) {
        tvYear.setText(String.valueOf(Integer.parseInt(tvYear.getText().toString()) - 1));
      } else if (viewId != null && viewId == R.id.iv_add_mouth) {
        // past December the month wraps back to 01
        month = Integer.parseInt(tvMonth.getText().toString()) + 1;
        // "09" gives 10 and shows "10"; "12" gives 13 and shows "01".
        if (month > 12) {
          tvMonth.setText("01");
        } else if (month > 9) {
          tvMonth.setText(String.valueOf(month));
        } else {
          tvMonth.setText("0" + month);
        }
      } else if (viewId != null && viewId == R.id.iv_reduce_mouth) {
        // the month does not go below 01
        month = Integer.parseInt(tvMonth.getText().toString()) - 1;
        if (month <= 0) {
          tvMonth.setText("01");
        } else if (month > 9) {
          tvMonth.setText(String.valueOf(month));
        } else {
          tvMonth.setText("0" + month);
        }
      }
    } else {
      onDateSelected.invoke(Integer.parseInt(this.tvYear.getText().toString()), Integer.parseInt(tvMonth.getText().toString()));
      picker.dismiss();
    }

  }

}
