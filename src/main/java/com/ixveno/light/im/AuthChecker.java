/*
 * Returns true only for saved audit status 1. Status 2 shows a waiting toast. Any other value,
 * including the default 0 when nothing is saved, opens a confirm popup whose confirm button
 * launches IdentifyActivity.
 */
package com.ixveno.light.im;

import android.content.Context;

import com.ixveno.light.identify.activity.IdentifyActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.Unit;

/**
 * Creating paid or public content needs a passed identity check (audit status 1, saved by
 * AuthStatusObserver). Otherwise the user is told why, and offered the check.
 */
public final class AuthChecker {
    private static final int AUDIT_PASSED = 1;
    private static final int AUDIT_CHECKING = 2;

    private AuthChecker() {
    }

    public static boolean isAuthSuccess(Context context) {
        int status = SpUtils.getInt("SP_AUTH_STATUS", "SP_AUTH_STATUS", 0);
        if (status == AUDIT_PASSED) {
            return true;
        }
        if (status == AUDIT_CHECKING) {
            BaseApplication.app.showToast("认证审核中，请耐心等待", false);
            return false;
        }
        // The popup is shown and false is returned at once, so the caller must stop. The check
        // must be run again after verification.
        ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(context)
                .setTitle("需要先完成认证")
                .setCancelText("取消")
                .setConfirmText("去认证")
                .setConfirmListener(() -> {
                    IdentifyActivity.Companion.launch(context);
                    return Unit.INSTANCE;
                })
                .build()
                .show();
        return false;
    }
}
