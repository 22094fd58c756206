/*
 * Bottom dialog with two choices, the tv_vlog and tv_diary views, that both report to one listener
 * the caller supplies. Callers build it with create, which stores the FragmentManager. They attach
 * a listener with setOnClickListener and then call show, which opens the dialog through the stored
 * manager.
 */
package com.ixveno.light.widget;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.widget.BaseBottomDialog;

/**
 * 发表
 */
public class PostDiaryTypeDialog extends BaseBottomDialog {
    private NoDoubleClickListener clickListener;
    private FragmentManager mFragmentManager;


    public static PostDiaryTypeDialog create(FragmentManager fm) {
        PostDiaryTypeDialog bottomDialog = new PostDiaryTypeDialog();
        bottomDialog.setFragmentManager(fm);
        return bottomDialog;
    }


    @Override
    public float getDimAmount() {
        return 0.7f;

    }


    @Override
    public String getFragmentTag() {
        return "base_bottom_dialog";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bottom_dialog_topic;

    }

    @Override
    public void bindView(View v) {
        // Both choices share one listener, so its handler must tell them apart by the clicked
        // view's id. Whatever listener is stored at the moment the view is bound is used, so set
        // it first.
        v.findViewById(R.id.tv_vlog).setOnClickListener(clickListener);
        v.findViewById(R.id.tv_diary).setOnClickListener(clickListener);
    }

    public PostDiaryTypeDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public PostDiaryTypeDialog setOnClickListener(NoDoubleClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Uses the manager stored by create or setFragmentManager; if neither was called, null is
     * passed to the base show.
     */
    public PostDiaryTypeDialog show() {
        show(mFragmentManager);
        return this;
    }
}
