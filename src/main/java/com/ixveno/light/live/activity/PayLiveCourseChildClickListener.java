/*
 * Handles child-view clicks in PayLiveDetailActivity's course list, and only the tv_state_pay_live
 * view counts. If the course's start_live_status is true, the course goes to the start dialog and
 * permissions are requested. Otherwise SpLiveActivity opens with 1, the course id as a string, and
 * false.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.adapter.live.PayLiveCourseAdapter;
import com.ixveno.light.bean.live.LiveCourseBO;

import kotlin.jvm.internal.Intrinsics;

final class PayLiveCourseChildClickListener implements OnItemChildClickListener {
    final PayLiveCourseAdapter adapter;
    final PayLiveDetailActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        if (view.getId() == R.id.tv_state_pay_live) {
            // Reads the course from the stored course adapter, not from the quickAdapter
            // parameter.
            LiveCourseBO it = adapter.getData().get(position);
            if (it.isStart_live_status()) {
                // The course is stored on the dialog before permissions are requested, so it is
                // already set when requestPermissions2 runs.
                activity.getMStartDialog().setCourseData(it);
                activity.requestPermissions2();
            } else {
                SpLiveActivity.openAct(activity, 1, String.valueOf(it.getId()), false);
            }
        }
    }

    PayLiveCourseChildClickListener(PayLiveCourseAdapter adapter, PayLiveDetailActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

}
