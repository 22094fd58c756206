package com.ixveno.light.api;

import com.ixveno.light.bean.RoomProductBO;
import com.ixveno.light.bean.SupportRoomResultBO;
import com.ixveno.light.bean.SupportedRoomInfoBO;
import com.ixveno.light.studyroom.bean.StudyCreateRoomBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Study room endpoints used by StudyRoomRepository: entering a room and sponsoring (buying and
 * setting up) rooms.
 */
public interface StudyRoomApi {

    /**
     * 打开或进入房间
     */
    @FormUrlEncoded
    @POST("app-learning-room/enter-room")
    Observable<StudyCreateRoomBean> enterRoom(@Field("id") int id, @Field("is_enter") int isEnter, @Field("type") String type);

    /**
     * 可购买的自习室套餐
     */
    @POST("app-learning-room/product-list")
    Observable<RoomProductBO> getRoomProducts();

    /**
     * 已赞助、可设置的房间列表
     */
    @FormUrlEncoded
    @POST("app-learning-room/supported-room-list")
    Observable<SupportedRoomInfoBO> getSupportedRoomList(@Field("tail_id") int tailId);

    /**
     * 修改房间信息
     */
    @FormUrlEncoded
    @POST("app-learning-room/set-room-info")
    Observable<BaseBean> setRoomInfo(@Field("order_no") String orderNo, @Field("name") String name,
                                     @Field("cover_id") int coverId, @Field("start_time") String startTime);

    /**
     * 赞助（增购、续费）自习室
     */
    @FormUrlEncoded
    @POST("app-learning-room/support-learning-room")
    Observable<SupportRoomResultBO> supportLearningRoom(@Field("product_id") int productId,
                                                        @Field("renew_pay_time_month") int renewPayTimeMonth,
                                                        @Field("pay_room_count") int payRoomCount,
                                                        @Field("renew_count_month") int renewCountMonth,
                                                        @Field("pay_room_time_month") int payRoomTimeMonth);
}
