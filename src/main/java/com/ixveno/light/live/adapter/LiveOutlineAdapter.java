package com.ixveno.light.live.adapter;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.live.bean.LiveCourse;
import com.ixveno.light.live.bean.PayLiveStartTimeRule;
import com.ixveno.light.widget.NumSelectDialog;
import com.ixveno.light.widget.TimeSelectDialog;
import com.ixveno.lightlibrary.base.BaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The editable outline of a paid live: per course a title, a start time picked within the start
 * time rule and a length in units (课时). courseChange runs when a course becomes complete or one
 * is deleted; delListener hears of each deleted course that was already saved.
 */
public final class LiveOutlineAdapter extends BaseAdapter<LiveCourse, BaseViewHolder> {
    /**
     * Minutes of one unit (课时); a course ends total_unit units after its start.
     */
    private static final long UNIT_MINUTES = 45;

    private final Function0<Unit> courseChange;
    private final CourseDelListener delListener;
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Lazy<TimeSelectDialog> timeDialog = LazyKt.lazy(new TimeSelectDialogHolder(this));
    private final Lazy<NumSelectDialog> numDialog = LazyKt.lazy(new NumSelectDialogHolder(this));
    private PayLiveStartTimeRule.TimeBO startTime;
    /**
     * Set once the user tried to save with gaps, so each empty field shows its hint.
     */
    private boolean showEmptyErrors;

    public LiveOutlineAdapter(Function0<Unit> courseChange, CourseDelListener delListener) {
        super(R.layout.item_live_outline, null);
        this.courseChange = courseChange;
        this.delListener = delListener;
    }

    public final Function0<Unit> getCourseChange() {
        return courseChange;
    }

    public final void setStartTime(PayLiveStartTimeRule.TimeBO startTime) {
        this.startTime = startTime;
    }

    /**
     * Appends a blank course.
     */
    public final void start(LiveCourse course) {
        addData(course);
    }

    /**
     * Shows the hint of every field still empty.
     */
    public final void pressComplete() {
        showEmptyErrors = true;
        notifyDataSetChanged();
    }

    public final boolean checkCourse(LiveCourse course) {
        return course.getTitle().length() > 0 && course.getStart_time().length() > 0 && course.getTotal_unit() > 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourse item) {
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        helper.setText(R.id.tv_course_index, "第" + (position + 1) + "节");
        TextView startTimeErr = helper.getView(R.id.tv_starttime_empty_err);
        bindText(helper.getView(R.id.et_live_title), item.getTitle(), new TitleChangeListener(this, helper, item));
        bindText(helper.getView(R.id.et_live_starttime), item.getStart_time(), new StartTimeChangeListener(this, item, helper, startTimeErr));
        bindText(helper.getView(R.id.et_course_num), item.getTotal_unit() > 0 ? String.valueOf(item.getTotal_unit()) : "", new UnitChangeListener(this, item, helper));
        helper.setGone(R.id.tv_title_empty_err, !showEmptyErrors || item.getTitle().length() > 0);
        helper.setGone(R.id.tv_duration_empty_err, !showEmptyErrors || item.getTotal_unit() > 0);
        showStartTimeError(startTimeErr, item, position);

        helper.getView(R.id.et_live_starttime).setOnClickListener(v -> {
            if (startTime != null) {
                timeDialog.getValue().show(helper.getAdapterPosition() - getHeaderLayoutCount(), startTime.getStart(), startTime.getEnd());
            }
        });
        helper.getView(R.id.et_course_num).setOnClickListener(v -> numDialog.getValue().show(helper.getAdapterPosition() - getHeaderLayoutCount()));
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            int index = helper.getAdapterPosition() - getHeaderLayoutCount();
            LiveCourse course = getData().get(index);
            remove(index);
            if (course.getCourse_id().length() > 0) {
                delListener.doDel(course);
            }
            notifyDataSetChanged();
            courseChange.invoke();
        });
    }

    /**
     * Sets the text before the watcher is attached, so binding a row is not taken for an edit; the
     * watcher of the row's previous course is removed first.
     */
    private void bindText(TextView view, String text, kotlin.jvm.functions.Function1<? super String, Unit> listener) {
        Object old = view.getTag(R.id.et_live_title);
        if (old instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) old);
        }
        view.setText(text);
        TextWatcher watcher = new TextChangeWatcher(listener);
        view.addTextChangedListener(watcher);
        view.setTag(R.id.et_live_title, watcher);
    }

    /**
     * Rechecks the start of the course at position and of the one after it against the end of the
     * course before each.
     */
    public final void updateStartTimeError(View nextErrView, TextView errView, int position) {
        List<LiveCourse> data = getData();
        showStartTimeError(errView, data.get(position), position);
        if (nextErrView instanceof TextView && position + 1 < data.size()) {
            showStartTimeError((TextView) nextErrView, data.get(position + 1), position + 1);
        }
    }

    private void showStartTimeError(TextView errView, LiveCourse course, int position) {
        course.setErrorStartTime(position > 0 && startsBeforePreviousEnd(getData().get(position - 1), course));
        if (course.getErrorStartTime()) {
            errView.setText("*开始时间不能早于上一期结束时间");
            errView.setVisibility(View.VISIBLE);
        } else {
            errView.setText("*请选择直播开始时间");
            errView.setVisibility(showEmptyErrors && course.getStart_time().length() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private boolean startsBeforePreviousEnd(LiveCourse previous, LiveCourse course) {
        long previousStart = startMillis(previous);
        long start = startMillis(course);
        return previousStart > 0 && start > 0 && start < previousStart + previous.getTotal_unit() * UNIT_MINUTES * 60_000L;
    }

    private long startMillis(LiveCourse course) {
        if (course.getTimestamp() > 0) {
            return course.getTimestamp();
        }
        try {
            return dateFormat.parse(course.getStart_time()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
