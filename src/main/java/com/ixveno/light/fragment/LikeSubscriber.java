/*
 * Handles the reply to a diary like request: when the reply reports a true result, the diary held
 * by the owning DiaryLikeListener is marked as liked by the current user.
 */
package com.ixveno.light.fragment;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class LikeSubscriber extends BaseObserver<BaseBean> {
    final DiaryLikeListener owner;

    /**
     * The reply is handled in onNext, so this stays empty.
     */
    @Override
    public void onSuccess(BaseBean t) {
    }

    LikeSubscriber(DiaryLikeListener diaryLikeListener) {
        this.owner = diaryLikeListener;
    }

    @Override
    public void onNext(BaseBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        // Base onNext runs before the diary flag is set.
        super.onNext(t);
        if (t.isResult()) {
            this.owner.diary.setCurrentIsLike(true);
        }
    }
}
