/*
 * Launch screen that goes full screen, asks for storage-write and phone-state permissions, and
 * then routes the user by login state. launch() sends users without a stored spid to login entry.
 * Unregistered users go to phone binding or tag editing, depending on the bind flag. Registered
 * users go to MainActivity, which is handed a single tapped chat notification when one is present.
 * Every routing branch finishes this activity so that back does not return to it.
 */
package com.ixveno.light.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.ixveno.light.activity.loginregister.AccountBindPhoneActivity
import com.ixveno.light.activity.loginregister.EditDomainTagActivity
import com.ixveno.light.activity.loginregister.LoginEntryActivity
import com.ixveno.light.service.TaskIntentService
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.db.UserDaoImpl
import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions
import com.ixveno.lightlibrary.permissionui.PermissionUtils
import com.ixveno.lightlibrary.util.SpUtils
import java.io.Serializable

class StartActivity : BaseActivity() {

    override fun getTag(): String {
        return "启动页"
    }

    /**
     * 被拒绝的权限中不包含存储写入权限时返回 true
     */
    fun isRequestPermissionsGranted(refusedPermissions: Array<String>): Boolean {
        // Example: refused [READ_PHONE_STATE] returns true, while any array containing
        // WRITE_EXTERNAL_STORAGE returns false whatever else it holds.
        for (per in refusedPermissions) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE == per) {
                return false
            }
        }
        return true
    }

    /**
     * 请求权限
     */
    private fun requestPermission() {
        // Routing only starts from the permission result, so no screen opens before it.
        PermissionUtils.requestRxPermissions(
            this, RxPermissions(this),
            StartPermissionCallback(this), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
        )
    }

    /**
     * 解析intent
     */
    private fun parseIntent(): Boolean {
        if (this.intent == null) {
            return false
        }
        // The notification extra is read as a list of IMMessage. Only a single message is
        // forwarded, so with more than one this returns false and launch opens MainActivity
        // without it.
        if (this.intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") != null) {
            val serializable = this.intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")
            val notificationDataList = serializable as ArrayList<IMMessage>
            if (notificationDataList.size > 1) {
                return false
            }
            val intent = Intent()
                .putExtra(
                    "com.netease.nim.EXTRA.NOTIFY_CONTENT",
                    notificationDataList[0] as Serializable
                )
            MainActivity.launch(this, intent)
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen(true)
        requestPermission()
    }

    /**
     * 根据登录与注册状态跳转页面
     */
    fun launch() {
        val app = BaseApplication.app
        // A missing or empty spid is treated as logged out.
        if (TextUtils.isEmpty(app.spid)) {
            startActivity(Intent(this, LoginEntryActivity::class.java))
            finish()
        } else {
            val isRegister = SpUtils.getBoolean(
                "SP_USER_INFO",
                "SP_REGISTER_STATE", false
            )
            val isBindPhone = SpUtils.getBoolean(
                "SP_USER_INFO",
                "SP_IS_BIND_PHONE", false
            )
            // The locally stored user for the current uid may be null. It is passed to the bind
            // screen as is and gates the auto-login task below.
            val userById = UserDaoImpl.getInstance().getUserById(app.getUid())
            if (!isRegister) {
                if (!isBindPhone) {
                    val intent = Intent(this,
                        AccountBindPhoneActivity::class.java)
                    intent.putExtra("IS_STARTUP", true)
                    intent.putExtra("user", userById)
                    startActivity(intent)
                } else {
                    val intent = Intent(this,
                        EditDomainTagActivity::class.java)
                    startActivity(intent)
                }
                finish()
            } else {
                if (userById != null) {
                    TaskIntentService.startTaskService(applicationContext, "auto_login")
                }
                // When parseIntent returns true it has already launched MainActivity itself, so
                // returning here avoids a second launch.
                if (parseIntent()) {
                    finish()
                    return
                }
                MainActivity.launch(this)
                finish()
            }
        }
    }
}
