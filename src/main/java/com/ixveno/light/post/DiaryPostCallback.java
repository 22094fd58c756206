/*
 * Forwards a diary post response to the presenter's view: success hands over the returned feed,
 * while failure dismisses loading and then reports the error.
 */
package com.ixveno.light.post;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryOperationBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class DiaryPostCallback extends BaseObserver<StudyDiaryOperationBean> {
    final PostDiaryPresenter presenter;

    DiaryPostCallback(PostDiaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(StudyDiaryOperationBean result) {
        this.presenter.getView().postSuccess(result.getFeed());
    }

    @Override
    public void onError(int code, String msg) {
        // The base observer's own error handling runs before the view is touched.
        super.onError(code, msg);
        this.presenter.getView().dismissLoading();
        this.presenter.getView().postError();
    }
}
