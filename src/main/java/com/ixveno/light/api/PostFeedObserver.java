/*
 * Adapts a Kotlin callback to BaseObserver so that a successful post-feed reply reaches that
 * callback.
 */
package com.ixveno.light.api;

import com.ixveno.light.post.bean.PostFeedBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PostFeedObserver extends BaseObserver<PostFeedBean> {

    final Function1<? super PostFeedBean, Unit> callback;

    PostFeedObserver(Function1<? super PostFeedBean, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(PostFeedBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        callback.invoke(t);
    }

}
