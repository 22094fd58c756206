/*
 * Debounced handler for the captcha button. Until submitted is set, it only asks the activity to
 * request a captcha. After that, it works out the country code and phone number and opens a
 * verification-code popup at the bottom of the screen. That popup's callback leads on to the
 * sound-code tip.
 */
package com.ixveno.light.activity.loginregister;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ixveno.light.widget.VerificationCodePopup;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.StringUtils;

class SendCodeClickListener extends NoDoubleClickListener {
    final PasswordSettingActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        if (!activity.submitted) {
            activity.requestCaptcha();
        } else {
            activity.countryCode = "";
            // The country code is read from the code view only when the activity holds no phone,
            // and it falls back to 86 if it is still empty. For example, the text +44 gives 44.
            if (StringUtils.isEmpty(activity.phone)) {
                String[] result = activity.phoneText.getText().toString().trim().split("\\+");
                activity.countryCode = result[1];
            }

            if ("".equals(activity.countryCode)) {
                activity.countryCode = "86";
            }

            String phone = activity.phone;
            // A phone stored on the activity takes priority over what is typed in the input field.
            String phoneNumber = TextUtils.isEmpty(phone) ? activity.phoneInput.getText().toString().trim() : phone;

            (new VerificationCodePopup(activity, activity.captchaButton, phoneNumber, activity.countryCode, new CaptchaPopupCallback(this))).showAtLocation(activity.rootLayout, Gravity.BOTTOM, 0, 0);
        }

    }

    SendCodeClickListener(PasswordSettingActivity activity) {
        super();
        this.activity = activity;
    }
}
