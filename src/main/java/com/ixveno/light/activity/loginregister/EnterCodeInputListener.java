/*
 * Keeps EnterCodeActivity's inputCode in step with its NumberCodeView and toggles the login
 * button: a finished code enables it, and clearing the code back to empty disables it again.
 */
package com.ixveno.light.activity.loginregister;

import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.widget.NumberCodeView;

import kotlin.jvm.internal.Intrinsics;

public final class EnterCodeInputListener implements NumberCodeView.OnInputListener {
    final EnterCodeActivity activity;

    EnterCodeInputListener(EnterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputFinish() {
        // Each lookup is checked and throws at once if the view or its code is null.
        NumberCodeView codeView = (NumberCodeView)this.activity._$_findCachedViewById(ViewIds.view_code_into);
        Intrinsics.checkExpressionValueIsNotNull(codeView, "view_code_into");
        String inputCode = codeView.getInputCode();
        Intrinsics.checkExpressionValueIsNotNull(inputCode, "view_code_into.inputCode");
        // Stored on the activity so that it always holds the latest digits, on finish as well as
        // on each edit.
        this.activity.inputCode = inputCode;
        TextView loginView = (TextView)this.activity._$_findCachedViewById(ViewIds.tv_login_code_into);
        Intrinsics.checkExpressionValueIsNotNull(loginView, "tv_login_code_into");
        loginView.setEnabled(true);
    }

    @Override
    public void onInputIng() {
        NumberCodeView codeView = (NumberCodeView)this.activity._$_findCachedViewById(ViewIds.view_code_into);
        Intrinsics.checkExpressionValueIsNotNull(codeView, "view_code_into");
        String inputCode = codeView.getInputCode();
        Intrinsics.checkExpressionValueIsNotNull(inputCode, "view_code_into.inputCode");
        this.activity.inputCode = inputCode;
        // A partial code leaves the button as it was, so deleting one digit after finishing keeps
        // it enabled; only an empty code disables it.
        if (this.activity.inputCode.length() == 0) {
            TextView loginView = (TextView)this.activity._$_findCachedViewById(ViewIds.tv_login_code_into);
            Intrinsics.checkExpressionValueIsNotNull(loginView, "tv_login_code_into");
            loginView.setEnabled(false);
        }

    }
}
