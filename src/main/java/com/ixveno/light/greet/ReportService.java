package com.ixveno.light.greet;

import io.reactivex.Observable;

import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form-encoded report submission. imageIds holds the uploaded file ids as one string and may be
 * null when no images were uploaded.
 */
public interface ReportService {
    /**
     * 举报
     *
     * @param reportedUserId 被举报人的ID
     * @param reason 举报的理由
     * @param content 举报的内容
     * @param imageIds 上传图片的时候获取到的ID
     */
    @FormUrlEncoded
    @POST("timing/private-message/report")
    Observable<BaseBean> report(@Field("reportedUserId") long reportedUserId,
                       @Field("reason") String reason, @Field("content") String content,
                       @Field("imageIds") String imageIds);
}
