/*
 * Shows a contract group's details to someone being invited and lets them forward an invitation.
 * onCreate reads the group id, team id, avatar and name from the intent, finds the views, and
 * requests the group index data through ContractInviteDataCallback. bindGroupInfo then fills the
 * header, the countdown, the member and money figures and the goal rows from a GroupInfoBO and a
 * ContractGroupBO. Sharing goes through prepareShare, which uses the cached title and image URL or
 * fetches them, and then through forwardContract, which needs groupDetail to be set. At most one
 * CountDownTimer exists at a time, and onDestroy cancels it.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.ixveno.light.R;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.group.ContractGroupBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SpanFormatter;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ExpandableTextView;
import com.ixveno.lightlibrary.widget.TipPopupWindow;

import java.util.ArrayList;
import java.util.Date;

/**
 * 契约群邀请成员页
 */
public class TeamContractInviteActivity extends BaseActivity {

    private TextView startTimeTv;
    /**
     * Countdown text. ContractCountDownTimer updates it, and bindGroupInfo sets it to "00:00:00"
     * when no time remains.
     */
    TextView timerTv;
    private TextView titleTv;
    private TextView groupCountTv;

    private TextView weedOutNumTv;
    private TextView residueNumTv;
    private TextView earningsNumTv;

    //团队信息
    private ExpandableTextView teamIntroCtv;

    private View teamOngoingLl;

    private View teamShareTv;

    private TextView teamAgreeTv;
    private View bottomView;

    private View ruleLookLl;


    /**
     * bindGroupInfo calls equals on this value, so it must be set and non-null before that method
     * runs.
     */
    String contractState;

    /**
     * parseIntent sets this to 0 when the GROUP_ID extra is absent. Both the index request and the
     * share-data request send it.
     */
    Integer groupId;
    private String teamId;

    /**
     * prepareShare uses this and miniProgramImageUrl without a network call only when both are
     * non-empty.
     */
    String shareTitle;
    String miniProgramImageUrl;
    /**
     * forwardContract refuses to forward unless this, its group info, its contract group and that
     * contract group's new goal are all present.
     */
    GroupDetailInfoBean groupDetail;
    private int contractMoney;

    /**
     * These start with the intent's values, and bindGroupInfo replaces them with the values from
     * the server.
     */
    private String avatarUrl;
    private String teamName;

    private TextView moneyTv;

    private TextView morningDestTv;
    private TextView eveningDestTv;
    private TextView minDestTv;
    private TextView morningDestTagTv;
    private TextView eveningDestTagTv;
    private TextView minDestTagTv;
    private View morningDestRl;
    private View eveningDestRl;
    private View minDestRl;

    private TextView timeTv;
    private TextView timeTotalTv;

    TipPopupWindow tipPopup;

    /**
     * startCountDown creates this only while it is null, so a second bind never starts a second
     * timer.
     */
    private CountDownTimer countDownTimer;

    /**
     * These are the two contractState values that bindGroupInfo tells apart. Any other value gets
     * the same layout as the end state.
     */
    private final String waitState = "wait";
    private final String endState = "end";



    @Override
    public String getTag() {
        return "契约群群详情页";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_team_contract_invite);
        setFullScreen(false);

