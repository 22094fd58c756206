/*
 * Callbacks the presenter's subscribers use to push results to the screen: a page of files, a new
 * folder, end of refresh, and a refresh after deletion.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.FileMkDirBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface MyNetdiskView extends MvpView2 {

    public void getFileList(int page, FileListBean bean);

    public void mkdir(FileMkDirBean bean);

    public void stopRefresh();

    public void updateViews();
}
