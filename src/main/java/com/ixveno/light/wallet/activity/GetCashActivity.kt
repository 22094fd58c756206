/*
 * Withdrawal screen. It takes wallet info from the launch extras or, when none were passed,
 * fetches it through WalletRepository. It then fills in the unavailable and withdrawable amounts,
 * builds the agreement text and wires each control to a listener object that is given this
 * activity. The public fields type, cardId, money, walletInfo and dialog are mutable state that
 * those listener objects can reach. parserIntent must run after setContentView because it writes
 * to views.
 */
package com.ixveno.light.wallet.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.ixveno.light.R
import com.ixveno.light.bean.WalletInfoBean
import com.ixveno.light.wallet.WalletRepository
import com.ixveno.light.wallet.widget.GetCashTypePopupDialog
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.ClickableSpanMovementMethod

import kotlinx.android.synthetic.main.activity_get_cash.*

class GetCashActivity : BaseActivity() {

    // Defaults to 1 and is overwritten from the "userType" extra only when a walletBo extra is
    // present.
    var type = 1
    var cardId: Int = 0

    var walletInfo: WalletInfoBean.WalletInfoBO? = null

    var money: Float = 0f

    // Reads the extras written by the first launch overload; a missing walletBo leaves walletInfo
    // null and type at its default.
    private fun parserIntent() {
        // Launched without extras, the wallet info is fetched in onCreate instead
        walletInfo = intent.getSerializableExtra("walletBo") as WalletInfoBean.WalletInfoBO?
        if (walletInfo != null) {
            val info = walletInfo!!
            // tb_total and the withdrawn amount are used as is, while the withdrawable amount is
            // divided by 100. For example, 50 − 10 − 2000/100 gives 20.
            tv_no_way.text =
                "有${info.tb_total - info.tb_total_extracted_money - info.tb_can_extract_money / 100f}T币暂时不可提现"
            // With tb_can_extract_money at 2000 the hint shows 20.0, since the division by 100f
            // yields a Float.
            tv_money.hint = "可提现${info.tb_can_extract_money / 100f}（T币）"
            type = intent.getIntExtra("userType", 1)
        }

    }

    // True enables the submit button with the active background and light text; false disables it
    // and restores the grey outlined style.
    fun judgeConfirmState(bo: Boolean) {
        if (bo) {
            tv_get_cash.isEnabled = true
            tv_get_cash.background = resources.getDrawable(R.drawable.rectangle_4dp_bg_5ac3be)
            tv_get_cash.setTextColor(Color.parseColor("#FFFEFE"))
        } else {
            tv_get_cash.isEnabled = false
            tv_get_cash.background =
                resources.getDrawable(R.drawable.rectangle_4dp_fff2f3f4_stroke_1dp_ffd4d5d6)
            tv_get_cash.setTextColor(Color.parseColor("#999999"))
        }
    }

    private fun requestData() {
        // Without a network connection it shows a toast and returns before showLoading, so no
        // request is made.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.net_error, false)
            return
        }
        showLoading()

        WalletRepository.INSTANCE.getWalletInfo(
            WalletInfoSuccessAction(this),
            WalletInfoErrorAction(this)
        )
    }

    companion object {

        /**
         * The extra keys must match the ones parserIntent reads, or the screen falls back to
         * fetching the wallet info.
         */
        fun launch(context: Context, bo: WalletInfoBean.WalletInfoBO, userType: Int) {
            val intent = Intent(context, GetCashActivity::class.java)
            intent.putExtra("walletBo", bo)
            intent.putExtra("userType", userType)
            context.startActivity(intent)
        }

        /**
         * Launches with no extras, so onCreate fetches the wallet info itself.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, GetCashActivity::class.java))
        }

    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_get_cash)

        // Needs the layout set on the line above, since it sets text on tv_no_way and tv_money.
        parserIntent()

        if (walletInfo == null) {
            requestData()
        }



        tv_choose.setOnClickListener(GetCashTypeClick(this))

        iv_go.setOnClickListener(ChooseClickRelay(this))
        iv_go2.setOnClickListener(GetCashChooseClickListener(this))

        toolbar.setClickListerer(GetCashToolbarListener(this))
        tv_all.setOnClickListener(SetAllMoneyClickListener(this))
        tv_money.addTextChangedListener(MoneyInputWatcher(this))
        tv_reason.setOnClickListener(GetCashTipClickListener(this))
        tv_get_cash.setOnClickListener(ApplyCashClickListener(this))

        val agreementBuilder = SpannableStringBuilder("已阅读并同意《晨光小站》提现服务协议")
        // Both spans use the range 6 until 18, which starts at 《. Keep them in step if the text
        // changes.
        agreementBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#5AC3BE")),
            6,
            18,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        agreementBuilder.setSpan(WithdrawAgreementSpan(this), 6, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        tv_agreement.text = agreementBuilder
        tv_agreement.movementMethod = ClickableSpanMovementMethod.getInstance()
        cb_agree.setOnClickListener(AgreeCheckClickListener(this))

    }

    override fun getTag(): String {
        return "提现界面"
    }

    var dialog: GetCashTypePopupDialog? = null


}
