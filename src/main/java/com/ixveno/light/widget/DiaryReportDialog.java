/*
 * Bottom dialog with three option rows that all report taps to one listener supplied by the
 * caller. Callers build it with create, attach the listener with setOnClickListener, then call
 * show(), which uses the stored FragmentManager. bindView reads the listener field when the layout
 * is bound, so the listener has to be set before that happens.
 */
package com.ixveno.light.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.widget.BaseBottomDialog;

public class DiaryReportDialog extends BaseBottomDialog {

    private FragmentManager mFragmentManager;
    private NoDoubleClickListener clickListener;

    /**
     * Stores the manager so the no-argument show() can be used later. The chainable setters return
     * this same instance.
     */
    public static DiaryReportDialog create(FragmentManager fragmentManager) {
        DiaryReportDialog dialog = new DiaryReportDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public DiaryReportDialog() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_diary_report;
    }

    @Override
    public void bindView(View v) {
        // All three rows share one listener, which has to tell them apart by the clicked view's
        // id. If the listener is still null, the rows get no click handling.
        v.findViewById(R.id.study_diary_report_sq_tv).setOnClickListener(clickListener);
        v.findViewById(R.id.study_diary_report_ad_tv).setOnClickListener(clickListener);
        v.findViewById(R.id.popupwindow_cancel_tv).setOnClickListener(clickListener);
    }

    @Override
    public float getDimAmount() {
        return 0.7f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the window's own background so that only the layout's background shows, letting
        // the dim and rounded edges come through.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//使背景透明
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getFragmentTag() {
        return "DiaryReportDialog";
    }

    public DiaryReportDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public DiaryReportDialog setOnClickListener(NoDoubleClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Shows through whatever manager create or setFragmentManager last stored.
     */
    public DiaryReportDialog show() {
        show(mFragmentManager);
        return this;
    }
}
