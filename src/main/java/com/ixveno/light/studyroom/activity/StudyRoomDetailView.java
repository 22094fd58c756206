package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.mvp.IMvpPresenter;

public interface StudyRoomDetailView extends IMvpPresenter {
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
