/*
 * Handles the button on the sign-out dialog. It dismisses the dialog unless the top activity is
 * finishing, then posts a LoginRedirectTask to run 500 ms later.
 */
package com.ixveno.light.im;

import android.app.AlertDialog;
import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.MainThreadUtils;

final class LoginDialogClickListener extends NoDoubleClickListener {
    final AlertDialog dialog;

    LoginDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void onNoDoubleClick(View view) {
        if(!BaseApplication.app.getTopActivity().isFinishing()) {
            if(this.dialog != null) {
                this.dialog.dismiss();
            }
        }

        // The delayed redirect is posted even when the dialog was not dismissed.
        MainThreadUtils.postDelayed(new LoginRedirectTask(this), (long)500);
    }
}
