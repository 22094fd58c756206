package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.mvp.MvpView;

public interface StudyRoomDetailView extends MvpView {
    /**
     * 获取自习室详细信息
     * @param studyRoomId
     */
    void getStudyRoomDetail(int studyRoomId);

    /**
     * 进入自习室
     * @param studyRoomId
     * @param studyTime
     */
    void enterRoom(int studyRoomId, int studyTime);
}
