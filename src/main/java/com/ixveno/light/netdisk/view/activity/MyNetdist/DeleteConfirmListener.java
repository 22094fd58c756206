/*
 * Reaches the netdisk screen through the click listener that opened the dialog and hands that
 * screen's selected files to its presenter.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

/**
 * Confirming the delete dialog deletes the current selection.
 */
class DeleteConfirmListener implements ConfirmPopupWindow.ActionListener {
    final DeleteFilesClickListener listener;

    DeleteConfirmListener(DeleteFilesClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void callback() {
        MyNetdiskActivity activity = listener.activity;
        // Unlike the group screens, no group id is passed; the selection is read at confirm time.
        activity.presenter.delFileList(activity.selectedFiles);
    }
}
