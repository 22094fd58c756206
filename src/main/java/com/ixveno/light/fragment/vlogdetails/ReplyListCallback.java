/*
 * Applies one page of the reply list to the view. lastId is the request's start id, and 0 marks
 * the first page, which replaces the list instead of appending.
 */
package com.ixveno.light.fragment.vlogdetails;

import com.ixveno.light.R;
import com.ixveno.light.bean.StudyDiaryDetailReplyListBean;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class ReplyListCallback extends BaseObserver<StudyDiaryDetailReplyListBean> {
    final VlogDetailsPresenterImpl presenter;
    final long lastId;

    ReplyListCallback(VlogDetailsPresenterImpl presenter, long lastId) {
        this.presenter = presenter;
        this.lastId = lastId;
    }

    /**
     * Every failure dismisses loading, shows the fetch-error toast and calls requestError after
     * the base handling.
     */
    public final void onError(int code, String msg) {
        super.onError(code, msg);
        ((VlogDetailsView) this.presenter.view).dismissLoading();
        ((VlogDetailsView) this.presenter.view).showToast(R.string.err_get_data, false);
        ((VlogDetailsView) this.presenter.view).requestError();
    }

    public void onSuccess(StudyDiaryDetailReplyListBean t) {
        List<ReplyBO> replyList = t.getReplyList();
        boolean isReset = false;
        // A null or empty page forces the end flag on, so no further pages are requested through
        // it.
        if (replyList == null || t.getReplyList().size() == 0) {
            t.setEnd(true);
            // Only an empty first page shows the empty-list state; an empty later page just ends
            // paging.
            if (this.lastId == 0L) {
                ((VlogDetailsView) this.presenter.view).emptyList();
            }
        }

        VlogDetailsView view = (VlogDetailsView) this.presenter.view;
        // The list may be null here and is passed to the view unchanged.
        List<ReplyBO> list = t.getReplyList();
        if (this.lastId == 0L) {
            isReset = true;
        }

        // Examples: lastId 0 with 5 replies and end false gives (list, true, false); lastId 42
        // with no replies gives (list, false, true).
        view.setReplyList(list, isReset, t.isEnd());
    }
}
