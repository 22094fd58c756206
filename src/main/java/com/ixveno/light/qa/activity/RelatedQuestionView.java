package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.RelatedQuestionBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

import java.util.ArrayList;

/**
 * View callbacks for related questions. For a successful last page, getDataSuccess is called
 * before getDataEnd; failures arrive as a message string.
 */
public interface RelatedQuestionView extends MvpView2 {

    void getDataEnd();

    void getDataFailed(String msg);

    void getDataSuccess(ArrayList<RelatedQuestionBean.SummaryQuestion> beans);
}
