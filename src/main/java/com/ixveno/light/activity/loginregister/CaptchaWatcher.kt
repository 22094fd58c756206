/*
 * Enables the submit button of the set-new-password screen once both fields qualify: the watched
 * field must hold at least 6 characters, and et_captcha must hold exactly 6 after trimming.
 */
package com.ixveno.light.activity.loginregister

import android.text.Editable
import android.widget.EditText
import android.widget.TextView
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.widget.PasswordInputWatcher

/*
    输入6位验证码后, 底部绿色按钮变色
 */
class CaptchaWatcher(private val activity: SetNewPasswordActivity, text: EditText) : PasswordInputWatcher(text) {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        super.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(editable: Editable?) {
        super.afterTextChanged(editable)

        val etCaptcha = this.activity.findViewById<EditText>(ViewIds.et_captcha)
        val captcha = etCaptcha.text.toString().trim()

        // The watched length is taken untrimmed, so spaces count: 5 characters plus a trailing
        // space gives 6 and passes.
        val pwdSize = editable?.length ?: 0
        val size = captcha.length

        val tvSetNewPassword = this.activity.findViewById<TextView>(ViewIds.login_verify_tv)
        tvSetNewPassword.isEnabled = pwdSize >= 6 && size == 6
    }
}
