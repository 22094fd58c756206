/*
 * A no-argument callback that opens the intellectual property agreement page in WebViewActivity,
 * with AlbumCreateActivity as the host, and returns Unit for Kotlin callers.
 */
package com.ixveno.light.album.activity;

import com.ixveno.light.activity.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntellectualPropertyProtocolAction extends Lambda implements Function0 {

    final AlbumCreateActivity activity;

    IntellectualPropertyProtocolAction(AlbumCreateActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        launchProtocol();
        return Unit.INSTANCE;
    }

    public final void launchProtocol() {
        // The page address and screen title are fixed here; changing the page means editing this
        // call.
        WebViewActivity.launch(activity, "http://activity.provider.example/CommonWeb/TestReleased/protocol/intellectualPropertyCommitment.html", "知识产权协议");
    }
}
