/*
 * Collects the daily clock-in settings for a new team and submits them. onCreate runs parseIntent,
 * initData and initView in that order: the intent sets teamType and dailyMaxHours, initData builds
 * the picker lists from them, and initView reads those lists to fill the three summary rows with
 * preselected values. Row clicks, switch changes and banner taps go to listener objects that are
 * handed this activity, which exposes the picker builders, text builders and submit methods to
 * them. showTwoLevelPicker and showSinglePicker share the optionsPicker field, each call replacing
 * the previous picker. createContractGroup2 and createClockInGroup2 send the request through
 * GroupService after a network check, and a broadcast receiver registered in onCreate and removed
 * in onDestroy handles the close and payment actions.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixveno.light.R;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.group.bo.OptionsPickerBO;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Second step of team creation. The creator picks the morning and night clock-in windows and the
 * daily hour target, then the team is submitted through GroupService. For teamType 3 the screen
 * also shows the date range taken from the intent.
 */
public class TeamCreatorClockActivity extends BaseActivity {

    TextView tipTv;
    TextView ruleTv;
    TextView dateDayTv;
    /**
     * Summary texts of the three rows; updateConfirmButton reads all three, so they must be set
     * before it runs.
     */
    TextView insistTv, sleepTv, gutUpTv;
    View gutUpRow;
    View sleepRow;

    private View nextView;

    CheckBox gutUpSw, sleepSw, insistSw;

    private TextView rightTv;
    View insistRow;
    /**
     * Copied from the intent by parseIntent; null or 0 when the extra is missing.
     */
    String teamName;
    int teamPhoto;
    String teamIntro;

    /**
     * 合约金
     */
    int checkedMoney;
    /**
     * Overwritten by parseIntent, which falls back to 0 rather than this 1 when the extra is
     * absent; initData and initView branch on it, and type 3 shows the date range.
     */
    int teamType = 1;
    int startHour = 5;
    int endHour = 9;
    int nightStartHour = 22;
    int dayEndHour = 24;
    int unfinishedCount = 2;
    String defaultCount="2";

    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 ms, which fits in int arithmetic before it is widened to
     * long.
     */
    long minDurationMillis = 2 * 60 * 60 * 1000;//最小时长

    ArrayList<String> dayOptions;
    ArrayList<String> hourOptions;
    /**
     * Preselected positions: hourIndex 0 with minuteIndex 3 picks 05:00 to 09:00, nightHourIndex 1
     * with nightMinuteIndex 1 picks 22:00 to 次日00:00, and hourOptionIndex 1 picks 2小时; initView
     * renders these.
     */
    int hourIndex = 0;
    int minuteIndex = 3;
    int nightHourIndex = 1;
    int nightMinuteIndex = 1;
    int hourOptionIndex = 1;
    private int dailyMaxHours = 10;// 每日最大可选小时数
    private boolean verifyRequired = false;// 是否需要认证
    /**
     * Two-level picker data: the hour entry at index i owns the end-time list at the same index in
     * the matching minute list, so each pair of lists must keep the same length and order.
     */
    ArrayList<OptionsPickerBO> morningHourItems = new ArrayList<OptionsPickerBO>();
    ArrayList<ArrayList<String>> morningMinuteItems = new ArrayList<ArrayList<String>>();
    ArrayList<OptionsPickerBO> nightHourItems = new ArrayList<OptionsPickerBO>();
    ArrayList<ArrayList<String>> nightMinuteItems = new ArrayList<ArrayList<String>>();

