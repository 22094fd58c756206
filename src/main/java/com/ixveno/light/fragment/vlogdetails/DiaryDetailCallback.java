/*
 * Receives the feed detail response for one vlog id and passes the detail to the presenter's view.
 * Codes 402 and 403 also post event 2000005 carrying that id.
 */
package com.ixveno.light.fragment.vlogdetails;

import com.ixveno.light.bean.StudyDiaryDetailBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class DiaryDetailCallback extends BaseObserver<StudyDiaryDetailBean> {
    final VlogDetailsPresenterImpl presenter;
    final long vlogId;

    DiaryDetailCallback(VlogDetailsPresenterImpl presenter, long vlogId) {
        this.presenter = presenter;
        this.vlogId = vlogId;
    }

    public final void onError(int code, String msg) {
        // The base handler runs for every error code before the 402 and 403 check.
        super.onError(code, msg);
        if (code == 402 || code == 403) {
            EventBusHelper.post(new EventMessage<Long>(2000005, Long.valueOf(this.vlogId)));
        }

    }

    public void onSuccess(StudyDiaryDetailBean t) {
        // A response without a feed detail is ignored, and the view is not updated.
        if (t.getFeedDetail() != null) {
            ((VlogDetailsView) this.presenter.view).setDiaryDetail(t.getFeedDetail());
        }
    }
}
