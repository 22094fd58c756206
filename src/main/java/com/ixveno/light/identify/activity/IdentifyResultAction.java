/*
 * Loads an existing identification record into IdentifyActivity. The record fills the personal or
 * institution slot according to its parent type, and the other slot gets an empty IdentifyBO. The
 * activity then switches to that type, and tv_checking is shown only when the audit status is 2.
 */
package com.ixveno.light.identify.activity;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.identify.bean.IdentifyBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IdentifyResultAction
extends Lambda
implements Function1 {

    public final void invoke(IdentifyBO identifyBO) {
        Intrinsics.checkParameterIsNotNull(identifyBO, "it");
        // A parent type of 3 goes to personalBO; every other value, not only 4, goes to
        // institutionBO.
        if (identifyBO.getParent_type() == 3) {
            this.activity.personalBO = identifyBO;
            IdentifyActivity identifyActivity = this.activity;
            // The empty institution record is given parent type 4 explicitly, while the empty
            // personal record in the other branch keeps IdentifyBO's default.
            IdentifyBO identifyBO2 = new IdentifyBO();
            identifyBO2.setParent_type(4);
            identifyActivity.institutionBO = identifyBO2;
        } else {
            this.activity.personalBO = new IdentifyBO();
            this.activity.institutionBO = identifyBO;
        }
        this.activity.setType(identifyBO.getParent_type());
        if (identifyBO.getAudit_status() == 2) {
            TextView checkingView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_checking);
            Intrinsics.checkExpressionValueIsNotNull(checkingView, "tv_checking");
            checkingView.setVisibility(View.VISIBLE);
            return;
        }
        // Any audit status other than 2 hides tv_checking, so a view left visible by an earlier
        // record is cleared.
        TextView checkingView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_checking);
        Intrinsics.checkExpressionValueIsNotNull(checkingView, "tv_checking");
        checkingView.setVisibility(View.GONE);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((IdentifyBO) obj);
        return Unit.INSTANCE;
    }
    IdentifyResultAction(IdentifyActivity identifyActivity) {
        super(1);
        this.activity = identifyActivity;
    }

    final IdentifyActivity activity;
}
