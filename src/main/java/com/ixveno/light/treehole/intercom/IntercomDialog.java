/*
 * Builds the intro dialog from its own layout, centres it and wires the close icon to a listener
 * that is given the dialog itself. The onDismiss function is only stored here and read back
 * through getOnDismiss.
 */
package com.ixveno.light.treehole.intercom;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Introduces the tree-hole intercom on the first visit; closing it runs onDismiss.
 */
public final class IntercomDialog extends BaseDialog {
    private final Function0<Unit> onDismiss;

    public IntercomDialog(IntercomChannelActivity activity, Function0<Unit> onDismiss) {
        super(activity, false, null);
        this.onDismiss = onDismiss;
    }

    public Function0<Unit> getOnDismiss() {
        return onDismiss;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_intercom_intro;
    }

    @Override
    public int getWidth() {
        // -1 is the value of the platform's MATCH_PARENT and -2, in getHeight, is WRAP_CONTENT, so
        // the width fills the parent and the height follows the content.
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
        rootView.findViewById(R.id.iv_close).setOnClickListener(new DialogCloseClickListener(this));
    }
}
