/*
 * Handles the next-step tap on PasswordIntoActivity. It saves the trimmed phone number on the
 * activity, then opens SetNewPasswordStepOneActivity with the phone, the trimmed area code text
 * and isRegister set to false.
 */
package com.ixveno.light.activity.loginregister

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.listener.NoDoubleClickListener

class NextStepClickListener(private val activity: PasswordIntoActivity) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View) {
        val intent = Intent()
        // This is written back to the activity before the intent is built, so the activity's phone
        // matches what is sent.
        this.activity.phone = this.activity.findViewById<EditText>(ViewIds.et_phone).text.toString().trim()
        intent.setClass(activity, SetNewPasswordStepOneActivity::class.java)
        intent.putExtra("phone", this.activity.phone)
        val countryCode = this.activity.findViewById<TextView>(ViewIds.tv_area_code).text.toString()
        intent.putExtra("COUNTRY_CODE", countryCode.trim())
        intent.putExtra("isRegister", false)
        this.activity.startActivity(intent)
    }
}
