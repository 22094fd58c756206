/*
 * Issues the group file requests: creating a folder, listing folders and files, and deleting,
 * moving or uploading lists of files in a group. A lazily created shared instance forwards each
 * call's arguments to the matching GroupFileService method and subscribes the caller's
 * BaseObserver. The request therefore starts at once, and its result arrives only through that
 * observer.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.FileMkDirBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

public class GroupFileRequest extends BaseCall<GroupFileService> {

    /**
     * The first call creates the instance under the class lock, and every later call returns that
     * same object.
     */
    public static GroupFileRequest obtain() {
        synchronized (GroupFileRequest.class) {
            if (instance == null) instance = new GroupFileRequest();
        }
        return instance;
    }

    private static GroupFileRequest instance;

    @Override
    protected Class<GroupFileService> getApiServiceClass() {
        return GroupFileService.class;
    }


    public void mkGroupDir(int groupID, String name, BaseObserver<FileMkDirBean> paramBaseObserver) {
        this.apiService.mkGroupDir(groupID, name
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    /**
     * groupID, dirID and tailID pass through unchanged, so the caller supplies every paging value.
     */
    public void getGroupFileFolderList(int groupID, int dirID, int tailID, BaseObserver<FileListBean> paramBaseObserver) {
        this.apiService.getGroupFileFolderList(groupID, dirID, tailID
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    /**
     * Sets its schedulers inline instead of through schedulersTransformer: the request runs on the
     * io scheduler and the observer is called on the Android main thread.
     */
    public void getGroupFileList(int groupID, int fileID, int tailID, String tailIDType, BaseObserver<FileListBean> paramBaseObserver
    ) {
        this.apiService.getGroupFileList(groupID, fileID, tailID, tailIDType
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(paramBaseObserver);
    }

    /**
     * fileIDList goes out as one String form field, so the caller builds it into whatever format
     * the server expects.
     */
    public void delGroupFileList(int groupID, String fileIDList, BaseObserver<BaseBean> paramBaseObserver) {
        this.apiService.delGroupFileList(groupID, fileIDList
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    public void moveGroupFileList(int groupID, String fileIDList, int dirID, BaseObserver<BaseBean> paramBaseObserver) {
        this.apiService.moveGroupFileList(groupID, fileIDList, dirID
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

    public void uploadFileList2Group(int groupID, String fileIDList, BaseObserver<BaseBean> paramBaseObserver) {
        this.apiService.uploadFileList2Group(groupID, fileIDList
        ).compose(schedulersTransformer()).subscribe(paramBaseObserver);
    }

}
