/*
 * Runs the top-up screen. onCreate wires the buttons, the link text and a three-column package
 * grid, registers a receiver for WeChat Pay results and asks the model for packages and wallet
 * info. A pay-tool tap in the dialog places an order through the model. An Alipay order is paid on
 * an io thread and its result is handled on the main thread. A WeChat Pay order is handed to the
 * WeChat SDK, and its result returns as a broadcast that calls buyCoin. selectedSetMeal,
 * chargeType, balance and wxOrderId carry state between these steps.
 */
package com.ixveno.light.wallet.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean;
import com.ixveno.light.wallet.widget.ChargeDialog;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.AlipayOrderBean;
import com.ixveno.lightlibrary.bean.WeixinPayOrderBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 充值: buys coins with a package or a custom amount, paid through Alipay or WeChat Pay. The coins
 * are credited only when the server confirms the paid order (buyCoin).
 */
public final class WalletChargeActivity extends BaseActivity implements WalletChargeView, ChargeDialog.OnPayClickListener {
    public static final Companion Companion = new Companion();
    /**
     * The model, adapter and dialog are each built by their provider on the first getter call, not
     * when the activity is constructed.
     */
    private final Lazy<WalletChargeViewModel> model = LazyKt.lazy(new WalletChargeViewModelProvider(this));
    private final Lazy<BaseAdapter<RechargeSetMealAndWalletInfoBean.RechargeSetMealBO, BaseViewHolder>> mAdapter = LazyKt.lazy(new RechargeAdapterProvider(this));
    private final Lazy<ChargeDialog> chargeDialog = LazyKt.lazy(new ChargeDialogFactory(this));
    /**
     * The chosen grid entry and its id, set through the setters from outside this class;
     * onPayClick reads both.
     */
    private RechargeSetMealAndWalletInfoBean.RechargeSetMealBO selectedSetMeal;
    private int selectedSetMealId;
    /**
     * The package being paid for, sent with the paid order.
     */
    int chargeType;
    /**
     * Wallet balance in hundredths, as the server sends it. It is shown divided by 100 and is
     * added to in chargeSuccess.
     */
    private int balance;
    /**
     * Order id of the latest WeChat Pay order. Until one is placed, a success broadcast is handled
     * as a cancel.
     */
    private String wxOrderId;
    private IWXAPI wxApi;
    private BroadcastReceiver wxPayReceiver;
    private HashMap<Integer, View> viewCache;

    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context) {
            context.startActivity(new Intent(context, WalletChargeActivity.class));
        }
    }

    final WalletChargeViewModel getModel() {
        return model.getValue();
    }

    final BaseAdapter<RechargeSetMealAndWalletInfoBean.RechargeSetMealBO, BaseViewHolder> getMAdapter() {
        return mAdapter.getValue();
    }

    final ChargeDialog getChargeDialog() {
        return chargeDialog.getValue();
    }

    final RechargeSetMealAndWalletInfoBean.RechargeSetMealBO getSelectedSetMeal() {
        return selectedSetMeal;
    }

    final void setSelectedSetMeal(RechargeSetMealAndWalletInfoBean.RechargeSetMealBO selectedSetMeal) {
        this.selectedSetMeal = selectedSetMeal;
    }

    final int getSelectedSetMealId() {
        return selectedSetMealId;
    }

    final void setSelectedSetMealId(int selectedSetMealId) {
        this.selectedSetMealId = selectedSetMealId;
    }

    @Override
    public String getTag() {
        return "充值";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_charge);
        findViewById(R.id.iv_back).setOnClickListener(new BackButtonClick(this));
        findViewById(R.id.tv_record).setOnClickListener(new OpenRechargeRecordClick(this));
        findViewById(R.id.tv_notice).setOnClickListener(new OpenRechargeNoticeClick(this));
        findViewById(R.id.tv_agreement).setOnClickListener(new OpenChargeAgreementClick(this));
        findViewById(R.id.cb_agree).setOnClickListener(new ChargeButtonEnabler(this));
        findViewById(R.id.tv_charge).setOnClickListener(new ChargeButtonClickListener(this));
        String tip = "充值遇到问题？查看《充值须知》或联系客服";
        SpannableString tipText = new SpannableString(tip);
        // The first span runs from the opening 《 through the closing 》, which is why there is a
        // +1: span ends are exclusive. The second span runs from the start of 联系客服 to the end of
        // the text.
        tipText.setSpan(new RechargeLinkClick(this), tip.indexOf('《'), tip.indexOf('》') + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setSpan(new HelpLinkSpan(this), tip.indexOf("联系客服"), tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tipView = findViewById(R.id.tv_tip);
        tipView.setText(tipText);
        // Without a movement method, the text view does not pass taps on to click spans.
        tipView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        RecyclerView packages = findViewById(R.id.rv_package);
        packages.setLayoutManager(new GridLayoutManager(this, 3));
        packages.setAdapter(getMAdapter());
        getMAdapter().setOnItemClickListener(new RechargeMealItemClickListener(this));
        initWeixinPay();
        // getInfoFailed clears this loading state when the request fails.
        showLoading();
        getModel().getRechargeSetMealAndWalletInfo();
    }

    private void initWeixinPay() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        IntentFilter filter = new IntentFilter();
        filter.addAction("lightBROADCAST_COMMON_WXPAY_SUCCESS");
        filter.addAction("lightBROADCAST_COMMON_WXPAY_CANCEL");
        wxPayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any other broadcast is logged and shown as a cancel. That includes a success
                // that arrives before an order id is known.
                if ("lightBROADCAST_COMMON_WXPAY_SUCCESS".equals(intent.getAction()) && wxOrderId != null) {
                    showLoading();
                    // chargeType was copied in onPayClick, so a grid tap made while WeChat is open
                    // does not change which package is sent. parseInt needs the order id to be
                    // decimal text.
                    getModel().buyCoin(Integer.parseInt(wxOrderId), chargeType, 2);
                } else {
                    payCanceled("取消支付");
                    showToast(R.string.pay_cancel, false);
                }
            }
        };
        // From API 33 a runtime receiver can be flagged as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(wxPayReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPayReceiver, filter);
        }
    }

    /**
     * Lists the packages, then the custom amount (id -1), and the coin balance.
     */
    @Override
    public void getInfoSuccess(RechargeSetMealAndWalletInfoBean result) {
        List<RechargeSetMealAndWalletInfoBean.RechargeSetMealBO> packages = new ArrayList<>();
        if (result.getList() != null) {
            packages.addAll(result.getList());
        }
        RechargeSetMealAndWalletInfoBean.RechargeSetMealBO other = new RechargeSetMealAndWalletInfoBean.RechargeSetMealBO();
        // The custom-amount entry goes last with id -1. With no package list, it is the only
        // entry.
        other.setId(-1);
        packages.add(other);
        getMAdapter().setNewData(packages);
        // Null wallet info counts as 0. A balance of 1250 shows as 12.5 and 1200 as 12.0, because
        // a float is printed.
        balance = result.getWallet_info() != null ? result.getWallet_info().getRmb_balance() : 0;
        ((TextView) findViewById(R.id.tv_balance)).setText(String.valueOf(balance / 100.0F));
    }

    @Override
    public void getInfoFailed() {
        dismissLoading();
        showToast(R.string.request_error, false);
    }

    /**
     * The chosen pay tool (ChargeDialog.WECHAT_PAY or ALI_PAY) places an order for the package's
     * price.
     */
    @Override
    public void onPayClick(int type) {
        // Copies the selection at order time, because the receiver reads chargeType later, when
        // the payment result returns.
        chargeType = selectedSetMealId;
        getModel().pay(type, selectedSetMeal.getPrice());
    }

    @Override
    public void requestAliSuccess(AlipayOrderBean aliPayOrderBean) {
        showLoading();
        // The payment task is built here with the activity, but subscribeOn moves the subscribe
        // work to an io thread. observeOn hands the result and the order to AlipayResultAction on
        // the main thread.
        Observable.create(new AlipayPayOnSubscribe<Object>(new PayTask(this), aliPayOrderBean.getData()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlipayResultAction<>(this, aliPayOrderBean));
    }

    @Override
    public void requestWxSuccess(WeixinPayOrderBean result) {
        // Stored before sendReq so the later success broadcast can confirm this order. Each new
        // order replaces it.
        wxOrderId = result.getOrderID();
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = result.getPartnerId();
        req.prepayId = result.getPrepayId();
        req.packageValue = result.getPackageX();
        req.nonceStr = result.getNonceStr();
        req.timeStamp = String.valueOf(result.getTimeStamp());
        req.sign = result.getSign();
        req.extData = "common";
        wxApi.sendReq(req);
    }

    /**
     * The server credited the coins.
     */
    @Override
    public void chargeSuccess() {
        // With coin_amount 600 and balance 1250, the success screen gets 6.0 and 1850. A null
        // selection gives 0 coins. balance still holds the value from the last info load.
        int coins = selectedSetMeal != null ? selectedSetMeal.getCoin_amount() : 0;
        ChargeSuccessActivity.Companion.launch(this, coins / 100.0, balance + coins);
        showLoading();
        // Reloads the packages and the balance after the credit.
        getModel().getRechargeSetMealAndWalletInfo();
    }

    @Override
    public void payFailed() {
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), getTag(), "支付失败");
    }

    final void payCanceled(String reason) {
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), getTag(), reason);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initWeixinPay, so the receiver does not outlive the
        // activity.
        unregisterReceiver(wxPayReceiver);
        super.onDestroy();
    }

    /**
     * Looks up each id once and keeps the view by id. A null result is stored too, but get then
     * returns null, so the lookup runs again.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
