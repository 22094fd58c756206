/*
 * Starts the captcha request on the login/register screen after a debounced tap.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.util.session.SessionManager;

class LoginRegisterClickListener extends NoDoubleClickListener {
    final LoginRegisterActivity activity;

    @Override
    public void onNoDoubleClick(View view) {
        // Without a network the tap only shows a toast, so loading stays hidden and the send
        // button stays enabled.
        if (!SystemUtils.isNetworkAvailable()) {
            activity.showToast(R.string.err_network_not_available, false);
            return;
        }
        activity.showLoading();
        // The send view stays disabled until SessionResultHandler receives the session id and
        // turns it back on, which blocks repeated sends in the meantime.
        activity.sendCodeView.setEnabled(false);
        SessionManager.getSessionId(activity, new SessionResultHandler(this));
    }

    LoginRegisterClickListener(LoginRegisterActivity loginRegisterActivity) {
        this.activity = loginRegisterActivity;
    }
}
