/*
 * Turns the activity's listing and move requests into network calls, each with an observer that
 * reports back to the view. Every method first checks the network and, when offline, stops the
 * refresh and shows a toast without sending anything. Listing uses FileListObserver, which carries
 * the cursor id, or GroupFileListObserver. Move calls show a loading indicator and join the
 * selected file ids into one comma-separated string.
 */
package com.ixveno.light.netdisk.view.activity.FileListMove;

import com.ixveno.light.R;
import com.ixveno.light.api.GroupFileRequest;
import com.ixveno.light.pan.PanFileService;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.util.ArrayList;

public class FileListMovePresenter extends MvpPresenter<FileListMoveView> implements FileListMoveOps {

    @Override
    public void getFileGroupFolderList(int id) {
        if (!SystemUtils.isNetworkAvailable()) {
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }

        // id is sent as the request cursor and also stored in the observer, which hands it back as
        // the page position.
        PanFileService.obtain().getFileFolderList(
                0,
                id,
                new FileListObserver(this, id));
    }

    @Override
    public void getFileGroupFolderList2(int id) {
        if (!SystemUtils.isNetworkAvailable()) {
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }

        GroupFileRequest.obtain().getGroupFileFolderList(
                id,
                0,
                0,
                new GroupFileListObserver(this));
    }

    @Override
    public void moveFileList(ArrayList<FileBO> files, int newDirId) {
        if (!SystemUtils.isNetworkAvailable()) {
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }

        // MoveFilesObserver dismisses this loading indicator on completion or error.
        view.showLoading();
        StringBuilder sb = new StringBuilder();
        for(FileBO fileBO : files) {
            sb.append(fileBO.getId());
            sb.append(",");
        }
        String builder = sb.toString();
        // Drops the trailing comma: ids 3, 7 and 9 build "3,7,9," and become "3,7,9"; an empty
        // list stays an empty string.
        if (builder.length() > 0) {
            builder = builder.substring(0, builder.length() - 1);
        }

        PanFileService.obtain().moveFileList(
                builder,
                newDirId,
                new MoveFilesObserver(this));
    }

    @Override
    public void moveGroupFileList(ArrayList<FileBO> files, int groupId, int newDirId) {
        if (!SystemUtils.isNetworkAvailable()) {
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }

        // Ids are joined the same way as in moveFileList, and the group id is sent as its own
        // argument.
        view.showLoading();
        StringBuilder sb = new StringBuilder();
        for(FileBO fileBO : files) {
            sb.append(fileBO.getId());
            sb.append(",");
        }
        String builder = sb.toString();
        if (builder.length() > 0) {
            builder = builder.substring(0, builder.length() - 1);
        }

        GroupFileRequest.obtain().moveGroupFileList(
                groupId,
                builder,
                newDirId,
                new MoveGroupFilesObserver(this));
    }
}
