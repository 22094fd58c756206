/*
 * Recomputes the set-new-password button when the watched field changes. It is attached to
 * et_captcha, whose untrimmed length must be exactly 6, while et_password must hold at least 6
 * trimmed characters. CaptchaWatcher does the same check from the password field.
 */
package com.ixveno.light.activity.loginregister

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.widget.PasswordEditText

/*
    输入6位验证码后, 底部绿色按钮颜色变化
 */
class PasswordWatcher(private val activity: SetNewPasswordActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val pwd = this.activity.findViewById<PasswordEditText>(ViewIds.et_password).text.toString().trim()
        val size = pwd.length
        val tvSetNewPassword = this.activity.findViewById<TextView>(ViewIds.login_verify_tv)
        tvSetNewPassword.isEnabled = size >= 6 && editable?.length == 6
    }
}
