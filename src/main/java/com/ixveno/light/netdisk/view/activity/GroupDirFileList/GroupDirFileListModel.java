/*
 * Contract the group folder presenter implements: a paged file-list fetch for one folder of a
 * group, and a delete of a set of files.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.MvpModel;

import java.util.ArrayList;

public interface GroupDirFileListModel extends MvpModel {
    void getFileList(int groupId, int parentId, int tailId, String tailIdType);
    void delFileList( ArrayList<FileBO> fileBOs, int groupId );
}