        parseIntent();
        initView();
    }


    @Override
    public void onBackPressed() {
        // Finishes the screen directly instead of running the base class's back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        // This clears only the pending callbacks and messages on the shared main handler that
        // carry this screen as their token.
        if(MainThreadUtils.getMainHandler()!=null)
        {
            MainThreadUtils.getMainHandler().removeCallbacksAndMessages(this);
        }
        super.onDestroy();
        // Cancelling stops any further ticks or the finish callback from reaching views of the
        // destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Missing string extras stay null. A null teamName leaves the layout's own title until
     * bindGroupInfo sets one.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getIntExtra("GROUP_ID", 0);
            teamId = intent.getStringExtra("team_id");
            avatarUrl = intent.getStringExtra("AVATAR");
            teamName = intent.getStringExtra("team_name");
        }
    }

    /**
     * Both cached values must be non-empty to skip the request. If either is missing, a loading
     * indicator is shown and ContractInviteShareCallback, which holds this activity, handles the
     * reply.
     */
    final void prepareShare() {
        if (!StringUtils.isEmpty(shareTitle) && !StringUtils.isEmpty(miniProgramImageUrl)) {
            forwardContract(shareTitle, miniProgramImageUrl);
        } else {
            showLoading();
            GroupService.obtain().teamShareData(groupId, new ContractInviteShareCallback(this));
        }
    }

    /**
     * Builds the invitation card from groupDetail's new goal, which can differ from the goal that
     * bindGroupInfo displays. Clock items are added in a fixed order: wake-up, sleep, minimum
     * study. Any absent goal is skipped, so a group with only a wake-up time and a study duration
     * yields two items.
     */
    void forwardContract(final String newShareTitle, final String newMiniProgramImageUrl) {
        if (groupDetail == null || groupDetail.getGroupInfo() == null || groupDetail.getContractGroup() == null || groupDetail.getContractGroup().getNewGoal()==null) {
            showToast(R.string.err_data_invalid, false);
            return;
        }
        ArrayList<TeamInvitedMessageAttachment.ClockInfor> clockInfors = new ArrayList<>();
        if (groupDetail.getContractGroup().getNewGoal().getEarlyClockInTime() != null) {
            clockInfors.add(new TeamInvitedMessageAttachment.ClockInfor("早起打卡", groupDetail.getContractGroup().getNewGoal().getEarlyClockInTime().getDesc()));
        }
        if (groupDetail.getContractGroup().getNewGoal().getLateClockInTime() != null) {
            clockInfors.add(new TeamInvitedMessageAttachment.ClockInfor("睡觉打卡", groupDetail.getContractGroup().getNewGoal().getLateClockInTime().getDesc()));
        }
        if (groupDetail.getContractGroup().getNewGoal().getLeastLearningDuration() != null) {
            clockInfors.add(new TeamInvitedMessageAttachment.ClockInfor("至少学习", DateTimeUtils.getClockFormat(groupDetail.getContractGroup().getNewGoal().getLeastLearningDuration().getDesc())));
        }

        ForwardShareInfo shareInfo = ForwardDataBuilder.teamContractFormatForwardData(groupId, teamId, groupDetail.getGroupInfo().getGroupDesc(), groupDetail.getGroupInfo().getAvatarFile(), teamName,
                groupDetail.getContractGroup().getTotalAmount(), clockInfors, newShareTitle, newMiniProgramImageUrl, false, groupDetail.getGroupInfo().getMemberCount());
        shareInfo.setMiniProgramImageUrl(miniProgramImageUrl);
        // The mini-program title is formatted with teamName. After a bind, this is the server's
        // group name, not the name passed in the intent.
        shareInfo.setMiniProgramTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_contract_group), teamName));

        Intent intent = new Intent(this, ForwardingActivity.class);
        // The whole share payload travels to ForwardingActivity as the "forward_data" extra.
        intent.putExtra("forward_data", shareInfo);
        startActivity(intent);
    }




    /**
     * The ongoing block and the agree button both start hidden, and bindGroupInfo picks one of
     * them by contract state. Until data arrives, the title shows the intent's team name.
     */
    private void initView() {
        startTimeTv = (TextView) findViewById(R.id.start_time_tv);
        timerTv = (TextView) findViewById(R.id.timer_tv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        if(!StringUtils.isEmpty(teamName)){
            titleTv.setText(teamName);
        }

        groupCountTv = (TextView) findViewById(R.id.group_count_tv);
        View backLl = findViewById(R.id.activity_banner_back_ll);
        moneyTv = (TextView) this.findViewById(R.id.money_tv);
        weedOutNumTv =(TextView) this.findViewById(R.id.weed_out_num_tv);
        residueNumTv =(TextView) this.findViewById(R.id.residue_num_tv);
        earningsNumTv =(TextView) this.findViewById(R.id.earnings_num_tv);
        teamIntroCtv = (ExpandableTextView) findViewById(R.id.team_intro_ctv);
        teamOngoingLl = findViewById(R.id.team_ongoing_ll);
        teamShareTv = findViewById(R.id.team_share_tv);
        teamOngoingLl.setVisibility(View.GONE);
        teamAgreeTv = (TextView) findViewById(R.id.team_agree_tv);
        teamAgreeTv.setVisibility(View.GONE);
        bottomView = findViewById(R.id.bottom_view);

        ruleLookLl = findViewById(R.id.rule_look_ll);
        ruleLookLl.setOnClickListener(new ContractRuleClick(this));

        loadGroupIndex();
        backLl.setOnClickListener(new ContractInviteBackClick(this));
        teamShareTv.setOnClickListener(new ContractInviteClick(this));

    }


    /**
     * With no network, this shows a toast and returns without a loading indicator or a request.
     * Nothing here retries later.
     */
    final void loadGroupIndex() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
        GroupService.obtain().groupIndexData(groupId, "join", new ContractInviteDataCallback(this));
    }

    /**
     * Neither argument, nor contractGroup.getGoal(), is checked for null. All three must be
     * present.
     */
    void bindGroupInfo(GroupInfoBO groupInfo, ContractGroupBO contractGroup) {


        if (TextUtils.isEmpty(groupInfo.getGroupDesc())) {
            teamIntroCtv.setText(getString(R.string.str_team_intro_hint));
        } else {
            teamIntroCtv.setText(groupInfo.getGroupDesc());
        }

        timeTv = (TextView) this.findViewById(R.id.time_tv);
        timeTotalTv = (TextView) this.findViewById(R.id.time_totol_tv);

        morningDestTv = (TextView) this.findViewById(R.id.morning_dest_tv);
        eveningDestTv = (TextView) this.findViewById(R.id.evening_dest_tv);
        minDestTv = (TextView) this.findViewById(R.id.min_dest_tv);

        morningDestTagTv = (TextView) this.findViewById(R.id.morning_dest_tag_tv);
        eveningDestTagTv = (TextView) this.findViewById(R.id.evening_dest_tag_tv);
        minDestTagTv = (TextView) this.findViewById(R.id.min_dest_tag_tv);
        minDestRl = findViewById(R.id.min_dest_rl);
        eveningDestRl = findViewById(R.id.evening_dest_rl);
        morningDestRl = findViewById(R.id.morning_dest_rl);

        // In the wait state, the share block is shown and the bottom spacer gets 140dp. In every
        // other state, the agree button is shown and the spacer gets 20dp.
        if (contractState.equals(waitState)) {
            teamOngoingLl.setVisibility(View.VISIBLE);
            teamAgreeTv.setVisibility(View.GONE);
            bottomView.getLayoutParams().height =  ScreenUtils.dip2px(BaseApplication.app, 140);
        } else if (contractState.equals(endState)) {
            teamOngoingLl.setVisibility(View.GONE);
            teamAgreeTv.setVisibility(View.VISIBLE);
            bottomView.getLayoutParams().height = ScreenUtils.dip2px(BaseApplication.app, 20);
        } else {
            teamOngoingLl.setVisibility(View.GONE);
            teamAgreeTv.setVisibility(View.VISIBLE);
            bottomView.getLayoutParams().height = ScreenUtils.dip2px(BaseApplication.app, 20);
        }


        groupCountTv.setText(SpanFormatter.getTextColorSizeFormat(String.format(getString(R.string.people_have_joined), contractGroup.getJoinMemberCount()), getString(R.string.people_have_joined2), 12, "#99ffffff"));
        contractMoney = contractGroup.getContractMoney();
        // Integer division drops the remainder, so a total of 12345 displays as "123".
        moneyTv.setText(contractGroup.getTotalAmount() / 100 + "");


        teamName = groupInfo.getName();
        avatarUrl = groupInfo.getAvatarFile();
        titleTv.setText(groupInfo.getName());

        // Start and current times are compared as epoch milliseconds. If the start is 10 minutes
        // away, dest is 600000 and type is 0, so the timer counts down to the start. Once started,
        // the parsed remainder is counted down as type 1. Otherwise the timer shows zeros and dest
        // stays 0.
        long currentTime = new Date().getTime();
        long remainderTime = DateTimeUtils.parseRemainderTime(contractGroup.getRemainderTime());
        long dest = 0;
        int type =0;
        if (contractGroup.getStarTime() > currentTime) {
            dest = contractGroup.getStarTime() - currentTime;
            type =0;
        } else if (contractGroup.getStarTime() <= currentTime && remainderTime > 0) {
            dest = remainderTime;
            type =1;
        } else {
            timerTv.setText("00:00:00");
        }
        if (dest > 0) {
            startCountDown(dest,type);
        }
        startTimeTv.setText(SpanFormatter.getTextColorSizeFormat(String.format(getString(R.string.contract_start_time), DateTimeUtils.toString(new Date(contractGroup.getStarTime()), DateTimeUtils.DATE_FORMAT_YMD_EN)), getString(R.string.contract_start_time2), 12, "#99ffffff"));


        residueNumTv.setText(contractGroup.getRemainMemberCount() + "");
        weedOutNumTv.setText(contractGroup.getLeftMemberCount() + "");
        // Earnings are computed against the remaining-member count, and against the left-member
        // count only when no members remain.
        if (contractGroup.getRemainMemberCount() > 0) {
            earningsNumTv.setText(StringUtils.getFloat(contractGroup.getTotalAmount() / 100f, contractGroup.getRemainMemberCount()));
        } else {
            earningsNumTv.setText(StringUtils.getFloat(contractGroup.getTotalAmount() / 100f, contractGroup.getLeftMemberCount()));
        }


        timeTv.setText(DateTimeUtils.showIntervalDateDay(contractGroup.getStarTime(), contractGroup.getEndTime()));
        // Adds one to the interval returned by getIntervalDays, so an interval of 6 shows as 7
        // days.
        long days = DateTimeUtils.getIntervalDays(contractGroup.getStarTime(), contractGroup.getEndTime()) + 1;
        timeTotalTv.setText(SpanFormatter.getTextColorSizeFormat(String.valueOf(days) + getString(R.string.day), days + "", 18, "#cc000000"));

        // For each missing goal, the text, the tag and the row container are all hidden. No later
        // bind makes them visible again.
        if (contractGroup.getGoal().getLateClockInTime() != null) {
            eveningDestTv.setText(contractGroup.getGoal().getLateClockInTime().getDesc());
        } else {
            eveningDestTv.setVisibility(View.GONE);
            eveningDestTagTv.setVisibility(View.GONE);
            eveningDestRl.setVisibility(View.GONE);
        }

        if (contractGroup.getGoal().getEarlyClockInTime() != null) {
            morningDestTv.setText(contractGroup.getGoal().getEarlyClockInTime().getDesc());
        } else {
            morningDestTagTv.setVisibility(View.GONE);
            morningDestTv.setVisibility(View.GONE);
            morningDestRl.setVisibility(View.GONE);
        }

        if (contractGroup.getGoal().getLeastLearningDuration() == null) {
            minDestTagTv.setVisibility(View.GONE);
            minDestTv.setVisibility(View.GONE);
            minDestRl.setVisibility(View.GONE);
        } else {
            minDestTv.setText(String.format(getString(R.string.learning_task_duration), DateTimeUtils.getHours(contractGroup.getGoal().getLeastLearningDuration().getDescLong())));
        }
    }

    /**
     * A call while a timer already exists is ignored, so the new duration and type are dropped.
     * The timer ticks every 1000 ms.
     */
    private void startCountDown(long t, int type) {
        if (countDownTimer == null) {
            countDownTimer = new ContractCountDownTimer(this, t, 1000L, type);
            countDownTimer.start();
        }
    }

    /**
     * A null or empty name shows the not_in_team text instead. Each call creates a new popup
     * centred over the title and replaces tipPopup.
     */
    final void showTip(String groupName) {
        TextView contentView = (TextView) LayoutInflater.from(this).inflate(R.layout.popupwindow_tip_textview, null);
        if (TextUtils.isEmpty(groupName)) {
            contentView.setText(R.string.not_in_team);
        } else {
            contentView.setText(groupName);
        }
        tipPopup = new TipPopupWindow(this, contentView, new ContractInviteCloseClickListener(this), false);
        tipPopup.showAtLocation(titleTv, Gravity.CENTER, 0, 0);
    }




}
