/*
 * Presenter behind the group file picker that talks to two remote services and reports back
 * through the inherited view. getFileList checks the network, asks PanFileService for one page of
 * a folder, and hands a good page to view.getFileListSuccess or shows a toast. uploadFileList
 * joins the chosen file ids into one string and sends them to GroupFileRequest. On success it
 * posts a local team notice and broadcasts EVENT_GROUP_FILE_UPLOAD. Both calls end every path by
 * stopping the refresh spinner or the loading dialog.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListUpload;

import android.content.Context;
import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.api.GroupFileRequest;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.pan.PanFileService;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.LocalTeamUpdateBean;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.db.entity.IMTeam;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.ImMessageUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.util.ArrayList;

public class GroupFileListPresenterImpl extends MvpPresenter<GroupFileListView> implements GroupFileListPresenter {
    @Override
    public void getFileList(int lastFileId, int dirId) {
        // With no network, no request is made. stopRefresh is still called because a
        // pull-to-refresh or load-more spinner may already be running, and nothing else would end
        // it.
        if (!SystemUtils.isNetworkAvailable()) {
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }
        // lastFileId works as a paging cursor: 0 asks for the first page, and otherwise it is the
        // id of the last file already shown, so the server returns the files after it.
        PanFileService.obtain().getFileList(dirId, 0, lastFileId, new BaseObserver<FileListBean>() {
            @Override
            public void onNext(FileListBean baseBean) {
                super.onNext(baseBean);
                // A null bean, or one whose result flag is false, counts as failure. The server's
                // own error text is shown when present, else the generic query error.
                if ((baseBean != null) && baseBean.isResult()) {
                    // lastFileId is handed back so the view can tell a first page, which replaces
                    // the list, from a later page, which is appended.
                    view.getFileListSuccess(baseBean, lastFileId);
                } else {
                    if ((baseBean != null) && !TextUtils.isEmpty(baseBean.getErrorMsg())) {
                        view.showToast(baseBean.getErrorMsg(), false);
                    } else {
                        view.showToast(R.string.err_query_file_list, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                view.showToast(R.string.err_query_file_list, false);
                // The spinner is stopped here as well as in onComplete, so it also ends when the
                // request fails.
                view.stopRefresh();
            }

            @Override
            public void onSuccess(FileListBean fileListBean) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.stopRefresh();
            }
        });


    }

    @Override
    public void uploadFileList(ArrayList<FileBO> selectedFiles, int groupId, Context context) {
        // This check runs before showLoading, so on this path no loading dialog is up yet; only
        // the refresh spinner is reset.
        if (!SystemUtils.isNetworkAvailable()) {
            view.stopRefresh();
            view.showToast(R.string.err_network_not_available, false);
            return;
        }
        view.showLoading();
        // The ids are joined with commas. For files with ids 3, 8 and 12 the loop builds "3,8,12,"
        // and the trim gives "3,8,12".
        String fileIds = "";
        for (FileBO file : selectedFiles) {
            fileIds = fileIds + file.getId() + ",";
        }
        // The length check keeps substring(0, -1) from throwing when the selection is empty; an
        // empty string is then sent as is.
        if (fileIds.length() > 0) {
            fileIds = fileIds.substring(0, fileIds.length() - 1);
        }
        GroupFileRequest.obtain().uploadFileList2Group(groupId, fileIds, new BaseObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                if ((baseBean != null) && baseBean.isResult()) {
                    view.showToast(R.string.upload_file_list_success, true);
                    // The team is read from the local database by groupId. If it is not cached, no
                    // chat notice is posted, but the success toast and event still happen.
                    IMTeam imTeam = IMTeamDaoImpl.getInstance().getIMTeam(groupId);
                    if (imTeam != null) {
                        if (selectedFiles != null && selectedFiles.size() > 0) {
                            // The notice text names only the last file in the selection, whatever
                            // the number of files.
                            String txt = context.getString(R.string.str_group_file_upload_tip2, selectedFiles.get(selectedFiles.size() - 1).getName());
                            LocalTeamUpdateBean localTeamUpdateBean = new LocalTeamUpdateBean();
                            localTeamUpdateBean.setTeamID(imTeam.getTeamID());
                            localTeamUpdateBean.setType(LocalTeamUpdateBean.FileDynamic.uploadFile.toString());
                            localTeamUpdateBean.setDesc(txt);
                            ImMessageUtils.uploadTeamFile(imTeam, txt, localTeamUpdateBean);
                        }
                    }
                    // The screens that receive this event finish, which closes the picker after a
                    // successful upload.
                    EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_GROUP_FILE_UPLOAD));
                } else {
                    if ((baseBean != null) && !TextUtils.isEmpty(baseBean.getErrorMsg())) {
                        view.showToast(baseBean.getErrorMsg(), false);
                    } else {
                        view.showToast(R.string.err_upload_file_list, false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                // The loading dialog is dismissed here and again in onComplete, so it closes
                // whether the request fails or completes.
                view.dismissLoading();
                view.showToast(R.string.err_upload_file_list, false);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.dismissLoading();
            }
        });
    }
}
