/*
 * The pledge link opens the rules in the app's web page screen. Each showPop call rebinds the
 * agree button for the given checkId. Agreeing saves today's date under a key tied to the current
 * user, closes the popup and then reports the id.
 */
package com.ixveno.light.treehole.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.http.ApiUrls;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The daily reminder of the tree-hole pledge shown before entering a channel. Agreeing stores
 * today's date, so it shows once a day, and hands checkId back to the callback.
 */
public class IntercomNoticePopup extends BasePopupWindow {
    private final AgreeCallback callback;

    public IntercomNoticePopup(Context context, AgreeCallback callback) {
        super(context);
        this.callback = callback;
        // The popup is neither focusable nor closed by an outside touch, so within this class only
        // the agree button dismisses it.
        setFocusable(false);
        setOutsideTouchable(false);
        contentView.findViewById(R.id.tv_notice_rules).setOnClickListener(v -> WebViewActivity.launch(context, ApiUrls.INTERCOM_NOTICE_URL, "树洞文明公约"));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popup_intercom_notice;
    }

    public void showPop(View parent, int checkId) {
        // The listener is replaced on every call, so the most recent checkId is the one reported.
        contentView.findViewById(R.id.tv_notice_agree).setOnClickListener(v -> {
            // The date uses the default time zone, so the stored value changes at local midnight.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // The uid is appended to the key, so each account on the device keeps its own
            // agreement date.
            SpUtils.saveString(AppSettings.SHUDONG_HAS_NOTICE, AppSettings.SP_LIVEROOM_HAS_NOTICE + BaseApplication.app.getUid(), today);
            // dismiss runs before onAgree, so the callback starts with the popup already closed.
            dismiss();
            callback.onAgree(checkId);
        });
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public interface AgreeCallback {
        void onAgree(int checkId);
    }
}
