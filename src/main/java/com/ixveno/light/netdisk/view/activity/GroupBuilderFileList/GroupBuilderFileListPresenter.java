/*
 * Presenter that turns view requests into group-file network calls: deleting a set of files,
 * fetching a page of a group's file list, creating a directory and refreshing a list through
 * PanFileService. Each method first checks network availability. When the network is down it
 * toasts an error and returns before any request is made; the delete and list calls also stop the
 * refresh indicator. Results come back through observer objects built with this presenter, and
 * those observers update the view.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import com.ixveno.light.R;
import com.ixveno.light.api.GroupFileRequest;
import com.ixveno.light.pan.PanFileService;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.util.ArrayList;

public class GroupBuilderFileListPresenter extends MvpPresenter<FileListView> implements FileListPresenterView {

    @Override
    public void delFileList(ArrayList<FileBO> filesList, int groupId) {

        if (!SystemUtils.isNetworkAvailable()) {
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }
        view.showLoading();

        // The selected IDs are joined with commas. For IDs 5 and 9 the loop builds "5,9," and the
        // trim below gives "5,9". An empty list leaves "" and the request is still sent.
        String idStr = "";

        for( FileBO fileBO : filesList ) {
            idStr += fileBO.getId() + ",";
        }

        if( idStr.length() > 0 )
            idStr = idStr.substring(0, idStr.length() - 1);

        GroupFileRequest.obtain().delGroupFileList( groupId, idStr, new DeleteFileObserver( this ) );
    }

    public void getFileList(int groupId, int tailId, String tailIdType) {
        if (!SystemUtils.isNetworkAvailable()) {
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }

        GroupFileRequest.obtain().getGroupFileList( groupId, 0, tailId, tailIdType, new FileListObserver( this ) );
    }

    @Override
    public void mkdir(String dirName, int parentId) {
        if (!SystemUtils.isNetworkAvailable()) {
            view.showToast(R.string.err_network_not_available, false);
            return;
        }

        view.showLoading();
        GroupFileRequest.obtain().mkGroupDir( parentId, dirName, new MkdirObserver( this ) );
    }

    @Override
    public void requestFileList(int groupId, int tailId) {

        // Loading is shown before the network check, so the offline branch has to dismiss it as
        // well as stop the refresh.
        view.showLoading();

        if( !SystemUtils.isNetworkAvailable() ) {
            view.dismissLoading();
            view.stopRefresh();
            view.showToast( R.string.err_network_not_available, false );
            return;
        }

        PanFileService.obtain().getFileList( groupId,
                0,
                tailId,
                new RefreshFileListObserver( this ) );

    }
}
