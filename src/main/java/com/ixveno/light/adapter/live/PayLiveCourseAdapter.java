package com.ixveno.light.adapter.live;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.live.LiveCourseBO;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * The lessons of a paid live course: number, title, start time and a state button that starts the
 * lesson (host) or opens it.
 */
public class PayLiveCourseAdapter extends BaseAdapter<LiveCourseBO, BaseViewHolder> {

    public PayLiveCourseAdapter() {
        super(R.layout.item_pay_live_course, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseBO item) {
        helper.setText(R.id.tv_course_number, "第" + item.getCourse_number() + "节")
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_start_time, item.getStart_time())
                .setText(R.id.tv_state_pay_live, item.isStart_live_status() ? "开始直播" : "进入直播");
    }
}
