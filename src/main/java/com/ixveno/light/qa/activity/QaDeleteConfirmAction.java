/*
 * Confirm action that QaDetailItemChildClickListener installs on the ignore popup. It captures the
 * tapped item and its list position at tap time and, when invoked, hands both to the activity's
 * requestIgnore. The position is the one recorded at the tap and is not looked up again.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.QaInfoDetailBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QaDeleteConfirmAction extends Lambda implements Function0 {
    final QaDetailItemChildClickListener listener;
    final QaInfoDetailBO qaInfoDetailBO;
    final int position;

    QaDeleteConfirmAction(QaDetailItemChildClickListener qaDetailItemChildClickListener, QaInfoDetailBO qaInfoDetailBO, int i) {
        super(0);
        this.listener = qaDetailItemChildClickListener;
        this.qaInfoDetailBO = qaInfoDetailBO;
        this.position = i;
    }

    @Override
    public Object invoke() {
        confirm();
        return Unit.INSTANCE;
    }

    public final void confirm() {
        this.listener.activity.requestIgnore(this.qaInfoDetailBO, this.position);
    }
}
