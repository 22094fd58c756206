/*
 * Broadcast receiver that reacts to share results for ForwardingActivity by action name; any other
 * action is ignored. WeChat share success and the two post-success actions each show the success
 * toast, record the forwarding with a one-item JSON share-type list, release the search and
 * finish. WeChat share failure only logs a 失败 click event and finishes.
 */
package com.ixveno.light.share.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.share.bean.ShareTypeBean;
import com.ixveno.lightlibrary.util.JsonUtils2;

import java.util.ArrayList;

class ShareResultReceiver extends BroadcastReceiver {

    final ForwardingActivity activity;

    ShareResultReceiver(ForwardingActivity aActivity) {
        activity = aActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if ("lightBROADCAST_WX_SHARE_SUCCESS".equals(action)) {
            activity.showToast(R.string.share_success, true);

            final ArrayList<ShareTypeBean> shareTypeList = new ArrayList<>();
            final ShareTypeBean shareTypeBean = new ShareTypeBean();
            // WeChat success records the activity's current share medium with relate id list 0.
            shareTypeBean.setType(activity.shareMedium);
            shareTypeBean.setRelateIDList("0");
            shareTypeList.add(shareTypeBean);
            activity.recordForwarding(activity.shareChannel, activity.forwardData.getResourceID(),
                    JsonUtils2.parseListToJson(shareTypeList));

            activity.releaseSearch();
            activity.finish();

        } else if ("lightBROADCAST_WX_SHARE_FAIL".equals(action)) {
            // The failure event is labelled 微信好友 for the weixin medium and 朋友圈 for any other
            // medium.
            if (activity.shareMedium.equals("weixin")) {
                EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "分享页", "微信好友", activity.forwardData.getStatisticsId(), "", "", "", "失败");
            } else {
                EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "分享页", "朋友圈", activity.forwardData.getStatisticsId(), "", "", "", "失败");
            }

            // Failure finishes without a toast and without releasing the search.
            activity.finish();

        } else if ("lightBROADCAST_POST_DYNAMICS_SUCCESS".equals(action)
                || "lightBROADCAST_POST_DK_SUCCESS".equals(action)) {
            activity.showToast(R.string.share_success, true);

            final ArrayList<ShareTypeBean> shareTypeList = new ArrayList<>();
            final ShareTypeBean shareTypeBean = new ShareTypeBean();
            // Post successes always record the fixed type learningCircle, whatever the current
            // share medium is.
            shareTypeBean.setType("learningCircle");
            shareTypeBean.setRelateIDList("0");
            shareTypeList.add(shareTypeBean);
            activity.recordForwarding(activity.shareChannel, activity.forwardData.getResourceID(),
                    JsonUtils2.parseListToJson(shareTypeList));

            activity.releaseSearch();
            activity.finish();
        }
    }
}
