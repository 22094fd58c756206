/*
 * A process-wide singleton that wraps PanFileApi through BaseCall, whose apiService field it
 * calls. For every endpoint that needs them, it fills userID from BaseApplication.app.getUid() and
 * userKey from getDynamicKey(), so callers pass only the request data. Each method builds the
 * Observable, applies BaseCall's schedulersTransformer (except getFileList, which sets its
 * schedulers by hand) and subscribes the caller's BaseObserver. Results therefore arrive only
 * through that observer, and nothing is returned.
 */
package com.ixveno.light.pan;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.FileMkDirBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PanFileService extends BaseCall<PanFileApi> {

    private static PanFileService instance;

    /**
     * The class lock makes sure only one instance is created even when several threads call this
     * at the same time. The instance is returned outside the lock, after the first call has
     * created it.
     */
    public static PanFileService obtain(){
        synchronized (PanFileService.class) {
            if (instance == null) {
                instance = new PanFileService();
            }
        }
        return instance;
    }

    public void scanLogin(String code, BaseObserver<BaseBean> observer){
         apiService.scanLogin(BaseApplication.app.getUid(),BaseApplication.app.getDynamicKey(),code)
                .compose(schedulersTransformer()).subscribe(observer);
    }

    public void panScan(String code, BaseObserver<BaseBean> observer){
        apiService.panScan(BaseApplication.app.getUid(),BaseApplication.app.getDynamicKey(),code)
                .compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * The type argument is sent as the folderOnly field. For example, getFileList(5, 1, 0) posts
     * parentFolderID=5, folderOnly=1, tailID=0.
     */
    public void getFileList(int folderID, int type,int tailId, BaseObserver<FileListBean> observer){
        // The schedulers are set explicitly instead of through schedulersTransformer. Subscribing
        // and unsubscribing happen on the io scheduler, and results reach the observer on the
        // Android main thread.
        apiService.getFileList(folderID,type,tailId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void getFileFolderList(int parentFolderID,int tailId, BaseObserver<FileListBean> observer) {
        apiService.getFileFolderList(BaseApplication.app.getUid(),BaseApplication.app.getDynamicKey(),parentFolderID,tailId)
                .compose(schedulersTransformer()).subscribe(observer);
    }

    public void getFileByType(int type,int folderID,int tailID,BaseObserver<FileListBean> observer){
        apiService.getFileByType(type,folderID,tailID)
                .compose(schedulersTransformer()).subscribe(observer);
    }

    public void mkDir(int parentFolderID,String folderName, BaseObserver<FileMkDirBean> observer) {
        apiService.mkDir(BaseApplication.app.getUid(),BaseApplication.app.getDynamicKey(),parentFolderID,folderName)
                .compose(schedulersTransformer()).subscribe(observer);
    }

    public void delFileList(String fileIDList,BaseObserver<BaseBean> observer) {
        apiService.delFileList(BaseApplication.app.getUid(),BaseApplication.app.getDynamicKey(),fileIDList)
                .compose(schedulersTransformer()).subscribe(observer);
    }

    public void moveFileList(String fileIDList, int toFolderID, BaseObserver<BaseBean> observer) {
        apiService.moveFileList(BaseApplication.app.getUid(),BaseApplication.app.getDynamicKey(),fileIDList,toFolderID)
                .compose(schedulersTransformer()).subscribe(observer);
    }

    /**
     * Tells BaseCall which Retrofit interface backs apiService.
     */
    @Override
    protected Class<PanFileApi> getApiServiceClass() {
        return PanFileApi.class;
    }
}
