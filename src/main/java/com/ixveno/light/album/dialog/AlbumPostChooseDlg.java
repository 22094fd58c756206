/*
 * A full-width dialog, 211 dp tall, that offers two sources: the network disk and file management.
 * Both option views share one PostChooseClickListener. That listener reads the dialog's type and
 * its current request code only when a tap happens, then dismisses the dialog. So calling
 * setRequestCode after construction changes which code the launched screen receives.
 */
package com.ixveno.light.album.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.base.BaseDialog;
import com.ixveno.lightlibrary.util.DensityUtils;

public final class AlbumPostChooseDlg extends BaseDialog {
    /**
     * Package-private so PostChooseClickListener can read it directly and pass it on to whichever
     * screen it launches.
     */
    int type;
    private final PostChooseClickListener clickListener;
    private int requestCode;

    public AlbumPostChooseDlg(Activity context, int type,int requestCode) {
        super(context, true, null);
        this.type = type;
        this.requestCode = requestCode;
        // The listener is created here but attached to views only in onCreateDialog, once the
        // dialog's layout views can be looked up.
        clickListener = new PostChooseClickListener(this, context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dlg_album_post_choose;
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        // Converts 211 dp to pixels for the current screen density, and the cast truncates the
        // float result.
        return (int) DensityUtils.dp2px(211f);
    }

    @Override
    public void onCreateDialog(View mRootView) {
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Both options get the same listener instance, which tells them apart by view id.
        getRootView().<TextView>findViewById(ViewIds.tv_network_disk).setOnClickListener(clickListener);
        getRootView().<TextView>findViewById(ViewIds.tv_file_manage).setOnClickListener(clickListener);
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
