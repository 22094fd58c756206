/*
 * Result callback for the music type list. When the response's result flag is set, it builds a
 * background music popup from the list and shows it; completion and errors do nothing.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.bean.MusicTypeListBean;
import com.ixveno.light.studyroom.widget.LiverBGMPopupwindow;

class MusicTypeListCallback implements ResultCallback<MusicTypeListBean> {
    final LiveRoomPresenter owner;

    MusicTypeListCallback(LiveRoomPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(MusicTypeListBean t) {
        if (t.isResult()) {
            // The popup is kept on the presenter and replaces any popup stored there before.
            owner.bgmPopup = new LiverBGMPopupwindow(owner.activity, t);
            owner.bgmPopup.show();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