    /**
     * Reads the fields parseIntent set, so it must run after parseIntent and before initView,
     * which indexes these lists.
     */
    private void initData() {
        //早起预选项
        for (int initHourIndex = 5; initHourIndex <= 9; initHourIndex++) {
            OptionsPickerBO bo = new OptionsPickerBO();
            // Pads single-digit hours with a leading zero; the >= 10 branch never runs for start
            // hours here, but it does for the 10:00 end time.
            if (initHourIndex >= 10) {
                bo.setName(initHourIndex + ":00");
            } else {
                bo.setName("0" + initHourIndex + ":00");
            }
            ArrayList<String> minuteList = new ArrayList<String>();
            for (int minuteIdx = initHourIndex + 1; minuteIdx <= 10; minuteIdx++) {
                if (minuteIdx >= 10) {
                    minuteList.add(minuteIdx + ":00");
                } else {
                    minuteList.add("0" + minuteIdx + ":00");
                }
            }
            morningHourItems.add(bo);
            morningMinuteItems.add(minuteList);
        }

        //深睡
        for (int initHourIndex = 21; initHourIndex <= 26; initHourIndex++) {
            OptionsPickerBO bo = new OptionsPickerBO();
            if (initHourIndex == 24) {
                bo.setName("次日00:00");
            } else if (initHourIndex == 25) {
                bo.setName("次日01:00");
            } else if (initHourIndex == 26) {
                bo.setName("次日02:00");
            } else {
                if (initHourIndex >= 10) {
                    bo.setName(initHourIndex + ":00");
                } else {
                    bo.setName("0" + initHourIndex + ":00");
                }
            }
            ArrayList<String> nightMinuteList = new ArrayList<String>();
            for (int minuteIdx = initHourIndex + 1; minuteIdx <= 27; minuteIdx++) {
                if (minuteIdx == 24) {
                    nightMinuteList.add("次日00:00");
                } else if (minuteIdx == 25) {
                    nightMinuteList.add("次日01:00");
                } else if (minuteIdx == 26) {
                    nightMinuteList.add("次日02:00");
                } else if (minuteIdx == 27) {
                    nightMinuteList.add("次日03:00");
                } else {
                    if (minuteIdx >= 10) {
                        nightMinuteList.add(minuteIdx + ":00");
                    } else {
                        nightMinuteList.add("0" + minuteIdx + ":00");
                    }
                }
            }
            nightHourItems.add(bo);
            nightMinuteItems.add(nightMinuteList);
        }

        // 确定最大可选小时数
        int maxHours = dailyMaxHours;
        if (maxHours <= 0) {
            if (teamType == 2) dailyMaxHours = 10;
            else if (teamType == 3) dailyMaxHours = 10;
        }
        hourOptions = new ArrayList<>();
        for (int i = 1; i <= dailyMaxHours; i++) {
            hourOptions.add(i + "小时");
        }

        // Nine entries, 2天 through 10天.
        dayOptions = new ArrayList<>();
        for (int i = 2; i <= 10; i++)
            dayOptions.add(i + "天");
    }

    /**
     * 初始化View
     */
    private void initView() {
        // banner
        nextView = findViewById(R.id.activity_banner_next_ll);
        View backView = findViewById(R.id.activity_banner_back_ll);
        rightTv = (TextView) this
                .findViewById(R.id.activity_banner_right_tv);
        nextView.setVisibility(View.VISIBLE);
        TextView titleTv = (TextView) this
                .findViewById(R.id.activity_banner_title_tv);
        View timeQuantumLl = this
                .findViewById(R.id.time_quantum_ll);
        View tipView = findViewById(R.id.tv_team_contract_tip);
        View ruleView = findViewById(R.id.tv_team_contract_rule);
        View selectionRulesLl = findViewById(R.id.selection_rules_ll);
        // 时间间隔线
        View view = findViewById(R.id.view);
        TextView timeQuantumTv = (TextView) this
                .findViewById(R.id.time_quantum_tv);
        dateDayTv = (TextView) findViewById(R.id.date_day_tv);
        // Both finish controls start disabled; updateConfirmButton at the end of this method sets
        // their real state.
        rightTv.setEnabled(false);
        nextView.setEnabled(false);

        // Team type 3 shows the start and end day from the intent; Calendar converts the millis in
        // the device's default time zone.
        if (teamType == 3) {
            Date startDate = new Date(startDay);
            Date endDate = new Date(endDay);
            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate);
            int startMonth = cal.get(Calendar.MONTH);
            int startDayOfMonth = cal.get(Calendar.DATE);
            cal.setTime(endDate);
            int endMonth = cal.get(Calendar.MONTH);
            int endDayOfMonth = cal.get(Calendar.DATE);


            titleTv.setText(R.string.day_clock_3);
            rightTv.setText(R.string.str_done);



            selectionRulesLl.setVisibility(View.GONE);
            String daysStr = String.format(getString(R.string.day_clock_target), (startMonth + 1), startDayOfMonth, (endMonth + 1), endDayOfMonth);   //+1 因为月份比实际小一月
            // The total adds one to the day interval DateTimeUtils returns, so an interval of 6
            // shows 7.
            String totalStr = getString(R.string.total_days, (DateTimeUtils.getIntervalDays(startDay, endDay) + 1));
            // The formatted text must contain ～, because buildDateRangeText colours that character
            // by index.
            timeQuantumTv.setText(buildDateRangeText(daysStr + "   " + totalStr));
        } else {
            titleTv.setText(R.string.day_clock_2);
            rightTv.setText(R.string.str_done);
            view.setVisibility(View.GONE);
            timeQuantumLl.setVisibility(View.GONE);

            // LinkMovementMethod routes taps to the ClickableSpan; kickSpan must exist before
            // buildUnfinishedText attaches it.
            dateDayTv.setMovementMethod(LinkMovementMethod.getInstance());
            kickSpan = new NoHighlightClickableSpan(this);
            dateDayTv.setText(buildUnfinishedText(String.valueOf(unfinishedCount)));

            tipView.setVisibility(View.GONE);
            ruleView.setVisibility(View.GONE);
        }


