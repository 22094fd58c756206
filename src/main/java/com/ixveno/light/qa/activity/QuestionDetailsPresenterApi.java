/*
 * Presenter contract for fetching question details by room and tail ID.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.lightlibrary.mvp.MvpPresenterApi;

public interface QuestionDetailsPresenterApi extends MvpPresenterApi {
    void getQuestionDetails(int questionRoomId, int tailID);
}
