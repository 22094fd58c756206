/*
 * Adapts the report-reason response to two Kotlin callbacks. On error the base handling runs first
 * and then onFail. On success onSuccess receives the bean's data list, but a null bean or null
 * list invokes neither callback, so the caller gets no signal. An empty list is still passed on.
 */
package com.ixveno.lightlibrary.http;

import com.ixveno.lightlibrary.bean.ReportReasonBO;
import com.ixveno.lightlibrary.bean.ReportReasonBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReportReasonCallback extends BaseObserver<ReportReasonBean> {

    final Function1<? super List<ReportReasonBO>, Unit> onSuccess;
    final Function0<Unit> onFail;

    ReportReasonCallback(Function1<? super List<ReportReasonBO>, Unit> onSuccess, Function0<Unit> onFail) {
        this.onSuccess = onSuccess;
        this.onFail = onFail;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
        onFail.invoke();
    }

    @Override
    public void onSuccess(ReportReasonBean reportReasonBean) {
        if (reportReasonBean != null) {
            List<ReportReasonBO> reportList = reportReasonBean.getData();
            if (reportList != null) {
                onSuccess.invoke(reportList);
            }
        }
    }

}
