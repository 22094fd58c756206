/*
 * Marks a failed load-more on the detail list's adapter. It leaves mPage unchanged, so only a
 * successful response moves to the next page.
 */
package com.ixveno.light.qa.activity;

final class QaDetailLoadFailHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final QaDetailListActivity activity;

    @Override
    public Object invoke() {
        handleLoadMoreFail();
        return kotlin.Unit.INSTANCE;
    }

    public final void handleLoadMoreFail() {
        this.activity.getMAdapter().loadMoreFail();
    }

    QaDetailLoadFailHandler(QaDetailListActivity qaDetailListActivity) {
        super(0);
        this.activity = qaDetailListActivity;
    }
}
