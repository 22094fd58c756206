/*
 * Shows a clock-in group's detail as one scrolling list: a header with the user's daily goals,
 * streak, today's place and a top-three podium, then ranking rows and an optional no-data footer.
 * initView3 builds the header, footer and ClockRankAdapter, and initData2 reads the group id and
 * then notifies an optional listener. updateView, called from outside, fills the header and rows
 * and caches the team's name, avatar, description, id, goals and member count, which the share
 * path reads later. teamShare opens the forwarding screen at once when both mini program fields
 * are filled, and otherwise first requests share data through GroupService. Rank pages are
 * requested through fetchRankList, and every callback and listener is handed this fragment.
 */
package com.ixveno.light.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.light.utils.NotificationsUtils;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.ixveno.light.R;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.group.adapter.ClockRankAdapter;
import com.ixveno.light.group.widget.RankLoadMoreView;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.ClockInTimeBO;
import com.ixveno.lightlibrary.bean.group.GoalBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.bean.group.RankListBO;
import com.ixveno.lightlibrary.bean.user.CommonUserBO;
import com.ixveno.lightlibrary.bean.user.SimpleUserBO;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CircleProgress;
import com.ixveno.lightlibrary.widget.FSRoundImageView;
import com.ixveno.lightlibrary.widget.toast.ToastProvider;

import java.util.ArrayList;

/**
 * The package-private fields below can be read and written by the listener and callback classes in
 * this package; the rest are set by initView3, initData2 and updateView.
 */
public class TeamClockDetailFragment extends LazyLoadFragment {

    /**
     * Holds only ranks from fourth place on, because the first three go to the header podium; the
     * header and the no-data footer are attached to this adapter.
     */
    ClockRankAdapter rankAdapter;
    private TextView learningStatusView;
    /**
     * Goal from getNewGoal; only the share message reads it, while the on-screen rows use goal.
     */
    private GoalBO newGoal;
    /**
     * Read from the GROUP_ID argument in initData2, so it is 0 until then; both share and rank
     * requests send it.
     */
    private int groupId;
    private LinearLayout rankLayout;
    private ImageView avatarImage;
    private TextView nameView;
    private LinearLayout learningLayout;
    private TextView learningTimeView;
    /**
     * Fired once from initData2 when set.
     */
    private OnViewCreatedListener viewCreatedListener;
    /**
     * Share fields, filled by updateView and replaceable through the update methods below.
     */
    private String teamId;
    private String teamName;
    private String avatarFile;
    private String inviteContent;
    private long memberCount;

    /**
     * Podium slots for ranks one to three; showTopThree hides them and shows them again on each
     * call.
     */
    private LinearLayout topOneLayout;
    private LinearLayout topTwoLayout;
    private LinearLayout topThreeLayout;
    private FSRoundImageView topOneAvatar;
    private FSRoundImageView topTwoAvatar;
    private FSRoundImageView topThreeAvatar;
    private TextView topOneName;
    private TextView topTwoName;
    private TextView topThreeName;
    private TextView topOneDays;
    private TextView topTwoDays;
    private TextView topThreeDays;

    private TextView countDownView;
    private TextView placeTodayView;
    RecyclerView rankRecycler;
    private LinearLayout getUpLayout;
    private LinearLayout sleepLayout;
    private TextView getUpTimeView;
    private TextView sleepTimeView;
    private TextView getUpStatusView;
    private TextView sleepStatusView;
    /**
     * Both are inflated once in initView3; footerView is added to or removed from the adapter
     * depending on whether rows past third place exist.
     */
    private View headerView;
    private View footerView;
    private CircleProgress studyProgress;
    private GoalBO goal;

    /**
     * Last getHasGoal value for each row, updated only when the view is for today and that row has
     * not failed; otherwise the earlier value stays.
     */
    boolean earlyGoalDone;
    boolean lateGoalDone;
    private boolean learningGoalDone;
    /**
     * True when updateView found no ranks beyond the podium; reset to false at the start of each
     * updateView.
     */
    boolean rankEmpty;

    /**
     * Both must be non-empty for teamShare to skip the network request; no method of this class
     * assigns them.
     */
    String miniProgramImageUrl;
    String miniProgramUrl;
    /**
     * Page index sent to teamRankList; page 0 counts as a refresh and shows the loading view. No
     * method of this class changes it.
     */
    Integer rankPage = 0;

