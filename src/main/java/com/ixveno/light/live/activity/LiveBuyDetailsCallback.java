/*
 * Receives the live-details response for LiveBuyActivity and writes it into the activity: the
 * stored details, the header, the course list, the pay bar, and the refId and refPage fields. On
 * error it ends loading, marks the adapter's load-more as failed, and keeps the share view only
 * when earlier details exist.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.album.bean.SpLiveDetailsBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class LiveBuyDetailsCallback extends BaseObserver<SpLiveDetailsBean> {
    final LiveBuyActivity activity;

    @Override
    public void onError(int code, String callBackMsg) {
        this.activity.dismissLoading();
        this.activity.adapter.loadMoreFail();
        this.activity.shareView.setVisibility(this.activity.liveDetails != null ? View.VISIBLE : View.GONE);
        // Code 0 gets a fixed toast; every other code goes to the base observer's error handling.
        if (code == 0) {
            this.activity.showToast("获取数据失败", false);
        } else {
            super.onError(code, callBackMsg);
        }

    }

    @Override
    public void onSuccess(SpLiveDetailsBean baseBean) {
        this.activity.dismissLoading();
        // A response without a live leaves every activity field and view as it was, apart from the
        // dismissed loading.
        if (baseBean.getLive() != null) {
            this.activity.liveDetails = baseBean.getLive();
            this.activity.shareView.setVisibility(View.VISIBLE);
            // hasLoaded follows the paid flag. The pay bar, with its price, is shown only for an
            // unpaid live.
            this.activity.hasLoaded = this.activity.liveDetails.isPay();
            this.activity.adapter.setHeadData(baseBean.getBuyNotice(), this.activity.liveDetails);
            if (this.activity.liveDetails.isPay()) {
                this.activity.albumPayView.setVisibility(View.GONE);
            } else {
                this.activity.albumPayView.setVisibility(View.VISIBLE);
                this.activity.albumPayView.setAlbumPrice(baseBean);
            }

            this.activity.adapter.setData(this.activity.liveDetails.getCourseList());
            this.activity.refId = SpLiveDetailsBean.getLiveStateStr(this.activity.liveDetails.getState());
            if (this.activity.liveDetails.getSpUser() != null) {
                LiveBuyActivity buyActivity = this.activity;
                String spUserId = String.valueOf(this.activity.liveDetails.getSpUser().getId());
                buyActivity.refPage = spUserId;
            }

        }
    }

    LiveBuyDetailsCallback(LiveBuyActivity activity) {
        this.activity = activity;
    }
}
