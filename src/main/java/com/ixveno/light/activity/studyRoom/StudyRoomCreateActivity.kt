/*
 * Runs a screen where the user picks a study-room sponsorship package, sees its cost against the
 * wallet balance, and pays by balance, Alipay or WeChat. The presenter loads products on each
 * resume and calls setData. On the first load, setData builds a short list of up to five packages
 * and a long list of up to eight, each ending with a custom row, and selects the first row. Row
 * clicks, picker results and reloads all go through updateCostView, which prices the selected
 * package and switches between the two balance rows. A third-party payment that succeeds calls
 * presenter.supportLearningRoom with the stored order id and pay type, and paySuccess then saves
 * the order and opens the room info screen.
 */
package com.ixveno.light.activity.studyRoom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.activity.WebViewActivity
import com.ixveno.light.bean.ProductPackage
import com.ixveno.light.bean.RoomProductBO
import com.ixveno.light.bean.StudyRoomOrderInfoBO
import com.ixveno.light.post.imageeditor.widget.itemdecorator.CommonPaddingItemDecoration
import com.ixveno.light.wallet.widget.ChargeDialog
import com.ixveno.light.widget.picker.PackageSelectedPicker
import com.ixveno.lightlibrary.bean.AlipayOrderBean
import com.ixveno.lightlibrary.bean.WeixinPayOrderBean
import com.ixveno.lightlibrary.util.AppSettings
import com.ixveno.lightlibrary.util.DensityUtils
import com.ixveno.lightlibrary.util.JsonUtils2
import com.ixveno.lightlibrary.util.SpanTextBuilder
import com.ixveno.lightlibrary.mvp.BaseMvpActivity
import com.ixveno.lightlibrary.widget.TopToolbar

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import java.text.DecimalFormat

/**
 * The nested helper classes keep a reference to this activity and read or write its fields
 * directly, so those fields must stay reachable from them.
 */
class StudyRoomCreateActivity : BaseMvpActivity<StudyRoomPayPresenter>(), StudyRoomView2, PackageSelectedPicker.OnPackageSelectedListener, TopToolbar.ToolbarClickListener, ChargeDialog.OnPayClickListener {

    private class ItemClickListenerFactory(val activity: StudyRoomCreateActivity) {
        /**
         * Called once, through the lazy onItemClickListener, so every click shares one listener
         * bound to this activity.
         */
        operator fun invoke(): OnItemClickListener {
            return OnItemClickListener { adapter, view, position ->
                val tempList = adapter.data
                val selected = tempList[position] as ProductPackage
                val itemType = selected.itemType
                // In short mode, an itemType 0 row only toggles its selection flag and leaves
                // mSelectedPackage unchanged. In long mode it becomes the selected package and opens
                // the picker with the product limits.
                if (itemType == 0) {
                    if (activity.showMode == StudyRoomCreateActivity.MODE_SHORT) {
                        selected.isSelected = !selected.isSelected
                        adapter.notifyDataSetChanged()
                    } else {
                        activity.mSelectedPackage = selected
                        // Clears only the first flagged row, so exactly one row stays selected as
                        // long as there was at most one before.
                        tempList.filterIsInstance<ProductPackage>().filter { it.isSelected }.firstOrNull()?.isSelected = false
                        selected.isSelected = true
                        adapter.notifyDataSetChanged()
                        // The limits come from mProduct after setData has clamped them to 360000
                        // and 2000, so the picker never offers more than that.
                        activity.showPackageSelectedWindow(activity.mProduct.max_duration, activity.mProduct.max_seat)
                    }
                } else if (itemType == 1) {
                    activity.mSelectedPackage = selected
                    val lastSelect = tempList.filterIsInstance<ProductPackage>().filter { it.isSelected }.firstOrNull()
                    lastSelect?.isSelected = false
                    selected.isSelected = true
                    adapter.notifyDataSetChanged()
                }
                // Runs for every click, even for rows of another itemType that changed nothing, so
                // the cost and balance rows always follow mSelectedPackage.
                activity.updateCostView()
            }
        }
    }

