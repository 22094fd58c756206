/*
 * Appends a loaded QaInfoBean page to QaDetailActivity's second adapter and advances
 * mNotAnswerPage by one. Data is never replaced here, even on the first page, so the adapter keeps
 * any rows it already had.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.QaInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DetailPageLoadedCallback extends Lambda implements Function1 {
    final QaDetailActivity activity;

    public final void invoke(QaInfoBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.activity.getMQaAdapter2().addData(it.getList());
        QaDetailActivity detailActivity = this.activity;
        detailActivity.mNotAnswerPage = detailActivity.mNotAnswerPage + 1;
        // is_end puts load-more into its ended state with loadMoreEnd(true); otherwise
        // loadMoreComplete leaves the adapter ready to request the next page.
        if(it.is_end()) {
            this.activity.getMQaAdapter2().loadMoreEnd(true);
        } else {
            this.activity.getMQaAdapter2().loadMoreComplete();
        }

        this.activity.dismissLoading();
    }

    @Override
    public Object invoke(Object result) {
        this.invoke((QaInfoBean)result);
        return Unit.INSTANCE;
    }

    DetailPageLoadedCallback(QaDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
