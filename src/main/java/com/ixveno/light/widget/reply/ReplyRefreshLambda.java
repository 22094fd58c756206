/*
 * A Kotlin no-argument function (arity 0 passed to Lambda) that, when invoked, calls
 * refreshReplies on the fragment and returns Unit.
 */
package com.ixveno.light.widget.reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReplyRefreshLambda extends Lambda implements Function0 {
    final ReplyCommentSvlogDialogFragment fragment;

    @Override
    public Object invoke() {
        this.refresh();
        return Unit.INSTANCE;
    }

    public final void refresh() {
        fragment.refreshReplies();
    }

    ReplyRefreshLambda(ReplyCommentSvlogDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
