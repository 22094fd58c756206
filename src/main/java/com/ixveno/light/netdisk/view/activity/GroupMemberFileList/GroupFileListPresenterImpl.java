/*
 * Checks connectivity and then sends the group file list request, passing a FileListObserver that
 * reports back to this presenter's view.
 */
package com.ixveno.light.netdisk.view.activity.GroupMemberFileList;

import com.ixveno.light.R;
import com.ixveno.light.api.GroupFileRequest;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

public class GroupFileListPresenterImpl extends MvpPresenter<GroupFileListView> implements GroupFileListPresenter {
    @Override
    public void getFileList(int groupId, int dirId, int tailId, String tailIdType) {
        // When offline, the request is never sent, so no observer callback will arrive;
        // stopRefresh is called here instead so the spinner does not keep running.
        if (!SystemUtils.isNetworkAvailable()) {
            mvpView.stopRefresh();
            mvpView.showToast(R.string.err_network_not_available, false);

            return;
        }

        GroupFileRequest.obtain().getGroupFileList(groupId, dirId, tailId, tailIdType, new FileListObserver(this));
    }
}
