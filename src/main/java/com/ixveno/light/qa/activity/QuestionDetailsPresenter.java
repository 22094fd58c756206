/*
 * Presenter for question details that sends the request through QuestionRoomService and lets two
 * callbacks report back to its view. The static accessors expose the inherited mProxyView to those
 * callback classes.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.network.QuestionRoomService;
import com.ixveno.lightlibrary.mvp.MvpPresenter;

public final class QuestionDetailsPresenter extends MvpPresenter<QuestionDetailsView> implements QuestionDetailsPresenterApi {
    // Accessors for the inherited view field, used by the callback classes in this package.
    public static final QuestionDetailsView access$getMProxyView$p(QuestionDetailsPresenter presenter) {
        return presenter.mProxyView;
    }

    public static final void access$setMProxyView$p(QuestionDetailsPresenter presenter, QuestionDetailsView view) {
        presenter.mProxyView = view;
    }

    @Override
    public void getQuestionDetails(int questionRoomId, int tailID) {
        // Success goes to QuestionDetailsResponseHandler and failure to
        // QuestionDetailsErrorHandler, and both hold this presenter.
        QuestionRoomService.INSTANCE.getQuestionDetails(questionRoomId, tailID, new QuestionDetailsResponseHandler(this), new QuestionDetailsErrorHandler(this));
    }
}