    private class StudyRoomModelClickListener(val activity: StudyRoomCreateActivity) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Passes the current mode; switchModel shows the other list and flips showMode, so
            // repeated clicks alternate.
            activity.switchModel(activity.showMode)
        }

    }

    private class PayPopupFactory(val activity: StudyRoomCreateActivity) {
        operator fun invoke(): PackageSelectedPicker {
            // The activity is both the context and the listener, so picker results return through
            // onPackageSelected.
            return PackageSelectedPicker(activity, activity)
        }
    }

    private class ChargeDialogFactory(val activity: StudyRoomCreateActivity) {
        operator fun invoke(): ChargeDialog {
            // The dialog reports the chosen channel back through onPayClick on this activity.
            return ChargeDialog(activity, activity)
        }
    }

    private class PackageAdapterFactory {
        operator fun invoke(): PackageAdapter {
            val result = PackageAdapter()
            return result
        }
    }

    private class StudyRoomPayButtonListener(activity: StudyRoomCreateActivity) : View.OnClickListener {
        private val activity: StudyRoomCreateActivity = activity
        override fun onClick(view: View?) {
            // When bindMobile returns false, nothing happens. Otherwise, balance payment skips the
            // charge dialog and goes straight to the presenter.
            if (bindMobile(activity)) {
                if (!activity.checkPayEnable()) {
                    return
                }
                // checkPayEnable has already rejected a null selection, so this let always runs
                // here.
                activity.mSelectedPackage?.let {
                    activity.presenter.balancePay(activity, it)
                }
                return
            }
        }
    }

    private class SponsorshipAgreementAction(val activity: StudyRoomCreateActivity) : () -> Unit {
        /**
         * Opens the agreement page when the clickable span set up in initView is tapped.
         */
        override fun invoke() {
            WebViewActivity.launch(activity!!, "http://activity.studyroom.example/protocol/sponsorshipAgreement.html", "赞助斥候协议")
        }

    }

    private class StudyRoomCheckedListener(activity: StudyRoomCreateActivity) : CompoundButton.OnCheckedChangeListener {
        private val activity: StudyRoomCreateActivity = activity
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // mReadNotice starts as true, so payment is only blocked after the box has been
            // unchecked.
            activity.mReadNotice = isChecked

        }

    }

    private class StudyRoomPayClickListener(activity: StudyRoomCreateActivity) : View.OnClickListener {
        private val activity: StudyRoomCreateActivity = activity
        override fun onClick(view: View?) {
            if (bindMobile(activity)) {
                if (!activity.checkPayEnable()) {
                    return
                }

                // The dialog's choice comes back through onPayClick, which starts the third-party
                // order.
                activity.mChargeDialog.show()
            }
        }
    }

    private class AlipayPayOnSubscribe(task: PayTask, data: String) : Observable.OnSubscribe<PayResult> {
        val task: PayTask = task

        val data: String = data
        /**
         * payV2 blocks until the payment flow ends. It runs on an io thread and emits a single
         * onNext, with no onCompleted or onError.
         */
        override fun call(t: Subscriber<in PayResult>) {
            val result = task.payV2(data, true)
            val payResult = PayResult(result)
            t.onNext(payResult)
        }

    }

    /**
     * Prices arrive in hundredths of the displayed amount, so 1234 shows as 12.34.
     */
    private class PriceDisplayAction(activity: StudyRoomCreateActivity) : (Double) -> Unit {
        val activity: StudyRoomCreateActivity = activity
        override fun invoke(price: Double) {
            activity.findViewById<TextView>(ViewIds.tv_cost).text = activity.mDf.format(price.div(100))
            if (activity.mSelectedPackage == null) {
                activity.showDarkToast("不要忘记选中一个套餐")
                return
            }
            // A failing checkPayEnable also shows a toast. So each cost update while the notice is
            // unchecked raises a toast and leaves both balance rows as they were.
            if (!activity.checkPayEnable()) return
            val balance: Int? = activity.presenter.mWalletInfo?.rmb_balance
            // Without wallet info, the balance-pay row is offered instead of the not-enough row.
            if (null == balance) {
                activity.findViewById<ConstraintLayout>(ViewIds.cl_balance_enough).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(ViewIds.cl_balance_pay).visibility = View.VISIBLE
                return
            }
            val b: Double = balance.div(100.0)
            // Both sides are in the same unit. A balance of 1000 against a price of 1000 shows the
            // balance-pay row.
            if (b >= price.div(100)) {
                activity.findViewById<ConstraintLayout>(ViewIds.cl_balance_enough).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(ViewIds.cl_balance_pay).visibility = View.VISIBLE
            } else {
                activity.findViewById<ConstraintLayout>(ViewIds.cl_balance_enough).visibility = View.VISIBLE
                activity.findViewById<ConstraintLayout>(ViewIds.cl_balance_pay).visibility = View.GONE
            }
        }

    }

    /**
     * Receives the Alipay outcome on the main thread, as arranged in requestAliSuccess.
     */
    private class PayResultAction(activity: StudyRoomCreateActivity) : Action1<PayResult> {
        val activity: StudyRoomCreateActivity = activity
        override fun call(t: PayResult?) {
            t?.let {
                val resultStatus = it.resultStatus
                // Only "9000" submits the room, with the order id from requestAliSuccess and the
                // pay type set in onPayClick.
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.mSelectedPackage?.let {
                        activity.presenter.supportLearningRoom(activity, activity.mOrderId, activity.mPayType, it)
                    }
                } else {
                    // Any code not listed below keeps this default message.
                    var showContent: String? = "支付失败"
                    if (TextUtils.equals(resultStatus, "8000")) {
                        showContent = "支付结果确认中"
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        showContent = "支付失败"
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        showContent = "重复请求"
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        showContent = "已取消"
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        showContent = "网络连接错误"
                    } else if (TextUtils.equals(resultStatus, "6004")) {
                        showContent = "支付结果未知"
                    }
                    activity.showDarkToast(showContent.toString())
                }
            }
        }

    }

    companion object {
        /**
         * No extras are passed; the screen loads all of its data itself in onResume.
         */
        fun launch(context: Context) {
            val intent = Intent(context, StudyRoomCreateActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * MODE_SHORT means renderList is shown, and MODE_LONG means realList is shown.
         */
        const val MODE_SHORT = 1
        const val MODE_LONG = 2
    }

    /**
     * Set by setData. Whether it is initialized yet tells setData whether this is the first load
     * or a reload.
     */
    lateinit var mProduct: RoomProductBO
    /**
     * Points at an element that is shared by renderList and realList, so edits to it in
     * onPackageSelected and updateCostView change the row the adapter shows.
     */
    @JvmField
    var mSelectedPackage: ProductPackage? = null
    private lateinit var mWxAPI: IWXAPI
    private lateinit var mWxPayBroadCastReceiver: BroadcastReceiver
    @JvmField
    var mReadNotice: Boolean = true
    /**
     * onPayClick maps dialog type 0 to 2 and every other type to 1. This value is sent with
     * supportLearningRoom.
     */
    @JvmField
    var mPayType: Int = 1
    /**
     * Set from the latest Alipay or WeChat order. It stays 0 until one of those requests succeeds.
     */
    private var mOrderId: Int = 0
    /**
     * Formats every amount with exactly two decimals, so 10.5 shows as 10.50.
     */
    @JvmField
    val mDf = DecimalFormat("0.00")
    lateinit var payPopupWindow: PopupWindow
    /**
     * Built on the first show, after checkPayEnable has passed.
     */
    val mChargeDialog by lazy {
        ChargeDialogFactory(this).invoke()
    }
    private val mPackagePicker by lazy {
        PayPopupFactory(this).invoke()
    }

    /**
     * renderList is the short list and realList the long one. Both end with the same custom-row
     * object, so its selection flag and edits show in either list.
     */
    private val renderList = ArrayList<ProductPackage>()
    private val realList = ArrayList<ProductPackage>()
    @JvmField
    var showMode: Int = MODE_SHORT

    /**
     * The pay-now button is hidden when neither Alipay nor WeChat is offered.
     */
    private fun changePayModeView(payMode: PaymentChannels) {
        if (!payMode.isAlipay && !payMode.isWechat) {
            findViewById<TextView>(ViewIds.tv_pay_now).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.tv_pay_now).visibility = View.VISIBLE
        }
        // The balance row is left as the balance set it, unless the balance is no pay tool.
        if (!payMode.isBalance) {
            findViewById<ConstraintLayout>(ViewIds.cl_balance_pay).visibility = View.GONE
        }
    }

    /**
     * Unknown strings are ignored and duplicates only set the same flag again. An empty list gives
     * a result with all three channels off.
     */
    private fun parsePayPower(power: List<String>): PaymentChannels {
        val channels = PaymentChannels()
        for (iterator in power) {
            when (iterator) {
                "wechat" -> {
                    channels.isWechat = true
                }
                "alipay" -> {
                    channels.isAlipay = true
                }
                "balance" -> {
                    channels.isBalance = true
                }
            }
        }
        return channels;
    }

    val mAdapter by lazy {
        PackageAdapterFactory().invoke()
    }

    private fun configAdapter() {
        findViewById<RecyclerView>(ViewIds.rv_combo).adapter = mAdapter
        // The padding values are converted from dp to px before they reach the decoration.
        findViewById<RecyclerView>(ViewIds.rv_combo).addItemDecoration(CommonPaddingItemDecoration(
                (DensityUtils.dp2px(16f)).toInt(),
                (DensityUtils.dp2px(16f)).toInt(),
                (DensityUtils.dp2px(12f)).toInt(),
                0,
                (DensityUtils.dp2px(12f)).toInt(),
                (DensityUtils.dp2px(12f)).toInt(),
                3,
                0))
        // Uses the single lazily built listener, so clicks read showMode and mProduct from this
        // activity.
        mAdapter.setOnItemClickListener(onItemClickListener)
    }

    val onItemClickListener: OnItemClickListener by lazy {
        ItemClickListenerFactory(this).invoke()
    }


    /**
     * Called once from initView. The receiver registered here must be unregistered in onDestroy.
     */
    private fun initWeixinPay() {
        mWxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        mWxAPI.registerApp("YOUR_WECHAT_APP_ID")
        val intentFilter = IntentFilter()
        intentFilter.addAction("lightBROADCAST_COMMON_WXPAY_SUCCESS")
        intentFilter.addAction("lightBROADCAST_COMMON_WXPAY_CANCEL")
        mWxPayBroadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The cancel action is registered but has no branch, so a cancel broadcast does
                // nothing.
                when (intent?.action) {
                    "lightBROADCAST_COMMON_WXPAY_SUCCESS" -> {
                        submitRoom()
                    }
                }
            }
        }
        // RECEIVER_NOT_EXPORTED makes Android deliver only broadcasts sent from within this app.
        registerReceiver(mWxPayBroadCastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Used by the WeChat success broadcast. It sends the order id and pay type stored by
     * requestWxSuccess and onPayClick.
     */
    fun submitRoom() {
        mSelectedPackage?.let { it ->
            presenter.supportLearningRoom(this, mOrderId, mPayType, it)
        }
    }


    /**
     * Example for a custom row: duration 7200, seat_count 3 and unit_price 5 give 7200*3/3600 = 6,
     * so the cost is 30.0 and price becomes 30.
     */
    private fun updateCostView() {
        mSelectedPackage?.let { it ->
            when (it.itemType) {
                // Custom package: priced per seat-hour from the product's unit price
                0 -> {
                    var cost: Double = (it.duration * it.seat_count / 3600) * mProduct.unit_price.toDouble()
                    // Writes the cost back into the package, which is the object later handed to
                    // the presenter for payment.
                    it.price = cost.toInt()
                    PriceDisplayAction(this).invoke(cost)
                }
                1 -> {
                    PriceDisplayAction(this).invoke(it.price.toDouble())
                }
            }
        }
    }

    /**
     * The selection is checked before the notice. The first check that fails shows its toast and
     * returns false.
     */
    fun checkPayEnable(): Boolean {
        if (null == mSelectedPackage) {
            showDarkToast("你还未选中任何套餐，请选中后再支付")
            return false
        }

        if (!mReadNotice) {
            showDarkToast("请阅读Timing自习室赞助要求")
            return false
        }

        return true
    }

    override fun clickLeft() {
        finish()
    }

    override fun clickRight() {
        WebViewActivity.launch(this, "http://activity.example/common-web/sponsoredRaiders.html", "赞助攻略")
    }

    override fun initView() {
        setFullScreen(false)
        setStatusBarColor(Color.parseColor("#1d1d1d"))
        findViewById<TopToolbar>(ViewIds.toolbar).setClickListerer(this)
        // The adapter is attached before any data arrives. setData fills it later from onResume.
        configAdapter()
        initWeixinPay()
        findViewById<TextView>(ViewIds.tv_more_choice).setOnClickListener(StudyRoomModelClickListener(this))
        findViewById<TextView>(ViewIds.tv_pay_now).setOnClickListener(StudyRoomPayClickListener(this))
        findViewById<CheckBox>(ViewIds.cb_study_room_request).setOnCheckedChangeListener(StudyRoomCheckedListener(this))
        findViewById<ConstraintLayout>(ViewIds.cl_balance_pay).setOnClickListener(StudyRoomPayButtonListener(this))
        // The same range, 7 to 13, is used for the click and for the colour, so the clickable text
        // is also the coloured text.
        val spanTextBuilder = SpanTextBuilder(getString(R.string.study_room_read_request))
                .setClickEvent(SponsorshipAgreementAction(this))
                .setClickPosition(7, 13)
                .setSpannableColor(resources.getColor(R.color.c_333333))
                .setColorPosition(7, 13)
        spanTextBuilder.build(findViewById<TextView>(ViewIds.tv_read_request))
    }



    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initWeixinPay during initView.
        unregisterReceiver(mWxPayBroadCastReceiver)
    }

    /**
     * Example: 3 seats for 2 hours sets duration to 7200 seconds. With a unit_effect of 10, both
     * show_more and the predicted count read "60+".
     */
    override fun onPackageSelected(seatCount: Int, hours: Int) {
        mSelectedPackage?.apply {
            this.seat_count = seatCount
            this.duration = hours * 3600
            this.show_more = "${this.seat_count * hours * mProduct.unit_effect}+"
        }
        // The custom row is the last item in both lists, so only that position is refreshed.
        mAdapter.notifyItemChanged(mAdapter.data.size - 1)
        findViewById<TextView>(ViewIds.tv_predict_num).text = "${seatCount * hours * mProduct.unit_effect}+"
        updateCostView()
    }

    /**
     * Dialog type 0 becomes pay type 2, and every other type becomes pay type 1.
     */
    override fun onPayClick(type: Int) {
        val payType = when (type) {
            0 -> {
                2
            }
            else -> {
                1
            }
        }
        mPayType = payType
        // The dialog only opens after checkPayEnable has passed, so the selection is set here.
        presenter.thirdPartPay(mPayType, mSelectedPackage!!)
    }


    override fun getTag(): String {
        return "赞助自习室"
    }

    override fun afterInitData() {
    }

    override fun onResume() {
        super.onResume()
        // Products are requested on every resume, so a recharged wallet shows. Once they have
        // loaded, setData keeps both lists and the selection.
        presenter.getRoomProducts(this)
    }

    override fun paySuccess(orderNo: String) {
        mSelectedPackage?.let {
            // Saves the seat count and duration as JSON before opening the info screen. finish
            // then removes this screen from the back stack.
            AppSettings.saveOrderInfo(JsonUtils2.toJson(StudyRoomOrderInfoBO(orderNo, it.seat_count, it.duration)))
            StudyRoomInfoActivity.launch(this, orderNo, it.seat_count, it.duration)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.study_room_create
    }

    /**
     * Clamping writes into the product object itself, so the limits in the picker and the custom
     * row stay within 2000 seats and 360000.
     */
    override fun setData(product: RoomProductBO) {
        // Read before the assignment below, so only the very first call builds the lists.
        val reload = ::mProduct.isInitialized
        this.mProduct = product
        if (product.max_seat > 2000) {
            mProduct.max_seat = 2000
        }
        if (product.max_duration > 360000) {
            mProduct.max_duration = 360000
        }
        // A reload on resume only refreshes the cost rows and the wallet balance.
        if (reload) {
            updateCostView()
            showWalletBalance(product)
            return
        }

        var list = product.product_list
        // This custom row carries the product's pay_mode and limits, and it is appended to both
        // lists.
        val buttonPackage = ProductPackage(0, "", 0, 0, 0, product.pay_mode, product.max_seat, product.max_duration, "", false)
        // Example: 10 products give a long list of 8 plus the custom row and a short list of 5
        // plus the custom row. With 4 products, both lists hold the same 5 rows and the
        // more-choice button is hidden.
        if (list.size > 8) {
            list = list.subList(0, 8)
        }
        realList.clear()
        realList.addAll(list)
        realList.add(buttonPackage)

        renderList.clear()
        val tempList = if (list.size > 5) {
            list.subList(0, 5)
        } else {
            findViewById<TextView>(ViewIds.tv_more_choice).visibility = View.GONE
            list
        }
        renderList.addAll(tempList)
        renderList.add(buttonPackage)

        // With an empty product list, the first row is the custom row, so that row starts out
        // selected.
        mSelectedPackage = renderList.first()
        mSelectedPackage?.isSelected = true
        mAdapter.setNewData(renderList)
        updateCostView()
        // Payment channels are taken from the first selected package, and only on the first load.
        mSelectedPackage?.payment_power?.let {
            val channels = parsePayPower(it)
            changePayModeView(channels)
        }
        showWalletBalance(product)
    }

    private fun showWalletBalance(product: RoomProductBO) {
        product.wallet_info?.let {
            // A negative balance leaves the balance text as it was.
            if (it.rmb_balance < 0) return
            findViewById<TextView>(ViewIds.tv_t_coin_balance).text = mDf.format(it.rmb_balance.div(100f))
        }
    }

    override fun requestAliSuccess(aliPayOrderBean: AlipayOrderBean) {
        mOrderId = aliPayOrderBean.orderID.toInt()
        val data: String = aliPayOrderBean.data
        val task = PayTask(this)
        // The blocking payV2 runs on an io thread, and the result is handed to PayResultAction on
        // the main thread.
        Observable.create(AlipayPayOnSubscribe(task, data)).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(PayResultAction(this))
    }

    override fun requestWxSuccess(weixinPayOrderBean: WeixinPayOrderBean) {
        mOrderId = weixinPayOrderBean.orderID.toInt()
        val appId = "YOUR_WECHAT_APP_ID"
        val partnerId = weixinPayOrderBean.partnerId
        val prepayId = weixinPayOrderBean.prepayId
        val packageValue = weixinPayOrderBean.packageX
        val nonceStr = weixinPayOrderBean.nonceStr
        val timeStamp = weixinPayOrderBean.timeStamp.toString()
        val sign = weixinPayOrderBean.sign
        val request = PayReq()
        request.appId = appId
        request.partnerId = partnerId
        request.prepayId = prepayId
        request.packageValue = packageValue
        request.nonceStr = nonceStr
        request.timeStamp = timeStamp
        request.sign = sign
        request.extData = "common"
        // Hands the request to WeChat. This activity reacts to the outcome only through the
        // success broadcast registered in initWeixinPay.
        mWxAPI.sendReq(request)
    }

    override fun loadPresenter(): StudyRoomPayPresenter {
        return StudyRoomPayPresenter()
    }

    private fun showPackageSelectedWindow(maxHours: Int, maxSeat: Int) {
        // Shows the picker; its choice returns through onPayClick's sibling callback
        // onPackageSelected.
        mPackagePicker.showPackageSelectedPicker(maxHours, maxSeat)
    }

    /**
     * Takes the current mode and switches to the other one, swapping the adapter data and the
     * button text to match.
     */
    fun switchModel(showMode: Int) {
        when (showMode) {
            MODE_SHORT -> {
                mAdapter.setNewData(realList)
                findViewById<TextView>(ViewIds.tv_more_choice).text = "收起"
                this.showMode = MODE_LONG
            }
            else -> {
                this.mAdapter.setNewData(renderList)
                findViewById<TextView>(ViewIds.tv_more_choice).text = "更多选择"
                this.showMode = MODE_SHORT
            }
        }
    }
}
