/*
 * Receives one page of QaInfoBean data for QaDetailActivity. An empty first page sets
 * mIsNotAnswerEnd and hands off to requestAnsweredList. Any other page fills the second adapter,
 * advances mAnsweredPage, copies is_end into mIsNotAnswerEnd and closes the load-more and loading
 * states.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.QaInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DetailDataCallback extends Lambda implements Function1 {
    final QaDetailActivity activity;

    public final void invoke(QaInfoBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Only an empty page 1 takes this branch; an empty later page falls through, appends
        // nothing and still advances the page.
        if(this.activity.mAnsweredPage == 1 && it.getList().isEmpty()) {
            this.activity.mIsNotAnswerEnd = true;
            this.activity.requestAnsweredList();
        } else {
            if(this.activity.mAnsweredPage == 1) {
                // Page 1 replaces whatever the adapter held, so a reload starting at page 1 does
                // not duplicate rows.
                this.activity.getMQaAdapter2().setNewData(it.getList());
            } else {
                this.activity.getMQaAdapter2().addData(it.getList());
            }

            QaDetailActivity detailActivity = this.activity;
            detailActivity.mAnsweredPage = detailActivity.mAnsweredPage + 1;
            // The flag comes from the server's is_end, so page 3 with is_end true stops further
            // requests.
            this.activity.mIsNotAnswerEnd = it.is_end();
            this.activity.getMQaAdapter2().loadMoreComplete();
            this.activity.dismissLoading();
        }
    }

    @Override
    public Object invoke(Object result) {
        this.invoke((QaInfoBean)result);
        return Unit.INSTANCE;
    }

    DetailDataCallback(QaDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
