/*
 * Receives the result of the like request sent by DiaryLikeHandler. On success it marks that
 * handler's diary as liked by the current user, and errors are swallowed by the empty onError.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * Async callback for liking a study diary.
 */
class DiaryLikeCallback extends BaseObserver<BaseBean> {
    final DiaryLikeHandler parent;

    DiaryLikeCallback(DiaryLikeHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // The diary is reached through the parent handler, so the flag lands on the object
        // captured when the handler was built.
        parent.diary.setCurrentIsLike(true);
    }

    @Override
    public void onError(int code, String msg) {

    }
}
