/*
 * Zero-argument factory that builds the popup asking the user to confirm discarding the edited
 * intro. The popup's content text is centred, and its confirm action is an
 * IntroDiscardConfirmListener that finishes IntroEditActivity. Each invoke builds a new popup.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntroDiscardDialogFactory extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
    final IntroEditActivity activity;

    IntroDiscardDialogFactory(IntroEditActivity introEditActivity) {
        super(0);
        this.activity = introEditActivity;
    }

    @Override
    public final ConfirmPopupWindow invoke() {
        return new ConfirmPopupWindow.Builder(this.activity).setTitle("确定放弃已编辑的简介").setContentTextGravityCenter().setConfirmListener(new IntroDiscardConfirmListener(this)).build();
    }
}
