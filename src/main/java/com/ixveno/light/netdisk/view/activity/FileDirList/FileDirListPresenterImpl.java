/*
 * Turns view requests into network calls. Each method first checks connectivity, then starts a
 * request whose observer reports back to the view. Listing by last file id uses
 * FileListPageObserver, cursor listing uses FileListObserver, and deletion uses
 * DeleteFileObserver.
 */
package com.ixveno.light.netdisk.view.activity.FileDirList;

import com.ixveno.light.R;
import com.ixveno.light.api.GroupFileRequest;
import com.ixveno.light.pan.PanFileService;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.util.ArrayList;

/**
 * 文件夹列表Presenter
 */
public class FileDirListPresenterImpl extends MvpPresenter<FileDirListView> implements FileDirListPresenter {

    /**
     * 获取个人文件夹内容列表
     *
     * @param lastFileId 列表显示的最后一项文件id
     * @param dirId      父文件夹ID
     */
    @Override
    public void getGroupFileList(int lastFileId, int dirId) {
        // Without a network no observer runs, so the refresh spinner is stopped here.
        if(!SystemUtils.isNetworkAvailable()){
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }

        // lastFileId is also handed to the observer so the view can tell a first page (0) from a
        // later one.
        PanFileService.obtain().getFileList(dirId, 0, lastFileId, new FileListPageObserver(this, lastFileId));
    }

    /**
     * 获取企业文件夹内容列表
     *
     * @param groupId 群id
     * @param dirId      父文件夹ID
     * @param tailId     上一页最后一项的id，0为第一页
     * @param tailIdType 上一页最后一项的类型
     */
    @Override
    public void getFileList(int groupId, int dirId, int tailId, String tailIdType) {
        if(!SystemUtils.isNetworkAvailable()){
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }

        // The cursor goes alongside the group and folder ids; 0 and "folder" ask for the first page.
        GroupFileRequest.obtain().getGroupFileList(groupId, dirId, tailId,
                tailIdType, new FileListObserver(this));
    }

    /**
     * 删除个人文件，groupId不为0时删除该群的文件
     *
     * @param files 文件列表
     * @param groupId 群id，个人文件为0
     */
    @Override
    public void delFileList(ArrayList<FileBO> files, int groupId) {
        if(!SystemUtils.isNetworkAvailable()){
            view.showToast(R.string.err_network_not_available, false);
            return;
        }

        // Shown before the request; DeleteFileObserver dismisses it on completion or on error.
        view.showLoading();

        // Joins the ids with commas, so ids 3, 7 and 12 give "3,7,12". The trailing comma is cut
        // off, and an empty list leaves an empty string.
        String ids = "";
        for (FileBO file : files) {
            ids += file.getId() + ",";
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }

        // The group delete endpoint is used only for a non-zero groupId; 0 means personal files.
        if (groupId != 0) {
            GroupFileRequest.obtain().delGroupFileList(groupId, ids, new DeleteFileObserver(this));
        } else {
            PanFileService.obtain().delFileList(ids, new DeleteFileObserver(this));
        }
    }
}
