/*
 * Binds a personal or institution bank card. launch() passes the account type as the "type" extra,
 * and onCreate reads it back and relabels the holder-name field for institutions. onCreate then
 * attaches four text watchers and a confirm click listener, each of which receives this activity.
 * Four public flags hold per-field state, and judgeConfirmState restyles the confirm button from
 * them.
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

//绑定个人或则企业银行卡
class BindBankCardActivity : BaseActivity() {

    companion object {

        /**
         * These are the values carried in the "type" extra; any value other than PERSONAL, OFFICE
         * included, gets the institution labels in onCreate.
         */
        const val PERSONAL = 1
        const val OFFICE = 2

        //type 1为个人 2为企业
        fun launch(context: Context, type: Int = PERSONAL) {
            val intent = Intent(context, BindBankCardActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    var type = PERSONAL//默认为个人
    /**
     * The per-field flags all start false, and judgeConfirmState enables tv_ok only while every
     * one of them is true.
     */
    var userName = false
    var bankCard = false
    var bankName = false
    var createBankName = false
    override fun getTag(): String {
        return "绑定银行卡界面"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_bank_card)
        findViewById<TopToolbar>(ViewIds.toolbar).setClickListerer(BindCardToolbarListener(this))
        // A missing extra falls back to PERSONAL, so starting the screen without launch() shows
        // the personal layout.
        type = intent.getIntExtra("type", PERSONAL)
        if (type != PERSONAL) {
            findViewById<TextView>(ViewIds.tv_card_user).text = "机构名称"
            findViewById<EditText>(ViewIds.et_card_user).hint = "请输入机构名称"
            findViewById<TextView>(ViewIds.tv_tip).text = "温馨提示：请确定机构名称及账号信息的一致性，否则将无法进行提现。"
        }
        findViewById<TextView>(ViewIds.tv_ok).setOnClickListener(BindCardClickListener(this))

        initInputListener()
    }

    private fun initInputListener() {

        findViewById<EditText>(ViewIds.et_card_user).addTextChangedListener(CardUserWatcher(this))
        findViewById<EditText>(ViewIds.et_bank_card_number).addTextChangedListener(BankCardNumberWatcher(this))
        findViewById<EditText>(ViewIds.et_bank_name).addTextChangedListener(BankNameWatcher(this))
        findViewById<EditText>(ViewIds.et_bank_create_name).addTextChangedListener(CreateBankNameWatcher(this))
    }

    /**
     * Sets the enabled state, background and text colour together, so the button's look always
     * matches whether it can be clicked; a single false flag is enough to disable it.
     */
    internal fun judgeConfirmState() {
        if (!userName || !bankCard || !bankName || !createBankName) {
            findViewById<TextView>(ViewIds.tv_ok).isEnabled = false
            findViewById<TextView>(ViewIds.tv_ok).background = resources.getDrawable(R.drawable.rectangle_4dp_fff2f3f4_stroke_1dp_ffd4d5d6)
            findViewById<TextView>(ViewIds.tv_ok).setTextColor(Color.parseColor("#999999"))
        } else {

            findViewById<TextView>(ViewIds.tv_ok).isEnabled = true
            findViewById<TextView>(ViewIds.tv_ok).background = resources.getDrawable(R.drawable.rectangle_4dp_bg_5ac3be)
            findViewById<TextView>(ViewIds.tv_ok).setTextColor(Color.parseColor("#FFFEFE"))
        }
    }
}
