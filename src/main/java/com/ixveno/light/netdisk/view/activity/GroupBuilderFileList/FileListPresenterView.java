/*
 * Declares the presenter requests for a group's files: fetching a page after a tail id, creating a
 * folder, and deleting the selected files.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.IMvpPresenter;

import java.util.ArrayList;

public interface FileListPresenterView extends IMvpPresenter {
    void requestFileList(int groupId, int tailId);

    void mkdir(String dirName, int groupId);

    void delFileList(ArrayList<FileBO> selectedFiles, int groupId);
}
