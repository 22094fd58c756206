package com.ixveno.light.activity.studyRoom

import android.app.Activity
import android.content.Intent
import com.ixveno.light.activity.loginregister.AccountBindPhoneActivity
import com.ixveno.lightlibrary.util.SpUtils

/**
 * Paying needs a bound phone: true when one is bound; otherwise opens the bind-phone page and
 * gives false.
 */
fun bindMobile(activity: Activity): Boolean {
    if (SpUtils.getBoolean("SP_USER_INFO", "SP_IS_BIND_PHONE", false)) {
        return true
    }
    activity.startActivity(Intent(activity, AccountBindPhoneActivity::class.java))
    return false
}
