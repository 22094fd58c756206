/*
 * Sends the like request for one dynamics item once a session token arrives. It holds the
 * activity, the item and its list position so that LikeCallback can reach them when the response
 * comes back.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.lightlibrary.util.callback.SessionCallback;

/**
 * SessionCallback that sends the like request for a dynamic item.
 */
class LikeDynamicHandler implements SessionCallback {
    final DiaryDetailsActivity activity;
    final DynamicItemBO item;
    final int position;

    LikeDynamicHandler(DiaryDetailsActivity activity, DynamicItemBO item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onResult(String token) {
        // The request uses the id of the item's feed, not a diary id, and labels the source page
        // differently from the diary like.
        StudyDiaryRequest.obtain().doLikeStudyDiary(item.getFeed().getId(), "", "", "个人主页-动态", token, new LikeCallback(this));
    }
}
