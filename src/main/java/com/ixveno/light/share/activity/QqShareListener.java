/*
 * Receives the QQ SDK's share result for ForwardingActivity. Each outcome logs a click event
 * labelled QQ空间 when shareMedium is qqZone and QQ好友 otherwise, tagged 取消, 成功 or 失败. It then
 * releases the search and finishes the activity. Only success records the forwarding and shows the
 * success toast.
 */
package com.ixveno.light.share.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.share.bean.ShareTypeBean;
import com.ixveno.lightlibrary.util.JsonUtils2;

import java.util.ArrayList;

class QqShareListener implements IUiListener {


    final ForwardingActivity activity;

    QqShareListener(ForwardingActivity aActivity) {
        activity = aActivity;
    }

    @Override
    public void onCancel() {
        // Cancelling shows no toast and records nothing.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "分享页", activity.shareMedium.equals("qqZone") ? "QQ空间" : "QQ好友", activity.forwardData.getStatisticsId(), "", "", "", "取消");
        activity.releaseSearch();
        activity.finish();
    }

    @Override
    public void onComplete(Object response) {
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "分享页", activity.shareMedium.equals("qqZone") ? "QQ空间" : "QQ好友", activity.forwardData.getStatisticsId(), "", "", "", "成功");
        final ArrayList<ShareTypeBean> shareTypeList = new ArrayList<>();
        final ShareTypeBean shareTypeBean = new ShareTypeBean();
        shareTypeBean.setType(activity.shareMedium);
        shareTypeBean.setRelateIDList("0");
        shareTypeList.add(shareTypeBean);
        // The share-type JSON is a one-item list holding the current share medium with relate id
        // list 0, for example type qqZone.
        activity.recordForwarding(activity.shareChannel, activity.forwardData.getResourceID(), JsonUtils2.parseListToJson(shareTypeList));

        activity.showToast(R.string.share_success, true);
        activity.releaseSearch();
        activity.finish();
    }

    @Override
    public void onError(UiError error) {
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "分享页", activity.shareMedium.equals("qqZone") ? "QQ空间" : "QQ好友", activity.forwardData.getStatisticsId(), "", "", "", "失败");
        // A failed share shows the failure toast but records nothing.
        activity.showToast(R.string.share_fail, false);

        activity.releaseSearch();
        activity.finish();
    }
}
