/*
 * Singleton that runs NoticeApi calls through the inherited apiService field. Each call does its
 * network work and disposal on the io scheduler and delivers results on the Android main thread.
 * The two fetch methods hand the stream to an observer the caller supplies. The six mark-read
 * methods show the fragment's loading indicator, hide it in a doFinally action, and run the
 * caller's no-argument callback only on success. Every method subscribes immediately and returns
 * nothing, so callers learn the outcome only through these callbacks.
 */
package com.ixveno.light.notice;

import com.ixveno.light.bean.notice.ChannelBean;
import com.ixveno.light.bean.notice.OnlineBean;
import com.ixveno.lightlibrary.base.BaseFragment;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeRepository extends BaseCall<NoticeApi>
{
    /**
     * Created eagerly when the class loads; the private constructor below keeps this the only
     * instance.
     */
    public final static NoticeRepository INSTANCE = new NoticeRepository();

    /**
     * Overrides BaseCall's hook with the interface that every apiService call in this class is
     * written against.
     */
    @Override
    protected Class<NoticeApi> getApiServiceClass() {
        return NoticeApi.class;
    }

    private NoticeRepository()
    {
        super();
    }

    /**
     * 查询系统通知-渠道列表
     */
    public final void getChannelList(BaseObserver<ChannelBean> observer) {
        // A null observer fails here, before any request is built or subscribed.
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // subscribeOn(io) runs the HTTP call off the main thread, observeOn(mainThread) delivers
        // callbacks where views may be touched, and unsubscribeOn(io) keeps disposal off the main
        // thread.
        apiService.getChannelList().subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * 当前线上人数统计
     */
    public final void getOnlineData(BaseObserver<OnlineBean> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Same threading chain as getChannelList, with the caller's observer receiving the
        // OnlineBean.
        apiService.getOnlineData().subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * 设置相册已读
     */
    public final void setAlbumRead(BaseFragment fragment,
                                   Function0<Unit> onSuccess) {
        // Both checks come before showLoading, so a null argument fails before the indicator
        // appears and it is never left showing.
        Intrinsics.checkParameterIsNotNull(fragment, "frg");
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        // Shown before subscribing; only the doFinally action below hides it again.
        fragment.showLoading();
        // doFinally sits after observeOn, so dismissLoading runs on the main thread after success,
        // error or disposal. The success observer overrides only onSuccess, so errors get only
        // BaseObserver's handling.
        apiService.setAlbumRead().subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new AlbumReadFinallyAction(fragment))
            .subscribe(new AlbumReadSuccessObserver(onSuccess));
    }

    /**
     * 设置小助手未读为已读
     */
    public final void setHelpRead(BaseFragment fragment,
                                  Function0<Unit> onSuccess) {
        Intrinsics.checkParameterIsNotNull(fragment, "frg");
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        fragment.showLoading();
        // Same sequence as setAlbumRead, with the helper-read endpoint and its own finally action
        // and observer.
        apiService.setHelpRead().subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new HelpReadFinallyAction(fragment))
            .subscribe(new HelpReadSuccessObserver(onSuccess));
    }

    /**
     * 设置付费直播间未读为已读
     */
    public final void setPayLiveRead(BaseFragment fragment,
                                     Function0<Unit> onSuccess) {
        Intrinsics.checkParameterIsNotNull(fragment, "frg");
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        fragment.showLoading();
        // Same sequence as setAlbumRead, for the paid-live-room endpoint.
        apiService.setPayLiveRead().subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new PayLiveReadFinallyAction(fragment))
            .subscribe(new PayLiveReadSuccessObserver(onSuccess));
    }

    /**
     * 设置私信未读为已读
     */
    public final void setPrivateMsgRead(BaseFragment fragment,
                                        Function0<Unit> onSuccess) {
        Intrinsics.checkParameterIsNotNull(fragment, "frg");
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        fragment.showLoading();
        // Same sequence as setAlbumRead, for the private-message endpoint.
        apiService.setPrivateMsgRead().subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new PrivateMsgReadFinallyAction(fragment))
            .subscribe(new PrivateMsgReadSuccessObserver(onSuccess));
    }

    /**
     * 通知：设置服务未读为已读
     */
    public final void setServiceNoticeRead(BaseFragment fragment,
                                           Function0<Unit> onSuccess) {
        Intrinsics.checkParameterIsNotNull(fragment, "frg");
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        fragment.showLoading();
        // Same sequence as setAlbumRead, for the service-notice endpoint.
        apiService.setServiceNoticeRead().subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new ServiceNoticeReadFinallyAction(fragment))
            .subscribe(new ServiceNoticeReadSuccessObserver(onSuccess));
    }

    /**
     * 设置交易通知未读为已读
     */
    public final void setTradeNoticeRead(BaseFragment fragment,
                                         Function0<Unit> onSuccess) {
        Intrinsics.checkParameterIsNotNull(fragment, "frg");
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        fragment.showLoading();
        // Same sequence as setAlbumRead, for the trade-notice endpoint.
        apiService.setTradeNoticeRead().subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new TradeNoticeReadFinallyAction(fragment))
            .subscribe(new TradeNoticeReadSuccessObserver(onSuccess));
    }
}
