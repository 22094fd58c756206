/*
 * Reduces a reply-status response to its unread value and hands it to a callback.
 * HelpCall.getReplyIsRead supplies a callback taking a Boolean.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.notice.HelpReplyRead;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyIsReadObserver extends BaseObserver<HelpReplyRead> {
    final Function1 callback;

    /**
     * Empty override: a failed request never calls the callback, and the base class handling for
     * this method is replaced.
     */
    @Override
    public void onError(int i, String str) {
    }

    ReplyIsReadObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(HelpReplyRead helpReplyRead) {
        Intrinsics.checkParameterIsNotNull(helpReplyRead, "t");
        this.callback.invoke(helpReplyRead.getUnread_notice());
    }
}
