/*
 * Maps group file operations to form-encoded POST endpoints under timing/learning-group, each
 * returning an RxJava Observable of the parsed reply bean; GroupFileRequest is the caller shown.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.FileMkDirBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GroupFileService {
    /**
     * Folder listing and file listing both parse into FileListBean but hit different endpoints,
     * and the file list takes fileID plus a tailIDType string where the folder list takes dirID.
     */
    @FormUrlEncoded
    @POST("timing/learning-group/group-dir-list")
    io.reactivex.Observable<FileListBean> getGroupFileFolderList(@Field("groupID") int groupId, @Field("dirID") int dirId, @Field("tailID") int tailId);

    @FormUrlEncoded
    @POST("timing/learning-group/group-file")
    io.reactivex.Observable<FileListBean> getGroupFileList(@Field("groupID") int groupId, @Field("fileID") int fileId, @Field("tailID") int tailId, @Field("tailIDType") String tailIDType);

    /**
     * Delete, move and upload all take the file IDs as a single fileIDList string and answer with
     * a plain BaseBean.
     */
    @FormUrlEncoded
    @POST("timing/learning-group/group-delete-file")
    io.reactivex.Observable<BaseBean> delGroupFileList(@Field("groupID") int groupId, @Field("fileIDList") String fileIDList);

    @FormUrlEncoded
    @POST("timing/learning-group/group-move-file")
    io.reactivex.Observable<BaseBean> moveGroupFileList(@Field("groupID") int groupId, @Field("fileIDList") String fileIDList, @Field("dirID") int dirId);

    @FormUrlEncoded
    @POST("timing/learning-group/group-upload-file")
    io.reactivex.Observable<BaseBean> uploadFileList2Group(@Field("groupID") int groupId, @Field("fileIDList") String fileIDList);

    /**
     * Folder creation answers with a FileMkDirBean rather than a plain BaseBean.
     */
    @FormUrlEncoded
    @POST("timing/learning-group/group-mkdir")
    io.reactivex.Observable<FileMkDirBean> mkGroupDir(@Field("groupID") int groupId, @Field("name") String name);

}
