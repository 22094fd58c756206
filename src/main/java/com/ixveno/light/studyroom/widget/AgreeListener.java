/*
 * Single-method callback that passes one ApplyListRespBean.ApplyListBean entry to its implementer.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.light.studyroom.bean.ApplyListRespBean;

public interface AgreeListener {
    void onAgreeListener(ApplyListRespBean.ApplyListBean applyListBean);
}
