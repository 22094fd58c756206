/*
 * Shows the detail page of a clock-in group to a user who has not joined it, and lets them forward
 * an invitation. onCreate reads the launch extras first and then binds the views, because initView
 * uses the scroll flag and the name from the intent. initView starts the group index request with
 * a TeamClockInviteObserver that holds this activity; updateGroupInfo then fills the intro,
 * countdown, ranking and goal rows. share() either fetches share data or, once miniProgramImageUrl
 * is set, builds a ForwardShareInfo from groupDetail and opens ForwardingActivity.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.ixveno.light.R;
import com.ixveno.light.group.adapter.StudyRankAdapter;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.GoalBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.ExpandableTextView;
import com.ixveno.lightlibrary.widget.TipPopupWindow;

import java.util.ArrayList;

public class TeamClockInviteActivity extends BaseActivity {

    private CardView studyDataCard;
    private NestedScrollView scrollView;
    private RecyclerView rankList;
    /**
     * Comes from the "isScroll" extra and is read once in initView, so it only has an effect if
     * parseIntent has already run.
     */
    private boolean scrollToData = false;

    private AutoSwipeRefreshLayout refreshLayout;
    private TextView titleView;
    private TextView loserCountView;
    private TextView loserPercentView;
    private TextView countDownView;
    private TextView loserTypeView;
    private RelativeLayout morningDestLayout;
    private RelativeLayout eveningDestLayout;
    private RelativeLayout minDestLayout;
    private TextView eveningRecordTimeView;
    private TextView eveningRecordTagView;
    private TextView morningRecordTimeView;
    private TextView morningRecordTagView;
    private TextView minStudyTimeView;
    private TextView minStudyTagView;

    private View rankView;

    /**
     * Package-private and replaced on each showTipPopup call, so it refers only to the most recent
     * popup.
     */
    TipPopupWindow tipPopup;

    private ExpandableTextView introView;
    /**
     * Package-private and only read in this class; forwardInviteData refuses to share while it,
     * its group info, its clock-in group or that group's new goal is null.
     */
    GroupDetailInfoBean groupDetail;
    /**
     * An empty or null value is what makes share() request share data instead of forwarding
     * straight away.
     */
    String miniProgramImageUrl;

    private View shareView;

    private String teamId;
    private String teamName;

    private String avatarUrl;
    private boolean openVerify;

    /**
     * Boxed; when the intent has no "GROUP_ID" extra it becomes 0, and if there is no intent it
     * stays null, so the tracking calls log the text "null".
     */
    Integer groupId;

    private void initView() {

        studyDataCard = findViewById(R.id.study_data_cv);
        scrollView = findViewById(R.id.nestedscrollview);
        rankList = findViewById(R.id.rank_list_lv);

        // post defers the scroll until after layout, because getTop() of the card is not yet
        // measured while onCreate is running.
        if (scrollToData) {
            //滑动到学习数据卡片
            scrollView.post(() -> scrollView.scrollTo(0, studyDataCard.getTop()));
        }

        //初始化view
        refreshLayout = findViewById(R.id.refresh_layout);

        titleView = findViewById(R.id.title_tv);
        // When no name was passed, the layout's own title stays until updateGroupInfo sets the
        // server name.
        if (!StringUtils.isEmpty(teamName)) {
            titleView.setText(teamName);
        }

        View backView = findViewById(R.id.activity_banner_back_ll);
        shareView = findViewById(R.id.team_share_tv);

        loserCountView = findViewById(R.id.loser_count_tv);
        loserPercentView = findViewById(R.id.loser_percent_tv);
        loserTypeView = findViewById(R.id.loser_type_tv);
        countDownView = findViewById(R.id.count_down_tv);

        morningRecordTimeView = findViewById(R.id.morning_record_time_tv);
        eveningRecordTimeView = findViewById(R.id.evening_record_time_tv);
        minStudyTimeView = findViewById(R.id.min_study_time_tv);

        morningRecordTagView = findViewById(R.id.morning_record_tag_tv);
        eveningRecordTagView = findViewById(R.id.evening_record_tag_tv);
        minStudyTagView = findViewById(R.id.min_study_tag_tv);

        rankView = findViewById(R.id.rank_view);
        introView = findViewById(R.id.team_intro_ctv);

        morningDestLayout = findViewById(R.id.morning_dest_rl);
        eveningDestLayout = findViewById(R.id.evening_dest_rl);
        minDestLayout = findViewById(R.id.min_dest_rl);

        // Runs after every view is bound, because updateGroupInfo writes into these views when the
        // response arrives.
        loadGroupIndex();

        backView.setOnClickListener(new ClockInviteBackClickListener(this));
        shareView.setOnClickListener(new ClockInviteShareClickListener(this));

    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getIntExtra("GROUP_ID", 0);
            teamId = intent.getStringExtra("team_id");
            avatarUrl = intent.getStringExtra("AVATAR");
            teamName = intent.getStringExtra("team_name");
            scrollToData = intent.getBooleanExtra("isScroll", false);
        }
    }

    /**
     * 打卡群分享
     */
    final void share() {
        // On the first tap there is no image URL, so share data is requested; later taps forward
        // directly.
        if (TextUtils.isEmpty(miniProgramImageUrl)) {
            requestShareData();
        } else {
            // 转发分享数据
            forwardInviteData();
        }
    }

    @Override
    public void onBackPressed() {
        // Logs the back action with this page's name and the "未进群" (not in group) state before
        // closing.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "打卡群群详情页", "返回", String.valueOf(groupId), String.valueOf(BaseApplication.app.getUid()), "未进群");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_record_invite);
        setFullScreen(false);
        // Order matters: parseIntent sets groupId, teamName and scrollToData, which initView and
        // loadGroupIndex use.
        parseIntent();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears only the pending callbacks and messages on the shared main handler that
        // carry this page as their token.
        MainThreadUtils.getMainHandler().removeCallbacksAndMessages(this);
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
     * 转发分享数据
     */
    final void forwardInviteData() {

        // The clock entries below are taken from getNewGoal(), so the share is blocked when that
        // goal is missing, even if the displayed goal exists.
        if (null == groupDetail || null == groupDetail.getGroupInfo() || null == groupDetail.getClockInGroup() || groupDetail.getClockInGroup().getNewGoal() == null) {
            showToast(R.string.err_data_invalid, false);
            return;
        }

        // Entries are added in a fixed order (early rise, sleep, minimum study), each only when
        // that goal part is present; for example, a goal with only an early time and a minimum
        // duration yields two entries.
        ArrayList<TeamInvitedMessageAttachment.ClockInfor> list = new ArrayList<>();

        // 构造 打卡信息
        if (groupDetail.getClockInGroup().getNewGoal().getEarlyClockInTime() != null) {
            list.add(new TeamInvitedMessageAttachment.ClockInfor("早起打卡", groupDetail.getClockInGroup().getNewGoal().getEarlyClockInTime().getDesc()));
        }
        if (null != groupDetail.getClockInGroup().getNewGoal().getLateClockInTime()) {
            list.add(new TeamInvitedMessageAttachment.ClockInfor("睡觉打卡", groupDetail.getClockInGroup().getNewGoal().getLateClockInTime().getDesc()));
        }
        if (null != groupDetail.getClockInGroup().getNewGoal().getLeastLearningDuration()) {
            list.add(new TeamInvitedMessageAttachment.ClockInfor("至少学习", DateTimeUtils.getClockFormat(groupDetail.getClockInGroup().getNewGoal().getLeastLearningDuration().getDesc())));
        }

        // 构造数据
        ForwardShareInfo forwardData = ForwardDataBuilder.teamRecordFormatForwardData(groupId, teamId, groupDetail.getGroupInfo().getGroupDesc(), groupDetail.getGroupInfo().getAvatarFile(), teamName, list, groupDetail.getGroupInfo().getMemberCount());
        // Description, avatar and member count come from groupDetail, but the name is the teamName
        // field, which holds either the intent value or the name set later by updateGroupInfo.
        forwardData.setMiniProgramImageUrl(miniProgramImageUrl);
        // The mini-program title is the invite format string filled with the current teamName.
        forwardData.setMiniProgramTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_punch_group), teamName));

        // 启动转发界面
        Intent forwardIntent = new Intent(this, ForwardingActivity.class);
        forwardIntent.putExtra("forward_data", forwardData);
        startActivity(forwardIntent);
    }

    /**
     * 获取分享卡片
     */
    private void requestShareData() {
        // Without a network connection the user gets a toast and no loading indicator is shown.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
        GroupService.obtain().teamShareData(groupId, new ClockInviteShareCallback(this));
    }

    /**
     * 打卡群首页数据
     */
    private void loadGroupIndex() {

        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }

        showLoading();

        // The "join" argument is passed to the index request on this non-member page.
        GroupService.obtain().groupIndexData(groupId, "join", new TeamClockInviteObserver(this));

    }

    /**
     * Each argument is checked for null separately, so a response with only one of the two still
     * updates its half of the page.
     */
    final void updateGroupInfo(GroupInfoBO groupInfo, ClockInGroupBO clockInGroup) {

        if (null != groupInfo) {

            this.openVerify = groupInfo.isOpenVerify();

            String groupDesc = groupInfo.getGroupDesc();
            // An empty description shows the hint text instead, so the intro view is never left
            // blank.
            if (TextUtils.isEmpty(groupDesc)) {
                groupDesc = getString(R.string.str_team_intro_hint);
                introView.setText(groupDesc);
            } else {
                introView.setText(groupInfo.getGroupDesc());
            }

            // Overwrites the intent values, so later shares use the name and avatar from the
            // server.
            teamName = groupInfo.getName();
            avatarUrl = groupInfo.getAvatarFile();

            titleView.setText(groupInfo.getName());
        }

        if (null != clockInGroup) {

            countDownView.setText(String.format(getString(R.string.str_count_down), clockInGroup.getRemainUnGoalDayCount()));

            // A new adapter and layout manager are created on every call; the current user's uid
            // is passed so the adapter can tell that user apart in the ranking.
            StudyRankAdapter rankAdapter = new StudyRankAdapter(BaseApplication.app.getUid(), this, clockInGroup.getRankList(), new ClockInMemberClickListener(this, clockInGroup));
            rankList.setLayoutManager(new LinearLayoutManager(this));
            rankList.setAdapter(rankAdapter);
            rankList.setNestedScrollingEnabled(false);

            // The whole ranking section is hidden when the ranking list is empty.
            if (rankAdapter.getData().size() == 0) {
                rankView.setVisibility(View.GONE);
            } else {
                rankView.setVisibility(View.VISIBLE);
            }

            loserCountView.setText(clockInGroup.getEliminateNum());
            loserPercentView.setText(clockInGroup.getEliminateRate() + "%");

            loserTypeView.setText(clockInGroup.getDegree());

            // The displayed goal comes from getGoal(), while sharing uses getNewGoal().
            GoalBO goalBO = clockInGroup.getGoal();
            if (null != goalBO) {

                // Each goal row is hidden when its part of the goal is null; this method only
                // hides rows and never sets them visible again.
                if (null != goalBO.getEarlyClockInTime()) {
                    morningRecordTimeView.setText(goalBO.getEarlyClockInTime().getDesc());
                } else {
                    morningDestLayout.setVisibility(View.GONE);
                }
                if (null != goalBO.getLateClockInTime()) {
                    eveningRecordTimeView.setText(goalBO.getLateClockInTime().getDesc());
                } else {
                    eveningDestLayout.setVisibility(View.GONE);
                }
                if (null == goalBO.getLeastLearningDuration()) {
                    minDestLayout.setVisibility(View.GONE);
                } else {
                    if (null != goalBO.getLeastLearningDuration()) {
                        // The minimum duration is converted to hours from getDescLong() and
                        // inserted into the learning-duration format string.
                        minStudyTimeView.setText(String.format(getString(R.string.learning_task_duration), DateTimeUtils.getHours(goalBO.getLeastLearningDuration().getDescLong())));
                    }

                }


            }
        }
    }

    /**
     * 弹出提示框
     *
     * @param tip 提示信息
     */
    final void showTipPopup(String tip) {
        // Inflated with no parent, because the view becomes the content of the popup window.
        TextView tipView = (TextView) LayoutInflater.from(this).inflate(R.layout.popupwindow_tip_textview, null);
        if (TextUtils.isEmpty(tip)) {
            tipView.setText(R.string.not_in_team);
        } else {
            tipView.setText(tip);
        }

        // Clicking done in the popup goes to ClockInviteDoneClickListener, which holds this
        // activity; the popup is centred over the refresh layout.
        tipPopup = new TipPopupWindow(this, tipView, new ClockInviteDoneClickListener(this), false);
        tipPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public String getTag() {
        // Matches the page name used in the back-press tracking event.
        return "打卡群群详情页";
    }
}
