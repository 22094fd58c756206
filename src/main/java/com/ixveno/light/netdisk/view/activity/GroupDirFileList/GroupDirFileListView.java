/*
 * Callbacks the subscribers make on the activity: deliver a page of files, stop the refresh and
 * load-more indicators, and drop the deleted selected rows.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface GroupDirFileListView extends MvpView2 {
    void getGroupFileListSuccess(FileListBean listBean);

    void stopRefresh();

    void updateViews();
}
