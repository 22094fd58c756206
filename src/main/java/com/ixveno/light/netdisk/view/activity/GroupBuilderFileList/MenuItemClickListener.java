package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.pan.ui.NewDirPopup;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * Items of the overflow menu (upload file, new folder) and the new-folder popup's confirm button,
 * told apart by view id.
 */
class MenuItemClickListener extends NoDoubleClickListener {
    final GroupBuilderFileListActivity activity;

    MenuItemClickListener(GroupBuilderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        int id = v.getId();
        if (id == R.id.upload_file_tv) {
            activity.menuPopup.dismiss();
            // Lists the top level of the user's netdisk: empty shows the upload tip, else the upload page opens.
            activity.presenter.requestFileList(0, 0);
        } else if (id == R.id.mkdir_tv) {
            activity.menuPopup.dismiss();
            activity.bottomPopup = new NewDirPopup(activity, this);
            activity.bottomPopup.showAtLocation((View) activity.findViewById(R.id.activity_parent_ll), Gravity.CENTER, 0, 0);
        } else if (id == R.id.popupwindow_confirm_right_tv) {
            String dirName = activity.bottomPopup.getEditText().getText().toString().trim();
            activity.presenter.mkdir(dirName, activity.groupId);
            activity.bottomPopup.dismiss();
        }
    }
}
