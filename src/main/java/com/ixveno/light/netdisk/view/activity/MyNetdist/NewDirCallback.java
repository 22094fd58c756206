package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * Confirm button of the new-folder popup: creates the folder with the typed name and closes the popup.
 */
class NewDirCallback extends NoDoubleClickListener {
    final NetdiskClickListener listener;

    NewDirCallback(NetdiskClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNoDoubleClick(View v) {
        MyNetdiskActivity activity = listener.activity;
        String dirName = activity.sharePopup.getEditText().getText().toString().trim();
        activity.presenter.mkdir(dirName);
        activity.sharePopup.dismiss();
    }
}
