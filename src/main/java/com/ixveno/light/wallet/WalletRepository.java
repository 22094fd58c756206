/*
 * Sends wallet requests: each public method checks its non-null arguments, gets an RxJava
 * Observable from the inherited apiService, applies schedulersTransformer() from BaseCall and
 * subscribes an observer that forwards the error or the result to the caller's two Kotlin
 * callbacks. Calls return at once and results arrive later through those callbacks. The private
 * constructor makes INSTANCE the only repository created here, so every caller shares its
 * apiService.
 */
package com.ixveno.light.wallet;

import android.annotation.SuppressLint;

import java.math.BigDecimal;

import com.ixveno.light.bean.BindBankCardReturnBean;
import com.ixveno.light.bean.ChargeRecordBean;
import com.ixveno.light.bean.CustomRecordBean;
import com.ixveno.light.bean.ExtractBean;
import com.ixveno.light.bean.IncomeBean;
import com.ixveno.light.bean.MyCardListBean;
import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean;
import com.ixveno.light.bean.WalletInfoBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WalletRepository extends BaseCall<WalletService> {
    /**
     * Single shared repository; callers reach every request through WalletRepository.INSTANCE.
     */
    public static final WalletRepository INSTANCE = new WalletRepository();

    private WalletRepository() {
    }

    /**
     * Supplies WalletService as the service type for the BaseCall base, and every request method
     * below calls WalletService methods through apiService.
     */
    @Override
    protected Class<WalletService> getApiServiceClass() {
        return WalletService.class;
    }

    /**
     * Takes no request parameters and sends the response to WalletInfoObserver. A null success or
     * onError throws before any request is built, so nothing is sent.
     */
    @SuppressLint({"CheckResult"})
    public final void getWalletInfo(Function1<? super WalletInfoBean, Unit> success, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.apiService.getWalletInfo().compose(schedulersTransformer()).subscribe(new WalletInfoObserver(success, onError));
    }

    /**
     * tailId goes unchanged into the tail_id form field of the consume-record endpoint.
     */
    public final void getCustomRecord(int tailId, Function1<? super CustomRecordBean, Unit> success, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.apiService.getCustomRecord(tailId).compose(schedulersTransformer()).subscribe(new CustomRecordObserver(success, onError));
    }

    /**
     * Follows the same steps as getCustomRecord but calls the recharge-record endpoint with
     * ChargeRecordObserver.
     */
    @SuppressLint({"CheckResult"})
    public final void getChargeRecord(int tailId, Function1<? super ChargeRecordBean, Unit> success, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.apiService.getChargeRecord(tailId).compose(schedulersTransformer()).subscribe(new ChargeRecordObserver(success, onError));
    }

    /**
     * A null business, success or onError throws before the call; code and business are then
     * posted as form fields to validate-code.
     */
    public final void getSafeCaptcha(int code, String business, Function1<? super BaseBean, Unit> success, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(business, "business");
        Intrinsics.checkParameterIsNotNull(success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        ((WalletService) this.apiService).getSafeCaptcha(code, business).compose(schedulersTransformer()).subscribe(new SafeCaptchaObserver(success, onError));
    }

    /**
     * time and tailId are forwarded in that order to the income-record endpoint.
     */
    public final void getIncomeRecord(int time, int tailId, Function1<? super IncomeBean, Unit> success, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.apiService.getIncomeRecord(time, tailId).compose(schedulersTransformer()).subscribe(new IncomeRecordObserver(success, onError));
    }

    /**
     * Takes the same arguments as getIncomeRecord but sends them to the cash-record endpoint.
     */
    public final void getExtractRecord(int time, int tailId, Function1<? super ExtractBean, Unit> success, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.apiService.getExtractRecord(time, tailId).compose(schedulersTransformer()).subscribe(new ExtractRecordObserver(success, onError));
    }

    /**
     * The amount's decimal form is truncated toward zero, so 12.5 is sent as 1250 and 0.019 as 1. Java
     * saturates values past the int range, so any amount above about 21,474,836 is sent as
     * Integer.MAX_VALUE.
     */
    public final void applyGetCash(int cardId, float amount, Function1<? super BaseBean, Unit> success, Function1<? super Throwable, Unit> onError) {
        // Float.toString gives the float's shortest decimal text, so BigDecimal starts from "0.1"
        // for 0.1f rather than its exact binary value 0.100000001490116..., and the amount goes
        // out as 10. Negative amounts also truncate toward zero, so -1.239 becomes -123. A NaN or
        // infinite amount makes the BigDecimal constructor throw NumberFormatException before any
        // request. The service takes amount first and cardId second, the reverse of this method's
        // parameter order.
        Intrinsics.checkParameterIsNotNull(success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        // the amount is sent in hundredths
        ((WalletService) this.apiService).applyGetCash((int) new BigDecimal(Float.toString(amount)).movePointRight(2).doubleValue(), cardId).compose(schedulersTransformer()).subscribe(new ApplyCashObserver(success, onError));
    }

    /**
     * tailId is posted as tail_id to the cards endpoint.
     */
    public final void getMyCardList(int tailId, Function1<? super MyCardListBean, Unit> success, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.apiService.getMyCardList(tailId).compose(schedulersTransformer()).subscribe(new MyCardListObserver(success, onError));
    }

    /**
     * All four strings are null-checked before sending. accountType and the strings map
     * one-to-one, in order, onto the add-card form fields.
     */
    public final void bindBankCard(int accountType, String name, String accountAddress, String accountName, String accountNode, Function1<? super BindBankCardReturnBean, Unit> success, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(accountAddress, "account_address");
        Intrinsics.checkParameterIsNotNull(accountName, "account_name");
        Intrinsics.checkParameterIsNotNull(accountNode, "account_node");
        Intrinsics.checkParameterIsNotNull(success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.apiService.bindBankCard(accountType, name, accountAddress, accountName, accountNode).compose(schedulersTransformer()).subscribe(new BindBankCardObserver(success, onError));
    }

    /**
     * Calls the service's breakBinding, which posts card_id to the del-card endpoint.
     */
    public final void breakBankCard(int cardId, Function1<? super BaseBean, Unit> success, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.apiService.breakBinding(cardId).compose(schedulersTransformer()).subscribe(new BreakBankCardObserver(success, onError));
    }

    /**
     * The type form field is fixed at 2 here, so callers can't choose a different value.
     */
    @SuppressLint({"CheckResult"})
    public final void getRechargeSetMealAndWalletInfo(Function1<? super RechargeSetMealAndWalletInfoBean, Unit> success, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(success, "Success");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        this.apiService.getRechargeSetMealAndWalletInfo(2).compose(schedulersTransformer()).subscribe(new RechargeSetMealObserver(success, onError));
    }
}
