/*
 * Callbacks that the group file list presenter and its observer make on the screen.
 */
package com.ixveno.light.netdisk.view.activity.GroupMemberFileList;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface GroupFileListView extends MvpView2 {
    void getFileListSuccess(FileListBean fileListBean);
    void stopRefresh();
}
