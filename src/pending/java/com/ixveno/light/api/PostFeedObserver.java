package com.ixveno.light.api;

import com.ixveno.light.post.bean.PostFeedBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import d.H;
import d.f.a.Function1;
import d.f.b.Intrinsics;

/**
 * Forwards a successful PostFeedBean to the given callback. Only the success path is overridden
 * here.
 */
public final class PostFeedObserver extends BaseObserver<PostFeedBean> {

    final Function1<? super PostFeedBean, H> callback;

    PostFeedObserver(Function1<? super PostFeedBean, H> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(PostFeedBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        callback.invoke(t);
    }

}
