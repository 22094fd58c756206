package com.ixveno.light.netdisk.view.activity.FileListMove;

import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.MvpOps;

import java.util.ArrayList;

/**
 * Requests behind the move screen; personal lists load page by page after the last id shown, group
 * lists load in one call.
 */
public interface FileListMoveOps extends MvpOps {

    /**
     * 从服务器获取指定目录下文件列表
     *
     * @param dirId 一级文件夹Id号
     */
    void getFileGroupFolderList(int dirId);

    /**
     * 移动文件列表
     *
     * @param selectedFiles 选中的文件列表
     * @param newDirId    目标一级文件夹Id号
     */
    void moveFileList(ArrayList<FileBO> selectedFiles, int newDirId);


    /**
     * 从服务器获取指定生活圈活动下的文件列表
     *
     * @param id 生活圈活动Id
     */
    void getFileGroupFolderList2(int id);

    /**
     * 移动生活圈活动下的一级文件列表
     *
     * @param selectedFiles 选中的文件列表
     * @param groupId     组id
     * @param newDirId    目标一级文件夹Id号
     */
    void moveGroupFileList(ArrayList<FileBO> selectedFiles, int groupId, int newDirId);

}
