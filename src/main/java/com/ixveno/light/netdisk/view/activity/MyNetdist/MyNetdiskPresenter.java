/*
 * Declares the requests the disk screen can make: fetch a page of files, create a folder, delete
 * files.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.PresenterBase;

import java.util.ArrayList;

public interface MyNetdiskPresenter extends PresenterBase {

    public void getFileList(int page);

    public void mkdir(String dir_name);

    public void delFileList(ArrayList<FileBO> selectedFiles);
}
