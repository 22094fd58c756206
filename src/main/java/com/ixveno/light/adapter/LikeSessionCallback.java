/*
 * Second step of liking a feed: once SessionManager supplies a session id, it sends the like for
 * the feed id with that id and a fixed page label. ReplyLikeSuccessCallback handles the reply.
 */
package com.ixveno.light.adapter;

import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.util.session.SessionCallback;

class LikeSessionCallback implements SessionCallback {
    LikeSessionCallback(DynamicClickListener outer, DynamicItemBO bo, int position) {
        this.outer=outer;
        this.bo=bo;
        this.position=position;
    }

    final DynamicClickListener outer;
    final DynamicItemBO bo;
    final int position;

    @Override
    public void onResult(String sessionId) {
        StudyDiaryRequest.obtain().doLikeStudyDiary(bo.getFeed().getId(), "", "", "个人主页-动态", sessionId, new ReplyLikeSuccessCallback(this));
    }
}
