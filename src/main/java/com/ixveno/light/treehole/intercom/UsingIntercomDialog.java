/*
 * Builds the usage dialog from its own layout, centres it and binds the confirm text to a listener
 * that is given the dialog itself. The onDismiss function is kept for the dialog's lifetime and
 * read through getOnDismiss.
 */
package com.ixveno.light.treehole.intercom;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tells how to use the intercom; confirming runs onDismiss.
 */
public final class UsingIntercomDialog extends BaseDialog {
    private final Function0<Unit> onDismiss;

    public UsingIntercomDialog(IntercomChannelActivity activity, Function0<Unit> onDismiss) {
        super(activity, false, null);
        this.onDismiss = onDismiss;
    }

    public Function0<Unit> getOnDismiss() {
        return onDismiss;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_intercom_using;
    }

    @Override
    public int getWidth() {
        // -1 is MATCH_PARENT and the -2 in getHeight is WRAP_CONTENT, so the dialog fills the
        // parent's width and is as tall as its content.
        return -1;
    }

    @Override
    public int getHeight() {
        return -2;
    }

    @Override
    public void preSetting() {
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onCreateDialog(View rootView) {
        rootView.findViewById(R.id.tv_i_know).setOnClickListener(new DismissDialogClickListener(this));
    }
}
