/*
 * Handles the share data fetched for a WeChat share from ForwardingActivity. Completion and error
 * both dismiss loading, and an error also shows the share-data failure toast. A successful result
 * goes through ShareHelper with the activity's wxApi, as a mini program when getMiniProgram is
 * true and as a web page otherwise.
 */
package com.ixveno.light.share.activity;

import com.ixveno.light.R;
import com.ixveno.light.share.ShareHelper;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.share.bean.ShareDataBean;
import com.ixveno.lightlibrary.util.StringUtils;

class ShareDataCallback extends BaseObserver<ShareDataBean> {

    final ForwardingActivity activity;

    ShareDataCallback(ForwardingActivity forwardingActivity) {
        activity = forwardingActivity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    @Override
    public void onError(int code, String message) {
        // The error path goes through onComplete, so loading is dismissed before the toast
        // appears.
        onComplete();

        activity.showToast(R.string.error_share_data_fail, false);
    }

    @Override
    public void onSuccess(ShareDataBean data) {
        super.onNext(data);

        if (data != null && data.isResult()) {
            if (data.getMiniProgram()) {
                ShareHelper.share2MiniProgram(BaseApplication.app, data.getWebUrl(), data.getPathUrl(), activity.forwardData.getMiniProgramTitle(), data.getImageUrl(),
                        activity.wxApi, "");
            } else {
                ShareHelper.shareWeb2Weixin(BaseApplication.app, activity, activity.forwardData.getImageURL(), activity.forwardData.getMiniProgramTitle(),
                        activity.forwardData.getDescription(), activity.forwardData.getTargetURL(),
                        activity.wxApi, 0, "");
            }
        } else {
            // A failed result shows the server's message when there is one. A null body or an
            // empty message gets the generic failure toast.
            if (data != null && !StringUtils.isEmpty(data.getErrorMsg())) {
                activity.showToast(data.getErrorMsg(), false);
            } else {
                activity.showToast(R.string.error_share_data_fail, false);
            }
        }
    }
}
