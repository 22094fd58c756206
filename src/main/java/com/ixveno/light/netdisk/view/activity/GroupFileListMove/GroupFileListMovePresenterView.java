/*
 * Lists the requests the move screen makes of its presenter: list one page of a folder after a
 * cursor, and move files into a folder.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListMove;

import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.IMvpPresenter;

import java.util.ArrayList;

public interface GroupFileListMovePresenterView extends IMvpPresenter {
    void getFileFolderList(int groupId, int dirId, int tailId);

    void moveFileList(ArrayList<FileBO> selectedFiles, int groupId, int dirId);
}
