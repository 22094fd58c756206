/*
 * Restarts the detail list from page one: resetAndLoad() sets mPage to 1 before calling
 * requestData(), which must see the reset value. Swapping the two lines would load the old page.
 */
package com.ixveno.light.qa.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QaDetailResetLoadAction extends Lambda implements Function0 {
    final QaDetailListActivity activity;

    QaDetailResetLoadAction(QaDetailListActivity qaDetailListActivity) {
        super(0);
        this.activity = qaDetailListActivity;
    }

    @Override
    public Object invoke() {
        resetAndLoad();
        return Unit.INSTANCE;
    }

    public final void resetAndLoad() {
        this.activity.mPage = 1;
        this.activity.requestData();
    }
}
