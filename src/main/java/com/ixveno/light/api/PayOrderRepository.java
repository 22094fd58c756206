/*
 * Singleton wrapper that submits payment and coin purchase requests through PayOrderApi. It runs
 * them on the IO scheduler and delivers results to the caller's observer on the Android main
 * thread. Each payment method has a shorter overload that forwards with an empty session id
 * string.
 */
package com.ixveno.light.api;

import com.ixveno.lightlibrary.bean.AlipayOrderBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.WeixinPayOrderBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayOrderRepository extends BaseCall<PayOrderApi> {

    private static PayOrderRepository instance;

    /**
     * Created on the first call under the class lock, then reused for every later call.
     */
    public static PayOrderRepository obtain() {
        synchronized (PayOrderRepository.class) {
            if (instance == null)
                instance = new PayOrderRepository();
        }
        return instance;
    }

    @Override
    protected Class<PayOrderApi> getApiServiceClass() {
        return PayOrderApi.class;
    }


    public void alipayOrder(int serviceID, String payDesc, String type, int amount, String sessionId, BaseObserver<AlipayOrderBean> baseObserver) {
        // All five arguments go into the request unchanged.
        apiService.alipayOrder(serviceID, payDesc, type, amount, sessionId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void alipayOrder(int serviceID, String payDesc, String type, int amount, BaseObserver<AlipayOrderBean> baseObserver) {
        // Forwards with "" as the session id. For example, alipayOrder(3, desc, type, 100, obs)
        // becomes the six-argument call with "" inserted before obs.
        alipayOrder(serviceID, payDesc, type, amount, "", baseObserver);
    }


    public void weixinPayOrder(int serviceID, String payDesc, String type, int amount, String sessionid, BaseObserver<WeixinPayOrderBean> observer) {


        apiService.weixinPayOrder(payDesc, type, amount).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    public void weixinPayOrder(int serviceID, String payDesc, String type, int amount, BaseObserver<WeixinPayOrderBean> observer) {

        // Same forwarding as the Alipay overload: the session id becomes an empty string.
        weixinPayOrder(serviceID, payDesc, type, amount, "", observer);
    }


    public void buyCoin(int orderId, int productId, int payTool, BaseObserver<BaseBean> baseObserver) {

        // Passes the order, product and pay tool ids straight through, using the same IO and
        // main-thread chain as the payment calls.
        apiService.buyCoin(orderId, productId, payTool).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

}
