/*
 * Shows a full-width bottom dialog, sized to its content, that lists the share targets and a
 * cancel button.
 */
package com.ixveno.light.qa.dlg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseDialog;

/**
 * Bottom sheet listing the share targets (fans, WeChat, moments, QQ, QQ zone, Weibo) and cancel.
 */
public final class ShareDlg extends BaseDialog {

    public ShareDlg(Context context) {
        super(context, true, null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dlg_qa_share;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreateDialog(View mRootView) {
        super.onCreateDialog(mRootView);
        ShareClickListener listener = new ShareClickListener(this);
        // The id array is looped over so each button gets the same listener. A new target needs
        // its id added here as well as in the layout.
        int[] ids = {R.id.tv_share_fans, R.id.tv_share_weChat, R.id.tv_share_weChat_moments, R.id.tv_share_qq,
                R.id.tv_share_qq_zone, R.id.tv_share_weibo, R.id.tv_cancel};
        for (int id : ids) {
            mRootView.findViewById(id).setOnClickListener(listener);
        }
    }
}
