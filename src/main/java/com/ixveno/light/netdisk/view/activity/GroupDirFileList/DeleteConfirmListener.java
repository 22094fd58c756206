/*
 * Reaches the group folder screen through the click listener that opened the dialog and hands that
 * screen's selected files and group id to its presenter.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

/**
 * Confirming the delete dialog deletes the current selection from the group.
 */
class DeleteConfirmListener implements ConfirmPopupWindow.ActionListener {
    final DeleteClickListener listener;

    DeleteConfirmListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void callback() {
        GroupDirFileListActivity activity = listener.activity;
        // The selection is read when the user confirms, not when the dialog opened.
        activity.presenter.delFileList(activity.selectedFiles, activity.groupId);
    }
}
