/*
 * Handles the diary fetched for sharing a reply, hiding the loading indicator in either outcome.
 * On success with feed info it builds forward data from the diary and the chosen reply, opens the
 * forwarding screen with it and closes the reply list. An error with code 0 shows a query-failed
 * toast, while other codes go to the base observer's handling.
 */
package com.ixveno.light.activity;

import android.content.Intent;

import com.ixveno.light.R;
import com.ixveno.light.bean.StudyDiaryInfoBean;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.share.ForwardShareInfo;

class StudyDiaryForwardCallback extends BaseObserver<StudyDiaryInfoBean> {
    final ReplyOptionClickListener owner;

    @Override
    public void onError(int code, String message) {
        this.owner.owner.activity.dismissLoading();
        if (code == 0) {
            this.owner.owner.activity.showToast(R.string.error_query_data_fail, false);
        } else {
            super.onError(code, message);
        }
    }

    @Override
    public void onSuccess(StudyDiaryInfoBean diaryInfoBean) {

        this.owner.owner.activity.dismissLoading();
        // A null bean or missing feed info ends silently, leaving the reply list open.
        if (!(diaryInfoBean == null || diaryInfoBean.getFeedInfo() == null)) {
            ForwardShareInfo shareInfo = ForwardDataBuilder.diaryCommentFormatForwardData(diaryInfoBean.getFeedInfo(), this.owner.reply);
            Intent intent = new Intent(this.owner.owner.activity, ForwardingActivity.class);
            intent.putExtra("forward_data", shareInfo);
            this.owner.owner.activity.startActivity(intent);
            // The reply list closes only after the forwarding screen has been started.
            this.owner.owner.activity.finish();
        }
    }

    StudyDiaryForwardCallback(ReplyOptionClickListener replyOptionClickListener) {
        this.owner = replyOptionClickListener;
    }
}
