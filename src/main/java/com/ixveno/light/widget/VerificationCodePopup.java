/*
 * Builds the popup and wires its buttons in the constructor. The SMS choice shows loading and
 * sends the request here, wrapping the activity, countdownText and this popup in the callback
 * chain. The voice choice closes the popup before handing over to soundCodeAction.
 */
package com.ixveno.light.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bottom sheet asking how to get the verify code: by SMS (sent here; the button then counts down)
 * or by voice (handed to soundCodeAction).
 */
public class VerificationCodePopup extends PopupWindow {

    public VerificationCodePopup(BaseActivity activity, TextView countdownText, String phone, String countryCode, Function0<Unit> soundCodeAction) {
        super(activity);
        // Inflated without a parent, so the layout root's own sizes are not applied; width and
        // height are set below instead.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_verification_code, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable so that a tap outside or the back key can close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        contentView.findViewById(R.id.tv_sms_code).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The loading state is shown before the request. SendCodeCallback receives the
                // countdown holder for what follows.
                activity.showLoading();
                UserRequestManager.obtain().sendCaptcha(phone, countryCode,
                        new SendCodeCallback(new CountdownHolder(activity, countdownText, VerificationCodePopup.this)));
            }
        });
        contentView.findViewById(R.id.tv_sound_code).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The popup is closed before soundCodeAction runs.
                popupWindowDismiss(activity);
                soundCodeAction.invoke();
            }
        });
        contentView.findViewById(R.id.popupwindow_cancel_tv).setOnClickListener(new PopupDismissClickListener(this, activity));
    }

    /**
     * Closes the popup if the screen is still there to show it.
     */
    public void popupWindowDismiss(BaseActivity activity) {
        // Skips dismissal when the activity is gone or finishing, or when the popup is not on
        // screen.
        if (activity != null && !activity.isFinishing() && isShowing()) {
            dismiss();
        }
    }
}
