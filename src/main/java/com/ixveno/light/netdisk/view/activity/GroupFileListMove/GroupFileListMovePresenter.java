/*
 * Checks connectivity, then starts one of the move screen's two network calls: a paged folder
 * listing answered by FileListObserver, or a move answered by MoveFileObserver. When offline, both
 * methods stop the spinners and show a toast instead of making the request.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListMove;

import com.ixveno.light.R;
import com.ixveno.light.api.GroupFileRequest;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.util.ArrayList;

public class GroupFileListMovePresenter extends MvpPresenter<GroupFileListMoveView> implements GroupFileListMovePresenterView {
    @Override
    public void getFileFolderList(int groupId, int parentID, int tailID) {
        if(!SystemUtils.isNetworkAvailable()) {
            mvpView.stopRefresh();
            mvpView.showToast(R.string.err_network_not_available, false);
        } else {
            GroupFileRequest.obtain().getGroupFileFolderList(groupId, parentID, tailID, new FileListObserver(this));
        }
    }

    @Override
    public void moveFileList(ArrayList<FileBO> selectedFiles, int groupId, int dirId) {
        if(!SystemUtils.isNetworkAvailable()) {
            mvpView.stopRefresh();
            mvpView.showToast(R.string.err_network_not_available, false);
        } else {
            // The loading indicator is dismissed by MoveFileObserver.onComplete.
            mvpView.showLoading();
            // Joins the ids with commas, so ids 4 and 9 become "4,9" once the trailing comma is
            // trimmed; an empty selection sends an empty string.
            String fileIds = "";
            for(FileBO item : selectedFiles) {
                fileIds += item.getId() + ",";
            }
            if (fileIds.length() > 0) {
                fileIds = fileIds.substring(0, fileIds.length() - 1);
            }
            GroupFileRequest.obtain().moveGroupFileList(groupId, fileIds, dirId, new MoveFileObserver(this));
        }
    }
}
