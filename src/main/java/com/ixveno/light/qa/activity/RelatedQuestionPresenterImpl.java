/*
 * Requests related questions and sends the outcomes to RelatedQuestionSuccessHandler and
 * RelatedQuestionErrorHandler, which reach the view through the static accessor. No network check
 * is made before the call.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.network.QuestionRoomService;
import com.ixveno.lightlibrary.mvp.MvpPresenter;

public final class RelatedQuestionPresenterImpl extends MvpPresenter<RelatedQuestionView> implements RelatedQuestionPresenter {
    // Gives the callbacks in this package access to the inherited view field
    public static final RelatedQuestionView access$getMProxyView$p(RelatedQuestionPresenterImpl presenter) {
        return presenter.mProxyView;
    }

    @Override
    public void getQuestionList(int roomId, int isShow, int page) {
        // All three arguments are passed through unchanged.
        QuestionRoomService.INSTANCE.getRelatedQuestion(roomId, isShow, page, new RelatedQuestionSuccessHandler(this), new RelatedQuestionErrorHandler(this));
    }
}
