/*
 * Runs the reset-password screen. It reads the phone and area code from the intent and wires the
 * back click, the submit click and the get-captcha click. It also adds two watchers that keep the
 * submit button in step with the password and captcha fields, and hands the get-captcha view to
 * CaptchaPage.startCountdown at start-up. Submitting sends the phone, captcha, new password and
 * area code through UserRequestManager, and a sound captcha is requested the same way. Both
 * requests stop with a toast when there is no network.
 */
package com.ixveno.light.activity.loginregister

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.api.UserRequestManager
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.util.CaptchaPage
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.PasswordEditText

/*
    活动：设置新的登录密码
 */
class SetNewPasswordActivity : BaseActivity(), PasswordEditText.DrawableRightListener {

    /**
     * This is false while the password is masked. It starts false, so the first tap on the right
     * drawable reveals the text.
     */
    private var eyeOpen: Boolean = false
    /**
     * Both are set by parserIntent in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var areaCode: String
    lateinit var phone: String

    /** The Java listeners of this screen look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    private fun parserIntent() {
        phone = intent.getStringExtra("phone")
        areaCode = intent.getStringExtra("COUNTRY_CODE")
    }

    fun resetPassword() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false)
            return
        }

        // Loading is shown only after the network check, so the early return leaves no loading
        // indicator up.
        showLoading(false)
        val etPwd = findViewById<PasswordEditText>(ViewIds.et_password)
        val passwordPwd = etPwd.text.toString().trim()

        val etVerifyCode = findViewById<EditText>(ViewIds.et_captcha)
        val verifyCode = etVerifyCode.text.toString().trim()

        val userRequestManager = UserRequestManager.obtain()
        // The callback gets the submitted password along with the activity.
        userRequestManager.resetPasswordByPhone(this.phone, verifyCode, passwordPwd, areaCode, ResetPasswordCallback(this, passwordPwd))
    }

    fun getSoundCaptcha() {
        if (!SystemUtils.isNetworkAvailable()) {
            BaseApplication.app.showToast(R.string.err_network_not_available, false)
            return
        }
        showLoading()
        val userRequestManager = UserRequestManager.obtain()
        userRequestManager.sendSoundCaptcha(phone, areaCode, SetNewPasswordCaptchaCallback(this))
    }

    override fun onDrawableRightClick() {
        // Open means the text is visible, so this branch masks it again with the hide icon and the
        // password input type.
        if (eyeOpen) {
            this.findViewById<PasswordEditText>(ViewIds.et_password).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide_pwd1_icon, 0)
            val etPwd = this.findViewById<PasswordEditText>(ViewIds.et_password)
            etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            this.findViewById<PasswordEditText>(ViewIds.et_password).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_pwd1_icon, 0)
            val etPwd = this.findViewById<PasswordEditText>(ViewIds.et_password)
            etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        // The flag is flipped after the branch, so it always matches the state just applied.
        eyeOpen = !eyeOpen
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getTag(): String {
        return "忘记密码输入验证码"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_new_password)
        setFullScreen(false)
        setStatusBarColor(Color.parseColor("#FFFFFF"))

        // This must run before any listener can call resetPassword or getSoundCaptcha, which read
        // phone and areaCode.
        parserIntent()

        findViewById<LinearLayout>(ViewIds.activity_banner_back_ll).setOnClickListener(SetNewPasswordBackClickListener(this))
        findViewById<TextView>(ViewIds.login_verify_tv).setOnClickListener(SetNewPasswordSubmitClickListener(this))
        // CaptchaWatcher watches et_password and PasswordWatcher watches et_captcha. Each reads
        // the other field, so an edit in either one recomputes login_verify_tv.
        findViewById<PasswordEditText>(ViewIds.et_password).addTextChangedListener(CaptchaWatcher(this, findViewById<PasswordEditText>(ViewIds.et_password)))
        findViewById<PasswordEditText>(ViewIds.et_password).setDrawableRightListener(this)
        findViewById<EditText>(ViewIds.et_captcha).addTextChangedListener(PasswordWatcher(this))
        findViewById<TextView>(ViewIds.tv_captcha_get).setOnClickListener(CaptchaGetClickListener(this))
        CaptchaPage.check(1, false)
        CaptchaPage.startCountdown(findViewById<TextView>(ViewIds.tv_captcha_get))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
