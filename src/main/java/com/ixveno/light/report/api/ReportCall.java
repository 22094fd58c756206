package com.ixveno.light.report.api;

import com.ixveno.light.report.bean.ReportTeamBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u0000 \u000b2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u000bB\u0005\u00a2\u0006\u0002\u0010\u0003J\u000e\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00020\u0005H\u0014J\u0014\u0010\u0006\u001a\u00020\u00072\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\t\u00a8\u0006\f"}, d2 = {"Lcom/ixveno/light/report/net/ReportCall;", "Lcom/ixveno/lightlibrary/net/BaseCall;", "Lcom/ixveno/light/report/net/ReportService;", "()V", "getApiServiceClass", "Ljava/lang/Class;", "getReportGroupMemberList", "", "subscriber", "Lcom/ixveno/lightlibrary/net/BaseApiSubscriber;", "Lcom/ixveno/light/report/bean/ReportTeamBean;", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class ReportCall extends BaseCall<ReportService> {
    public static final Companion Companion = new Companion(null);
    private static final Lazy instance = LazyKt.lazy(ReportCallFactory.INSTANCE);

    @Override
    protected Class<ReportService> getApiServiceClass() {
        return ReportService.class;
    }

    public final void getReportGroupMemberList(BaseObserver<ReportTeamBean> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        ((ReportService) this.apiService).getReportGroupMemberList().compose(schedulersTransformer()).subscribe(subscriber);
    }

    public static final class Companion {
        static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "mInstance",
                "getMInstance()Lcom/ixveno/light/report/net/ReportCall;"))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ReportCall getMInstance() {
            Lazy lazyInstance = ReportCall.instance;
            Companion companion = ReportCall.Companion;
            KProperty kProperty = $$delegatedProperties[0];
            return (ReportCall) lazyInstance.getValue();
        }
    }
}
