/*
 * Applies an album detail response to MusicAlbumActivity. It fills the adapter with the course
 * list and header data, and shows the pay view only when the album is not bought. On error it
 * hides loading and marks load-more as failed.
 */
package com.ixveno.light.album.activity;

import android.view.View;

import com.ixveno.light.album.bean.AlbumBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class AlbumDetailCallback extends BaseObserver<AlbumBean> {

    final MusicAlbumActivity activity;

    AlbumDetailCallback(MusicAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        activity.dismissLoading();
        activity.adapter.loadMoreFail();
    }

    @Override
    public void onSuccess(AlbumBean data) {
        activity.dismissLoading();
        // The share button becomes visible even when data is null, because this runs before the
        // early return.
        activity.shareButton.setVisibility(View.VISIBLE);
        if (null == data) {
            return;
        }
        activity.albumBean = data;
        activity.courseList = activity.albumBean.getCourseList();
        // The buy flag reaches the adapter before the new course list does.
        activity.adapter.isBuy(activity.albumBean.isBuy());
        activity.adapter.setNewData(activity.courseList);
        activity.adapter.setHeadData(data.getAlbum(), data.getSpUser(), data.getBuyNotice());
        if (data.isBuy()) {
            activity.payView.setVisibility(View.GONE);
        } else {
            activity.payView.setVisibility(View.VISIBLE);
            // The price is set only when an album object is present; otherwise the pay view is
            // shown without a price update.
            if (null != data.getAlbum()) {
                activity.payView.setAlbumPrice(data.getAlbum(), data.getAlbum().getDisplayPrice());
            }
        }
    }
}
