/*
 * Runs the real-name verification screen: it loads the current verification info, lets the user
 * switch between a personal form and an institution form, collects images that still need
 * uploading, submits the application and takes payment through WeChat Pay or Alipay. The type
 * field (3 personal, 4 institution) decides whether personalBO or institutionBO is read by the
 * fragment swap, the upload list and payPackage. Payment follows one path: onPayClick records
 * payMethod, a session request produces a third-party order whose orderId is kept, the payment app
 * runs, and on success placeOrder sends payMethod, orderId and applyId. WeChat success arrives as
 * an in-app broadcast, while the Alipay result is delivered to the main thread through an Rx
 * subscription.
 */
package com.ixveno.light.identify.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alipay.sdk.app.PayTask
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.callback.IdentifyCall
import com.ixveno.light.identify.bean.IdentifyBO
import com.ixveno.light.identify.fragment.OperatorFragment
import com.ixveno.light.identify.fragment.PersonalFragment
import com.ixveno.light.wallet.widget.ChargeDialog
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.AlipayOrderBean
import com.ixveno.lightlibrary.bean.WeixinPayOrderBean
import com.ixveno.lightlibrary.util.DensityUtils
import com.ixveno.lightlibrary.util.SpUtils
import com.ixveno.lightlibrary.utils.session.SessionUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 实名认证
 */
class IdentifyActivity : BaseActivity(), ChargeDialog.OnPayClickListener {

    /**
     * Built on first access and then reused: the dialog is pinned to the bottom and stretched to
     * full width, and this activity is passed as its OnPayClickListener. The window!! throws if
     * the dialog has no window at that point.
     */
    val chargeDialog: ChargeDialog by lazy {
        val dialog by lazy {
            val chargeDialog = ChargeDialog(this, this)
            val window = chargeDialog.window
            val layoutParams = window!!.attributes
            layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            chargeDialog
        }
        dialog
    }

    /**
     * The picker is created only on the first showTypePop, confirmType or cancelType call.
     */
    private val mTypePop by lazy { initTypePop() }

    /**
     * Each fragment is created once and reused, so switching type back and forth keeps the same
     * instance and only calls setData again.
     */
    private val mPersonalFrg by lazy { PersonalFragment() }
    private val mOperatorFrg by lazy { OperatorFragment() }

    private val clickListener = IdentifyActivityClickListener(this)

    @JvmField
    val requestCode = 20000

    /**
     * 1支付宝支付2微信支付
     */
    private var payMethod = 0

    @JvmField
    var personalBO: IdentifyBO? = null
    @JvmField
    var institutionBO: IdentifyBO? = null
    private lateinit var wxApi: IWXAPI
    private lateinit var wxPayReceiver: BroadcastReceiver
    //订单id
    private var orderId = ""
    //申请id
    @JvmField
    var applyId = ""
    val payDesc = "申请认证"
    val payType = "applyAuth"

    /**
     * 3 selects the personal form and 4 the institution form, matching the picker mapping in
     * initTypePop. It starts as personal.
     */
    @JvmField
    var type = 3

    /**
     * commitAllowingStateLoss lets the swap go through even after state has been saved, where a
     * plain commit would throw, but the change can be lost if the activity is recreated.
     */
    private fun showFrg(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss()
    }

    fun cancelType() {
        mTypePop.dismiss()
    }

    fun confirmType() {
        mTypePop.returnData()
        mTypePop.dismiss()
    }

    /**
     * 获得所有需要上传的路径
     */
    fun getAllUploadFilePath(): ArrayList<String> {
        // An entry with id 0 has no server id yet, so only its local url is collected. Example:
        // personal type with card_type 1, holding id 0, front id 5, back id 0 and auth photos [(0,
        // "a"), (0, "")] gives [holding url, back url, "a"]. If the matching BO is null, the
        // result is empty.
        val imgs = arrayListOf<String>()
        if (type == 3) {
            personalBO?.let {
                //持证照
                val holdingCertificateModel = it.holding_certificate ?: return@let
                //没有上传
                if (holdingCertificateModel.id == 0) {
                    imgs.add(holdingCertificateModel.url)
                }
            }

            //身份证
            personalBO?.let {
                // Front and back images are checked only for card_type 1. Other card types
                // contribute only the holding photo and the auth photos.
                if (it.card_type == 1) {
                    //身份证正面
                    val positiveImgModel = it.positive_img
                    if (positiveImgModel != null && positiveImgModel.id == 0) {//没有上传
                        imgs.add(positiveImgModel.url)
                    }

                    //身份证反面
                    val backImgModel = it.back_img
                    if (backImgModel != null && backImgModel.id == 0) {//没有上传
                        imgs.add(backImgModel.url)
                    }
                }
            }

            //认证照
            personalBO?.let {
                val authPhotoModels = it.auth_photo ?: return@let
                for (model in authPhotoModels) {
                    // Auth photos with an empty url are skipped, unlike the single-image fields,
                    // which are added whenever their id is 0.
                    if (model.id == 0 && !TextUtils.isEmpty(model.url)) {//没有上传
                        imgs.add(model.url)
                    }
                }
            }
        } else {//机构
            //营业执照
            institutionBO?.let {
                val licenseModel = it.business_license ?: return@let
                //没有上传
                if (licenseModel.id == 0) {
                    imgs.add(licenseModel.url)
                }
            }
            //委托书
            institutionBO?.let {
                val attorneyModel = it.attorney ?: return@let
                //没有上传
                if (attorneyModel.id == 0) {
                    imgs.add(attorneyModel.url)
                }
            }
            //持证照
            institutionBO?.let {
                val holdingCertificateModel = it.holding_certificate ?: return@let
                //没有上传
                if (holdingCertificateModel.id == 0) {
                    imgs.add(holdingCertificateModel.url)
                }
            }
        }
        return imgs
    }

