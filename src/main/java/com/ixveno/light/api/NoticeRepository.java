/*
 * Singleton wrapper around NoticeApi. Each request method runs its call on the RxJava IO
 * scheduler, delivers results on the Android main thread and subscribes the observer the caller
 * supplies. No Disposable is returned, so outcomes arrive only through that observer. getNotice
 * and getServiceNotice each choose between two endpoints by an int selector.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.notice.LikeBean;
import com.ixveno.light.bean.notice.LikeUserBean;
import com.ixveno.light.bean.notice.PayLiveBean;
import com.ixveno.light.bean.notice.TradeDetailBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoticeRepository extends BaseCall<NoticeApi> {

    /**
     * Created by obtain on first use and never reset in this class.
     */
    private static NoticeRepository instance;

    /**
     * The first call creates the repository under the class lock, and later calls return that same
     * object.
     */
    public static NoticeRepository obtain() {
        synchronized (NoticeRepository.class) {
            if (instance == null)
                instance = new NoticeRepository();
        }
        return instance;
    }

    @Override
    protected Class<NoticeApi> getApiServiceClass() {
        return NoticeApi.class;
    }

    public void deleteNotice(long noticeId, BaseObserver<BaseBean> baseObserver) {
        // subscribeOn runs the request on an IO thread, and observeOn delivers results on the main
        // thread. unsubscribeOn also sends disposal to IO. The other request methods use the same
        // chain.
        apiService.deleteNotice(noticeId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /*获取点赞消息*/
    public void getLikeNotice(long tailId, BaseObserver<LikeBean> baseObserver) {
        apiService.getLikeNotice(tailId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /*获取点赞的人列表*/
    public void getLikeUserList(long noticeId, BaseObserver<LikeUserBean> baseObserver) {
        apiService.getLikeUserList(noticeId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);

    }

    /*获取点赞消息或回复、转发消息*/
    public void getNotice(int position, long tailId, BaseObserver<LikeBean> baseObserver) {
        // Position 0 selects like notices. Any other value, for example 1 or 2, selects reply and
        // forward notices with the same tailId and observer.
        if (position == 0)
            getLikeNotice(tailId, baseObserver);
        else
            getReplyForwardNotice(tailId, baseObserver);
    }

    /*获取订阅直播消息*/
    public void getPayLiveNotice(int page, BaseObserver<PayLiveBean> baseObserver) {
        apiService.getPayLiveNotice(page).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /*获取回复、转发消息*/
    public void getReplyForwardNotice(long tailId, BaseObserver<LikeBean> baseObserver) {
        apiService.getReplyForwardNotice(tailId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void getServiceNotice(int type, int page, BaseObserver<PayLiveBean> baseObserver) {
        // Type 0 loads the service notice list. Any other type, for example 1, loads the trade
        // notice list for the same page.
        if (type == 0)
            apiService.getServiceNotice(page).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
        else
            apiService.getTradeNotice(page).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }


    public void getTradeDetail(String tradeId, BaseObserver<TradeDetailBean> baseObserver) {
        apiService.getTradeDetail(tradeId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }


}
