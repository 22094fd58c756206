/*
 * Callbacks the answering room presenter uses to report a failed or successful list load, each
 * with a refresh flag, and to deliver reply items.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.QuestionDetailsBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

import java.util.ArrayList;

public interface AnsweringRoomView extends MvpView2 {
    void getDataFail(boolean isRefresh);

    void getDataSuccess(QuestionDetailsBean questionDetailsBean, boolean isRefresh);

    void getReplyDataSuccess(ArrayList<QuestionDetailsBean.QuestionDetailsBO> arrayList);
}
