package com.ixveno.light.qa.activity;

import com.ixveno.lightlibrary.mvp.MvpPresenterApi;

/**
 * Presenter contract for loading one page of related questions for a room, with isShow passed
 * through as an int.
 */
public interface RelatedQuestionPresenter extends MvpPresenterApi {
    void getQuestionList(int roomId, int isShow, int page);
}
