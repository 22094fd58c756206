/*
 * Callbacks the presenter's observers make on the move screen: deliver a listing page, and stop
 * the spinners.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListMove;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface GroupFileListMoveView extends MvpView2 {
    void getFileFolderListSuccess(FileListBean bean);

    void stopRefresh();
}
