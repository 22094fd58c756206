/*
 * Handles the server reply to the album request sent from AlbumCreateActivity. Both outcomes hide
 * the loading indicator. On success it either launches AlbumActivity, when getMAlbumBO() is null,
 * or posts an event. It then finishes the first PayCreateGuideActivity it finds in the
 * application's activity list, and finally finishes the create screen itself.
 */
package com.ixveno.light.album.activity;

import android.app.Activity;

import com.ixveno.light.album.activity.todo.AlbumActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

public final class AlbumCreateCallback extends BaseObserver<BaseBean> {

    final AlbumCreateActivity activity;

    AlbumCreateCallback(AlbumCreateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int code, String error) {
        super.onError(code, error);
        activity.dismissLoading();
    }

    @Override
    public void onSuccess(BaseBean data) {
        activity.dismissLoading();
        if (activity.getMAlbumBO() == null) {
            AlbumActivity.Companion.launch(activity);
        } else {
            // When an album object already exists, no screen is launched; only an EventMessage
            // carrying this code is posted for subscribers.
            EventBusHelper.post(new EventMessage<>(1000000007));
        }

        // 在栈中找到引导页并关闭
        final Iterable mActivitys = BaseApplication.mActivitys;
        // This local shadows the field, so the create screen is reached through this.activity at
        // the end.
        Activity activity = null;
        // Stops at the first PayCreateGuideActivity in iteration order, so any later one stays
        // open.
        for (Object next : mActivitys){
            if (next instanceof PayCreateGuideActivity){
                activity = (Activity) next;
                break;
            }
        }
        if (activity != null){
            activity.finish();
        }

        this.activity.finish();  //关闭当前页面
    }
}
