/*
 * Binds one row per day. The row shows the date and puts a new ScheduleInfoAdapter over that day's
 * courses into its nested list. The inner adapter is held in an ObjectRef given to
 * PayLiveClickListener, so the listener can reach the adapter of the row that was tapped.
 */
package com.ixveno.light.live.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.live.bean.LiveScheduleDayBO;
import com.ixveno.light.live.bean.LiveScheduleInfoBO;
import com.ixveno.lightlibrary.base.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Ref;

/**
 * The schedule of coming paid-live courses: one row per day with that day's courses; tapping a
 * course opens its paid live.
 */
public final class LiveScheduleAdapter extends BaseAdapter<LiveScheduleDayBO, BaseViewHolder> {
    /**
     * The day format is created on first bind and shared by all rows.
     */
    private final Lazy<SimpleDateFormat> dayFormat = LazyKt.lazy(ChineseDateFormat.INSTANCE);

    public LiveScheduleAdapter() {
        super(R.layout.item_live_schedule, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveScheduleDayBO item) {
        // The date is read as milliseconds since the epoch, as Date(long) expects.
        helper.setText(R.id.tv_date, dayFormat.getValue().format(new Date(item.getDate())));
        // The mutable holder is passed to the listener in place of the adapter itself.
        Ref.ObjectRef<ScheduleInfoAdapter> infoAdapter = new Ref.ObjectRef<>();
        infoAdapter.element = new ScheduleInfoAdapter(item.getList());
        infoAdapter.element.setOnItemClickListener(new PayLiveClickListener(this, infoAdapter));
        RecyclerView list = helper.getView(R.id.rv_schedule);
        // Each bind sets a new layout manager and adapter, so a recycled row drops the previous
        // day's courses.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(infoAdapter.element);
    }

    /**
     * The courses of one day: start time, course title and the paid live's title.
     */
    public static final class ScheduleInfoAdapter extends BaseQuickAdapter<LiveScheduleInfoBO, BaseViewHolder> {
        private final Lazy<SimpleDateFormat> timeFormat = LazyKt.lazy(DayMinuteFormat.INSTANCE);

        ScheduleInfoAdapter(List<LiveScheduleInfoBO> data) {
            super(R.layout.item_live_schedule_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveScheduleInfoBO item) {
            // A course without a paid live shows an empty live title, and start_time is read as
            // epoch milliseconds.
            helper.setText(R.id.tv_time, timeFormat.getValue().format(new Date(item.getStart_time())))
                    .setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_live_title, item.getPay_live() != null ? item.getPay_live().getTitle() : "");
        }
    }
}
