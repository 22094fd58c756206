/*
 * Picks the next step after a file existence check: when the response reports no file the fragment
 * shows its upload popup, otherwise it opens the file list.
 */
package com.ixveno.light.group.fragment;

import com.ixveno.light.group.bean.FileIsExistBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class FileExistCallback extends BaseObserver<FileIsExistBean> {
    final TeamFoundFragment teamFragment;

    FileExistCallback(TeamFoundFragment teamFoundFragment) {
        this.teamFragment = teamFoundFragment;
    }

    @Override
    public void onSuccess(FileIsExistBean fileIsExistBean) {
        if (!fileIsExistBean.isExist()) {
            // 上传文件
            this.teamFragment.showUploadPopup();
        } else {
            // 打开文件列表页面
            this.teamFragment.openFileList();
        }
    }
}
