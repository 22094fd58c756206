/*
 * Checks the phone field of PasswordIntoActivity after every edit and sets whether tv_login_verify
 * is enabled. The area code decides the rule: for 86 the number must start with 1 and be exactly
 * 11 characters, otherwise it must be 1 to 11 characters. Either way the password needs at least 6
 * trimmed characters. PhoneFilterWatcher applies the same rule from the password field.
 */
package com.ixveno.light.activity.loginregister

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.widget.PasswordEditText

/*
    帐号输入框内容变化回调
 */
class PasswordIntoPhoneWatcher(private val activity: PasswordIntoActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val phone = s.toString()
        var size = s.toString().trim().length
        // "+86" splits into an empty string and "86", so index 1 holds the code digits.
        val strings = this.activity.findViewById<TextView>(ViewIds.tv_area_code).text.toString().trim().split("+")

        val pwd = this.activity.findViewById<PasswordEditText>(ViewIds.et_password).text.toString().trim()
        val pwdSize = pwd.length

        Log.v("zwp", strings.toString())
        if (strings[1] == "86") {
            if (size > 0) {
                // The first character is read before trimming, so " 138..." starts with a space
                // and is wiped.
                val substring = phone.substring(0, 1)
                if (substring != "1" || substring == "0") {
                    // clear() calls this watcher again with empty text, so this pass goes on with
                    // size 0 too.
                    s.clear()
                    size = 0
                }
            }
            val isEnable = (size == 11 && pwdSize >= 6)
            this.activity.findViewById<TextView>(ViewIds.tv_login_verify).isEnabled = isEnable
        } else {
            if (size == 1 && phone == "0") {
                s.clear()
                size = 0
            }
            val isEnable = (size >= 1 && 11 >= size && pwdSize >= 6)
            this.activity.findViewById<TextView>(ViewIds.tv_login_verify).isEnabled = isEnable
        }
    }
}
