/*
 * Handles the outcome of a share through the IUiListener callbacks for LiveOpenActivity. On
 * completion it records the forward with the resource type, the resource id taken from the forward
 * data, and a JSON list holding one share-type entry, then shows a success toast. An error shows a
 * failure toast, and cancel does nothing.
 */
package com.ixveno.light.live.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.share.bean.ShareTypeBean;
import com.ixveno.lightlibrary.util.JsonUtils2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LiveOpenShareUiListener implements IUiListener {
    final LiveOpenActivity activity;

    @Override
    public void onComplete(Object response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        ArrayList shareToList = new ArrayList();
        ShareTypeBean shareTypeBean = new ShareTypeBean();
        shareTypeBean.setType(this.activity.shareTo);
        // The single entry takes its type from the activity's shareTo field and carries the
        // relate-id list "0".
        shareTypeBean.setRelateIDList("0");
        shareToList.add(shareTypeBean);
        LiveOpenActivity openActivity = this.activity;
        String resourceType = this.activity.getMResourceType();
        // The resource type and the forward data must both be set before a share completes. A null
        // in either throws before anything is recorded or any toast is shown.
        if (resourceType == null) {
            Intrinsics.throwNpe();
        }

        ForwardShareInfo forwardData = this.activity.getMForwardData();
        if (forwardData == null) {
            Intrinsics.throwNpe();
        }

        long resourceId = forwardData.getResourceID();
        String shareToJson = JsonUtils2.parseListToJson(shareToList);
        Intrinsics.checkExpressionValueIsNotNull(shareToJson, "GsonUtils.parseListToJson(shareToList)");
        openActivity.forwardingRecord2(resourceType, resourceId, shareToJson);
        this.activity.showToast(R.string.share_success, true);
    }

    @Override
    public void onError(UiError e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.activity.showToast(R.string.share_fail, false);
    }

    @Override
    public void onCancel() {
    }

    LiveOpenShareUiListener(LiveOpenActivity activity) {
        this.activity = activity;
    }
}