        gutUpSw = (CheckBox) this
                .findViewById(R.id.gut_up_sw);
        sleepSw = (CheckBox) this
                .findViewById(R.id.sleep_sw);
        insistSw = (CheckBox) this
                .findViewById(R.id.insist_sw);
        gutUpRow = findViewById(R.id.gut_up_rl);
        sleepRow = findViewById(R.id.sleep_rl);
        insistRow = findViewById(R.id.insist_rl);
        gutUpTv = (TextView) this
                .findViewById(R.id.gut_up_tv);
        sleepTv = (TextView) this
                .findViewById(R.id.sleep_tv);
        insistTv = (TextView) this
                .findViewById(R.id.insist_tv);
        // Each listener object receives this activity and reaches its package-visible fields and
        // methods through it.
        gutUpRow.setOnClickListener(new ClockStartClickListener(this));
        sleepRow.setOnClickListener(new ClockEndClickListener(this));
        insistRow.setOnClickListener(new ClockCycleClickListener(this));

        gutUpSw.setOnCheckedChangeListener(new ClockOptionCheckListener(this));
        sleepSw.setOnCheckedChangeListener(new ClockPeriodToggleListener(this));
        insistSw.setOnCheckedChangeListener(new ClockRemindToggleListener(this));

        backView.setOnClickListener(new TeamCreatorClockBackListener(this));

        nextView.setOnClickListener(new ClockSaveClickListener(this));

