/*
 * Zero-argument factory that builds the popup asking the user to confirm discarding the edited
 * title. The popup's content text is centred, and its confirm action is a
 * TitleDiscardConfirmListener that finishes TitleEditActivity. Each invoke builds a new popup.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TitleDiscardDialogFactory extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
    final TitleEditActivity activity;

    TitleDiscardDialogFactory(TitleEditActivity titleEditActivity) {
        super(0);
        this.activity = titleEditActivity;
    }

    @Override
    public final ConfirmPopupWindow invoke() {
        return new ConfirmPopupWindow.Builder(this.activity).setTitle("确认放弃已编辑的主题").setContentTextGravityCenter().setConfirmListener(new TitleDiscardConfirmListener(this)).build();
    }
}
