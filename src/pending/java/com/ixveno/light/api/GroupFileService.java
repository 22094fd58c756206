package com.ixveno.light.api;

import com.ixveno.light.bean.FileListBean;
import com.ixveno.light.bean.FileMkDirBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form-encoded posts under timing/learning-group. Field names are camelCase (groupID, dirID,
 * tailID), unlike the snake_case of the feed and pay-live services.
 */
public interface GroupFileService {
    @FormUrlEncoded
    @POST("timing/learning-group/group-dir-list")
    b.a.C<FileListBean> getGroupFileFolderList(@Field("groupID") int groupId, @Field("dirID") int dirId, @Field("tailID") int tailId);

    @FormUrlEncoded
    @POST("timing/learning-group/group-file")
    b.a.C<FileListBean> getGroupFileList(@Field("groupID") int groupId, @Field("fileID") int fileId, @Field("tailID") int tailId, @Field("tailIDType") String tailIDType);

    /**
     * fileIDList is a single string field, so several files travel in one value.
     */
    @FormUrlEncoded
    @POST("timing/learning-group/group-delete-file")
    b.a.C<BaseBean> delGroupFileList(@Field("groupID") int groupId, @Field("fileIDList") String fileIDList);

    @FormUrlEncoded
    @POST("timing/learning-group/group-move-file")
    b.a.C<BaseBean> moveGroupFileList(@Field("groupID") int groupId, @Field("fileIDList") String fileIDList, @Field("dirID") int dirId);

    @FormUrlEncoded
    @POST("timing/learning-group/group-upload-file")
    b.a.C<BaseBean> uploadFileList2Group(@Field("groupID") int groupId, @Field("fileIDList") String fileIDList);

    @FormUrlEncoded
    @POST("timing/learning-group/group-mkdir")
    b.a.C<FileMkDirBean> mkGroupDir(@Field("groupID") int groupId, @Field("name") String name);

}