    /**
     * Returns early when detached from an activity, or with a toast when offline, so loading is
     * shown only once both checks pass. TeamClockShareCallback is given this fragment to act on
     * the result.
     */
    private void fetchShareData() {
        if (activity == null) {
            return ;
        }
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return ;
        }

        showLoading();
        GroupService.obtain().teamShareData(groupId, new TeamClockShareCallback(this));
    }

    /**
     * Hook fired from initData2 right after groupId is read.
     */
    public interface OnViewCreatedListener {
        void onViewCreated();
    }

    /**
     * Must be set before initData2 runs, because the listener is not fired again later.
     */
    public void setOnViewCreated(OnViewCreatedListener viewCreatedListener) {
        this.viewCreatedListener = viewCreatedListener;
    }

    /**
     * Builds label and time pairs from newGoal, one per goal that is present, wraps them with the
     * cached team fields into a ForwardShareInfo and starts ForwardingActivity with it under the
     * forward_data extra. With newGoal null nothing opens, and a failure toast appears only when
     * NotificationsUtils.isNotificationEnabled returns true.
     */
    public void showSharePopupWindow() {
        ArrayList<TeamInvitedMessageAttachment.ClockInfor>
                clockInfor = new ArrayList<>();

        if (newGoal != null) {

            // Entries keep the order early, sleep, learning; a goal with early and sleep times but
            // no learning duration gives two entries.
            if (newGoal.getEarlyClockInTime() != null)
                clockInfor.add(new TeamInvitedMessageAttachment.ClockInfor("早起打卡", newGoal.getEarlyClockInTime().getDesc()));

            if (newGoal.getLateClockInTime() != null)
                clockInfor.add(new TeamInvitedMessageAttachment.ClockInfor("睡觉打卡", newGoal.getLateClockInTime().getDesc()));

            // Only the learning duration's description goes through DateTimeUtils.getClockFormat;
            // the other two are passed as they are.
            if (newGoal.getLeastLearningDuration() != null)
                clockInfor.add(new TeamInvitedMessageAttachment.ClockInfor("至少学习", DateTimeUtils.getClockFormat(newGoal.getLeastLearningDuration().getDesc())));

            // Checked after the list is built but before activity is used as the Intent context,
            // so a detached fragment skips the share without a message.
            if (activity == null) {
                return ;
            }
            ForwardShareInfo shareInfor = ForwardDataBuilder.teamRecordFormatForwardData(groupId, teamId, inviteContent, avatarFile, teamName, clockInfor, memberCount);
            shareInfor.setMiniProgramImageUrl(miniProgramImageUrl);
            // The team name fills the invite string to form the mini program title; miniProgramUrl
            // itself is not put into the share info here.
            shareInfor.setMiniProgramTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_punch_group), teamName));
            Intent i = new Intent(activity, ForwardingActivity.class);
            i.putExtra("forward_data", shareInfor);
            startActivity(i);

        } else if (NotificationsUtils.isNotificationEnabled(getContext())) {
            // Reached only when newGoal is null; with the notification check false the user gets
            // no feedback.
            ToastProvider.getInstance(activity).makeTextShow(getResources().getString(R.string.share_fail_toast), 0L);
        }

    }

    /**
     * These setters only change cached share fields; no view is refreshed.
     */
    public void updateGroupAvatar(String avatarFile) {
        this.avatarFile = avatarFile;
    }

    public void updateTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void updateTeamInviteContent(String inviteContent) {
        this.inviteContent = inviteContent;
    }

    /**
     * Example: miniProgramUrl set but miniProgramImageUrl empty fails the check, so share data is
     * fetched instead of opening the share screen.
     */
    public void teamShare() {
        if (!TextUtils.isEmpty(miniProgramUrl) && !TextUtils.isEmpty(miniProgramImageUrl)) {
            showSharePopupWindow();
        } else {
            fetchShareData();
        }
    }

    /**
     * Requires initView3 to have run, since every view written here comes from the header it
     * inflates. With isToday false each present goal row shows the tomorrow text and stays
     * disabled; otherwise each row shows failed, completed, or a tappable to-finish button.
     */
    public void updateView(GroupInfoBO groupInfoBO, ClockInGroupBO clockInGroupBO, boolean isToday) {
        rankEmpty = false;
        // The group is saved through IMTeamDaoImpl before any view is touched.
        IMTeamDaoImpl.getInstance().saveIMTeam(groupInfoBO);
        avatarFile = groupInfoBO.getAvatarFile();
        teamName = groupInfoBO.getName();
        inviteContent = groupInfoBO.getGroupDesc();
        teamId = groupInfoBO.getTeamID();
        goal = clockInGroupBO.getGoal();
        newGoal = clockInGroupBO.getNewGoal();
        memberCount = groupInfoBO.getMemberCount();
        // The countdown is written even when goal is null; everything inside the goal check is
        // not, so a null goal leaves rank, name, streak and podium from the previous call.
        countDownView.setText(String.format(getString(R.string.str_count_down), clockInGroupBO.getRemainUnGoalDayCount()));

        if (goal != null) {
            ClockInTimeBO earlyClockInTime = goal.getEarlyClockInTime();
            if (earlyClockInTime != null) {
                getUpLayout.setVisibility(View.VISIBLE);
                // Each row starts disabled with no background, so only the to-finish branch ends
                // with a clickable, blue-backed button; this clears state left on the same views
                // by an earlier call.
                getUpStatusView.setEnabled(false);
                getUpStatusView.setBackgroundResource(0);
                getUpTimeView.setText(earlyClockInTime.getDesc());
                if (!isToday) {
                    getUpStatusView.setText(getString(R.string.str_to_tomorrow));
                    getUpStatusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                } else if (earlyClockInTime.isFail()) {
                    getUpStatusView.setText(getString(R.string.str_dk_failed));
                    getUpStatusView.setTextColor(getResources().getColor(R.color.error_text_color));
                    getUpStatusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                } else {
                    // Failed and not-today rows skip this line, leaving earlyGoalDone unchanged.
                    earlyGoalDone = earlyClockInTime.getHasGoal();
                    if (earlyGoalDone) {
                        getUpStatusView.setText(getString(R.string.course_plan_completed));
                        getUpStatusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                        getUpStatusView.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        getUpStatusView.setEnabled(true);
                        getUpStatusView.setText(getString(R.string.str_to_finish));
                        getUpStatusView.setTextColor(getResources().getColor(R.color.white));
                        getUpStatusView.setBackgroundResource(R.drawable.blue_rectangle_bg);
                    }
                }
            } else {
                getUpLayout.setVisibility(View.GONE);
            }

            ClockInTimeBO lateClockInTime = goal.getLateClockInTime();
            if (lateClockInTime != null) {
                sleepLayout.setVisibility(View.VISIBLE);
                sleepStatusView.setEnabled(false);
                sleepStatusView.setBackgroundResource(0);
                if (!isToday) {
                    sleepStatusView.setText(getString(R.string.str_to_tomorrow));
                    sleepStatusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                } else if (lateClockInTime.isFail()) {
                    sleepStatusView.setText(getString(R.string.str_dk_failed));
                    sleepStatusView.setTextColor(getResources().getColor(R.color.error_text_color));
                    sleepStatusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                } else {
                    lateGoalDone = lateClockInTime.getHasGoal();
                    if (lateGoalDone) {
                        sleepStatusView.setText(getString(R.string.course_plan_completed));
                        sleepStatusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                        sleepStatusView.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        sleepStatusView.setEnabled(true);
                        sleepStatusView.setText(getString(R.string.str_to_finish));
                        sleepStatusView.setTextColor(getResources().getColor(R.color.white));
                        sleepStatusView.setBackgroundResource(R.drawable.blue_rectangle_bg);
                    }
                }

                sleepTimeView.setText(lateClockInTime.getDesc());
            } else {
                sleepLayout.setVisibility(View.GONE);
            }

            ClockInTimeBO leastLearningDuration = goal.getLeastLearningDuration();
            if (leastLearningDuration != null) {
                learningLayout.setVisibility(View.VISIBLE);
                learningStatusView.setEnabled(false);
                learningStatusView.setBackgroundResource(0);
                // Hours come from DateTimeUtils.getHours on the duration's getDescLong and fill
                // the learning_task_duration format.
                learningTimeView.setText(String.format(getString(R.string.learning_task_duration), DateTimeUtils.getHours(leastLearningDuration.getDescLong())));

                if (!isToday) {
                    learningStatusView.setText(getString(R.string.str_to_tomorrow));
                    learningStatusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                } else if (leastLearningDuration.isFail()) {
                    learningStatusView.setText(getString(R.string.str_dk_failed));
                    learningStatusView.setTextColor(getResources().getColor(R.color.error_text_color));
                    learningStatusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                } else {
                    learningGoalDone = leastLearningDuration.getHasGoal();
                    if (learningGoalDone) {
                        learningStatusView.setText(getString(R.string.course_plan_completed));
                        learningStatusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                        learningStatusView.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        learningStatusView.setEnabled(true);
                        learningStatusView.setTextColor(getResources().getColor(R.color.white));
                        learningStatusView.setBackgroundResource(R.drawable.blue_rectangle_bg);
                        learningStatusView.setText(getString(R.string.str_to_finish));
                    }
                }
            } else {
                learningLayout.setVisibility(View.GONE);
            }

            // Today's place is getRank from the group payload.
            placeTodayView.setText(String.format(getString(R.string.str_place_today), clockInGroupBO.getRank()));

            CommonUserBO userInfo = clockInGroupBO.getUserInfo();
            if (userInfo != null) {
                String nickname = userInfo.getNickname();
                // An empty nickname leaves the previous text in place.
                if (!TextUtils.isEmpty(nickname)) {
                    nameView.setText(nickname);
                }

                String avatar = userInfo.getAvatar();
                // The small-avatar resize style is appended to the URL; unlike the podium avatars,
                // no emptiness check is made before loading.
                ImageLoadUtils.loadCircleImageView(activity, avatar + OssImageUtils.getSmallUserAvatarResizeStyle(), avatarImage);
            }

            // lastDays is unboxed by the comparison, so the payload must carry it. Example: 99
            // gets a 52dp value size, while 100 and above get 45dp.
            Integer lastDays = clockInGroupBO.getLastDays();
            if(lastDays >= 100) {
                studyProgress.setmValueSize(SystemUtils.dip2px(45));
            } else {
                studyProgress.setmValueSize(SystemUtils.dip2px(52));
            }
            studyProgress.setValue(lastDays);

            ArrayList<RankListBO> rankList = clockInGroupBO.getRankList();
            // Example: five entries put ranks one to three on the podium and the other two into
            // the adapter; two entries fill two podium slots, leave the list empty and show the
            // footer.
            if (rankList != null && rankList.size() > 0) {

                rankLayout.setVisibility(View.VISIBLE);

                showTopThree(rankList);
                if (rankList.size() > 3) {
                    // 如果获取集合数量大于3，则移除前3个元素
                    for (int i = 0; i < 3; i++) {
                        // Removes in place from the list inside clockInGroupBO, so that payload no
                        // longer holds the top three afterwards; the podium was filled from it
                        // above.
                        rankList.remove(0);
                    }

                    rankAdapter.setNewData(rankList);

                    // The footer count checks keep the single footer from being added twice or
                    // removed when absent.
                    if (rankAdapter.getFooterLayoutCount() == 1) {
                        rankAdapter.removeFooterView(footerView);
                    }
                } else {
                    rankEmpty = true;
                    // 如果获取集合数量小于等于3，则显示排名和暂无数据视图
                    rankAdapter.setNewData(null);
                    if (rankAdapter.getFooterLayoutCount() == 0) {
                        rankAdapter.addFooterView(footerView);
                    }
                }
            } else {
                rankEmpty = true;

                rankAdapter.setNewData(null);
                // 显示暂无数据
                if (rankAdapter.getFooterLayoutCount() == 0) {
                    rankAdapter.addFooterView(footerView);
                }
                // With no ranks at all the podium row is hidden too.
                rankLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header and footer are inflated with no parent and attached to the adapter, so they scroll
     * with the rank rows. bindListeners runs last because it needs the status views and the
     * adapter's load-more module.
     */
    @Override
    protected void initView3(View view) {
        headerView = LayoutInflater.from(activity).inflate(R.layout.team_clock_detail_header, null);
        countDownView = headerView.findViewById(R.id.count_down_tv);
        studyProgress = headerView.findViewById(R.id.study_progress_bar);
        placeTodayView = headerView.findViewById(R.id.place_today_tv);
        nameView = headerView.findViewById(R.id.name_tv);
        topOneName = headerView.findViewById(R.id.tv_top_1_name);
        topTwoName = headerView.findViewById(R.id.tv_top_2_name);
        topThreeName = headerView.findViewById(R.id.tv_top_3_name);
        topOneDays = headerView.findViewById(R.id.tv_top_1_day);
        topTwoDays = headerView.findViewById(R.id.tv_top_2_day);
        topThreeDays = headerView.findViewById(R.id.tv_top_3_day);
        topOneLayout = headerView.findViewById(R.id.ll_top1);
        topTwoLayout = headerView.findViewById(R.id.ll_top2);
        topThreeLayout = headerView.findViewById(R.id.ll_top3);
        topOneAvatar = headerView.findViewById(R.id.iv_top_1);
        topTwoAvatar = headerView.findViewById(R.id.iv_top_2);
        topThreeAvatar = headerView.findViewById(R.id.iv_top_3);
        avatarImage = headerView.findViewById(R.id.avatar_img);
        rankLayout = headerView.findViewById(R.id.ll_ranking);
        getUpLayout = headerView.findViewById(R.id.ll_get_up);
        sleepLayout = headerView.findViewById(R.id.ll_sleep);
        learningLayout = headerView.findViewById(R.id.ll_learning);
        getUpTimeView = headerView.findViewById(R.id.tv_get_up_time);
        sleepTimeView = headerView.findViewById(R.id.tv_sleep_time);
        learningTimeView = headerView.findViewById(R.id.tv_learning_time);
        getUpStatusView = headerView.findViewById(R.id.tv_get_up_status);
        sleepStatusView = headerView.findViewById(R.id.tv_sleep_status);
        learningStatusView = headerView.findViewById(R.id.tv_learning_status);

        footerView = LayoutInflater.from(activity).inflate(R.layout.team_clock_detail_no_data_footer, null);

        rankRecycler = (RecyclerView) view.findViewById(R.id.rv);
        rankRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data; updateView supplies the rows.
        rankAdapter = new ClockRankAdapter(activity, null);
        rankAdapter.getLoadMoreModule().setLoadMoreView(new RankLoadMoreView());
        rankAdapter.setHasStableIds(true);
        rankAdapter.addHeaderView(headerView);
        // Header and footer stay shown while the adapter has no rows, which the podium-only and
        // no-rank cases depend on.
        rankAdapter.setHeaderWithEmptyEnable(true);
        rankAdapter.setFooterWithEmptyEnable(true);
        rankRecycler.setAdapter(rankAdapter);

        bindListeners();
    }

    /**
     * Requests page rankPage of the group's ranking behind the same detach and offline guards as
     * fetchShareData; TeamClockRankCallback is given this fragment.
     */
    final void fetchRankList() {
        if (activity == null)
            return;

        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }

        // When refresh the list, show the loading view.
        if (rankPage == 0)
            showLoading();
        GroupService.obtain().teamRankList(groupId, rankPage, new TeamClockRankCallback(this));
    }

    /**
     * Android does not deliver taps to a disabled view, so the three status listeners fire only
     * for rows that updateView left in the to-finish state.
     */
    private void bindListeners() {
        getUpStatusView.setOnClickListener(new ClockDetailFirstClickListener(this));
        sleepStatusView.setOnClickListener(new ClockDetailSecondClickListener(this));
        learningStatusView.setOnClickListener(new ClockDetailIdleClickListener(this));
        ClockDetailLoadMoreListener loadMoreListener = new ClockDetailLoadMoreListener(this);
        rankAdapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * Requires arguments to be set on the fragment; a missing GROUP_ID key reads as 0.
     */
    @Override
    protected void initData2(Bundle bundle) {
        Bundle arguments = getArguments();
        groupId = arguments.getInt("GROUP_ID");

        if (viewCreatedListener != null) {
            viewCreatedListener.onViewCreated();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_team_clock_detail;
    }

    /**
     * Returns false unconditionally; the fragment keeps no back-navigation state.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Returns null; the fragment supplies no tag of its own.
     */
    @Override
    public String getFragmentTag() {
        return null;
    }

    /**
     * Requires a non-empty list, since the first entry is read without a size check. All three
     * slots are hidden first and each slot with an entry is shown again, so a list of two leaves
     * the third hidden. An empty nickname or avatar keeps whatever that slot showed before.
     */
    private void showTopThree(ArrayList<RankListBO> rankList) {
        topOneLayout.setVisibility(View.INVISIBLE);
        topTwoLayout.setVisibility(View.INVISIBLE);
        topThreeLayout.setVisibility(View.INVISIBLE);

        RankListBO rankListBOOne = rankList.get(0);
        if (rankListBOOne != null) {
            topOneLayout.setVisibility(View.VISIBLE);
            SimpleUserBO userInfo = rankListBOOne.getUserInfo();
            String nickname = userInfo.getNickname();
            if (!TextUtils.isEmpty(nickname)) {
                topOneName.setText(nickname);
            }
            // The days text is lastDays turned into a string and put into the clock_total_days
            // format.
            String timeStr = String.valueOf(rankListBOOne.getLastDays());
            topOneDays.setText(String.format(getResources().getString(R.string.clock_total_days), timeStr));
            String avatarStr = userInfo.getAvatar();
            if (!TextUtils.isEmpty(avatarStr)) {
                ImageLoadUtils.loadImage(activity, avatarStr + OssImageUtils.getSmallUserAvatarResizeStyle(), topOneAvatar, new RequestOptions().placeholder(R.drawable.default_image));
            }


            // Each podium avatar gets a different listener class, each given this fragment and
            // that slot's user.
            topOneAvatar.setOnClickListener(new MemberAvatarClickListener(this, userInfo));
        }
        // Indexes 1 and 2 are read only when the list is long enough, so missing entries become
        // null and their slots stay hidden.
        RankListBO rankListBOTwo = rankList.size() >= 2 ? rankList.get(1) : null;
        if (rankListBOTwo != null) {
            topTwoLayout.setVisibility(View.VISIBLE);
            SimpleUserBO userInfo = rankListBOTwo.getUserInfo();
            String nickname = userInfo.getNickname();
            if (!TextUtils.isEmpty(nickname)) {
                topTwoName.setText(nickname);
            }
            String timeStr = String.valueOf(rankListBOTwo.getLastDays());
            topTwoDays.setText(String.format(getResources().getString(R.string.clock_total_days), timeStr));
            String avatarStr = userInfo.getAvatar();
            if (!TextUtils.isEmpty(avatarStr)) {
                ImageLoadUtils.loadImage(activity, avatarStr + OssImageUtils.getSmallUserAvatarResizeStyle(), topTwoAvatar,
                        new RequestOptions().placeholder(R.drawable.default_image));
            }

            topTwoAvatar.setOnClickListener(new MemberNameClickListener(this, userInfo));
        }

        RankListBO rankListBOThree = rankList.size() >= 3 ? rankList.get(2) : null;
        if (rankListBOThree != null) {
            topThreeLayout.setVisibility(View.VISIBLE);
            SimpleUserBO userInfo = rankListBOThree.getUserInfo();
            // Only the third slot checks userInfo for null; when it is null the slot is shown but
            // keeps its earlier texts and avatar.
            if (userInfo != null) {
                String nickname = userInfo.getNickname();
                if (!TextUtils.isEmpty(nickname)) {
                    topThreeName.setText(nickname);
                }
                String timeStr = String.valueOf(rankListBOThree.getLastDays());
                topThreeDays.setText(String.format(getResources().getString(R.string.clock_total_days), timeStr));
                String avatarStr = userInfo.getAvatar();
                if (!TextUtils.isEmpty(avatarStr)) {
                    ImageLoadUtils.loadImage(activity, avatarStr + OssImageUtils.getSmallUserAvatarResizeStyle(), topThreeAvatar,
                            new RequestOptions().placeholder(R.drawable.default_image));
                }

                topThreeAvatar.setOnClickListener(new MemberCardClickListener(this, userInfo));
            }
        }

    }
}
