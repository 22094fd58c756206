/*
 * Presenter for the group folder screen. Each call checks the network, builds a request through
 * GroupFileRequest and passes a subscriber bound to this presenter. FileListSubscriber and
 * DeleteFileSubscriber report results back through the view.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

import com.ixveno.light.R;
import com.ixveno.light.api.GroupFileRequest;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.util.ArrayList;

public class GroupDirFileListPresenter extends MvpPresenter<GroupDirFileListView> implements GroupDirFileListModel {

    @Override
    public void delFileList(ArrayList<FileBO> filesList, int groupId) {
        if (!SystemUtils.isNetworkAvailable()) {
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }

        view.showLoading();

        // For IDs 3, 8 and 12 the loop gives "3,8,12," and the trim below gives "3,8,12".
        String idStr = "";

        for( FileBO fileBO : filesList ) {
            idStr += fileBO.getId() + ",";
        }

        if( idStr.length() > 0 )
            idStr = idStr.substring(0, idStr.length() - 1);

        GroupFileRequest.obtain().delGroupFileList(groupId, idStr, new DeleteFileSubscriber( this ) );
    }

    @Override
    public void getFileList(int groupId, int parentId, int tailId, String tailIdType) {
        if (!SystemUtils.isNetworkAvailable()) {
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }

        // No loading dialog is shown here. The refresh or load-more indicator is the only progress
        // shown, and FileListSubscriber stops it.
        GroupFileRequest.obtain().getGroupFileList(groupId, parentId, tailId, tailIdType, new FileListSubscriber( this ) );
    }
}
