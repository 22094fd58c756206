package com.ixveno.light.netdisk.view.activity.FileListMove;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

/**
 * Callbacks from the observers; stopRefresh follows every list request, whether it completes or
 * fails.
 */
public interface FileListMoveView extends MvpView2 {

    /**
     * 执行停止刷新
     */
    void stopRefresh();

    /**
     * 获取组一级文件夹列表成功
     *
     * @param position 位置
     * @param bean     结果对象
     */
    void getFileGroupFolderListSuccess(int position, FileListBean bean);

    /**
     * 获取组一级文件夹列表成功
     *
     * @param bean 结果对象
     */
    void getFileGroupFolderListSuccess2(FileListBean bean);


}
