package com.ixveno.light.api;

import com.ixveno.light.bean.notice.HelpNoticeBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.http.BaseCall;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(bv = {1, 0, 3}, d1 = {"\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\0 \u00142\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0014B\u0005\u00a2\u0006\u0002\u0010\u0003J\u000e\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00020\u0005H\u0014J8\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0012\u0010\f\u001a\u000e\u0012\u0004\u0012\u00020\u000e\u0012\u0004\u0012\u00020\u00070\r2\f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00070\u0010J\u001a\u0010\u0011\u001a\u00020\u00072\u0012\u0010\f\u001a\u000e\u0012\u0004\u0012\u00020\u0012\u0012\u0004\u0012\u00020\u00070\rJ\u0006\u0010\u0013\u001a\u00020\u0007\u00a8\u0006\u0015"}, d2 = {"Lcom/ixveno/light/net/HelpCall;", "Lcom/ixveno/lightlibrary/net/BaseCall;", "Lcom/ixveno/light/net/HelpService;", "()V", "getApiServiceClass", "Ljava/lang/Class;", "getNoticeList", "", "act", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "page", "", "callback", "Lkotlin/Function1;", "Lcom/ixveno/light/bean/notice/HelpNoticeBean;", "onError", "Lkotlin/Function0;", "getReplyIsRead", "", "setReplyRead", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class HelpCall extends BaseCall<HelpApi> {
    public static final HelpCallCompanion Companion = new HelpCallCompanion(null);
    private static final Lazy lazyInstance = LazyKt.lazy(HelpCallFactory.INSTANCE);

    public final void getNoticeList(BaseActivity baseActivity, int page, Function1<? super HelpNoticeBean, Unit> callback, Function0<Unit> onError) {
        Intrinsics.checkParameterIsNotNull(baseActivity, "act");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        if (page == 1) {
            baseActivity.showLoading();
        }
        this.apiService.getNoticeList(page).compose(schedulersTransformer()).doFinally(new DismissLoadingRunnable(baseActivity)).subscribe(new HelpNoticeObserver(callback, onError));
    }

    public final void getReplyIsRead(Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.apiService.getReplyIsRead().compose(schedulersTransformer()).subscribe(new ReplyIsReadObserver(callback));
    }

    public final void setReplyRead() {
        this.apiService.setReplyRead().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SetReplyReadObserver());
    }

    public static final class HelpCallCompanion {
        static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HelpCallCompanion.class), "instance", "getInstance()Lcom/ixveno/light/net/HelpCall;"))};

        private HelpCallCompanion() {
        }

        public HelpCallCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final HelpCall getInstance() {
            Lazy lazyValue = HelpCall.lazyInstance;
            HelpCallCompanion helpCallCompanion = HelpCall.Companion;
            KProperty kProperty = $$delegatedProperties[0];
            return (HelpCall) lazyValue.getValue();
        }
    }

    @Override
    protected Class<HelpApi> getApiServiceClass() {
        return HelpApi.class;
    }
}
