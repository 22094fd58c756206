package com.ixveno.light.netdisk.view.activity.FileDirList;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

/**
 * 文件夹列表页面View
 */
public interface FileDirListView extends MvpView2 {

    /**
     * 获取文件列表成功
     *
     * @param fileListBO 文件列表
     */
    void getFileListSuccess(FileListBean fileListBO);

    /**
     * 获取文件列表成功
     *
     * @param fileListBO 文件列表
     */
    void getFileListSuccess(FileListBean fileListBO, int lastFileId);

    /**
     * 停止刷新
     */
    void stopRefresh();

    /**
     * 删除文件后，更新Views
     */
    void updateViews();
}
