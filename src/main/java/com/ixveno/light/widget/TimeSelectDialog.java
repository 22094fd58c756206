/*
 * Builds a date, hour and minute picker whose lists are recomputed on every call to show(int,
 * CalendarOffset, CalendarOffset). The date list runs from the start bound's day to the end
 * bound's day, and the first day gets trimmed hour and minute lists. The date wheel, the hour
 * wheel and the confirm button each report to a listener object that holds this dialog. Those
 * listeners can switch between useTodayAdapters and useNormalAdapters, and isToday and
 * isCurrentHours record which lists are showing.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bottom picker of a date, hour and minute between two bounds given as offsets from now. On the
 * first day only the hours and minutes from the start bound on are offered. Confirming hands the
 * caller's inputIndex and the picked time in milliseconds to onSelectedListener.
 */
public class TimeSelectDialog extends BaseDialog {

    /**
     * Called with inputIndex and the chosen time, and exposed through getOnSelectedListener.
     */
    private final Function2<Integer, Long, Unit> onSelectedListener;

    WheelView wvDate;
    WheelView wvHours;
    WheelView wvMinute;

    /**
     * Formats each date entry as yyyy-MM-dd, and that text is what the date wheel shows.
     */
    final SimpleDateFormat yyyyMMddFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    final List<String> yyyyMMddList = new ArrayList<>();
    final List<String> mHourList = new ArrayList<>();
    final List<String> mTodayHourList = new ArrayList<>();
    final List<String> mMinuteList = new ArrayList<>();
    final List<String> mTodayMinuteList = new ArrayList<>();
    /**
     * Two-digit hour of the start bound, taken from mHourList in show.
     */
    String currentHours;
    boolean isToday;
    boolean isCurrentHours;
    /**
     * Stored by show and passed back unchanged with the result.
     */
    int inputIndex;

    public TimeSelectDialog(Context context, Function2<Integer, Long, Unit> onSelectedListener) {
        super(context, true, null);
        this.onSelectedListener = onSelectedListener;
        // Hours 00 to 23 and minutes 00 to 59 are built once here. The first-day lists are copied
        // from sublists of them on each show.
        for (int i = 0; i < 24; i++) {
            mHourList.add(String.format(Locale.CHINA, "%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            mMinuteList.add(String.format(Locale.CHINA, "%02d", i));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_time_select;
    }

    @Override
    public int getWidth() {
        // -1 is the value of MATCH_PARENT, so the dialog spans the width.
        return -1;
    }

    @Override
    public int getHeight() {
        // -2 is the value of WRAP_CONTENT, so the height follows the content.
        return -2;
    }

    @Override
    public void onCreateDialog(View mRootView) {
        wvDate = mRootView.findViewById(R.id.wv_date);
        wvHours = mRootView.findViewById(R.id.wv_hours);
        wvMinute = mRootView.findViewById(R.id.wv_minute);
        // No wheel wraps around, so scrolling stops at the first and last entries.
        wvDate.setCyclic(false);
        wvHours.setCyclic(false);
        wvMinute.setCyclic(false);
        wvDate.setOnItemSelectedListener(new TimeSelectModeListener(this));
        wvHours.setOnItemSelectedListener(new HourSelectListener(this));
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(new CloseClickListener(this));
        mRootView.findViewById(R.id.tv_confirm).setOnClickListener(new TimeSelectConfirmListener(this));
    }

    public Function2<Integer, Long, Unit> getOnSelectedListener() {
        return onSelectedListener;
    }

    /**
     * Offers the times from now + start to now + end; inputIndex is handed back on confirm.
     */
    public void show(int inputIndex, CalendarOffset start, CalendarOffset end) {
        this.inputIndex = inputIndex;
        Calendar startCal = start.applyTo(Calendar.getInstance());
        Calendar endCal = end.applyTo(Calendar.getInstance());
        yyyyMMddList.clear();
        // The loop starts at midnight of the start day, so a day is listed once its midnight is
        // not after the end bound. Example: at 10:00 with start 0 days and end 2 days, the
        // midnights of today, tomorrow and the day after all come before the end, giving three
        // dates.
        Calendar day = (Calendar) startCal.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        while (!day.after(endCal)) {
            yyyyMMddList.add(yyyyMMddFormat.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Hours and minutes come from the start bound, not from now. At 23:50 with a start of 30
        // minutes the start is 00:20 the next day, so the date list begins tomorrow and the
        // first-day lists are hours 00 to 23 and minutes 20 to 59.
        int startHour = startCal.get(Calendar.HOUR_OF_DAY);
        currentHours = mHourList.get(startHour);
        mTodayHourList.clear();
        mTodayHourList.addAll(mHourList.subList(startHour, 24));
        mTodayMinuteList.clear();
        mTodayMinuteList.addAll(mMinuteList.subList(startCal.get(Calendar.MINUTE), 60));
        // The wheels are assigned in onCreateDialog, so their adapters are set only after show().
        show();
        wvDate.setAdapter(new ArrayWheelAdapter<>(yyyyMMddList));
        wvDate.setCurrentItem(0);
        // Date index 0 is the start day, so the trimmed lists go with it.
        useTodayAdapters();
    }

    /**
     * Each switch builds new adapters and puts both wheels back on their first entry.
     */
    final void useTodayAdapters() {
        isToday = true;
        isCurrentHours = true;
        wvHours.setAdapter(new ArrayWheelAdapter<>(mTodayHourList));
        wvHours.setCurrentItem(0);
        wvMinute.setAdapter(new ArrayWheelAdapter<>(mTodayMinuteList));
        wvMinute.setCurrentItem(0);
    }

    final void useNormalAdapters() {
        isToday = false;
        isCurrentHours = false;
        wvHours.setAdapter(new ArrayWheelAdapter<>(mHourList));
        wvHours.setCurrentItem(0);
        wvMinute.setAdapter(new ArrayWheelAdapter<>(mMinuteList));
        wvMinute.setCurrentItem(0);
    }

    /**
     * A distance from now in days and minutes.
     */
    public static class CalendarOffset {
        private int day;
        private int minute;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        /**
         * Changes and returns the calendar it is given, adding days before minutes. Calendar rolls
         * both over, so 90 minutes moves the time one hour and thirty minutes, and negative values
         * go back.
         */
        Calendar applyTo(Calendar calendar) {
            calendar.add(Calendar.DAY_OF_MONTH, day);
            calendar.add(Calendar.MINUTE, minute);
            return calendar;
        }
    }
}
