package com.ixveno.light.netdisk.view.activity.FileDirList;

import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.IMvpPresenter;

import java.util.ArrayList;

/**
 * 文件夹列表页面Presenter
 */
public interface FileDirListPresenter extends IMvpPresenter {

    /**
     * 获取个人文件夹内容列表
     *
     * @param lastFileId 列表显示的最后一项文件id
     * @param dirId      父文件夹ID
     */
    void getGroupFileList(int lastFileId, int dirId);

    /**
     * 获取企业文件夹内容列表
     *
     * @param groupId 群id
     * @param dirId  父文件夹ID
     * @param tailId 上一页最后一项的id，0为第一页
     * @param tailIdType 上一页最后一项的类型
     */
    void getFileList(int groupId, int dirId, int tailId, String tailIdType);

    /**
     * 删除个人文件，groupId不为0时删除该群的文件
     *
     * @param files 文件列表
     * @param groupId 群id，个人文件为0
     */
    void delFileList(ArrayList<FileBO> files, int groupId);
}
