/*
 * Function0 action for PostVlogActivity that opens the user agreement page in WebViewActivity with
 * a fixed address and title. invoke runs it and returns Unit.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.activity.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OpenUserAgreementAction extends Lambda implements Function0 {
    final PostVlogActivity activity;

    @Override
    public Object invoke() {
        openUserAgreement();
        return Unit.INSTANCE;
    }

    public final void openUserAgreement() {
        WebViewActivity.launch(this.activity, "http://activity.app.example/CommonWeb/TestReleased/protocol/userService.html", "用户协议");
    }

    OpenUserAgreementAction(PostVlogActivity postVlogActivity) {
        super(0);
        this.activity = postVlogActivity;
    }
}
