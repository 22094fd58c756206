/*
 * Turns the view's requests into PanFileService calls, each handled by a subscriber that reports
 * back through the shared view field. Every request first checks the network; when offline it
 * shows a toast and returns, and the page fetch also stops the refresh indicator. Folder creation
 * and deletion show a loading indicator that their subscribers dismiss.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import com.ixveno.light.R;
import com.ixveno.light.pan.PanFileService;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.util.ArrayList;

public class MyNetdiskPresenterImpl extends MvpPresenter<MyNetdiskView> implements MyNetdiskPresenter {

    @Override
    public void getFileList(int page) {
        if(!SystemUtils.isNetworkAvailable()){
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }
        // The first two arguments are fixed at zero. The page number is also stored in the
        // subscriber for use when the reply arrives.
        PanFileService.obtain().getFileList(0, 0, page, new FileListSubscriber(this, page));
    }

    @Override
    public void mkdir(String dir_name) {
        if(!SystemUtils.isNetworkAvailable()){
            view.showToast(R.string.err_network_not_available, false);
            return;
        }
        view.showLoading();
        PanFileService.obtain().mkDir(0, dir_name, new MkdirSubscriber(this));
    }

    @Override
    public void delFileList(ArrayList<FileBO> selectedFiles) {
        if(!SystemUtils.isNetworkAvailable()){
            view.showToast(R.string.err_network_not_available, false);
            return;
        }
        view.showLoading();
        // comma-separated list of the selected file ids
        String file_ids = "";
        for(FileBO file : selectedFiles){
            file_ids += file.getId() + ",";
        }
        if(file_ids.length() > 0){
            file_ids = file_ids.substring(0, file_ids.length() - 1);
        }
        PanFileService.obtain().delFileList(file_ids, new DelFileListSubscriber(this));
    }
}
