/*
 * Receives each page of the apply list for LiverApplyListDialogFragment and updates that
 * fragment's adapter and paging fields directly.
 */
package com.ixveno.light.studyroom.fragment;

import com.ixveno.light.studyroom.bean.ApplyListRespBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ApplyListCallback extends BaseObserver<ApplyListRespBean> {
    final LiverApplyListDialogFragment fragment;

    ApplyListCallback(LiverApplyListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApplyListRespBean responseBean) {
        fragment.loadEnd = responseBean.isEnd();
        // A null or empty list ends paging even when isEnd was false, and page still advances
        // below.
        if (responseBean.getApplyList() == null || responseBean.getApplyList().size() <= 0) {
            fragment.loadEnd = true;
        } else {
            // Page 1 replaces any earlier rows, so a reopened dialog starts with a fresh list.
            if (fragment.page == 1) {
                fragment.adapter.setNewData(responseBean.getApplyList());
            } else {
                fragment.adapter.addData(responseBean.getApplyList());
            }
        }
        fragment.page++;
        if (fragment.loadEnd)
            fragment.adapter.getLoadMoreModule().loadMoreEnd();
    }


}
