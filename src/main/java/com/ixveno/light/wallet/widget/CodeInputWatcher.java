/*
 * Watches the code input of SafeConfirmDialog and toggles its confirm button after every edit, so
 * confirmation is possible only at the required length.
 */
package com.ixveno.light.wallet.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class CodeInputWatcher implements TextWatcher{
    final SafeConfirmDialog dialog;

    CodeInputWatcher(SafeConfirmDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This method and onTextChanged are empty because TextWatcher requires them; only
     * afterTextChanged acts.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is looked up again from the content view on each edit rather than cached.
        View contentView = this.dialog.getContentView();
        Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
        // Seven or more characters, or a null Editable, disable the button again.
        TextView okButton = (TextView) contentView.findViewById(ViewIds.tv_ok);
        Intrinsics.checkExpressionValueIsNotNull(okButton, "contentView.tv_ok");
        // The confirm button is enabled only once six characters are entered.
        okButton.setEnabled(s != null && s.length() == 6);
    }
}
