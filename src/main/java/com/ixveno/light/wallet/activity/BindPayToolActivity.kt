/*
 * Binds a personal or institution payment account with the same flow as the bank-card screen, but
 * with two input fields. launch() stores the type extra, and onCreate relabels the name field when
 * the type is not PERSONAL. onCreate then registers two text watchers and a confirm listener, each
 * receiving this activity. judgeConfirmState turns tv_ok on only when both userName and
 * accountUser are true, restyling it in the same step.
 */
package com.ixveno.light.wallet.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.widget.TopToolbar

class BindPayToolActivity : BaseActivity() {
    companion object {
        const val PERSONAL = 1
        const val OFFICE = 2
        //type 1为个人 2为企业
        fun launch(context: Context, type: Int = PERSONAL) {
            val intent = Intent(context, BindPayToolActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
    var type = PERSONAL//默认为个人
    var userName = false
    /**
     * Both flags start false, so judgeConfirmState keeps the button disabled until each one has
     * been set true.
     */
    var accountUser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_pay_tool)
        findViewById<TopToolbar>(ViewIds.toolbar).setClickListerer(BindPayToolToolbarListener(this))
        // Defaults to PERSONAL when no extra is present; any other value, not only OFFICE, takes
        // the institution branch below.
        type = intent.getIntExtra("type", PERSONAL)
        if (type != PERSONAL) {
            findViewById<TextView>(ViewIds.tv_username).text = "机构名称"
            findViewById<EditText>(ViewIds.et_username).hint = "请填写机构全称"
            findViewById<TextView>(ViewIds.tv_tip).text = "温馨提示：请确定机构名称及账号信息的一致性，否则将无法进行提现。"
        }
        findViewById<TextView>(ViewIds.tv_ok).setOnClickListener(BindBankCardClickListener(this))
        initInputListener()
    }

    private fun initInputListener() {
        findViewById<EditText>(ViewIds.et_username).addTextChangedListener(UsernameWatcher(this))
        findViewById<EditText>(ViewIds.et_account_user).addTextChangedListener(AccountUserWatcher(this))

    }

    internal fun judgeConfirmState() {
        // For example, userName true and accountUser false takes the disabled branch; only true
        // and true reaches the else branch.
        if (!userName || !accountUser) {
            findViewById<TextView>(ViewIds.tv_ok).isEnabled = false
            findViewById<TextView>(ViewIds.tv_ok).background = resources.getDrawable(R.drawable.rectangle_4dp_fff2f3f4_stroke_1dp_ffd4d5d6)
            findViewById<TextView>(ViewIds.tv_ok).setTextColor(Color.parseColor("#999999"))
        } else {
            findViewById<TextView>(ViewIds.tv_ok).isEnabled = true
            findViewById<TextView>(ViewIds.tv_ok).background = resources.getDrawable(R.drawable.rectangle_4dp_bg_5ac3be)
            findViewById<TextView>(ViewIds.tv_ok).setTextColor(Color.parseColor("#FFFEFE"))
        }
    }

    override fun getTag(): String {
        return "个人或则企业绑定支付宝"
    }
}
