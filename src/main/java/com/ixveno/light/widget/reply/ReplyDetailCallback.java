/*
 * Handles the response that loads one parent reply into ReplyCommentSvlogDialogFragment. On
 * success the input bar is shown. If a reply is present, the fragment stores it and its feed id,
 * titles itself with the reply count, redraws the header, prefills the input with the author's
 * nickname, and asks for the first page of child replies. If there is no reply, it just swaps the
 * loader for the list. The response's end flag is then copied to the fragment.
 */
package com.ixveno.light.widget.reply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.ReplyDetailBean;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class ReplyDetailCallback extends BaseObserver<ReplyDetailBean> {
    final ReplyCommentSvlogDialogFragment fragment;

    ReplyDetailCallback(ReplyCommentSvlogDialogFragment rcsdf) {
        this.fragment = rcsdf;
    }

    @Override // com.ixveno.lightlibrary.http.BaseObserver
    public void onError(int i, String str) {
        super.onError(i, str);
        // On error the list is shown and the loader hidden, so the
        // screen never stays on the spinner. Load-more is then marked failed.
        RecyclerView reply_list2 = (RecyclerView) this.fragment.findViewById(ViewIds.reply_list);
        Intrinsics.checkExpressionValueIsNotNull(reply_list2, "reply_list");
        reply_list2.setVisibility(View.VISIBLE);
        LinearLayout ll_loading_view = (LinearLayout) this.fragment.findViewById(ViewIds.ll_loading_view);
        Intrinsics.checkExpressionValueIsNotNull(ll_loading_view, "ll_loading_view");
        ll_loading_view.setVisibility(View.GONE);
        this.fragment.getMAdapter().loadMoreFail();
    }

    @Override
    public void onSuccess(@Nullable ReplyDetailBean replyDetailBean) {
        ReplyBO reply;
        // The input bar is shown whether or not a reply came back.
        LinearLayout chat_input_ll2 = (LinearLayout) this.fragment.findViewById(ViewIds.chat_input_ll2);
        Intrinsics.checkExpressionValueIsNotNull(chat_input_ll2, "chat_input_ll2");
        chat_input_ll2.setVisibility(View.VISIBLE);
        // reply is assigned inside the condition, so the else branch can use it without reading
        // the bean a second time.
        if (replyDetailBean == null || (reply = replyDetailBean.getReply()) == null) {
            RecyclerView reply_list2 = (RecyclerView) this.fragment.findViewById(ViewIds.reply_list);
            Intrinsics.checkExpressionValueIsNotNull(reply_list2, "reply_list");
            reply_list2.setVisibility(View.VISIBLE);
            LinearLayout ll_loading_view = (LinearLayout) this.fragment.findViewById(ViewIds.ll_loading_view);
            Intrinsics.checkExpressionValueIsNotNull(ll_loading_view, "ll_loading_view");
            ll_loading_view.setVisibility(View.GONE);
        } else {
            this.fragment.setReplyBO(reply);
            this.fragment.setFeedId(reply.getFeedID());
            reply.getId();
            int replyCount = reply.getReplyCount();
            TextView tv_title = (TextView) this.fragment.findViewById(ViewIds.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(tv_title, "tv_title");
            tv_title.setText("回复(" + replyCount + ")");
            // Runs after setReplyBO and setFeedId, so header code that reads the fragment's reply
            // sees the one just loaded.
            this.fragment.refreshHeadView();
            TextView chat_emoji_input_et = (TextView) this.fragment.findViewById(ViewIds.chat_emoji_input_et);
            Intrinsics.checkExpressionValueIsNotNull(chat_emoji_input_et, "chat_emoji_input_et");
            chat_emoji_input_et.setText("回复" + reply.author.nickname + ":");
            // Offset 0 makes ReplyListCallback replace the adapter's rows rather than append. The
            // loader is left for that callback to hide, since it hides it on both success and
            // error.
            this.fragment.getReplyReplyList(0L);
        }
        // A null bean, or a null end flag, throws through the Kotlin intrinsic here, after the
        // view changes above.
        Boolean end = replyDetailBean != null ? replyDetailBean.isEnd() : null;
        if (end == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.fragment.setEnd(end);
        ReplyCommentSvlogDialogFragment rcsdf = this.fragment;
        // Only an ended list touches load-more here. Otherwise the adapter's load-more state is
        // left as it is.
        if (rcsdf.isEnd()) {
            this.fragment.getMAdapter().loadMoreEnd(false);
        }

    }
}
