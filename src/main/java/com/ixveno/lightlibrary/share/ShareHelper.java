/*
 * Share-related helpers around one static loading dialog shared by every caller. forwardingRecord
 * sends a forward record after adjusting diary shares, and the two share-data methods check the
 * network, show the loading dialog and then start their request. dismissLoading closes and forgets
 * the shared dialog.
 */
package com.ixveno.lightlibrary.share;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.StringIds;
import com.ixveno.lightlibrary.api.share.FeedForwardManager;
import com.ixveno.lightlibrary.api.share.ShareDataManager;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.NomsgLoadingDialog;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

public class ShareHelper {
    /**
     * Created by showLoading from the top activity at that moment, reused while it is showing and
     * dropped once it is dismissed or cancelled.
     */
    private static NomsgLoadingDialog loadingDialog;

    /**
     * Clears the reference even when the dialog is not showing, so the next showLoading builds a
     * fresh dialog on whatever activity is then on top.
     */
    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public static void forwardingRecord(ForwardShareInfo mShareInfo, String feedType, String dataType, long feedId, String source) {
        // Nothing is recorded for a null info or an empty dataType.
        if (mShareInfo == null) return;
        if (StringUtils.isEmpty(dataType)) return;
        // For a diary share the passed feedId and dataType are replaced: extraID 5 gives a record
        // of type "feed" with id 5.
        if (mShareInfo.isForwardDiary()) {
            feedId = mShareInfo.getExtraID();
            dataType = "feed";
        }
        // A null or empty resource name is sent as an empty string.
        String resourceName = !StringUtils.isEmpty(mShareInfo.getResourceName()) ? mShareInfo.getResourceName() : "";
        FeedForwardManager.obtain().forwardingRecord(dataType, feedId, source, resourceName, new BaseBeanCallback());
    }

    public static void getShareData(IWXAPI mWxApi, ForwardShareInfo shareInfo, String feedType, String source) {
        // Without a network only the toast is shown; the loading dialog is not opened and no
        // request starts.
        if (!SystemUtils.isNetworkAvailable()) {
            ToastHelper.showToast(BaseApplication.app, StringIds.err_network_not_available, false);
            return;
        }
        showLoading(false);
        ShareDataManager.obtain().getFeedMiniProgramShareData(feedType, shareInfo.getExtraID(), new ShareBeanCallback());
    }

    public static void getShareLearningStoryData(IWXAPI mWxApi, ForwardShareInfo shareInfo) {
        if (!SystemUtils.isNetworkAvailable()) {
            ToastHelper.showToast(BaseApplication.app, StringIds.err_network_not_available, false);
            return;
        }
        showLoading(false);
        ShareDataManager.obtain().getLearningStoryShareData(shareInfo.getResourceID(), new ShareDataCallback());
    }

    /**
     * cancelable takes effect only when a new dialog is created; calls while one is showing keep
     * the earlier setting.
     */
    public static void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new NomsgLoadingDialog(BaseApplication.app.getTopActivity());
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(cancelable);
            // Clears the static reference only when the cancelled dialog is still the current one,
            // so a newer dialog is not forgotten.
            loadingDialog.setOnCancelListener((dialog) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (loadingDialog == dialog) {
                    loadingDialog = null;
                }
            });
        }
        // Repeated calls while the dialog is showing do nothing more.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


}
