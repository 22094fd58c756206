/*
 * Callbacks from the question details presenter: entrance opened or closed, data loaded, end of
 * data, and a load failure with a message.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.QuestionDetailsBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface QuestionDetailsView extends MvpView2 {
    void closeQusetionEntrance();

    void getDataEnd();

    void getDataFailed(String errorMsg);

    void getDataSuccess(QuestionDetailsBean questionDetailsBean);

    void openQuestionEntrance();
}
