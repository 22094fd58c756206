/*
 * Shows and manages the bottom sheet that offers sharing after an upload. showUploadShareWindow
 * resets shareHandled, wires every button to one ShareClickListener, fills the header by feed
 * type, replaces any earlier dialog, shows the new one, sets up the WeChat, Weibo and QQ share
 * objects and schedules a hide after four seconds. hideWindow closes the dialog and, when flagged
 * as registered, unregisters the receiver. getInStance hands out one lazily created shared
 * instance.
 */
package com.ixveno.light.post.widget;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.ixveno.light.R;
import com.ixveno.light.timeline.util.DisplayUtils;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;
import com.ixveno.lightlibrary.widget.toast.RomUtils;

public class ShareDialogManager {
    private Dialog dialog;
    private IWXAPI wxApi;
    private View popupView = null;
    public WbShareHandler weiboHandler;
    private static ShareDialogManager instance;
    private BroadcastReceiver receiver;
    private boolean receiverRegistered = false;
    private IUiListener qqListener;


    public ShareDialogManager() {
    }

    public static ShareDialogManager getInStance() {
        if (instance == null) {
            instance = new ShareDialogManager();
        }
        return instance;
    }


    public void hideWindow() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Clearing the flag after unregistering keeps a second hideWindow call from unregistering
        // again, which Android rejects with an exception.
        if (receiver != null && receiverRegistered) {
            BaseApplication.app.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    /**
     * Package-private so ShareClickListener can read and set it; true once a share tap in the
     * current sheet has been handled.
     */
    boolean shareHandled = false;

    private DebouncedClickListener clickListener = new ShareClickListener(this);

    public void showUploadShareWindow(Context context, ForwardShareInfo shareInfo, boolean isShowInAlbum) {
        // Cleared first so a share tap in the new sheet is not blocked by a tap made in an earlier
        // one.
        shareHandled = false;
        resetShareState();
        popupView = LayoutInflater.from(context).inflate(R.layout.popupwindow_upload_share, null);
        View wechatShareView = popupView.findViewById(R.id.ll_share_wechat);
        wechatShareView.setOnClickListener(clickListener);
        View wechatMomentShareView = popupView.findViewById(R.id.ll_share_wechat_circle);
        wechatMomentShareView.setOnClickListener(clickListener);
        View qqzoneShareView = popupView.findViewById(R.id.ll_share_qq_zone);
        qqzoneShareView.setOnClickListener(clickListener);
        View qqShareView = popupView.findViewById(R.id.ll_share_qq);
        qqShareView.setOnClickListener(clickListener);
        View weiboShareView = popupView.findViewById(R.id.ll_share_weibo);
        weiboShareView.setOnClickListener(clickListener);
        View cancelView = popupView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(clickListener);

        ImageView shareIv = popupView.findViewById(R.id.upload_share_iv);
        TextView shareTv = popupView.findViewById(R.id.upload_share_tv_title);
        TextView friendTv = popupView.findViewById(R.id.upload_share_tv_invitation);
        // A null shareInfo takes the default branch. The svlog variant loads its icon with 26 and
        // 13 dp and its own texts; every other feed type uses 21 and 13 dp.
        if (shareInfo != null && "svlog".equals(shareInfo.getFeedType())) {
            ImageLoadUtils.loadResImageView(context, R.drawable.ic_push_success_vlog, shareIv, DisplayUtils.dp2px(26f), DisplayUtils.dp2px(13f));
            shareTv.setText(context.getResources().getString(R.string.push_success_svlog));
            friendTv.setText(context.getResources().getString(R.string.push_success_inv_friend));
        } else {
            ImageLoadUtils.loadResImageView(context, R.drawable.ic_push_success_pt, shareIv, DisplayUtils.dp2px(21f), DisplayUtils.dp2px(13f));
            shareTv.setText(context.getResources().getString(R.string.push_success_dialy));
            friendTv.setText(context.getResources().getString(R.string.push_success_share_to_friend));
        }

        // The earlier sheet's host window may be gone already, in which case dismiss throws; the
        // failure is only logged.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        // A new Dialog is built on every call, so the timer below can tell by identity whether its
        // own sheet is still the current one.
        dialog = new Dialog(context, R.style.BaseDialog);
        dialog.setContentView(popupView);
        Window window = dialog.getWindow();
        // On MIUI and Flyme the window type is left as is and the dialog is tied to the activity's
        // lifecycle instead; elsewhere the type is chosen by API level and device.
        if (RomUtils.isMiui() || RomUtils.isFlyme()) {
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                // The observer dismisses the dialog field as it stands at destroy time, then
                // removes itself from the lifecycle.
                activity.getLifecycle().addObserver(new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    public void onDestroy() {
                        dialog.dismiss();
                        activity.getLifecycle().removeObserver(this);
                    }
                });
            }
        }else {
            // From Android O, Vivo devices get TYPE_APPLICATION_OVERLAY and others the numeric
            // type below; before O one Samsung model gets TYPE_APPLICATION and the rest
            // TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (RomUtils.isVivo()){
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                }else {
                    window.setType(2037);
                }
            } else if ("samsung".equalsIgnoreCase(Build.BRAND) && "SM-A7000".equalsIgnoreCase(Build.MODEL)) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }

        // Touches outside the sheet pass to the windows behind it, so the screen stays usable
        // while the sheet shows.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setWindowAnimations(R.style.shareWindowAnim);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0;
        layoutParams.width = ScreenUtils.getWidth(context);
        layoutParams.height = Math.round(ScreenUtils.dip2px(context, 272));

        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);

        // A failed show is only logged; the share objects are still set up and the hide timer is
        // still scheduled.
        try {
            dialog.show();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }


        // Runs on every show, so the share objects are rebuilt each time, and the Weibo handler
        // binds to whichever activity is on top at that moment.
        initShareApis();

        final Dialog shownDialog = dialog;
        // Handler() uses the calling thread's looper, so this method must run on a looper thread
        // such as the main thread. Example: sheets shown at 0 s and 3 s; the first timer fires at
        // 4 s, finds a different dialog and does nothing, and the second hides at 7 s.
        new Handler().postDelayed(() -> {
            if (dialog == shownDialog) {
                hideWindow();
            }
        }, 4000);
    }


    private void initShareApis() {
        wxApi = WXAPIFactory.createWXAPI(BaseApplication.app, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        weiboHandler = new WbShareHandler(BaseApplication.app.getTopActivity());
        weiboHandler.registerApp();

        qqListener = new QqShareListener(this);


    }

    private void resetShareState(){

    }

    public WbShareCallback weiboCallback = new WeiboShareCallback(this);

    public void share2QQ() {

    }

    public void share2Qzone() {

    }

    public void share2Weibo() {

    }

    public void share2Moment() {

    }

    public void share2Wechat() {

    }

}
