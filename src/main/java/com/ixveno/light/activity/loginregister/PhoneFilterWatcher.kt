/*
 * Watches the password field of PasswordIntoActivity. Each change passes the password through
 * ScreenUtils.stringFilter and writes back the result when it differs. The login button state is
 * then recomputed with the same area-code rule as PasswordIntoPhoneWatcher, so the button follows
 * whichever field was edited last.
 */
package com.ixveno.light.activity.loginregister

import android.text.Editable
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.widget.PasswordEditText
import com.ixveno.lightlibrary.widget.PasswordInputWatcher

/*
    密码输入框内容变化回调
 */
class PhoneFilterWatcher(private val activity: PasswordIntoActivity, text: EditText) : PasswordInputWatcher(text) {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        super.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)

        val pwd = this.activity.findViewById<PasswordEditText>(ViewIds.et_password).text.toString()
        val pwdFilter = ScreenUtils.stringFilter(pwd)
        val nameEdit = this.activity.findViewById<PasswordEditText>(ViewIds.et_password)
        // The cursor position is captured before setText replaces the text. Moving it back one
        // assumes one character was dropped: a 5-character text with the cursor at 3 that filters
        // to 4 characters puts the cursor at 2.
        val selectionStart = nameEdit.selectionStart
        if (pwd != pwdFilter) {
            this.activity.findViewById<PasswordEditText>(ViewIds.et_password).setText(pwdFilter)
            if (selectionStart > 0 && selectionStart <= pwdFilter.length)
                nameEdit.setSelection(selectionStart - 1)
        }
    }

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)

        val size = this.activity.findViewById<EditText>(ViewIds.et_phone).text.toString().trim().length
        // Here the watched text is the password, while the phone length is read from et_phone.
        val pwdSize = s.toString().trim().length

        val strings = this.activity.findViewById<TextView>(ViewIds.tv_area_code).text.toString().trim().split("+")

        Log.v("zwp", "++++$size ++++$pwdSize +++++$strings")
        // 11位手机号且密码6位
        if (strings[1] == "86") {
            val isEnable = (size == 11 && pwdSize >= 6)
            this.activity.findViewById<TextView>(ViewIds.tv_login_verify).isEnabled = isEnable
        } else {
            val isEnable = (size <= 11 && 1 <= size && pwdSize >= 6)
            this.activity.findViewById<TextView>(ViewIds.tv_login_verify).isEnabled = isEnable
        }
    }
}