        // Fills the rows from the preselected indices, so those indices must stay inside the lists
        // initData built; the hour text drops its last two characters, turning 2小时 into 2.
        sleepTv.setText(String.format(getString(R.string.clock_time_segment), nightHourItems.get(nightHourIndex).getPickerViewText(), nightMinuteItems.get(nightHourIndex).get(nightMinuteIndex)));
        gutUpTv.setText(String.format(getString(R.string.clock_time_segment), morningHourItems.get(hourIndex).getPickerViewText(), morningMinuteItems.get(hourIndex).get(minuteIndex)));
        insistTv.setText(hourOptions.get(hourOptionIndex).substring(0, hourOptions.get(hourOptionIndex).length() - 2));
        // All three rows hold text at this point, so the finish controls end up enabled.
        updateConfirmButton();
    }


    /**
     * Missing extras fall back to 0 or null, except checked_money (500), TEAM_DAILY_MAX_HOURS (10)
     * and TEAM_VERIFY (false).
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            teamType = intent.getIntExtra("TEAM_TYPE", 0);
            teamName = intent.getStringExtra("team_name");
            teamPhoto = intent.getIntExtra("team_photo", 0);
            teamIntro = intent.getStringExtra("team_intro");
            startDay = intent.getLongExtra("start_day", 0);
            endDay = intent.getLongExtra("end_day", 0);
            checkedMoney = intent.getIntExtra("checked_money", 500);
            dailyMaxHours = intent.getIntExtra("TEAM_DAILY_MAX_HOURS", 10);
            verifyRequired = intent.getBooleanExtra("TEAM_VERIFY", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(false);
        setContentView(R.layout.activity_team_creator_clock);
        // Each of these three steps reads what the step before it set, so their order must stay as
        // is.
        parseIntent();
        initData();
        initView();
        registerCloseReceiver();
    }

    @Override
    protected void onDestroy() {
        if (closeReceiver != null)
            unregisterReceiver(closeReceiver);
        // Removes only the pending callbacks and messages on MainThreadUtils' main handler whose
        // token is this screen, leaving ones posted by other screens.
        if (MainThreadUtils.getMainHandler() != null)
            MainThreadUtils.getMainHandler().removeCallbacksAndMessages(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getTag() {
        return "设置每日打卡目标";
    }


    /**
     * 控制按钮enable状态
     * 配合监听事件,来更新右上角完成按钮
     */
    final void updateConfirmButton() {
        String insist = insistTv.getText().toString().trim();
        String gutUp = gutUpTv.getText().toString().trim();
        String sleep = sleepTv.getText().toString().trim();
        // The controls are disabled only when all three rows are empty after trimming; any single
        // non-empty row enables them.
        if (TextUtils.isEmpty(insist) && TextUtils.isEmpty(gutUp) && TextUtils.isEmpty(sleep)) {
            rightTv.setEnabled(false);
            nextView.setEnabled(false);
        } else {
            rightTv.setEnabled(true);
            nextView.setEnabled(true);
        }
    }

    private ClickableSpan kickSpan;

    /**
     * 根据未完成数量
     * 设置提示内容
     *
     * @param countText 未完成次数
     */
    final CharSequence buildUnfinishedText(String countText) {
        String text = String.format(getResources().getString(R.string.unfinished_kick_user), countText);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // All four spans cover offset 2 up to countText.length() + 10, for example 2 to 11 for a
        // count of "2"; the formatted unfinished_kick_user text must be at least that long, or
        // setSpan throws IndexOutOfBoundsException.
        builder.setSpan(kickSpan, 2, countText.length() + 2 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), 2, countText.length() + 2 + 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(25, true), 2, countText.length() + 2 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.date_color1)), 2, countText.length() + 2 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 清除TextView文本
     *
     * @param tv
     */
    void clearText(TextView tv) {
        tv.setText("");
    }

    /**
     * Builds a new picker on every call and stores it in optionsPicker, replacing the previous
     * one; isStartTime is passed to the select, change and dismiss listeners.
     */
    final void showTwoLevelPicker(List<OptionsPickerBO> item1, ArrayList<ArrayList<String>> item2, final boolean isStartTime) {
        optionsPicker = new OptionsPickerBuilder(this, new ClockOptionsSelectListener(this, isStartTime
        ))
                .setOptionsSelectChangeListener(new ClockOptionsChangeListener(this, isStartTime)).setLayoutRes(R.layout.my_pickerview_options, new PickerLayoutListener(this))
                .setOutSideCancelable(true).isDialog(false).setTextColorCenter(getResources().getColor(R.color.color_blue)).setBgColor(getResources().getColor(R.color.white)).setDividerColor(getResources().getColor(R.color.black_19)).build();
        // item2 must hold one end-time list for each item1 entry, in the same order; the third
        // column is not used.
        optionsPicker.setPicker(item1, item2, null);
        optionsPicker.setOnDismissListener(new ClockPickerDismissListener(this, isStartTime));
        optionsPicker.show();
    }


    OptionsPickerView optionsPicker;

    /**
     * 最少学习时间文本
     */
    final CharSequence buildLeastLearnText(String timeTxt) {
        String s = String.format(getResources().getString(R.string.everyday_least_learn), timeTxt);
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        // Greys the first six and the last two characters of the formatted everyday_least_learn
        // text.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_7f)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_7f)), s.length() - 2, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * 传入单列选项
     *
     * @param items
     * @param isStartTime
     */
    void showSinglePicker(List<String> items, final boolean isStartTime) {
        // Same picker setup with a single column; items is also handed to the select and change
        // listeners.
        optionsPicker = new OptionsPickerBuilder(this, new ClockOptionSelectListener(this, isStartTime, items))
                .setOptionsSelectChangeListener(new TeamClockOptionsListener(this, isStartTime, items)).setLayoutRes(R.layout.my_pickerview_options, new TeamClockCustomLayoutListener(this, isStartTime))
                .setOutSideCancelable(true).isDialog(false).setTextColorCenter(getResources().getColor(R.color.color_blue)).setBgColor(getResources().getColor(R.color.white)).setDividerColor(getResources().getColor(R.color.black_19)).build();
        optionsPicker.setPicker(items, null, null);
        optionsPicker.setOnDismissListener(new SingleClockPickerDismissListener(this, isStartTime));
        optionsPicker.show();
    }

    /**
     * 当其他页面请求关闭或支付结果返回时
     */
    private BroadcastReceiver closeReceiver;

    /**
     * Listens for the team-creator close action and two payment result actions; onDestroy
     * unregisters the receiver.
     */
    private void registerCloseReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("lightCLOSE_ACTIVITY_TEAM_CREATOR");
        filter.addAction("lightBROADCAST_JOIN_TEAM_WXPAY_SUCCESS");
        filter.addAction("lightBROADCAST_COMMON_WXPAY_CANCEL");
        closeReceiver = new TeamCreatorBroadcastReceiver(this);
        registerReceiver(closeReceiver, filter);
    }

    /**
     * 每日打卡时间段文本
     *
     * @param timeTxt 开始时间
     * @param endTimeTxt 结束时间
     */
    final CharSequence getTimeTip(String timeTxt, String endTimeTxt) {
        String s = String.format(getResources().getString(R.string.clock_time_segment_everyday), timeTxt, endTimeTxt);
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        // Greys offsets 0 to 3, the single character at 3 + timeTxt.length(), and the last five
        // characters; with a five-character start time such as 05:00, the middle span is 8 to 9.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_7f)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_7f)), 3 + timeTxt.length(), 4 + timeTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_7f)), s.length() - 5, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;

    }

    int clockMode;
    /**
     * Range start and end as epoch millis from the intent, 0 when the extra is absent.
     */
    long startDay, endDay;

    /**
     * 给日期区间文本中的分隔符“～”着色
     */
    private CharSequence buildDateRangeText(String timeTxt) {
        // split[0].length() is the index of the first ～, and the span colours only that character;
        // the text must contain ～.
        String[] split = timeTxt.split("～");
        SpannableStringBuilder builder = new SpannableStringBuilder(timeTxt);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_cc)), split[0].length(), split[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Arguments go to GroupService.createContractGroup in the same order, with teamType first and
     * a fixed 1 after the last; CreateTeamCallback receives the result.
     */
    final void createContractGroup2(final String content, final int deposit, final String people, final int minutes, final int minutes2, final int minutes3,final int minutes4, final long minutes5, final int minutes6, final long minutes7, final long minutes8) {
        // When offline, it shows a toast and returns before showing the loader or sending
        // anything.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
        // 合约金小组
        GroupService.obtain().createContractGroup(teamType, deposit, content, people, minutes, minutes2, minutes3,minutes4,minutes5,minutes6,minutes7,minutes8, 1, new CreateTeamCallback(this));
    }

    final void createClockInGroup2(final String content, final int deposit, final String people, final int minutes, final int minutes2, final int minutes3,final int minutes4, final long minutes5, final int minutes6) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
        // verifyRequired is sent as 1 or 0, and CreateTeamObserver receives the result.
        GroupService.obtain().createClockInGroup(teamType, deposit, content, people, minutes, minutes2, minutes3,minutes4,minutes5, minutes6, verifyRequired ? 1 : 0,new CreateTeamObserver(this));
    }

}
