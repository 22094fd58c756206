/*
 * Shows the state of a contract group inside a host that must be a NewTeamActivity, since that
 * cast is made for every share and share-data request. initView3 binds the views and click
 * listeners. updateView then takes group info and contract data, shows the one panel (normal,
 * failure or succeed) that matches the status string, fills in the money and member counts, and
 * starts a countdown that ticks once a second. In the wait and ongoing states, the goal rows are
 * filled by bindWaitGoal or bindGoal. teamShare either reuses cached share data or fetches it
 * through GroupService, and shareContract turns newGoal into forward data for ForwardingActivity.
 * There is one countdown disposable: it is replaced on every restart and released in onDestroy.
 */
package com.ixveno.light.group.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.light.utils.NotificationsUtils;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.ixveno.light.R;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.group.activity.NewTeamActivity;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.bean.group.ClockInTimeBO;
import com.ixveno.lightlibrary.bean.group.ContractGroupBO;
import com.ixveno.lightlibrary.bean.group.GoalBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.util.TypefaceCache;
import com.ixveno.lightlibrary.widget.TipPopupWindow;
import com.ixveno.lightlibrary.widget.toast.ToastProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class TeamContractDetailFragment extends LazyLoadFragment {

    private TextView ruleText;
    private TextView moneyPoolText;
    private TextView moneyText;
    private TextView showBkText;
    private TextView remainderNumberText;
    private TextView failNumberText;
    private TextView reviveNumberText;
    private TextView recordTipText;
    private TextView continueTimeText;

    private View normalView;
    private View failureView;
    private View succeedView;

    private LinearLayout recordLayout;
    private TextView getUpTimeText;
    private TextView sleepTimeText;
    private TextView learningTimeText;
    private TextView getUpStatusText;
    private TextView sleepStatusText;
    private TextView learningStatusText;
    private LinearLayout getUpLayout;
    private LinearLayout sleepLayout;
    private LinearLayout learningLayout;

    private TextView failShowTeamText;
    private RelativeLayout failRecordLayout;

    private TextView successMoneyText;
    private TextView successShowTeamText;
    private RelativeLayout succeedRecordLayout;

    /**
     * The four status keys are compared with equals against the status sent with the contract. A
     * null or unknown status matches none of the branches in updateView, so all three panels stay
     * hidden.
     */
    private final String waitStatus = "wait";
    private final String ongoingStatus = "ongoing";
    private final String failStatus = "fail";
    private final String successStatus = "success";

    /**
     * Only updateView sets this. Before the first update it is null, so teamShare takes its
     * non-success path.
     */
    private String status;

    TextView startTimeText;
    //是否是补卡
    boolean showBk;
    /**
     * This is an epoch-millisecond timestamp, formatted as a date. It is set only in the ongoing
     * state when a make-up chance exists.
     */
    long bkTime;
    /**
     * Drives the goal rows shown on screen. newGoal below is read only when sharing, and a null
     * newGoal makes shareContract show a toast instead of opening the forward screen.
     */
    private GoalBO goal;
    private GoalBO newGoal;

    private String teamId;
    private String avatarUrl;
    private String teamName;
    private String inviteContent;

    /**
     * Holds the one running countdown. startCountdown disposes the old one before it stores a new
     * one, so two timers never update the same text.
     */
    Disposable countdownDisposable;
    /**
     * Total pool value as received. The display code divides it by 100, both as a float for the
     * per-person amount and as an integer for the pool label.
     */
    private int totalAmount;
    private long memberCount;

    /**
     * Share data for the failure and success outcomes. teamShare counts a title and image pair as
     * usable only when both are non-empty, and otherwise requests fresh data.
     */
    String failShareTitle;
    String failShareImageUrl;
    String successShareTitle;
    String successShareImageUrl;

    /**
     * Holds the popup last shown by showTipPopup; each call replaces this reference.
     */
    TipPopupWindow tipPopup;

    /**
     * These three flags are written in bindGoal, only when a row is neither failed nor absent, so
     * in the other cases they keep their previous values.
     */
    boolean earlyHasGoal;
    private boolean lateHasGoal;
    private boolean learningHasGoal;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_team_contract_detail;
    }

    @Override
    protected void initView3(View rootView) {
        ruleText = (TextView) rootView.findViewById(R.id.tv_rule);
        moneyPoolText = (TextView) rootView.findViewById(R.id.tv_money_pool);
        moneyText = (TextView) rootView.findViewById(R.id.tv_money);
        showBkText = (TextView) rootView.findViewById(R.id.tv_show_bk);
        remainderNumberText = (TextView) rootView.findViewById(R.id.tv_remainder_number);
        failNumberText = (TextView) rootView.findViewById(R.id.tv_fail_number);
        reviveNumberText = (TextView) rootView.findViewById(R.id.tv_revive_number);
        recordTipText = (TextView) rootView.findViewById(R.id.tv_record_tip);
        startTimeText = (TextView) rootView.findViewById(R.id.tv_start_time);

        recordLayout = (LinearLayout) rootView.findViewById(R.id.ll_record);

        normalView = rootView.findViewById(R.id.normal_view);
        continueTimeText = (TextView) normalView.findViewById(R.id.tv_continue_time);
        getUpTimeText = (TextView) normalView.findViewById(R.id.tv_get_up_time);
        sleepTimeText = (TextView) normalView.findViewById(R.id.tv_sleep_time);
        learningTimeText = (TextView) normalView.findViewById(R.id.tv_learning_time);
        getUpStatusText = (TextView) normalView.findViewById(R.id.tv_get_up_status);
        sleepStatusText = (TextView) normalView.findViewById(R.id.tv_sleep_status);
        learningStatusText = (TextView) normalView.findViewById(R.id.tv_learning_status);
        getUpLayout = (LinearLayout) normalView.findViewById(R.id.ll_get_up);
        sleepLayout = (LinearLayout) normalView.findViewById(R.id.ll_sleep);
        learningLayout = (LinearLayout) normalView.findViewById(R.id.ll_learning);

        failureView = rootView.findViewById(R.id.failure_view);
        failShowTeamText = (TextView) failureView.findViewById(R.id.shits_team_tv);
        failRecordLayout = (RelativeLayout) failureView.findViewById(R.id.target_record_rl);

        succeedView = rootView.findViewById(R.id.succeed_view);
        successMoneyText = (TextView) succeedView.findViewById(R.id.money_num_tv);
        successShowTeamText = (TextView) succeedView.findViewById(R.id.show_team_tv);
        succeedRecordLayout = (RelativeLayout) succeedView.findViewById(R.id.target_record_rl);

        bindClickListeners();
    }

    /**
     * Each listener is a separate helper class that receives this fragment. The sleep and learning
     * status texts get two different listener classes.
     */
    private void bindClickListeners() {

        failShowTeamText.setOnClickListener(new SetFirstTabClick(this));

        successShowTeamText.setOnClickListener(new TeamShareClick(this));

        failRecordLayout.setOnClickListener(new ContractTargetRecordClick(this));
        succeedRecordLayout.setOnClickListener(new ContractTargetRecordListClick(this));
        getUpStatusText.setOnClickListener(new ContractFlagReadClick(this));
        sleepStatusText.setOnClickListener(new ContractEmptyClick(this));
        learningStatusText.setOnClickListener(new ContractEmptyClickAlt(this));
        ruleText.setOnClickListener(new OpenContractRuleClick(this));
        recordTipText.setOnClickListener(new OpenContractRuleClickAlt(this));
        recordLayout.setOnClickListener(new ClockDetailTargetRecordClick(this));
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

    }

    /**
     * The group is saved to the local team store before the null check. If either argument is null
     * the method returns at once and every cached field keeps its old value.
     */
    public void updateView(GroupInfoBO groupInfoBO, ContractGroupBO contractGroup) {
        IMTeamDaoImpl.getInstance().saveIMTeam(groupInfoBO);
        if (groupInfoBO == null || contractGroup == null) {
            return;
        }
        //更新邀请好友的详情数据
        totalAmount = contractGroup.getTotalAmount();
        avatarUrl = groupInfoBO.getAvatarFile();
        teamName = groupInfoBO.getName();
        status = contractGroup.getStatus();

        teamId = groupInfoBO.getTeamID();
        inviteContent = groupInfoBO.getGroupDesc();
        goal = contractGroup.getGoal();
        newGoal = contractGroup.getNewGoal();
        memberCount = groupInfoBO.getMemberCount();

        String continueTimeString = getString(R.string.contract_start);
        // All three panels are hidden first, so that after a status change only the panel for the
        // current status is visible.
        normalView.setVisibility(View.GONE);
        failureView.setVisibility(View.GONE);
        succeedView.setVisibility(View.GONE);

        // The wait state labels the countdown with contract_start and never makes recordLayout
        // visible, unlike the ongoing state.
        if (waitStatus.equals(status)) {
            continueTimeString = getString(R.string.contract_start);
            normalView.setVisibility(View.VISIBLE);
            startCountdown(continueTimeString, contractGroup.getRemainderTime());

            if (goal != null) {
                bindWaitGoal(goal);
            }
        } else if (ongoingStatus.equals(status)) {
            normalView.setVisibility(View.VISIBLE);
            recordLayout.setVisibility(View.VISIBLE);

            showBk = contractGroup.isShowBk();
            if (showBk) {
                showBkText.setVisibility(View.VISIBLE);
            } else {
                showBkText.setVisibility(View.GONE);
            }

            // The make-up notice reads the make-up date, then the time string, then the rule
            // string.
            if (contractGroup.isHasBkChance()) {
                recordTipText.setVisibility(View.VISIBLE);
                bkTime = contractGroup.getBkTime();
                String bkDate = DateTimeUtils.toString(new Date(bkTime), DateTimeUtils.DATE_FORMAT_YMD_CH);

                String addBkChance = bkDate + getString(R.string.str_bk_time) + getString(R.string.str_bk_rule);
                SpannableStringBuilder style = new SpannableStringBuilder(addBkChance);
                // Colors the last four characters blue, for example characters 16 to 20 of a
                // 20-character string. Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#3195fa")), addBkChance.length() - 4, addBkChance.length(), 34);
                recordTipText.setText(style);
            } else {
                recordTipText.setVisibility(View.GONE);
            }

            //正在进行时间统计
            continueTimeString = getString(R.string.contract_end);
            // In the ongoing state the countdown runs toward the end, labelled contract_end.
            startCountdown(continueTimeString, contractGroup.getRemainderTime());

            if (goal != null) {
                bindGoal(goal);
            }
        } else if (failStatus.equals(status)) {
            failureView.setVisibility(View.VISIBLE);
            // When every member failed, a centered tip popup is shown, anchored to ruleText's
            // window.
            if (contractGroup.isAllFail()) {
                showTipPopup(getString(R.string.str_is_all_fail));
            }
            continueTimeString = getString(R.string.contract_end);
            startCountdown(continueTimeString, contractGroup.getRemainderTime());
        } else if (successStatus.equals(status)) {
            succeedView.setVisibility(View.VISIBLE);
            // The per-person amount is split among the remaining members, or among the left
            // members when none remain. For example, totalAmount 30000 with 3 remaining passes
            // 300.0 and 3 to StringUtils.getFloat.
            if (contractGroup.getRemainMemberCount() > 0) {
                String all = StringUtils.getFloat(contractGroup.getTotalAmount() / 100f, contractGroup.getRemainMemberCount());
                successMoneyText.setText(all);
            } else {
                String all = StringUtils.getFloat(contractGroup.getTotalAmount() / 100f, contractGroup.getLeftMemberCount());
                successMoneyText.setText(all);
            }

            continueTimeString = getString(R.string.contract_end);
            startCountdown(continueTimeString, contractGroup.getRemainderTime());
        }

        SpannableStringBuilder moneyStyle;
        // The same split is worked out again for the main money text for every status, including
        // wait and ongoing.
        if (contractGroup.getRemainMemberCount() > 0) {
            String all = StringUtils.getFloat(contractGroup.getTotalAmount() / 100f, contractGroup.getRemainMemberCount());
            moneyStyle = new SpannableStringBuilder(all);
        } else {
            String all = StringUtils.getFloat(contractGroup.getTotalAmount() / 100f, contractGroup.getLeftMemberCount());
            moneyStyle = new SpannableStringBuilder(all);
        }

        // The typeface is loaded through TypefaceCache with the host activity as context.
        Typeface dinTypeface = TypefaceCache.getTypeface("DINCondensedC-2.ttf", activity);
        moneyText.setTypeface(dinTypeface);
        moneyText.setText(moneyStyle);

        // Integer division is used here, so 12345 displays as "123", while the money text above
        // uses the float 123.45.
        moneyPoolText.setText(String.format(getResources().getString(R.string.group_contract_total_amount), String.valueOf(contractGroup.getTotalAmount() / 100)));
        remainderNumberText.setText("" + contractGroup.getRemainMemberCount());
        failNumberText.setText("" + contractGroup.getLeftMemberCount());
        reviveNumberText.setText("" + contractGroup.getReliveMemberCount());

        // Start and end are formatted as dates and joined with "-" into the duration string.
        String s = DateTimeUtils.toString(new Date(contractGroup.getStarTime()), DateTimeUtils.DATE_FORMAT_YMD_CH);
        String e = DateTimeUtils.toString(new Date(contractGroup.getEndTime()), DateTimeUtils.DATE_FORMAT_YMD_CH);
        String continueTimes = String.format(getResources().getString(R.string.str_time_of_duration), s + "-" + e);
        continueTimeText.setText(continueTimes);
    }

    /**
     * Fills each of the three goal rows for the wait state: the time text plus a disabled "not
     * begun" status. A sub-goal that is absent hides its row. Nothing here sets a row back to
     * VISIBLE, so a row hidden once stays hidden on later updates.
     */
    private void bindWaitGoal(GoalBO goal) {
        ClockInTimeBO earlyGoal = goal.getEarlyClockInTime();
        if (earlyGoal != null) {
            String time = earlyGoal.getDesc();
            // The time text is changed only when the description is non-empty, so the layout's
            // default text remains otherwise.
            if (!TextUtils.isEmpty(earlyGoal.getDesc())) {
                getUpTimeText.setText(time);
            }
            getUpStatusText.setText(R.string.course_plan_not_begin);
            getUpStatusText.setEnabled(false);
        } else {
            getUpLayout.setVisibility(View.GONE);
        }
        ClockInTimeBO night = goal.getLateClockInTime();
        if (night != null) {
            String time = night.getDesc();
            if (!TextUtils.isEmpty(time)) {
                sleepTimeText.setText(time);
            }
            sleepStatusText.setText(R.string.course_plan_not_begin);
            sleepStatusText.setEnabled(false);
        } else {
            sleepLayout.setVisibility(View.GONE);
        }
        ClockInTimeBO clockInTimeBO = goal.getLeastLearningDuration();
        if (clockInTimeBO != null) {
            // The learning goal stores a duration. DateTimeUtils.getHours converts its long form
            // into the value inserted into learning_task_duration.
            learningTimeText.setText(String.format(getString(R.string.learning_task_duration), DateTimeUtils.getHours(clockInTimeBO.getDescLong())));
            learningStatusText.setText(R.string.course_plan_not_begin);
            learningStatusText.setEnabled(false);
        } else {
            learningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The popup is inflated with no parent and shown centered over ruleText's window. Dismiss
     * clicks go to ContractPopupDismissClick with this fragment.
     */
    private void showTipPopup(String msg) {
        // the layout's root view is the tip text itself
        TextView tipsText = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_tip_textview, null);
        tipsText.setText(msg);
        tipPopup = new TipPopupWindow(getActivity(), tipsText, new ContractPopupDismissClick(this), false);
        tipPopup.showAtLocation(ruleText, Gravity.CENTER, 0, 0);
    }

    /**
     * Works on null or already-disposed timers, so calling it repeatedly, or before any countdown
     * has started, has no effect.
     */
    final void disposeCountdown() {
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Fills each row for the ongoing state. Each present row starts disabled with its background
     * cleared. A failed row shows red failure text, a completed row shows completed text, and a
     * pending row becomes an enabled white-on-blue "to finish" button, the only case where a
     * status text can be clicked. The failure check comes before the completion flag.
     */
    private void bindGoal(GoalBO goal) {
        ClockInTimeBO earlyTimeInfo = goal.getEarlyClockInTime();
        if (earlyTimeInfo != null) {
            getUpStatusText.setEnabled(false);
            getUpStatusText.setBackgroundResource(0);
            String time = earlyTimeInfo.getDesc();
            if (!TextUtils.isEmpty(earlyTimeInfo.getDesc())) {
                getUpTimeText.setText(time);
            }
            if (earlyTimeInfo.isFail()) {
                getUpStatusText.setText(getString(R.string.str_dk_failed));
                getUpStatusText.setTextColor(getResources().getColor(R.color.error_text_color));
                getUpStatusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                earlyHasGoal = earlyTimeInfo.getHasGoal();
                if (earlyHasGoal) {
                    getUpStatusText.setText(getString(R.string.course_plan_completed));
                    getUpStatusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else {
                    getUpStatusText.setEnabled(true);
                    getUpStatusText.setText(getString(R.string.str_to_finish));
                    getUpStatusText.setTextColor(getResources().getColor(R.color.white));
                    // The blue background set here is cleared again at the start of the next
                    // bindGoal, so a row that later completes or fails loses the button look.
                    getUpStatusText.setBackgroundResource(R.drawable.blue_rectangle_bg);
                }
            }
        } else {
            getUpLayout.setVisibility(View.GONE);
        }

        //睡觉早起
        ClockInTimeBO clockInTimeBO = goal.getLateClockInTime();
        if (clockInTimeBO != null) {
            sleepStatusText.setEnabled(false);
            sleepStatusText.setBackgroundResource(0);
            String time = clockInTimeBO.getDesc();
            if (!TextUtils.isEmpty(time)) {
                sleepTimeText.setText(time);
            }
            if (clockInTimeBO.isFail()) {
                sleepStatusText.setText(getString(R.string.str_dk_failed));
                sleepStatusText.setTextColor(getResources().getColor(R.color.error_text_color));
                sleepStatusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                lateHasGoal = clockInTimeBO.getHasGoal();
                if (lateHasGoal) {
                    sleepStatusText.setText(getString(R.string.course_plan_completed));
                    sleepStatusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else {
                    sleepStatusText.setEnabled(true);
                    sleepStatusText.setText(getString(R.string.str_to_finish));
                    sleepStatusText.setTextColor(getResources().getColor(R.color.white));
                    sleepStatusText.setBackgroundResource(R.drawable.blue_rectangle_bg);
                }
            }
        } else {
            sleepLayout.setVisibility(View.GONE);
        }

        //学习计划
        ClockInTimeBO learningTimeBO = goal.getLeastLearningDuration();
        if (learningTimeBO != null) {
            learningStatusText.setEnabled(false);
            learningStatusText.setBackgroundResource(0);
            learningTimeText.setText(String.format(getString(R.string.learning_task_duration), DateTimeUtils.getHours(learningTimeBO.getDescLong())));
            if (learningTimeBO.isFail()) {
                learningStatusText.setText(getString(R.string.str_dk_failed));
                learningStatusText.setTextColor(getResources().getColor(R.color.error_text_color));
                learningStatusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                learningHasGoal = learningTimeBO.getHasGoal();
                if (learningHasGoal) {
                    learningStatusText.setText(getString(R.string.course_plan_completed));
                    learningStatusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else {
                    learningStatusText.setEnabled(true);
                    learningStatusText.setText(getString(R.string.str_to_finish));
                    learningStatusText.setTextColor(getResources().getColor(R.color.white));
                    learningStatusText.setBackgroundResource(R.drawable.blue_rectangle_bg);
                }
            }
        } else {
            learningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * These three setters change only the cached values that the next share reads. The next
     * updateView overwrites them with the group's values.
     */
    public void updateGroupAvatar(String avatarURl) {
        this.avatarUrl = avatarURl;
    }

    public void updateTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void updateTeamInviteContent(String content) {
        this.inviteContent = content;
    }

    /**
     * Only the success status uses the success share data. Every other status, including wait and
     * ongoing, goes to the failure share data and requests it with isFail true.
     */
    public void teamShare() {
        if (successStatus.equals(status)) {
            if (!TextUtils.isEmpty(successShareTitle) && !TextUtils.isEmpty(successShareImageUrl)) {
                shareContract(successShareTitle, successShareImageUrl);
            } else {
                requestShareData(false);
            }
        } else {
            if (!TextUtils.isEmpty(failShareTitle) && !TextUtils.isEmpty(failShareImageUrl)) {
                shareContract(failShareTitle, failShareImageUrl);
            } else {
                requestShareData(true);
            }
        }
    }

    /**
     * Builds the clock-in list in a fixed order: early, late, then learning. A goal that is absent
     * is skipped, so the list holds zero to three entries. It passes the cached group fields and
     * whether the status is success to ForwardDataBuilder.
     */
    final void shareContract(String title, String imageUrl) {
        ArrayList<TeamInvitedMessageAttachment.ClockInfor> clockInfors = new ArrayList<>();
        if (newGoal != null) {
            if (newGoal.getEarlyClockInTime() != null) {
                clockInfors.add(new TeamInvitedMessageAttachment.ClockInfor("早起打卡", newGoal.getEarlyClockInTime().getDesc()));
            }
            if (newGoal.getLateClockInTime() != null) {
                clockInfors.add(new TeamInvitedMessageAttachment.ClockInfor("睡觉打卡", newGoal.getLateClockInTime().getDesc()));
            }
            if (newGoal.getLeastLearningDuration() != null) {
                // The learning duration description is reformatted through
                // DateTimeUtils.getClockFormat before it is shared.
                clockInfors.add(new TeamInvitedMessageAttachment.ClockInfor("至少学习", DateTimeUtils.getClockFormat(newGoal.getLeastLearningDuration().getDesc())));
            }
            //分享的消息（贴片消息）
            ForwardShareInfo shareInfo = ForwardDataBuilder.teamContractFormatForwardData(((NewTeamActivity) activity).getCurrentGroupID(),
                    teamId, inviteContent, avatarUrl, teamName, totalAmount, clockInfors, title, imageUrl, successStatus.equals(status), memberCount);
            shareInfo.setMiniProgramImageUrl(imageUrl);
            // The mini-program title inserts the current teamName into fm_invite_contract_group,
            // using the application context rather than the fragment.
            shareInfo.setMiniProgramTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_contract_group), teamName));
            Intent intent = new Intent(getActivity(), ForwardingActivity.class);
            // ForwardingActivity receives the share info under the key "forward_data".
            intent.putExtra("forward_data", shareInfo);
            startActivity(intent);
        } else {
            // Without newGoal nothing is shared. The failure toast is shown only when app
            // notifications are enabled.
            if (NotificationsUtils.isNotificationEnabled(getContext())) {
                ToastProvider.getInstance(getActivity()).makeTextShow(getResources().getString(R.string.share_fail_toast), 0L);
            }
        }
    }

    /**
     * Returns with a network-error toast when offline. Otherwise it shows loading and calls the
     * failure or success share endpoint with the current group id. The matching callback class
     * receives this fragment.
     */
    private void requestShareData(boolean isFail) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
        if (isFail) {
            GroupService.obtain().teamShareData(((NewTeamActivity) activity).getCurrentGroupID(), new TeamContractShareCallback(this));
        } else {
            GroupService.obtain().teamSuccessShareData(((NewTeamActivity) activity).getCurrentGroupID(), new TeamContractShareSucCallback(this));
        }
    }

    private void startCountdown(String countdownText, String remainderTime) {
        // The remaining-time string is parsed into seconds once. That start value, with the label,
        // goes to CountdownConsumer, which receives every tick.
        long secondsRemaining = DateTimeUtils.parseRemainderTime(remainderTime);
        disposeCountdown();
        // Emits at once, then every second, with ticks delivered on the main thread so the
        // consumer can touch views.
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownConsumer(this, secondsRemaining, countdownText));
    }

    @Override
    public String getFragmentTag() {
        return "契约群群战况页";
    }

    /**
     * Disposes the countdown after the parent teardown, so no ticks reach views after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeCountdown();
    }

    /**
     * Always returns false.
     */
    public boolean onBackPressed() {
        return false;
    }
}
