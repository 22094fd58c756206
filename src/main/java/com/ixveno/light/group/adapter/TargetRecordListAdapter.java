/*
 * Renders each target record as a list card with a header, an optional bk link and up to three
 * goal sections. The header holds a status badge, the getTimeLen text and a progress line of
 * successful tasks out of all tasks. convert first hides the badge and every section, then shows
 * only what the current record supplies, so a recycled row never keeps the previous record's
 * state. Each shown section gets a done or undone label, the task description and a new nested
 * RecordItemAdapter over that task's records. Taps on the bk link go to the one listener
 * registered through setCallBack.
 */
package com.ixveno.light.group.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.group.bo.TargetRecordBO;

import java.util.List;

/**
 * The load-more and up-fetch module interfaces only opt in to the base adapter's paging helpers;
 * this class adds no paging code of its own.
 */
public class TargetRecordListAdapter extends BaseQuickAdapter<TargetRecordBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    private Activity activity;
    /**
     * Shared by every row and replaced as a whole by setCallBack; it must be set before any row
     * with isBk true is tapped, because the click handler calls it directly.
     */
    private RecordBkClickListener bkClickListener;


    /**
     * The activity is kept for resolving strings and for creating the nested record adapters;
     * every row uses the layout activity_target_record_list_adapter.
     */
    public TargetRecordListAdapter(Activity activity, @Nullable List<TargetRecordBO> data) {
        super(R.layout.activity_target_record_list_adapter, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TargetRecordBO item) {
        //head
        ImageView status_img = helper.getView(R.id.status_img);
        TextView date_tv = helper.getView(R.id.date_tv);
        TextView record_status_tv = helper.getView(R.id.record_status_tv);

        //起床目标完成状态
        TextView getup_status_tv = helper.getView(R.id.getup_status_tv);
        TextView getup_target_tv = helper.getView(R.id.getup_target_tv);
        View getup_target_line = helper.getView(R.id.getup_target_line);
        RecyclerView getup_target_rv = helper.getView(R.id.getup_target_rv);

        //睡眠目标完成状态
        TextView sleep_status_tv = helper.getView(R.id.sleep_status_tv);
        TextView sleep_target_tv = helper.getView(R.id.sleep_target_tv);
        View sleep_target_line = helper.getView(R.id.sleep_target_line);
        RecyclerView sleep_target_rv = helper.getView(R.id.sleep_target_rv);

        //学习目标完成状态
        TextView learning_status_tv = helper.getView(R.id.learning_status_tv);
        TextView learning_target_tv = helper.getView(R.id.learning_target_tv);
        View learning_target_line = helper.getView(R.id.learning_target_line);
        RecyclerView learning_target_rv = helper.getView(R.id.learning_target_rv);

        TextView bk_tv = helper.getView(R.id.bk_tv);

        // Hide the badge first so that a status other than the four known values leaves no badge
        // from a previously bound record.
        status_img.setVisibility(View.GONE);

        // Exact, case-sensitive matches pick the badge drawable; calling equals on the literal
        // also handles a null status, which simply leaves the badge hidden.
        if ("success".equals(item.getStatus())) {
            status_img.setVisibility(View.VISIBLE);
            status_img.setImageResource(R.drawable.target_success_img);
        } else if ("fail".equals(item.getStatus())) {
            status_img.setVisibility(View.VISIBLE);
            status_img.setImageResource(R.drawable.target_fail_img);
        } else if ("bksuccess".equals(item.getStatus())) {
            status_img.setVisibility(View.VISIBLE);
            status_img.setImageResource(R.drawable.target_bk_success_img);
        } else if ("bkfail".equals(item.getStatus())) {
            status_img.setVisibility(View.VISIBLE);
            status_img.setImageResource(R.drawable.target_bk_fail_img);
        }

        if (item.isBk()) {
            bk_tv.setVisibility(View.VISIBLE);
            // The handler passes no row data, so the receiver cannot tell which record was tapped.
            bk_tv.setOnClickListener(v -> {
                bkClickListener.onBkClick();
            });
        } else {
            bk_tv.setVisibility(View.GONE);
        }


        date_tv.setText(item.getTimeLen());
        // The format arguments are the success count and then the total, so a record with 2 of 3
        // tasks done fills the string's placeholders with 2 and 3 in that order.
        record_status_tv.setText(activity.getString(R.string.str_target_record_progress, item.getSuccessTaskCount(), item.getTaskCount()));


        // Reset all twelve section views to GONE, so that a goal type missing from this record
        // does not show the section left from the last record bound to this holder.
        getup_status_tv.setVisibility(View.GONE);
        getup_target_tv.setVisibility(View.GONE);
        getup_target_line.setVisibility(View.GONE);
        getup_target_rv.setVisibility(View.GONE);

        sleep_status_tv.setVisibility(View.GONE);
        sleep_target_tv.setVisibility(View.GONE);
        sleep_target_line.setVisibility(View.GONE);
        sleep_target_rv.setVisibility(View.GONE);

        learning_status_tv.setVisibility(View.GONE);
        learning_target_tv.setVisibility(View.GONE);
        learning_target_line.setVisibility(View.GONE);
        learning_target_rv.setVisibility(View.GONE);
        // A null or empty task list leaves only the header visible.
        if (item.getTaskList() != null && item.getTaskList().size() > 0) {
            for (TargetRecordBO.TaskBO task : item.getTaskList()) {
                // The type string selects the section. An unknown type is skipped, and if two
                // tasks share a type, the later one overwrites the texts and the adapter set by
                // the earlier one.
                if ("getUpGoal".equals(task.getType())) {
                    getup_status_tv.setVisibility(View.VISIBLE);
                    getup_target_tv.setVisibility(View.VISIBLE);
                    getup_target_line.setVisibility(View.VISIBLE);
                    getup_target_rv.setVisibility(View.VISIBLE);

                    // A met goal shows the done icon at the left; an unmet goal clears the
                    // drawable, which recycled views need because they may still carry the icon.
                    if (task.isHasGoal()) {
                        getup_status_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.target_done_icon, 0, 0, 0);
                        getup_status_tv.setText(R.string.target_done);
                        // ARGB colors: 0x80000000 is black at half opacity for a met goal, and
                        // 0xfffe6965 is an opaque red tone for an unmet one.
                        getup_status_tv.setTextColor(0x80000000);
                    } else {
                        getup_status_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        getup_status_tv.setText(R.string.target_undo);
                        getup_status_tv.setTextColor(0xfffe6965);
                    }
                    getup_target_tv.setText(task.getDesc());
                    // A fresh nested adapter is built on every bind, so the inner list always
                    // reflects the current task's record list.
                    getup_target_rv.setAdapter(new RecordItemAdapter(activity, task.getRecordList()));
                } else if ("sleepGoal".equals(task.getType())) {
                    sleep_status_tv.setVisibility(View.VISIBLE);
                    sleep_target_tv.setVisibility(View.VISIBLE);
                    sleep_target_line.setVisibility(View.VISIBLE);
                    sleep_target_rv.setVisibility(View.VISIBLE);
                    if (task.isHasGoal()) {
                        sleep_status_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.target_done_icon, 0, 0, 0);
                        sleep_status_tv.setText(R.string.target_done);
                        sleep_status_tv.setTextColor(0x80000000);
                    } else {
                        sleep_status_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        sleep_status_tv.setText(R.string.target_undo);
                        sleep_status_tv.setTextColor(0xfffe6965);
                    }
                    sleep_target_tv.setText(task.getDesc());
                    sleep_target_rv.setAdapter(new RecordItemAdapter(activity, task.getRecordList()));
                } else if ("durationGoal".equals(task.getType())) {
                    learning_status_tv.setVisibility(View.VISIBLE);
                    learning_target_tv.setVisibility(View.VISIBLE);
                    learning_target_line.setVisibility(View.VISIBLE);
                    learning_target_rv.setVisibility(View.VISIBLE);
                    if (task.isHasGoal()) {
                        learning_status_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.target_done_icon, 0, 0, 0);
                        learning_status_tv.setText(R.string.target_done);
                        learning_status_tv.setTextColor(0x80000000);
                    } else {
                        learning_status_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        learning_status_tv.setText(R.string.target_undo);
                        learning_status_tv.setTextColor(0xfffe6965);
                    }
                    learning_target_tv.setText(task.getDesc());
                    learning_target_rv.setAdapter(new RecordItemAdapter(activity, task.getRecordList()));
                }
            }
        }

    }

    /**
     * Replaces any earlier listener; rows already bound pick up the new one on the next tap,
     * because the handler reads the field when it runs.
     */
    public void setCallBack(RecordBkClickListener bkClickListener) {
        this.bkClickListener = bkClickListener;
    }

    public interface RecordBkClickListener {
        void onBkClick();
    }
}