    fun uploadMultiImages(imgs: ArrayList<String>) {
        showLoading()
        // The upload runs on the IO dispatcher; ImageUploadCallback gives each uploaded image its
        // id and then calls payPackage.
        GlobalScope.launch(Dispatchers.IO) {
            // GlobalScope is not tied to this activity, so the upload keeps running even if the
            // screen is destroyed.
            UploadMultiImagesCoroutine(this@IdentifyActivity, imgs)
        }
    }

    fun initTypePop(): OptionsPickerView<String> {
        // Picker index 0 maps to type 3 and every other index to type 4. setType then swaps the
        // fragment.
        val mTypePop = OptionsPickerBuilder(this,
                OnOptionsSelectListener { options1, option2, options3, v ->
                    setType(if (options1 == 0) 3 else 4)
                })
                .setLayoutRes(R.layout.identification_pickerview) { v ->
                    try {
                        // The custom layout supplies its own buttons. Confirm goes through
                        // returnData, which fires the select listener above. Any failure while
                        // wiring the buttons is swallowed.
                        v.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { confirmType() }
                        v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { cancelType() }
                    } catch (e: Exception) {
                    }
                }
                .setOutSideColor(ContextCompat.getColor(this, R.color.black50))
                .isDialog(false)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.gray_999999))
                .setContentTextSize(18)
                .setDividerColor(ContextCompat.getColor(this, R.color.gray_ededed))
                .build<String>()
        // The order of this list fixes the index-to-type mapping used by the select listener and
        // by showTypePop.
        mTypePop.setPicker(mutableListOf("个人", "机构"))
        return mTypePop
    }

    private fun initView() {
        initWeixinPay()
        // The submit button starts disabled. Other code must enable it once the form allows
        // submission.
        findViewById<LinearLayout>(ViewIds.activity_banner_next_ll).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.activity_banner_right_tv).text = "提交"
        findViewById<TextView>(ViewIds.activity_banner_right_tv).isEnabled = false
        findViewById<TextView>(ViewIds.activity_banner_right_tv).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        findViewById<TextView>(ViewIds.activity_banner_right_tv).setPadding(DensityUtils.dp2px(10f).toInt(), 0, DensityUtils.dp2px(4f).toInt(), 0)
        findViewById<TextView>(ViewIds.activity_banner_right_tv).setTextColor(ContextCompat.getColorStateList(this, (R.color.identify_confirm_selector)))

        findViewById<LinearLayout>(ViewIds.activity_banner_back_ll).setOnClickListener(clickListener)
        findViewById<TextView>(ViewIds.activity_banner_right_tv).setOnClickListener(clickListener)
        findViewById<TextView>(ViewIds.tv_identification_type).setOnClickListener(clickListener)
        findViewById<TextView>(ViewIds.tv_checking).setOnClickListener(clickListener)
    }

    private fun initWeixinPay() {
        // initView runs this before anything else, so wxApi and wxPayReceiver are set before any
        // payment path or onDestroy uses them.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        wxApi.registerApp("YOUR_WX_APP_ID")
        val intentFilter = IntentFilter()
        intentFilter.addAction("lightBROADCAST_COMMON_WXPAY_SUCCESS")
        intentFilter.addAction("lightBROADCAST_COMMON_WXPAY_CANCEL")
        wxPayReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only the success action places the order. A cancel broadcast is received but has
                // no branch here, so nothing happens.
                when (intent?.action) {
                    "lightBROADCAST_COMMON_WXPAY_SUCCESS" -> {
                        wxOrder()
                    }
                }
            }
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(wxPayReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun getTag(): String {
        return "认证"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver registered in initWeixinPay. It relies on onCreate having run
        // initView.
        unregisterReceiver(wxPayReceiver)
    }

    /**
     * 请求微信订单成功
     */
    private fun wxOrder() {
        // Uses the orderId stored by requestWxSuccess together with the current payMethod and
        // applyId.
        IdentifyCall.placeOrder(this, payMethod, orderId, applyId, SubmitSuccessAction(this)::showResult)
    }

    /**
     * 支付宝支付成功：与微信支付成功一样提交订单
     */
    fun paySuccess() {
        // Sends the same request as wxOrder. orderId here comes from requestAliSuccess.
        IdentifyCall.placeOrder(this, payMethod, orderId, applyId, SubmitSuccessAction(this)::showResult)
    }

    /** The Java listeners of this screen look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    /**
     * 付款包含接口
     */
    fun payPackage() {
        // Any type other than 3 falls back to the institution data.
        val identifyBO = when (type) {
            3 -> {
                personalBO
            }
            else -> {
                institutionBO
            }
        }
        // If the selected BO is still null, nothing is submitted and no callback runs.
        identifyBO?.let {
            IdentifyCall.apply(this, it.parent_type, it.card_type, it.card_number, it.real_name,
                    it.holding_certificate.id, it.positive_img.id, it.back_img.id, it.achievement,
                    it.authPhotoIds, it.auth_account, it.institutional_type, it.business_license.id,
                    it.card_number, it.social_credit_number, it.location, it.attorney.id,
                    ApplyResultAction(this)::invoke)
        }
    }

    /**
     * Does nothing, including leaving the label and fragment unchanged, until institutionBO has
     * been loaded, even though type has already been set.
     */
    private fun setOperator() {
        institutionBO?.let {
            mOperatorFrg.setData(it)
            showFrg(mOperatorFrg)
            findViewById<TextView>(ViewIds.tv_identification_type).text = "机构"
        }
    }

    private fun setPersonal() {
        personalBO?.let {
            mPersonalFrg.setData(it)
            showFrg(mPersonalFrg)
            findViewById<TextView>(ViewIds.tv_identification_type).text = "个人"
        }
    }

    fun showTypePop() {
        // Preselects the picker row that matches the current type, so reopening the picker shows
        // the current choice.
        val selectOpt = when (type) {
            3 -> 0
            else -> 1
        }
        with(mTypePop) {
            setSelectOptions(selectOpt)
            show()
        }
    }

    fun setType(type: Int) {
        // type is stored before the fragment swap, so getAllUploadFilePath and payPackage follow
        // the new choice even if the swap is skipped because the matching BO is null.
        this.type = type
        if (this.type == 4) {
            setOperator()
        } else {
            setPersonal()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identify)
        // initView must run first, because it registers the WeChat receiver and wires the banner
        // views that later steps touch.
        initView()
        requestData()
    }

    override fun onPayClick(payType: Int) {
        when (payType) {
            //微信
            0 -> {
                payMethod = 2
                requestCommit()
            }
            //支付宝
            1 -> {
                payMethod = 1
                aliOrder()
            }
        }
    }


    /**
     * 更新认证状态
     */
    fun updateAuthStutas() {
        SpUtils.saveInt("SP_AUTH_STATUS", "SP_AUTH_STATUS", 2)
    }

    /**
     * 获取验证秘钥
     */
    private fun requestCommit() {
        showLoading()
        // Shows the loading state, then hands off to WeixinPayStarter once a session id is
        // obtained.
        SessionUtils.getSessionId(this, WeixinPayStarter(this))
    }

    fun requestWxSuccess(models: WeixinPayOrderBean) {
        models.let {
            //第三方订单ID
            orderId = it.orderID
            val appId = "YOUR_WX_APP_ID"
            val prepayId = it.prepayId
            val partnerId = it.partnerId
            val nonceStr = it.nonceStr
            val sign = it.sign
            val packageValue = it.packageX
            val timeStamp = it.timeStamp

            val req = PayReq()
            req.appId = appId
            req.partnerId = partnerId
            req.prepayId = prepayId
            req.packageValue = packageValue
            req.nonceStr = nonceStr
            // PayReq takes the timestamp as a string, so the numeric value from the order bean is
            // converted.
            req.timeStamp = timeStamp.toString()
            req.sign = sign
            req.extData = "common"
            wxApi.sendReq(req)
        }
    }

    /**
     * 请求支付宝成功
     * @param alipayOrderModel
     */
    fun requestAliSuccess(alipayOrderModel: AlipayOrderBean) {
        //第三方订单ID
        orderId = alipayOrderModel.orderID
        // PayTask is built with this activity, and data is the order string passed to
        // AlipayOnSubscribe.
        val data = alipayOrderModel.data
        val alipay = PayTask(this)

        // subscribeOn puts the Alipay call on an IO thread, and the final observeOn delivers the
        // result to PayResultAction on the main thread.
        Observable.create(AlipayOnSubscribe<String>(alipay, data))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PayResultAction<String>(this))
    }

    /**
     * 支付宝订单
     */
    private fun aliOrder() {
        showLoading()
        // Same pattern as requestCommit: the session id request leads to the Alipay order through
        // AlipayResultListener.
        SessionUtils.getSessionId(this, AlipayResultListener(this))
    }

    /**
     * 请求状态接口
     */
    private fun requestData() {
        // Runs once from onCreate. The loaded info reaches IdentifyResultAction.
        IdentifyCall.getIdentifyInfo(this, IdentifyResultAction(this)::invoke)
    }

    companion object {
        /**
         * Starts the screen with no extras, so everything it shows comes from requestData.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, IdentifyActivity::class.java))
        }
    }
}
