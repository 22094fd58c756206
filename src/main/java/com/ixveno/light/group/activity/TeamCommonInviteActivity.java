/*
 * Shows the detail page of an ordinary discussion group to a non-member, with invite sharing.
 * onCreate reads the extras and then initView binds the views, sets up a 4-column member grid and
 * a 3-column star grid, offsets the toolbar, and starts two requests at once: the group index and
 * the invite data. The callbacks receive this activity; updateGroupInfo fills the header, intro,
 * cover, count, members and stars and caches the values used for sharing, and showGroupData fills
 * the averaged study figures. share() fetches share data until miniProgramImageUrl is set, and
 * after that forwardInviteData builds the share from the cached fields.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixveno.light.R;
import com.ixveno.light.group.adapter.TeamCommonStarAdapter;
import com.ixveno.light.group.adapter.TeamMemberDiscussionAdapter;
import com.ixveno.light.group.bean.TeamCommonInviteDataBean;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.bean.group.NormalGroupBO;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.AppConstants;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.ExpandableTextView;
import com.ixveno.lightlibrary.widget.TipPopupWindow;

import java.util.ArrayList;

public class TeamCommonInviteActivity extends BaseActivity {

    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    /**
     * Package-private, like the other unmodified view fields here, so classes in the same package
     * that hold this activity can reach them.
     */
    ImageView backArrowView;
    TextView titleView;
    ImageView backgroundView;

    TextView teamNameView;
    private TextView teamCountView;
    TipPopupWindow tipPopup;

    View teamTypeLayout;
    private RecyclerView memberList;
    private TextView learningView;
    private TextView avgTipView;
    private TextView getUpView;
    private TextView diaryView;
    private TextView sleepView;
    private RecyclerView topUserList;

    /**
     * An empty or null value makes share() request share data first instead of forwarding.
     */
    String miniProgramImageUrl;
    private View shareLayout;

    private View seeAllLayout;
    private View starLayout;
    private View introLayout;

    private ExpandableTextView introView;
    private View dividerView;


    Integer groupId;
    String teamId;

    private String avatarUrl;
    private boolean openVerify;

    private String teamName;

    /**
     * Stays 0 until updateGroupInfo runs; it is sent as the member count in the forwarded share.
     */
    private long memberCount;
    /**
     * Holds either the real description or the hint text, so the forwarded share always carries
     * some text once updateGroupInfo has run.
     */
    private String groupDesc;

    private void initView() {
        //初始化view
        appBarLayout = findViewById(R.id.toplayout_appbar1);
        toolbar = findViewById(R.id.toorbar);
        backArrowView = findViewById(R.id.activity_banner_back_arrow_iv);
        titleView = findViewById(R.id.activity_banner_title_tv);
        backgroundView = findViewById(R.id.bg_iv);
        teamNameView = findViewById(R.id.team_name_tv);
        if (!StringUtils.isEmpty(teamName)) {
            teamNameView.setText(teamName);
        }
        teamTypeLayout = findViewById(R.id.team_type_ll);
        seeAllLayout = findViewById(R.id.see_all_rl);
        memberList = findViewById(R.id.team_member_rv);
        learningView = findViewById(R.id.team_data_learning_tv);
        avgTipView = findViewById(R.id.tv_team_data_avg_tip);
        getUpView = findViewById(R.id.team_data_getup_tv);
        diaryView = findViewById(R.id.team_data_diary_tv);
        sleepView = findViewById(R.id.team_data_sleep_tv);
        teamCountView = findViewById(R.id.team_count_tv);
        starLayout = findViewById(R.id.team_star_view);
        topUserList = findViewById(R.id.top_user_rv);
        shareLayout = findViewById(R.id.team_share_ll);
        View backLayout = findViewById(R.id.activity_banner_back_ll);

        introLayout = findViewById(R.id.team_intro_ll);
        introView = findViewById(R.id.team_intro_ctv);
        dividerView = findViewById(R.id.line_v);

        // GridLayoutManager extends LinearLayoutManager; four columns fit the at most four members
        // that updateGroupInfo shows, so they sit on one row.
        LinearLayoutManager memberLayoutManager = new GridLayoutManager(this, 4);
        memberLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        memberList.setLayoutManager(memberLayoutManager);

        LinearLayoutManager userLayoutManager = new GridLayoutManager(this, 3);
        userLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        topUserList.setLayoutManager(userLayoutManager);

        // The toolbar is adjusted before data loads; both requests are sent without waiting for
        // each other, so their callbacks can arrive in either order.
        setupToolbar();
        loadGroupIndex();
        // Unlike loadGroupIndex, this request has no network check and shows no loading indicator.
        loadInviteData();

        backLayout.setOnClickListener(new TeamCommonInviteBackListener(this));
        seeAllLayout.setOnClickListener(new TeamCommonInviteMembersClickListener(this));
        shareLayout.setOnClickListener(new TeamCommonInviteShareListener(this));

    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "GROUP_ID" extra gives 0; a missing intent leaves groupId null.
            groupId = intent.getIntExtra("GROUP_ID", 0);
            teamId = intent.getStringExtra("team_id");
            avatarUrl = intent.getStringExtra("AVATAR");
            teamName = intent.getStringExtra("team_name");
        }
    }

    /**
     * 群分享
     */
    final void share() {

        // The first tap requests share data because no image URL is held yet; later taps forward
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
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "讨论组群详情页", "返回", String.valueOf(groupId), String.valueOf(BaseApplication.app.getUid()), "未进群");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_common_invite);
        // The page is full screen, which is why setupToolbar pushes the toolbar below the status
        // bar.
        setFullScreen(true);
        parseIntent();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending main-handler callbacks and messages tokened with this activity, so none
        // run after it is gone.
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
     * 群首页数据
     */
    private void loadGroupIndex() {

        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }

        showLoading();

        GroupService.obtain().groupIndexData(groupId, "join", new InviteInfoCallback(this));
    }

    /**
     * 转发分享数据
     */
    final void forwardInviteData() {

        // 构造数据
        ForwardShareInfo forwardData = ForwardDataBuilder.teamCommonFormatForwardData(groupId, teamId, groupDesc, avatarUrl, teamName, memberCount);
        // Before updateGroupInfo has run, the share would carry a null description, a member count
        // of 0 and the name from the intent.
        forwardData.setMiniProgramImageUrl(miniProgramImageUrl);
        forwardData.setMiniProgramTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_ordinary_group), teamName));

        // 启动转发界面
        Intent forwardIntent = new Intent(this, ForwardingActivity.class);
        forwardIntent.putExtra("forward_data", forwardData);
        startActivity(forwardIntent);

    }

    /**
     * 获取分享卡片
     */
    private void requestShareData() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();

        GroupService.obtain().teamShareData(groupId, new TeamCommonInviteShareCallback(this));
    }

    private void loadInviteData() {

        GroupService.obtain().teamCommonInviteGroupData(groupId, new InviteDataCallback(this));

    }

    final void updateGroupInfo(GroupInfoBO groupInfo, NormalGroupBO normalGroupBO) {

        // A response can arrive after the activity is destroyed; returning here avoids touching
        // its views or starting a Glide load for a destroyed activity.
        if (isDestroyed()) {
            return;
        }

        // groupInfo is not null-checked here, so callers must pass a non-null value.
        this.openVerify = groupInfo.isOpenVerify();

        this.memberCount = groupInfo.getMemberCount();

        teamName = groupInfo.getName();
        titleView.setText(groupInfo.getName());
        teamNameView.setText(groupInfo.getName());

        // With no description, the intro block and its divider are hidden, but groupDesc still
        // gets the hint so the share has text.
        if (TextUtils.isEmpty(groupInfo.getGroupDesc())) {
            introLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);

            groupDesc = getString(R.string.str_team_intro_hint);
            introView.setText(groupDesc);
        } else {
            introLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);

            groupDesc = groupInfo.getGroupDesc();
            introView.setText(groupInfo.getGroupDesc());
        }

        avatarUrl = groupInfo.getAvatarFile();
        // getCover() is dereferenced directly, so the group info must include a cover; the image
        // is centre-cropped with a default placeholder.
        ImageLoadUtils.loadImage(this, groupInfo.getCover().getUrl(), backgroundView, new RequestOptions().centerCrop().placeholder(R.drawable.default_image));

        teamCountView.setText(String.format(getString(R.string.str_user_count), groupInfo.getMemberCount()));

        // The list is capped at four members: for example, seven members show the first four,
        // three show all three, and a null group or member list gives an empty grid.
        ArrayList memberList = new ArrayList<>();
        if (null != normalGroupBO && null != normalGroupBO.getMemberList()) {

            if (normalGroupBO.getMemberList().size() >= 4) {
                memberList.addAll(normalGroupBO.getMemberList().subList(0, 4));
            } else {
                memberList.addAll(normalGroupBO.getMemberList());
            }

        }

        TeamMemberDiscussionAdapter memberAdapter = new TeamMemberDiscussionAdapter(true, this, memberList, new TeamInviteMemberClickListener(this, memberList));
        this.memberList.setAdapter(memberAdapter);

        // When the star list is null, the star section keeps its current visibility; an empty list
        // hides it.
        if (null != normalGroupBO && null != normalGroupBO.getStarList()) {
            if (normalGroupBO.getStarList().size() == 0) {
                starLayout.setVisibility(View.GONE);

            } else {
                starLayout.setVisibility(View.VISIBLE);

                TeamCommonStarAdapter topUserAdapter = new TeamCommonStarAdapter(this, normalGroupBO.getStarList());
                topUserList.setAdapter(topUserAdapter);
            }
        }
    }

    /**
     * 初始化toolbar
     */
    private void setupToolbar() {
        // The toolbar's parent is a CollapsingToolbarLayout, whose LayoutParams extend
        // FrameLayout.LayoutParams; a different parent would make this cast throw.
        FrameLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();

        int margin = 0;

        // On Android 6.0 and above the top margin equals the status bar height; on older versions
        // it stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6.0 以上版本
            margin = ScreenUtils.getStatusBarTop(this);
        }
        lp.setMargins(0, margin, 0, 0);

        // The offset listener receives this activity and is notified as the app bar collapses or
        // expands.
        appBarLayout.addOnOffsetChangedListener(new TeamCommonInviteOffsetListener(this));
    }

    /**
     * 展示群数据
     *
     * @param data 群数据
     */
    void showGroupData(TeamCommonInviteDataBean.GroupData data) {

        // A null result leaves every statistic view unchanged.
        if (data != null) {

            // The default label is reset first, so a minutes label from an earlier call does not
            // remain when the value is shown in hours.
            avgTipView.setText(R.string.team_data_learning);

            if (data.getAvgLearningTime() > 0) {

                // Values below AppConstants.TIME_1_HOUR are shown in minutes with the minutes
                // label, and larger values in hours; zero or negative values show "0".
                if (data.getAvgLearningTime() < AppConstants.TIME_1_HOUR) {
                    learningView.setText(DateTimeUtils.getMinutes(data.getAvgLearningTime()));
                    avgTipView.setText(R.string.team_data_learning_minutes);
                } else {
                    learningView.setText(DateTimeUtils.getHours(data.getAvgLearningTime()));
                }

            } else {
                learningView.setText("0");
            }

            if (!StringUtils.isEmpty(data.getAvgUpTime())) {
                getUpView.setText(data.getAvgUpTime());
                // The enabled state is true when a real time is shown and false when the
                // placeholder text is shown.
                getUpView.setEnabled(true);
            } else {
                getUpView.setText(R.string.team_data_value);
                getUpView.setEnabled(false);
            }

            diaryView.setText(data.getAvgFeedNum());

            if (!StringUtils.isEmpty(data.getAvgSleepTime())) {
                sleepView.setText(data.getAvgSleepTime());
                sleepView.setEnabled(true);
            } else {
                sleepView.setText(R.string.team_data_value);
                sleepView.setEnabled(false);
            }
        }

    }

    /**
     * 显示提示框
     *
     * @param tip 提示文字
     */
    void showTipPopup(String tip) {
        TextView tipView = (TextView) LayoutInflater.from(this).inflate(R.layout.popupwindow_tip_textview, null);

        if (TextUtils.isEmpty(tip)) {
            tipView.setText(R.string.not_in_team);
        } else {
            tipView.setText(tip);
        }

        // Closing the popup goes to InviteCloseClick, which holds this activity; the popup is
        // centred over the cover image.
        tipPopup = new TipPopupWindow(this, tipView, new InviteCloseClick(this), false);
        tipPopup.showAtLocation(backgroundView, Gravity.CENTER, 0, 0);
    }

    @Override
    public String getTag() {
        // Matches the page name used in the back-press tracking event.
        return "讨论组群详情页";
    }
}
