package com.ixveno.light.widget.reply;

import d.Unit;
import d.f.a.Function0;
import d.f.b.Lambda;

/**
 * Zero-argument callback that reloads the fragment's replies. invoke returns Unit so it fits
 * Function0.
 */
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
