package com.ixveno.light.api2;

import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBean;
import com.ixveno.light.studyroom.bean.StudyCreateRoomBean;
import com.ixveno.light.studyroom.bean.StudyRoomDetailsBean;
import com.ixveno.light.studyroom.bean.StudyRoomQuickJoinBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sponsored study rooms: the list of open rooms, a room's seat page, entering a seat and quick
 * join.
 */
public interface StudyRoomService {

    /**
     * 进入自习室座位. The same request as StudyRoomApi.enterRoom: callers send the seat as id and the
     * room as is_enter.
     */
    @FormUrlEncoded
    @POST("app-learning-room/enter-room")
    Observable<StudyCreateRoomBean> enterRoom(@Field("id") int deskNo, @Field("is_enter") int roomId, @Field("type") String type);

    /**
     * 正在学习的自习室，从tailID之后取一页
     */
    @FormUrlEncoded
    @POST("app-learning-room/online-room-list")
    Observable<DialogOngoingStudyRoomBean> getRoomList(@Field("tailID") int tailId);

    /**
     * 自习室座位页
     */
    @FormUrlEncoded
    @POST("app-learning-room/room-page")
    Observable<StudyRoomDetailsBean> getRoomPage(@Field("roomID") int roomId);

    /**
     * 快速加入
     */
    @POST("app-learning-room/quick-join")
    Observable<StudyRoomQuickJoinBean> quickJoinRoom();
}
