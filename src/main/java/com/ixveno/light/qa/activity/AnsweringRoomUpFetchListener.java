/*
 * Loads more answering room data when the list is pulled at its top. It marks the adapter's
 * up-fetch module as fetching, if that module exists, and then requests the list with the
 * activity's current tail ID, which, unlike in the refresh action, is not reset.
 */
package com.ixveno.light.qa.activity;

import com.chad.library.adapter.base.listener.OnUpFetchListener;
import com.chad.library.adapter.base.module.BaseUpFetchModule;

final class AnsweringRoomUpFetchListener implements OnUpFetchListener {
    final AnsweringRoomActivity activity;

    @Override
    public final void onUpFetch() {
        BaseUpFetchModule upFetchModule = this.activity.getMAdapter().getUpFetchModule();
        if (upFetchModule != null) {
            upFetchModule.setUpFetching(true);
        }
        this.activity.presenter.getDataList(this.activity.getMQuestionRoomId(), this.activity.getMTailID());
    }

    AnsweringRoomUpFetchListener(AnsweringRoomActivity answeringRoomActivity) {
        this.activity = answeringRoomActivity;
    }
}
