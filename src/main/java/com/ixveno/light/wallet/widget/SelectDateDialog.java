/*
 * Builds a full-screen popup for picking a year and month, seeded from the given values. The
 * initial year and month are written into two text views, which DatePickerClickListener then edits
 * in place and reads back when the confirm button is pressed, passing both numbers to
 * onSelectedTime. One listener instance is attached to all five buttons and tells them apart by
 * view id.
 */
package com.ixveno.light.wallet.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectDateDialog extends PopupWindow {

  private final BaseActivity activity;

  public final BaseActivity getActivity() {
    return this.activity;
  }

  public SelectDateDialog(final BaseActivity activity, int year, int month, final Function2<? super Integer, ? super Integer, Unit> onSelectedTime) {
    super();
    this.activity = activity;
    this.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_select_date, null));
    this.setAnimationStyle(R.style.anim_alpha_in_out);
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    // Clipping is disabled here, unlike SafeConfirmDialog, so the popup window may extend past the
    // screen bounds.
    this.setClippingEnabled(false);
    this.setBackgroundDrawable(new ColorDrawable(this.activity.getResources().getColor(R.color.transparent)));
    final TextView year_view = (TextView) this.getContentView().findViewById(R.id.tv_year);
    final TextView month_view = (TextView) this.getContentView().findViewById(R.id.tv_month);
    // The year shows as plain digits; e.g. month 3 shows "03" and 11 stays "11".
    year_view.setText(String.valueOf(year));
    // the month is always shown with two digits
    month_view.setText(month > 9 ? String.valueOf(month) : "0" + month);
    DatePickerClickListener listener = new DatePickerClickListener(this, onSelectedTime, year_view, month_view);
    this.getContentView().findViewById(R.id.tv_ok).setOnClickListener(listener);
    this.getContentView().findViewById(R.id.iv_add_year).setOnClickListener(listener);
    this.getContentView().findViewById(R.id.iv_reduce_year).setOnClickListener(listener);
    this.getContentView().findViewById(R.id.iv_add_mouth).setOnClickListener(listener);
    this.getContentView().findViewById(R.id.iv_reduce_mouth).setOnClickListener(listener);
  }
}
