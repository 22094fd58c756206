/*
 * Handles one page of child replies that was requested with a given offset. Offset 0 replaces the
 * adapter's rows, and any other offset appends to them. The response's end flag is stored on the
 * fragment and decides whether load-more ends or just completes for this page. Both success and
 * error finish with the list shown and the loader hidden.
 */
package com.ixveno.light.widget.reply;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.ReplyListBean;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class ReplyListCallback extends BaseObserver<ReplyListBean> {
    final ReplyCommentSvlogDialogFragment fragment;
    /**
     * Only its comparison with 0 is used here, to choose between replacing and appending rows.
     */
    final long offset;

    ReplyListCallback(ReplyCommentSvlogDialogFragment fragment, long offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override // com.ixveno.lightlibrary.http.BaseObserver
    public void onError(int i, String str) {
        RecyclerView reply_list2 = (RecyclerView) this.fragment.findViewById(ViewIds.reply_list);
        Intrinsics.checkExpressionValueIsNotNull(reply_list2, "reply_list");
        reply_list2.setVisibility(View.VISIBLE);
        LinearLayout ll_loading_view = (LinearLayout) this.fragment.findViewById(ViewIds.ll_loading_view);
        Intrinsics.checkExpressionValueIsNotNull(ll_loading_view, "ll_loading_view");
        ll_loading_view.setVisibility(View.GONE);
        this.fragment.getMAdapter().loadMoreComplete();
    }

    @Override
    public void onSuccess(@Nullable ReplyListBean replyListBean) {
        if (replyListBean != null) {
            List<ReplyBO> replyList = replyListBean.getReplyList();
            // A null list leaves the current rows untouched, but the end flag below is still read.
            if (replyList != null) {
                // Example: the first request from ReplyDetailCallback uses 0 and calls setNewData.
                // A later page with a nonzero offset calls addData.
                if (this.offset == 0) {
                    this.fragment.getMAdapter().setNewData(replyList);
                } else {
                    this.fragment.getMAdapter().addData(replyList);
                }
            }
        }
        Boolean end = replyListBean != null ? replyListBean.isEnd() : null;
        // A null bean or a null end flag throws here, before the list and loader views below are
        // switched.
        if (end == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.fragment.setEnd(end);
        if (this.fragment.isEnd()) {
            this.fragment.getMAdapter().loadMoreEnd(false);
        } else {
            this.fragment.getMAdapter().loadMoreComplete();
        }
        RecyclerView reply_list2 = (RecyclerView) this.fragment.findViewById(ViewIds.reply_list);
        Intrinsics.checkExpressionValueIsNotNull(reply_list2, "reply_list");
        reply_list2.setVisibility(View.VISIBLE);
        LinearLayout ll_loading_view = (LinearLayout) this.fragment.findViewById(ViewIds.ll_loading_view);
        Intrinsics.checkExpressionValueIsNotNull(ll_loading_view, "ll_loading_view");
        ll_loading_view.setVisibility(View.GONE);
    }
}
