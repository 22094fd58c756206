/*
 * Turns a question details response into view calls. On a successful result it first opens or
 * closes the question entrance by state, where 1 means open and any other value means closed. It
 * then delivers the data, and finally signals the end of data when the response is marked as
 * ended. A failed result passes the server's error message to getDataFailed instead.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.QuestionDetailsBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class QuestionDetailsResponseHandler extends Lambda implements Function1 {
    final QuestionDetailsPresenter presenter;

    QuestionDetailsResponseHandler(QuestionDetailsPresenter questionDetailsPresenter) {
        super(1);
        this.presenter = questionDetailsPresenter;
    }

    @Override
    public Object invoke(Object o) {
        invoke((QuestionDetailsBean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(QuestionDetailsBean questionDetailsBean) {
        Intrinsics.checkParameterIsNotNull(questionDetailsBean, "it");
        if (questionDetailsBean.isResult()) {
            if (questionDetailsBean.getState() == 1) {
                QuestionDetailsPresenter.access$getMProxyView$p(this.presenter).openQuestionEntrance();
            } else {
                QuestionDetailsPresenter.access$getMProxyView$p(this.presenter).closeQusetionEntrance();
            }
            QuestionDetailsPresenter.access$getMProxyView$p(this.presenter).getDataSuccess(questionDetailsBean);
            // getDataEnd comes after getDataSuccess, so the view already has the last data before
            // it is told no more will follow.
            if (questionDetailsBean.isEnd()) {
                QuestionDetailsPresenter.access$getMProxyView$p(this.presenter).getDataEnd();
                return;
            }
            return;
        }
        QuestionDetailsView questionDetailsView = QuestionDetailsPresenter.access$getMProxyView$p(this.presenter);
        String errorMsg = questionDetailsBean.getErrorMsg();
        // A null errorMsg throws here rather than reaching the view.
        Intrinsics.checkExpressionValueIsNotNull(errorMsg, "it.errorMsg");
        questionDetailsView.getDataFailed(errorMsg);
    }
}
