/*
 * Forces a sign-out and shows a blocking message dialog. otherLogin returns at once when there is
 * no top activity. Otherwise it cancels all notifications, logs out through AccountManager and
 * shows a non-cancelable dialog with the given text. The dialog's button is handled by
 * LoginDialogClickListener, which leads to the login screen.
 */
package com.ixveno.light.im;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.AppSettings;

public class OtherLoginHelper {
    private static void showOtherLoginDialog(String content) {
        // Before the dialog is built, local session data is dropped: the OSS client, the saved
        // account and any valid Tencent session.
        BaseApplication.app.setOss(null);
        AppSettings.getInstance().clearUserAccount();
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", BaseApplication.app.getTopActivity());
        if (tencent.isSessionValid()) {
            tencent.logout(BaseApplication.app);//取消之前授权
            System.gc();
        }

        AlertDialog dialog = new AlertDialog.Builder(BaseApplication.app.getTopActivity(), R.style.alert_dialog).create();
        // Back and outside taps cannot close it, so the button is the only way out.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(BaseApplication.app.getTopActivity()).inflate(R.layout.alert_dialog, null);

        ((TextView) view.findViewById(R.id.popupwindow_content_tv)).setText(content);

        view.findViewById(R.id.popupwindow_tip_got_tv).setOnClickListener(new LoginDialogClickListener(dialog));
        if (!BaseApplication.app.getTopActivity().isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
                // The content view is added after show(), and only when the top activity is not
                // finishing and the dialog is not already showing.
                dialog.addContentView(view, new ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public static void otherLogin(String content) {
        if (BaseApplication.app.getTopActivity() == null) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) BaseApplication.app.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        AccountManager.getInStance().logOut(BaseApplication.app);
        showOtherLoginDialog(content);
    }
}
