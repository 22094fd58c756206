/*
 * Callbacks that the diary presenter and its request callbacks use to show detail or a page of
 * dynamic items, or to report empty, network and request failures.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.mvp.MvpView2;

import java.util.List;

public interface DiaryView extends MvpView2 {

    /**
     * lastIndex receives the response's tail id.
     */
    void showUserDynamicList(List<DynamicItemBO> users, boolean isEnd, long lastIndex);

    void setDiaryDetail(StudyDiaryBO diaryBO);

    void networkError();
    void emptyList();
    void requestError();
}
