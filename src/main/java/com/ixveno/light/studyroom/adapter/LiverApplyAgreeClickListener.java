/*
 * Passes the application bound to this row to the adapter listener's onAgreeListener on tap.
 * Nothing is checked or changed here, so any update to the list after agreeing is left to that
 * listener.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.View;

import com.ixveno.light.studyroom.bean.ApplyListRespBean;

/**
 * Agrees to the row's application to go on the mic.
 */
class LiverApplyAgreeClickListener implements View.OnClickListener {
    final LiverApplyAdapter adapter;
    final ApplyListRespBean.ApplyListBean bean;

    LiverApplyAgreeClickListener(LiverApplyAdapter adapter, ApplyListRespBean.ApplyListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onAgreeListener(bean);
    }
}
