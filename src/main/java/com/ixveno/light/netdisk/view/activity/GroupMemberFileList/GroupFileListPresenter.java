/*
 * Contract the group file list screen uses to ask for one page of a folder's files.
 */
package com.ixveno.light.netdisk.view.activity.GroupMemberFileList;

import com.ixveno.lightlibrary.mvp.IPresenter;

public interface GroupFileListPresenter extends IPresenter {
    void getFileList(int groupId, int dirId, int tailId, String tailIdType);
}
