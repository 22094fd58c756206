/*
 * Callbacks the presenter uses to stop refresh spinners and to deliver a page of files with its
 * cursor.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListUpload;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface GroupFileListView extends MvpView2 {
    void stopRefresh();

    void getFileListSuccess(FileListBean fileListBean, int lastFileId);
}
