/*
 * On a failed list load, marks the QaDetailActivity adapter's load-more as failed and hides the
 * loading indicator. invoke returns Unit as Function0 requires.
 */
package com.ixveno.light.qa.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DetailLoadErrorCallback extends Lambda implements Function0 {
    final QaDetailActivity activity;

    public final void loadFailed() {
        this.activity.getMQaAdapter2().loadMoreFail();
        this.activity.dismissLoading();
    }

    @Override
    public Object invoke() {
        this.loadFailed();
        return Unit.INSTANCE;
    }

    DetailLoadErrorCallback(QaDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}
