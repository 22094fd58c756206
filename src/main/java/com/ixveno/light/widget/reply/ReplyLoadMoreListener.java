/*
 * Handles load-more for a ReplyCommentSvlogDialogFragment's reply list. When the fragment reports
 * the end, it closes loading on the adapter; otherwise it requests the next page after the last
 * loaded reply.
 */
package com.ixveno.light.widget.reply;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;

import java.util.List;

final class ReplyLoadMoreListener implements OnLoadMoreListener {
    final ReplyCommentSvlogDialogFragment fragment;

    @Override
    public final void onLoadMore() {
        if (fragment.isEnd()) {
            fragment.getMAdapter().loadMoreEnd();
        } else {
            List<ReplyBO> replyList = fragment.getMAdapter().getData();
            // An empty list sends no request, because there is no last reply id to page from.
            if (replyList.size() > 0) {
                fragment.getReplyReplyList(replyList.get(replyList.size() - 1).getId());
            }
        }

    }

    ReplyLoadMoreListener(ReplyCommentSvlogDialogFragment fragment) {
        this.fragment = fragment;
    }
}
