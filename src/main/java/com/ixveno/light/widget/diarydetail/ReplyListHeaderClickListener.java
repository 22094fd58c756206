/*
 * Routes clicks on the reply list's header controls: loading more replies, opening the reply
 * editor, and switching the sort order. Loading more and re-sorting both call the presenter's
 * getReplyList with the diary id, a starting reply id and the sort type.
 */
package com.ixveno.light.widget.diarydetail;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.manager.LoginUtils2;

class ReplyListHeaderClickListener extends NoDoubleClickListener {

    final ReplyListView replyListView;

    ReplyListHeaderClickListener(ReplyListView replyListView) {
        this.replyListView = replyListView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reply_more:
                if (replyListView.replyPresenter != null) {
                    // The more button is hidden and the loading bar shown while the presenter
                    // fetches; the next page starts after getLastReplyId.
                    replyListView.moreRepliesView.setVisibility(View.INVISIBLE);
                    replyListView.loadingBar.setVisibility(View.VISIBLE);
                    replyListView.replyPresenter.getReplyList(replyListView.diaryId, replyListView.getLastReplyId(), replyListView.sortType);
                }
                break;
            case R.id.tv_edit_reply:
                // This runs only when a details listener is set; it passes the diary id, -1 and
                // the statistics source.
                if (replyListView.detailsListener != null)
                    replyListView.detailsListener.replyEvent(replyListView.studyDiary.getId(), -1, replyListView.statisticsSource);
                break;
            case R.id.tv_sort:
                if (LoginUtils2.login(replyListView.hostActivity)) {
                    return;
                }
                // Toggles between "time" and "hot", and any other value, including null, switches
                // to "time". The label text changes to match.
                if ("time".equals(replyListView.sortType)) {
                    replyListView.sortType = "hot";
                    replyListView.sortView.setText("按热度");
                } else {
                    replyListView.sortType = "time";
                    replyListView.sortView.setText("按时间");
                }
                // Re-sorting restarts the list: the loaded count resets to 0 and the request
                // starts from reply id 0.
                replyListView.loadedReplyCount = 0;
                replyListView.replyPresenter.getReplyList(replyListView.diaryId, 0L, replyListView.sortType);
                break;
        }
    }
}
