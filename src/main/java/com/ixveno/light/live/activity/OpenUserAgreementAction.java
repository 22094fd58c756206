/*
 * Opens the user service agreement in WebViewActivity from the create-live screen, as a Kotlin
 * no-argument function returning Unit.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.activity.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OpenUserAgreementAction extends Lambda<Unit> implements Function0<Unit> {
    final LiveCreateActivity activity;

    @Override
    public Unit invoke() {
        launchAgreement();
        return Unit.INSTANCE;
    }

    public final void launchAgreement() {
        // The page address is fixed, and the title is the agreement caption.
        WebViewActivity.launch(activity, "http://activity.example/CommonWeb/TestReleased/protocol/userService.html", "用户协议");
    }

    OpenUserAgreementAction(LiveCreateActivity activity) {
        super(0);
        this.activity = activity;
    }
}
