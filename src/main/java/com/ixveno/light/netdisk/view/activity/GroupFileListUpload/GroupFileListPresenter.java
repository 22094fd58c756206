/*
 * Contract for loading a folder's net-disk files page by page and sending a chosen set of files to
 * a group.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListUpload;

import android.content.Context;

import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.IMvpPresenter;

import java.util.ArrayList;

public interface GroupFileListPresenter extends IMvpPresenter {
    void getFileList(int lastFileId, int dirId);

    void uploadFileList(ArrayList<FileBO> selectedFiles, int groupId, Context context);
}
