/*
 * Callbacks the request observers use to return results to the screen: full list, one page, end of
 * refresh, new folder, and refresh after a delete.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.FileMkDirBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface FileListView extends MvpView2 {
    void getFileListFinish(FileListBean fileListBean);

    void getFileListSuccess(FileListBean fileListBean);

    void stopRefresh();

    void mkdirSuccess(FileMkDirBean fileDirBean);

    void updateViews();
}
