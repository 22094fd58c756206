/*
 * Retrofit interface for the cloud-drive endpoints under app-pan. Each method is a form-encoded
 * POST whose parameters become form fields named by @Field, and its RxJava Observable emits the
 * parsed bean. Under the Retrofit Rx adapter the request is sent only when the Observable is
 * subscribed. Most calls carry userID and userKey fields, but getFileList and getFileByType carry
 * neither. Results come back as a plain BaseBean, a FileListBean for listings, or a FileMkDirBean
 * for folder creation.
 */
package com.ixveno.light.pan;

import io.reactivex.Observable;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.FileMkDirBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PanFileApi {

    /**
    * @Description: 登录扫码登录
    */
    @FormUrlEncoded
    @POST("app-pan/scan-login")
    Observable<BaseBean> scanLogin(@Field("userID") int userID,
                          @Field("userKey") String userKey,
                          @Field("code") String code);

    /**
     * @Description: 云盘扫一扫
     */
    @FormUrlEncoded
    @POST("app-pan/scan")
    Observable<BaseBean> panScan(@Field("userID") int userID,
                        @Field("userKey") String userKey,
                        @Field("code") String code);

    /**
     * @Description: 获取某个文件夹下的文件及文件夹
     * @Param: 文件夹ID,是否只取文件夹,起始id
     */
    @FormUrlEncoded
    @POST("app-pan/list")
    Observable<FileListBean> getFileList(@Field("parentFolderID") int parentFolderID,
                                      @Field("folderOnly") int folderOnly,
                                      @Field("tailID") int tailID);

    /**
     * @Description: 获取某个文件夹下的文件夹
     * @Param: 文件夹ID,起始id
     */
    @FormUrlEncoded
    @POST("app-pan/folder-list")
    Observable<FileListBean> getFileFolderList(@Field("userID") int userID,
                                      @Field("userKey") String userKey,
                                      @Field("parentFolderID") int parentFolderID,
                                      @Field("tailID") int tailID);

    /**
     * @Description: 获取指定文件类型下的文件列表
     * @Param: 类型,文件夹ID,起始id
     */
    @FormUrlEncoded
    @POST("app-pan/specify-file-list")
    Observable<FileListBean> getFileByType(@Field("type") int type,
                                  @Field("folderID") int folderID,
                                  @Field("tailID") int tailID);

    /**
     * @Description: 创建文件夹
     * @Param: 父目录ID，要创建的文件夹名
     */
    @FormUrlEncoded
    @POST("app-pan/new-folder")
    Observable<FileMkDirBean> mkDir(@Field("userID") int userID,
                           @Field("userKey") String userKey,
                           @Field("parentFolderID") int parentFolderID,
                           @Field("folderName") String folderName);

    /**
     * @Description: 删除文件
     * @Param: 文件ID列表
     */
    @FormUrlEncoded
    @POST("app-pan/delete-file")
    Observable<BaseBean> delFileList(@Field("userID") int userID,
                            @Field("userKey") String userKey,
                            @Field("fileIDList") String fileIDList);

    /**
     * @Description: 移动文件到文件夹
     * @Param: 文件ID列表,目标文件夹ID
     */
    @FormUrlEncoded
    @POST("app-pan/move-to-folder")
    Observable<BaseBean> moveFileList(@Field("userID") int userID,
                             @Field("userKey") String userKey,
                             @Field("fileIDList") String fileIDList,
                             @Field("toFolderID") int toFolderID);

}
