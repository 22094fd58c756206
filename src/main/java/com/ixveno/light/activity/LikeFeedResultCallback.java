/*
 * Runs once a session uuid is available. It sends a like request for the feed inside item, with
 * two empty strings, a fixed source label and that uuid. LikeFeedSubscriber handles the reply and
 * keeps the item and its list position through this callback.
 */
package com.ixveno.light.activity;

import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.lightlibrary.util.callback.SessionCallback;

class LikeFeedResultCallback implements SessionCallback {
	final UserHomePageActivity activity;
	final DynamicItemBO item;
	final int position;

	LikeFeedResultCallback(UserHomePageActivity activity, DynamicItemBO item, int position) {
		this.activity = activity;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onResult(String uuid) {
		StudyDiaryRequest.obtain().doLikeStudyDiary(item.getFeed().getId(), "", "", "\u4e2a\u4eba\u4e3b\u9875-\u52a8\u6001", uuid, new LikeFeedSubscriber(this));
	}
}
