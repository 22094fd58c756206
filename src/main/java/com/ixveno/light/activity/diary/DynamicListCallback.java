/*
 * Handles the response to a user dynamic-list request by showing the items with their end flag and
 * tail id, or by reporting an empty or failed result to the presenter's view.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.light.bean.DynamicBean;
import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class DynamicListCallback extends BaseObserver<DynamicBean> {

    final DiaryPresenter presenter;

    DynamicListCallback(DiaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String msg) {
        // Base error handling runs first, and the view is told only if it is still attached.
        super.onError(code, msg);
        if (presenter.view == null) {
            return;
        }
        presenter.view.requestError();
    }

    @Override
    public void onSuccess(DynamicBean dynamicBean) {
        if (presenter.view == null) {
            return;
        }
        long tailId = dynamicBean.getTailId();
        boolean isEnd = dynamicBean.isEnd();
        List<DynamicItemBO> dynamicList = dynamicBean.getDynamicList();
        // A null or empty list is reported as empty, whatever isEnd says.
        if (dynamicList != null && dynamicList.size() > 0) {
            presenter.view.showUserDynamicList(dynamicList, isEnd, tailId);
        } else {
            presenter.view.emptyList();
        }
    }
}
