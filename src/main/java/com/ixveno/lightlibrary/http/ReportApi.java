package com.ixveno.lightlibrary.http;

import io.reactivex.Observable;

import com.ixveno.lightlibrary.bean.ReportReasonBean;
import com.ixveno.lightlibrary.bean.SensitiveWordsBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReportApi {

    /**
     * 举报原因
     */
    @POST("soa/api-log/reporting/reportList")
    Observable<ReportReasonBean> getReportList();

    /**
     * 敏感词汇
     */
    @POST("soa/api-log/reporting/sensitiveWords")
    Observable<SensitiveWordsBean> getSensitiveWords();

    /**
     * 举报
     *
     * @param type          类型
     * @param relatedID     关联ID
     * @param relatedType   关联类型
     * @param reportedUser  被举报者ID
     * @param reportListID  举报原因ID
     * @param reason        手动输入举报原因
     * @param des           手动输入举报描述
     * @param imageIDs      图片IDs
     * @param chatIDs       聊天记录IDs
     * @param channelName   频道名称
     */
    @FormUrlEncoded
    @POST("soa/api-log/reporting/saveReporting")
    Observable<ReportReasonBean> report(@Field("type") int type, @Field("relatedID") String relatedID, @Field("relatedType") int relatedType,
                               @Field("reportedUserID") int reportedUser, @Field("reportListID") int reportListID, @Field("reason") String reason,
                               @Field("des") String des, @Field("imageIDs") String imageIDs, @Field("chatIDs") String chatIDs,
                               @Field("channelName") String channelName);

}
