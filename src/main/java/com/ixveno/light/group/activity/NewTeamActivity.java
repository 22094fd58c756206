/*
 * Builds the screen for one chat team: a collapsing header with the team name, avatar, data and
 * share buttons and a horizontal strip of live rooms, above a tabbed pager whose pages depend on
 * the team type. The type comes from the launch intent. Type 1 gets chat and member-activity
 * pages; types 2 and 3 add a third detail page. onCreate reads the intent, wires the views, builds
 * the pages, then registers a broadcast receiver, the shared refresh observable and the chat SDK's
 * team, member and contact observers, and onDestroy undoes these registrations. Pull-to-refresh
 * reloads the rooms, the status popup, the activity list, the current page and the group index.
 * Events from the refresh observable, whose type codes are dispatched in update, open image,
 * video, web, diary, live, album, room and profile screens.
 */
package com.ixveno.light.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nim.uikit.light.utils.IMUtils;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.netease.nim.uikit.message.attachment.WebMessageAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.ixveno.light.R;
import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.light.adapter.FragmentsPageAdapter;
import com.ixveno.light.album.activity.AlbumImageTextActivity;
import com.ixveno.light.album.activity.AlbumVideoActivity;
import com.ixveno.light.album.activity.MusicAlbumActivity;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.group.adapter.RoomAdapter;
import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.light.group.bo.TabEntity;
import com.ixveno.light.group.fragment.BlankFragment;
import com.ixveno.light.group.fragment.TeamClockDetailFragment;
import com.ixveno.light.group.fragment.TeamContractDetailFragment;
import com.ixveno.light.group.fragment.TeamFoundFragment;
import com.ixveno.light.group.widget.TeamLearningPendantView;
import com.ixveno.light.live.activity.LiveBuyActivity;
import com.ixveno.light.live.activity.SpLiveActivity;
import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.light.msg.activity.NimContactSelectActivity;
import com.ixveno.light.msg.fragment.YunXinMessageFragment;
import com.ixveno.light.msg.fragment.YunXinTeamMessageFragment;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.db.TeamChannelHelper;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.TipPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 群组封面页
 */

public class NewTeamActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, Observer, OnLoadMoreListener {
    /**
     * Opting in makes the base activity deliver bus events to onReceiveEvent below.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Static and rewritten by getTag on every call, so it holds the label for the page that was
     * current the last time any instance asked.
     */
    private static String TAG = "新的群封面";
    /**
     * Intent flag for unread chat messages; it can send the pager to the chat page and triggers
     * showNewMessageHint.
     */
    private boolean hasNewMsg;

    /**
     * Chat SDK team account; every SharedPreferences key and SDK call here is built from it, so
     * parseIntent finishes the activity when it is empty.
     */
    String teamId;
    //群类型
    private int teamType;
    /**
     * Server-side group number, distinct from teamId; it is the key for the avatar and invite maps
     * in onReceiveEvent and the argument for every GroupService and LiveRoomApi request.
     */
    int groupId;

    private String teamName;
    //群头像
    String avatarUrl;
    //群邀请信内容
    String inviteContent;
    /**
     * shareLink and shareImageUrl must both be non-empty for onShareClick to share at once;
     * otherwise fetchShareData requests them first.
     */
    String shareLink;
    String shareImageUrl;
    //群成员数量
    private long memberCount;
    /**
     * Only forwarded to the team data screen by openTeamData.
     */
    int availableBonus;
    //群聊提示，群状态类提示
    TipPopupWindow tipPopup;
    //提示群状态的popup加载器
    TeamMemberStatusPopup teamInfoLoader;
    /**
     * teamStatus and myStatus are passed untouched to the team data screen by openTeamData.
     */
    String teamStatus;
    String myStatus;
    GroupInfoBO.AnnouncementBO announcement;
    TipPopupWindow announcePopup;
    /**
     * Forwarded as a serializable extra by openTeamData; onCreate clears it before the intent is
     * parsed.
     */
    ArrayList<TeamInvitedMessageAttachment.ClockInfor> clockInfoList = new ArrayList<>();

    //加载图标
    AutoSwipeRefreshLayout refreshLayout;
    //自定义toolbar上标题
    TextView teamNameView;
    //自定义toolbar上头像
    MsgThumbImageView avatarView;
    //群资料分析按钮
    View teamDataView;
    //群分享按钮
    View shareView;
    //群内直播间列表
    RecyclerView roomListView;
    /**
     * Tab titles for type 1 teams; their count must match the fragments setupFragments builds for
     * that type, because the pager adapter and the tab layout are fed from parallel lists.
     */
    private List<String> tabTitlesTeam = Arrays.asList(BaseApplication.app.getResources().getString(R.string.string_tab_teamchat), BaseApplication.app.getResources().getString(R.string.string_tab_teamer_found));
    /**
     * Titles for type 2 teams; the third tab pairs with the clock detail fragment.
     */
    private List<String> tabTitlesClock = Arrays.asList(BaseApplication.app.getResources().getString(R.string.string_tab_teamchat), BaseApplication.app.getResources().getString(R.string.string_tab_teamer_found), BaseApplication.app.getResources().getString(R.string.string_tab_teamer_clock));
    /**
     * Titles for type 3 teams; the third tab pairs with the contract detail fragment.
     */
    private List<String> tabTitlesContract = Arrays.asList(BaseApplication.app.getResources().getString(R.string.string_tab_teamchat), BaseApplication.app.getResources().getString(R.string.string_tab_teamer_found), BaseApplication.app.getResources().getString(R.string.string_tab_teamer_data));

    /**
     * Pager pages in tab order: index 0 is always the chat fragment and index 1 the
     * member-activity fragment, and index 2, when present, the clock or contract detail page. Many
     * methods address pages by these indices.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    CommonTabLayout tabLayout;
    AppBarLayout appBarLayout;
    CoordinatorLayout coordinatorLayout;
    ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    boolean pendingFlag = false;
    private boolean returnToMyTeam = false;
    //团队学习
    TeamLearningPendantView learningPendant;

    /**
     * When true, setupPages opens the member-activity page whatever the unread state.
     */
    private boolean groupToDynamic;

    //输入框
    LinearLayout textMessageLayout;
    // 直播间列表
    RoomAdapter roomAdapter;
    /**
     * Backing list shared with the room adapter, which initRoomList creates around this same list.
     */
    private List<TeamStudyRoomBean.RoomListBO> roomList = new ArrayList<>();
    Toolbar toolbar;
    /**
     * Page number read by onLoadMore; this class never assigns it, so the value comes from
     * whatever code updates it.
     */
    int roomPage;
    int roomTotal;
    /**
     * Created in onCreate with teamId as its contact ID; markTeamRead and onDestroy rewrite the
     * contact ID and push it through the refresh manager.
     */
    RefreshModel refreshModel;
    /**
     * Latest SDK team object; isCreator reads its creator account, and it stays null until
     * requestTeamInfo gets a result.
     */
    Team team;
    /**
     * Kept so onDestroy can unregister the receiver registered by registerTeamReceiver.
     */
    private BroadcastReceiver teamMsgReceiver;

    /**
     * These three observers are handed to the chat SDK UI kit by registerTeamUpdateObserver with
     * register true in onCreate and false in onDestroy.
     */
    TeamDataChangedObserver teamDataObserver = new NewTeamDataChangedObserver(this);
    TeamMemberDataChangedObserver memberDataObserver = new TeamMemberChangeObserver(this);
    ContactChangedObserver contactObserver = new ContactChangeMessageRefresher(this);

    /**
     * The same call both registers and unregisters, depending on the flag, so the two calls must
     * pass the same observer instances.
     */
    private void registerTeamUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(memberDataObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
        // Runs on both registration and unregistration, asking the team cache for the member list
        // with no callback.
        TeamDataCache.getInstance().fetchTeamMemberList(teamId, null);
    }

    /**
     * Uses the locally cached team when the provider has it, and otherwise fetches it with a
     * callback; both paths end in updateTeamInfo. Called from setupPages and on every onResume, so
     * the header name is refreshed each time the screen returns.
     */
    private void requestTeamInfo() {
        Team t = NimUIKit.getTeamProvider().getTeamById(teamId);
        if (t != null) {
            //如果群聊在列表已经存在，则在本地直接取，不需要再从网络获取
            updateTeamInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(teamId, new NewTeamResultCallback(this));
        }
    }

    /**
     * Clears the SDK unread count and the per-user new-message preference, hides the chat tab
     * badge, tells refresh observers this team is open, then runs the chat fragment's onResume
     * again.
     */
    final void markTeamRead() {
        IMUtils.clearUnreadCount(teamId, SessionTypeEnum.Team);
        // The key is teamId joined to the user id, so each user on the device has a separate flag
        // per team.
        SpUtils.saveBoolean("SP_NEW_MESSAGR", "" + teamId + BaseApplication.app.getUid(), false);
        tabLayout.hideMsg(0);
        refreshModel.setContactID(teamId);
        ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);

        // Calling onResume directly re-runs the fragment's resume logic without a lifecycle
        // change; only the team chat fragment gets this call.
        Fragment msgFragment = getMessagefragment();
        if (msgFragment instanceof YunXinTeamMessageFragment) {
            msgFragment.onResume();
        }
    }

    /**
     * A null team is ignored, so a failed fetch leaves the previous name and member count. The
     * team is passed to the chat page, and the name goes to the toolbar and to the detail page at
     * index 2, which only type 2 and 3 teams have.
     */
    final void updateTeamInfo(final Team team) {
        if (team == null) {
            return;
        }
        this.team = team;
        Fragment msgFragment = getMessagefragment();
        if (msgFragment != null && msgFragment instanceof YunXinTeamMessageFragment) {
            ((YunXinTeamMessageFragment) msgFragment).setTeam(this.team);
        }
        this.teamName = this.team.getName();
        this.memberCount = this.team.getMemberCount();
        teamNameView.setText(TextUtils.isEmpty(teamName) ? "" : teamName);
        // The detail page is only touched once its fragment is added, because calls into a
        // fragment without a view would have nothing to update.
        if (fragments != null && fragments.size() > 2) {
            Fragment fragment = fragments.get(2);
            if (fragment != null && fragment.isAdded()) {
                if (fragment instanceof TeamContractDetailFragment) {
                    ((TeamContractDetailFragment) fragment).updateTeamName(teamName);
                } else if (fragment instanceof TeamClockDetailFragment) {
                    ((TeamClockDetailFragment) fragment).updateTeamName(teamName);
                }
            }
        }
    }

    /**
     * Starts the refresh animation only when one is not already running, which in turn calls
     * onRefresh through the listener set in initView.
     */
    public void autoRefresh() {
        if (refreshLayout != null) {
            if (!refreshLayout.isRefreshing()) {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Type 3 teams report a label for the chat, activity or data page, from the pager's current
     * item; all other types, and a type 3 team before the pager exists, report the default label.
     */
    @Override
    public String getTag() {
        TAG = "新的群封面";
        if (teamType == 3) {
            if (null != viewPager) {
                if (viewPager.getCurrentItem() == 0) {
                    TAG = "契约群群聊天页";
                } else if (viewPager.getCurrentItem() == 1) {
                    TAG = "契约群成员动态页";
                } else if (viewPager.getCurrentItem() == 2) {
                    TAG = "契约群群战况页";
                }

            }
        }
        return TAG;
    }

    /**
     * Hides the badge on the activity tab only when no new team message, file update or notice
     * update is pending; any of the three keeps it. The file and notice keys are the same ones
     * read in setupPages.
     */
    public void clearUnreadByCondition() {
        if (AppSettings.hasLatestTeamMsg(BaseApplication.app, teamId)) {
            //有最新群消息时，不清除红点
        } else if (SpUtils.getLong("SP_TEAM", teamId + "_SP_TEAM_FILE_UPDATE_" + BaseApplication.app.getUid()) != 0) {
            //有文档更新，不清除红点
        } else if (SpUtils.getLong("SP_TEAM", teamId + "_SP_TEAM_NOTICE_UPDATE_" + BaseApplication.app.getUid()) != 0) {
            //有公告更新，不清除红点
        } else {
            tabLayout.hideMsg(1);
        }

    }

    /**
     * Saves each added page under a fixed key so setupFragments can hand the same instances back
     * to the pager after recreation. A third page is stored under the contract key for both type 2
     * and type 3 teams, and setupFragments reads that key for both.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null && fragments != null) {
            // Two pages means a type 1 team; three means type 2 or 3. Any other size saves
            // nothing.
            if (fragments.size() == 2) {
                Fragment chatFragment = fragments.get(0);
                if (chatFragment != null && chatFragment.isAdded()) {
                    getSupportFragmentManager().putFragment(outState, "YunXinTeamMessageFragment", chatFragment);
                }
                Fragment dynamicFragment = fragments.get(1);
                if (dynamicFragment != null && dynamicFragment.isAdded()) {
                    getSupportFragmentManager().putFragment(outState, "teamerFoundFragment", dynamicFragment);
                }
            } else if (fragments.size() == 3) {
                Fragment chatFragment = fragments.get(0);
                if (chatFragment != null && chatFragment.isAdded()) {
                    getSupportFragmentManager().putFragment(outState, "YunXinTeamMessageFragment", chatFragment);
                }
                Fragment dynamicFragment = fragments.get(1);
                if (dynamicFragment != null && dynamicFragment.isAdded()) {
                    getSupportFragmentManager().putFragment(outState, "teamerFoundFragment", dynamicFragment);
                }
                Fragment dataFragment = fragments.get(2);
                if (dataFragment != null && dataFragment.isAdded()) {
                    getSupportFragmentManager().putFragment(outState, "teamContractDetailFragment", dataFragment);
                }

            }
        }


    }

    /**
     * Collapses the header so the pager takes the screen; the call is skipped until initView has
     * found the app bar.
     */
    public void collopseAppbar() {
        if (null != appBarLayout) {
            appBarLayout.setExpanded(false);
        }
    }

    /**
     * Time of the latest mention of the user, stored per team and user in the team preferences;
     * setMyAitInvisible resets it to zero.
     */
    public long getCurrentAitTime() {
        return SpUtils.getLong("SP_TEAM", teamId + "@" + BaseApplication.app.getUid());
    }

    public int getCurrentGroupID() {
        return groupId;
    }

    /**
     * Falls back to page 0, the chat page, when asked before the pager exists.
     */
    public int getCurrentPage() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        } else {
            return 0;
        }
    }

    public String getCurrentTeamID() {
        return teamId;
    }

    public int getCurrentTeamType() {
        return teamType;
    }

    /**
     * Returns the page at index 0, which setupFragments always fills with the chat fragment; null
     * before the pages are built.
     */
    public Fragment getMessagefragment() {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(0);
        } else {
            return null;
        }
    }

    //群资料分析
    final void openTeamData() {
        // Records a click before the team data screen opens, tagged with the current page label
        // from getTag.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), getTag(), "群资料", String.valueOf(groupId), String.valueOf(BaseApplication.app.getUid()));
        Intent intent = new Intent();
        intent.putExtra("team_id", teamId);
        intent.putExtra("GROUP_ID", groupId);
        intent.putExtra("AVATAR", avatarUrl);
        intent.putExtra("group_invite_content", inviteContent);
        intent.putExtra("TEAM_TYPE", teamType);
        intent.putExtra("TEAM_STATUS", teamStatus);
        intent.putExtra("MY_STATUS", myStatus);
        intent.putExtra("CLOCK_INFOR_ARRAY_LIST", clockInfoList);
        // The lasting-day extra is always sent as 0.
        intent.putExtra("LASTING_DAY", 0);
        intent.putExtra("AVAILABLE_BONUS", availableBonus);
        intent.setClass(NewTeamActivity.this, TeamDataActivity.class);
        startActivity(intent);
    }

    /**
     * The creator account is the lower-cased prefix joined to the numeric user id, so for user 42
     * the comparison is with the prefix followed by "42". A null team gives false.
     */
    public boolean isCreator() {
        return null != this.team && this.team.getCreator().equals("timing_test_".toLowerCase() + BaseApplication.app.getUid());
    }

    /**
     * Results are passed on only when the current page is the chat fragment; results that arrive
     * while another page is shown are not forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewPager != null && fragments != null && fragments.size() > 0) {
            int currentItem = viewPager.getCurrentItem();
            Fragment fragment = fragments.get(currentItem);
            if (fragment != null && fragment instanceof YunXinTeamMessageFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Back closes things in this order: the status tip, the team info popup, then whatever the
     * current page consumes. Only after that does the activity close, opening the user's team list
     * first when returnToMyTeam is set.
     */
    @Override
    public void onBackPressed() {
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
            return;
        }
        if (teamInfoLoader != null && teamInfoLoader.isShowing()) {
            teamInfoLoader.dismiss();
            return;
        }
        // Reads the pager without a null check, so back handling relies on initView having run.
        int currentItem = viewPager.getCurrentItem();
        if (fragments != null && fragments.size() > 0) {
            Fragment fragment = fragments.get(currentItem);
            //消息页需要返回message页面
            if (fragment != null && fragment instanceof YunXinTeamMessageFragment) {
                if (((YunXinTeamMessageFragment) fragment).onBackPressed()) {
                    return;
                }
            } else if (fragment != null && fragment instanceof TeamClockDetailFragment) {
                if (((TeamClockDetailFragment) fragment).onBackPressed()) {
                    return;
                }
            } else if (fragment != null && fragment instanceof TeamContractDetailFragment) {
                if (((TeamContractDetailFragment) fragment).onBackPressed()) {
                    return;
                }
            }
        }
        if (returnToMyTeam) {
            MyTeamActivity.Companion.launch(NewTeamActivity.this);
        }
        finish();

    }

    /**
     * Order matters: the intent must be parsed before initView and setupPages, because both read
     * teamId, groupId and teamType, and the observers are registered after the pages exist so
     * their callbacks find the fragments. The final autoRefresh triggers the first onRefresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_team);
        // Empties the list so a recreated activity starts without clock entries.
        clockInfoList.clear();
        parseIntent();
        initView();
        // Needs teamId, so it comes after parseIntent; markTeamRead and onDestroy reuse this
        // instance.
        refreshModel = new RefreshModel(null, NewTeamActivity.this, 2, null, teamId);
        setupPages(savedInstanceState);
        registerTeamReceiver();
        ReFreshManage.getReFreshManage().addObserver(this);
        registerTeamUpdateObserver(true);
        refreshLayout.autoRefresh();
    }

    /**
     * Pushes an empty contact ID through the refresh manager before detaching, then removes each
     * registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An empty contact ID is the counterpart of markTeamRead setting the team id.
        refreshModel.setContactID("");
        ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
        registerTeamUpdateObserver(false);
        ReFreshManage.getReFreshManage().deleteObserver(this);
        if (teamMsgReceiver != null) {
            unregisterReceiver(teamMsgReceiver);
        }
    }

    /**
     * Finds and wires the views. Every clickable control shares one debounced listener, and the
     * input row below the pager is built from non-focusable views.
     */
    private void initView() {
        coordinatorLayout = findViewById(R.id.cl_main_layout);
        findViewById(R.id.fl_back).setOnClickListener(clickListener);
        toolbar = findViewById(R.id.tb_banner);
        LinearLayout roomListLayout = findViewById(R.id.ll_room);
        appBarLayout = findViewById(R.id.al_appbar);
        avatarView = findViewById(R.id.iv_avatar);
        teamNameView = findViewById(R.id.tv_team_name);
        teamDataView = findViewById(R.id.iv_team_data);
        teamDataView.setOnClickListener(clickListener);
        shareView = findViewById(R.id.iv_team_share);
        shareView.setOnClickListener(clickListener);
        roomListView = findViewById(R.id.rv_room_list);
        roomListView.setVisibility(View.GONE);
        tabLayout = findViewById(R.id.ctl_groups);
        viewPager = findViewById(R.id.vp_groups);
        refreshLayout = findViewById(R.id.asrl_refresh);
        refreshLayout.setOnRefreshListener(this);
        // Places the refresh spinner between 40dp and 70dp from the top, below the collapsing
        // header.
        refreshLayout.setProgressViewOffset(true, SystemUtils.dip2px(40), SystemUtils.dip2px(70));
        // Two offset listeners: one tracks the collapse state, the other receives the room list
        // layout.
        appBarLayout.addOnOffsetChangedListener(new NewTeamAppBarStateListener(NewTeamActivity.this));
        appBarLayout.addOnOffsetChangedListener(new NewTeamOffsetListener(this, roomListLayout));
        //团队学习
        learningPendant = findViewById(R.id.teamLearningView);
        learningPendant.setOnClickListener(clickListener);
        //输入框
        findViewById(R.id.emoji_button).setOnClickListener(clickListener);
        textMessageLayout = findViewById(R.id.textMessageLayout);
        findViewById(R.id.buttonAudioMessage).setOnClickListener(clickListener);
        findViewById(R.id.buttonTextMessage).setOnClickListener(clickListener);
        findViewById(R.id.audioTextSwitchLayout).setOnClickListener(clickListener);
        findViewById(R.id.buttonMoreFuntionInText).setOnClickListener(clickListener);
        findViewById(R.id.buttonSendMessage).setOnClickListener(clickListener);
        // Tapping the box does not focus it or open a keyboard here; the tap goes to the shared
        // click listener instead.
        EditText editText = findViewById(R.id.editTextMessage);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(clickListener);
        textMessageLayout.setOnClickListener(clickListener);

    }

    /**
     * One debounced listener handles the back button, data and share buttons, learning pendant and
     * every input control; it tells them apart itself.
     */
    private NoDoubleClickListener clickListener = new NewTeamBottomClickListener(NewTeamActivity.this);


    /**
     * Loads the group index with the "view" action; GroupDetailCallback handles the reply. Runs on
     * each refresh and when the creator gets an announcement event.
     */
    private void loadGroupIndex() {
        GroupService.obtain().groupIndexData(groupId, "view", new GroupDetailCallback((NewTeamActivity.this)));
    }


    /**
     * Builds the pages, tabs and colours for the team type, then picks the opening page and sets
     * up the room strip. Types other than 1, 2 and 3 build no pages.
     */
    private void setupPages(Bundle savedInstanceState) {
        //获取团队信息
        requestTeamInfo();
        //添加群状态提示
        teamInfoLoader = new TeamMemberStatusPopup(NewTeamActivity.this, groupId);
        // Each type uses its own background colour on the app bar, toolbar, layout and status bar,
        // and its own title list for both the pager and the tabs.
        if (teamType == 1) {
            appBarLayout.setBackgroundColor(getResources().getColor(R.color.common_team_bg));
            toolbar.setBackgroundColor(getResources().getColor(R.color.common_team_bg));
            coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.common_team_bg));
            setupFragments(savedInstanceState, tabTitlesTeam);
            setupTabs(tabTitlesTeam);
            setStatusBarColor(getResources().getColor(R.color.common_team_bg));
        } else if (teamType == 2) {
            appBarLayout.setBackgroundColor(getResources().getColor(R.color.clock_team_bg));
            toolbar.setBackgroundColor(getResources().getColor(R.color.clock_team_bg));
            coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.clock_team_bg));
            setStatusBarColor(getResources().getColor(R.color.clock_team_bg));
            setupFragments(savedInstanceState, tabTitlesClock);
            setupTabs(tabTitlesClock);
        } else if (teamType == 3) {
            appBarLayout.setBackgroundColor(getResources().getColor(R.color.constract_team_bg));
            toolbar.setBackgroundColor(getResources().getColor(R.color.constract_team_bg));
            coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.constract_team_bg));
            setStatusBarColor(getResources().getColor(R.color.constract_team_bg));
            setupFragments(savedInstanceState, tabTitlesContract);
            setupTabs(tabTitlesContract);
        }

        // Both timestamps are read from the team preferences; zero means no unseen update.
        long fileUpdateTime = SpUtils.getLong("SP_TEAM", teamId + "_SP_TEAM_FILE_UPDATE_" + BaseApplication.app.getUid());
        long noticeUpdateTime = SpUtils.getLong("SP_TEAM", teamId + "_SP_TEAM_NOTICE_UPDATE_" + BaseApplication.app.getUid());
        boolean newMsg = AppSettings.hasLatestTeamMsg(BaseApplication.app, teamId);
        // Page choice: the dynamic flag opens page 1. Otherwise a file update, a notice update or
        // a new team message opens page 1; else the intent's new-message flag opens chat page 0;
        // else type 1 opens page 1 and types 2 and 3 open page 2.
        if (!groupToDynamic) {
            if ((fileUpdateTime != 0 || noticeUpdateTime != 0 || newMsg == true)) {
                viewPager.setCurrentItem(1);
                // The listener is called by hand because the pager does not report a page that is
                // already current, such as page 0 right after its adapter is set, so the tab and
                // page state would not be synced.
                pageChangeListener.onPageSelected(1);
            } else {
                if (hasNewMsg) {
                    viewPager.setCurrentItem(0);
                    pageChangeListener.onPageSelected(0);
                } else {
                    if (teamType == 1) {
                        viewPager.setCurrentItem(1);
                        pageChangeListener.onPageSelected(1);
                    } else {
                        viewPager.setCurrentItem(2);
                        pageChangeListener.onPageSelected(2);
                    }
                }
            }
        } else {//跳转到动态页面
            viewPager.setCurrentItem(1);
            pageChangeListener.onPageSelected(1);
        }
        // Uses the intent flag, not the stored new-message state read above.
        if (hasNewMsg) {
            showNewMessageHint();
        }
        initRoomList();
    }

    /**
     * Has an empty body, so the new-message hint has no effect.
     */
    final void showNewMessageHint() {
    }

    /**
     * Removes local team membership first: the SDK exit and the deletion of the stored channel
     * record. The popup shows the given text, or the default not-in-team string when it is empty,
     * and its button goes to ExitClickListener.
     */
    void showNotInTeamPopup(String content) {
        //先退出群并删除本地频道记录，再弹出提示
        IMUtils.getInstance().exitTeam(teamId);
        TeamChannelHelper.INSTANCE.delete(BaseApplication.app.getUid(), teamId);
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.popupwindow_tip_textview, null);
        if (TextUtils.isEmpty(content)) {
            textView.setText(R.string.not_in_team);
        } else {
            textView.setText(content);
        }
        tipPopup = new TipPopupWindow(this, textView, new ExitClickListener(NewTeamActivity.this), false);
        // Showing is posted to the layout's queue rather than done now.
        coordinatorLayout.post(new ShowPopupRunnable(NewTeamActivity.this));
    }

    /**
     * Shows the announcement at the centre of the pager; NewTeamDismissClickListener handles its
     * button.
     */
    void showAnnouncementPopup(String content) {
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.popupwindow_tip_textview, null);
        textView.setText(content);
        announcePopup = new TipPopupWindow(this, textView, new NewTeamDismissClickListener(NewTeamActivity.this), false);
        announcePopup.showAtLocation(viewPager, Gravity.CENTER, 0, 0);
    }


    /**
     * Fills the page list for the team type. After recreation each page is taken from the fragment
     * manager under the key onSaveInstanceState used, and a new one is made only when nothing was
     * saved, so the pager does not end up with duplicate fragments.
     */
    private void setupFragments(Bundle savedInstanceState, List<String> tabTitles) {
        fragments.clear();
        if (teamType == 1) {
            // Type 1 restores or creates the chat and activity pages only.
            if (null != savedInstanceState) {
                Fragment chatFragment = getSupportFragmentManager().getFragment(savedInstanceState, "YunXinTeamMessageFragment");
                if (chatFragment != null) {
                    fragments.add(chatFragment);
                } else {
                    fragments.add(createMessageFragment());
                }
                Fragment dynamicFragment = getSupportFragmentManager().getFragment(savedInstanceState, "teamerFoundFragment");
                if (dynamicFragment != null) {
                    fragments.add(dynamicFragment);
                } else {
                    fragments.add(new TeamFoundFragment());
                }
            } else {
                fragments.add(createMessageFragment());
                fragments.add(new TeamFoundFragment());
            }
        } else if (teamType == 2) {
            if (null != savedInstanceState) {
                Fragment chatFragment = getSupportFragmentManager().getFragment(savedInstanceState, "YunXinTeamMessageFragment");
                if (chatFragment != null) {
                    fragments.add(chatFragment);
                } else {
                    fragments.add(createMessageFragment());
                }
                Fragment dynamicFragment = getSupportFragmentManager().getFragment(savedInstanceState, "teamerFoundFragment");
                if (dynamicFragment != null) {
                    fragments.add(dynamicFragment);
                } else {
                    fragments.add(new TeamFoundFragment());
                }
                // Type 2's third page is restored from the contract key, which onSaveInstanceState
                // also uses for the clock page.
                Fragment contractFragment = getSupportFragmentManager().getFragment(savedInstanceState, "teamContractDetailFragment");
                if (contractFragment != null) {
                    fragments.add(contractFragment);
                } else {
                    fragments.add(createClockFragment());
                }

            } else {
                fragments.add(createMessageFragment());
                fragments.add(new TeamFoundFragment());
                fragments.add(createClockFragment());
            }
        } else if (teamType == 3) {
            if (null != savedInstanceState) {
                Fragment chatFragment = getSupportFragmentManager().getFragment(savedInstanceState, "YunXinTeamMessageFragment");
                if (chatFragment != null) {
                    fragments.add(chatFragment);
                } else {
                    fragments.add(createMessageFragment());
                }
                Fragment dynamicFragment = getSupportFragmentManager().getFragment(savedInstanceState, "teamerFoundFragment");
                if (dynamicFragment != null) {
                    fragments.add(dynamicFragment);
                } else {
                    fragments.add(new TeamFoundFragment());
                }
                Fragment dataFragment = getSupportFragmentManager().getFragment(savedInstanceState, "teamContractDetailFragment");
                if (dataFragment != null) {
                    fragments.add(dataFragment);
                } else {
                    fragments.add(createContractFragment());
                }

            } else {
                fragments.add(createMessageFragment());
                fragments.add(new TeamFoundFragment());
                fragments.add(createContractFragment());
            }
        }

        FragmentsPageAdapter adapter = new FragmentsPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A limit of 2 keeps up to three pages alive, which with at most three pages means none
        // are destroyed while switching, so the isAdded checks elsewhere mostly depend on first
        // creation.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // The listener is kept in a field because setupPages calls its onPageSelected directly.
        pageChangeListener = new NewTeamPageChangeListener(NewTeamActivity.this);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * Rebuilds one tab entry per title, in the same order as the pager pages, and attaches the tab
     * selection listener.
     */
    private void setupTabs(List<String> tabTitles) {
        tabEntities.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabEntity(tabTitles.get(i)));
        }

        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new NewTeamTabSelectListener((NewTeamActivity.this)));
    }

    /**
     * Requests one page of the member-activity list; NewTeamInfoObserver handles the result.
     * onRefresh always asks for page 0.
     */
    private void loadTeamFoundList(int page) {
        GroupService.obtain().getTeamFoundList(groupId, page, new NewTeamInfoObserver(NewTeamActivity.this));
    }

    /**
     * Shows the team status popup 200ms after resume, once it exists, and reloads the team so name
     * and member count stay current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != teamInfoLoader)
            new Handler().postDelayed(new NewTeamPopupRunnable(NewTeamActivity.this), 200);
        requestTeamInfo();
    }

    /**
     * Clearing the animation style and applying it stops the still-showing popup from animating
     * while the screen is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != teamInfoLoader && teamInfoLoader.isShowing()) {
            teamInfoLoader.setAnimationStyle(0);
            teamInfoLoader.update();
        }
    }

    /**
     * Reacts to bus events about this group; the avatar, invite and dismiss events carry a map or
     * id and are ignored unless they match groupId.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // A new file puts a dot on the activity tab for members; for the creator the activity page
        // instead reloads its latest files.
        if (message.getCode() == EventCodes.EVENT_NEW_FILE_UPLOADED) {
            if (!isCreator()) {
                showUnreadCount(0, 1);
            }
            if (fragments != null && fragments.size() > 1) {
                Fragment fragment = fragments.get(1);
                if (fragment != null && fragment instanceof TeamFoundFragment && fragment.isAdded() && isCreator()) {
                    ((TeamFoundFragment) fragment).getLastestFiles();
                }
            }


        } else if (message.getCode() == EventCodes.EVENT_NEW_ANOUCEMENT_UPLOADED) {
            // Same split for announcements: members get the tab dot, the creator reloads the group
            // index.
            if (!isCreator())
                showUnreadCount(0, 1);
            if (isCreator())
                loadGroupIndex();
        } else if (message.getCode() == EventCodes.EVENT_TEAM_CHANGE_AVATAR) {
            //群头像变更，同步更新子页面的头像
            HashMap<Integer, String> avatarMap = (HashMap<Integer, String>) message.getData();
            // The data maps group ids to the new avatar URL; the value is checked for emptiness
            // twice and is skipped once the activity is finishing or destroyed.
            if (avatarMap != null && avatarMap.containsKey(groupId)) {
                if (!StringUtils.isEmpty(avatarMap.get(groupId))) {
                    if (!isFinishing() && !isDestroyed()) {
                        String avatar = avatarMap.get(groupId);
                        if (!TextUtils.isEmpty(avatar)) {
                            avatarUrl = avatar;
                            avatarView.loadAsUrl(avatarUrl, SystemUtils.dip2px(30), SystemUtils.dip2px(30), R.drawable.avatar_connor_bg, null);
                            // Only type 2 and 3 teams have the detail page at index 2 that shows
                            // the avatar.
                            if (fragments != null && fragments.size() > 2) {
                                Fragment fragment = fragments.get(2);
                                if (fragment != null && fragment.isAdded()) {
                                    if (fragment instanceof TeamContractDetailFragment) {
                                        ((TeamContractDetailFragment) fragment).updateGroupAvatar(avatarUrl);
                                    } else if (fragment instanceof TeamClockDetailFragment) {
                                        ((TeamClockDetailFragment) fragment).updateGroupAvatar(avatarUrl);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (message.getCode() == EventCodes.EVENT_TEAM_UPDATE_INTOR) {
            // The invite map works like the avatar map; the new text is stored for sharing and the
            // data screen and passed to an added detail page.
            HashMap<Integer, String> inviteMap = (HashMap<Integer, String>) message.getData();
            if (inviteMap != null && inviteMap.containsKey(groupId)) {
                if (!StringUtils.isEmpty(inviteMap.get(groupId))) {
                    if (!isFinishing() && !isDestroyed()) {
                        inviteContent = inviteMap.get(groupId);
                        if (fragments != null && fragments.size() > 2) {
                            Fragment fragment = fragments.get(2);
                            if (fragment != null && fragment.isAdded()) {
                                if (fragment instanceof TeamContractDetailFragment) {
                                    ((TeamContractDetailFragment) fragment).updateTeamInviteContent(inviteContent);
                                } else if (fragment instanceof TeamClockDetailFragment) {
                                    ((TeamClockDetailFragment) fragment).updateTeamInviteContent(inviteContent);
                                }
                            }
                        }
                    }
                }
            }
        } else if (message.getCode() == EventCodes.EVENT_TEAM_DISMISS_QUIT) {
            // The event data is a group id; the screen closes only when it is this group's.
            if (!isFinishing() && !isDestroyed() && (int) message.getData() == groupId) {
                finish();
            }
        }
    }

    /**
     * Resets the stored mention time to 0, the same key getCurrentAitTime reads, and hides the
     * mention marker when the chat page is a message fragment.
     */
    public void setMyAitInvisible() {
        SpUtils.saveLong("SP_TEAM", teamId + "@" + BaseApplication.app.getUid(), 0L);
        Fragment msgFragment = getMessagefragment();
        if (msgFragment != null && msgFragment instanceof YunXinMessageFragment) {
            ((YunXinMessageFragment) msgFragment).setMyAitInvisible();
        }
    }

    public void setVpItem(int item) {
        viewPager.setCurrentItem(item);
    }

    /**
     * A positive count shows a number on the given tab; zero or less shows a plain dot resized to
     * 10dp square, so with density 3 the dot is 30 by 30 pixels. Callers in this class pass 0, so
     * they always get the dot.
     */
    public void showUnreadCount(int count, int index) {
        MsgView rtv1 = tabLayout.getMsgView(index);
        DisplayMetrics dm = rtv1.getResources().getDisplayMetrics();
        if (count > 0) {
            tabLayout.showMsg(index, count);
        } else {
            tabLayout.showDot(index);
            // The cast assumes the tab layout places its badge views in a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rtv1.getLayoutParams();
            lp.width = (int) (10 * dm.density);
            lp.height = (int) (10 * dm.density);
            rtv1.setLayoutParams(lp);
        }
        // The margin and zero stroke apply to both the number and the dot forms.
        tabLayout.setMsgMargin(index, 3, 10);
        rtv1.setStrokeWidth(0);
    }

    /**
     * Without network the spinner is stopped and nothing loads; otherwise the spinner keeps
     * running here and is not stopped by this method.
     */
    @Override
    public void onRefresh() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            stopRefresh();
            return;
        }
        // Room paging and the activity list both restart from page 0.
        loadLiveRooms(0);
        if (teamInfoLoader != null) {
            teamInfoLoader.initData(0);
        }
        loadTeamFoundList(0);
        // The chat page is never reloaded here; any other current page is reloaded from its first
        // page when it is a lazy-load fragment.
        if (viewPager.getCurrentItem() != 0) {
            int currentItem = viewPager.getCurrentItem();
            if (fragments != null && fragments.size() > currentItem) {
                Fragment fragment = fragments.get(currentItem);
                if (fragment instanceof LazyLoadFragment) {
                    ((LazyLoadFragment) fragment).loadDataFromFirst();
                }
            }
        }
        loadGroupIndex();
    }

    /**
     * Public so the code that handles load results can end the spinner; it only acts while a
     * refresh is showing.
     */
    public void stopRefresh() {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Called by the shared refresh manager for every instance registered with it. Only
     * RefreshModel arguments are handled, and only while a team cover screen is the top activity,
     * so screens in the background do not react. The model's type code picks the action; the
     * contact ID field carries the id each action needs.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (!(arg instanceof RefreshModel)) {
            return;
        }
        if (!(BaseApplication.app.getTopActivity() instanceof NewTeamActivity)) {
            return;
        }
        final RefreshModel model = (RefreshModel) arg;
        int type = model.getType();
        // Type 1 collects the conversation's image messages for a gallery; non-image messages are
        // ignored.
        if (type == 1) {
            //进入图片预览页面
            IMMessage message = model.getImMessage();
            if (message.getMsgType() == MsgTypeEnum.image) {
                IMUtils.getInstance().queryImageMessages(message, new ImageGalleryCallback(NewTeamActivity.this, message, model));
            }
        } else if (type == 4) {
            // Type 4 handles a team invitation card; the membership check goes to
            // NewTeamInviteListener and needs network.
            final TeamInvitedMessageAttachment attachment = (TeamInvitedMessageAttachment) model.getImMessage().getAttachment();
            if (!SystemUtils.isNetworkAvailable()) {
                this.showToast(R.string.network_is_not_available, false);
                return;
            }
            IMUtils.getInstance().isMyTeam(attachment.getTeamID(), new NewTeamInviteListener(NewTeamActivity.this, attachment));

        } else if (type == 5) {
            Context context = model.getContext();
            VideoAttachment videoAttachment = (VideoAttachment) model.getImMessage().getAttachment();
            // Plays the local file when one exists and otherwise the remote URL.
            String videoPath = videoAttachment.getPath();
            if (StringUtils.isEmpty(videoPath)) {
                videoPath = videoAttachment.getUrl();
            }
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("VIDEO_PATH", videoPath);
            intent.putExtra("VIDEO_SOURCE", true);
            context.startActivity(intent);

        } else if (type == 6) {
            IMMessage message = model.getImMessage();
            String activityUrl = ((WebMessageAttachment) message.getAttachment()).getUrlStr();
            String shareIcUrl = ((WebMessageAttachment) message.getAttachment()).getUrlImage();
            Intent intent = new Intent();
            intent.setClass(NewTeamActivity.this, WebViewActivity.class);
            intent.putExtra("ACTIVITY_URL", activityUrl);
            intent.putExtra("ACTIVITY_SHARE_ICON_URL", shareIcUrl);
            startActivity(intent);
        } else if (type == 7) {
            // Type 7 starts team member selection for the team id in the model, with request code
            // 16.
            String teamId = model.getContactID();
            NimContactSelectActivity.ContactSelectParams param = new NimContactSelectActivity.ContactSelectParams();
            param.type = NimContactSelectActivity.ContactSelectType.TEAM_MEMBER;
            param.teamId = teamId;
            // The result comes back through onActivityResult, which passes it on only while the
            // chat page is current.
            NimContactSelectActivity.startActivityForResult(this, param, 16);
        } else if (type == 8) {
            IMMessage message = model.getImMessage();
            ForwardShareInfo forwardShareInfo = ForwardShareInfo.Builder()
                    .setIMMessage(message)
                    .setContentForwardingType(5)
                    .build();
            Intent intent = new Intent(NewTeamActivity.this, ForwardingActivity.class);
            intent.putExtra("forward_data", forwardShareInfo);
            // Type 8 forwards the message with forwarding type 5; the result comes back under
            // request code 110.
            startActivityForResult(intent, 110);
        } else if (type == 9) {
            String diaryId = model.getContactID();
            if (!TextUtils.isEmpty(diaryId)) {
                Intent intent = new Intent(NewTeamActivity.this, DiaryDetailsActivity.class);
                // Types 9 and 10 parse the contact ID as a diary id, so it must be a decimal long.
                intent.putExtra("STUDY_DIARY_ID", Long.parseLong(diaryId));
                intent.putExtra("pageSource", "群聊天");
                startActivity(intent);
            }
        } else if (type == 10) {
            String diaryId = model.getContactID();
            if (!TextUtils.isEmpty(diaryId)) {
                // Type 10 does nothing while the intercom window is floating.
                if (BaseApplication.isIntercomFloating()) {
                    return;
                }
                Intent intent = new Intent(NewTeamActivity.this, VlogListActivity.class);
                intent.putExtra("STUDY_DIARY_ID", Long.parseLong(diaryId));
                intent.putExtra("pageSource", "群聊天");
                startActivity(intent);
            }
        } else if (type == 11) {//直播间
            String liveRoomId = model.getContactID();
            if (!TextUtils.isEmpty(liveRoomId)) {
                SpLiveActivity.openAct(NewTeamActivity.this, liveRoomId);
            }
        } else if (type == 12) {//直播预购
            String liveRoomId = model.getContactID();
            if (!TextUtils.isEmpty(liveRoomId)) {
                LiveBuyActivity.openAct(NewTeamActivity.this, liveRoomId);
            }
        } else if (type == 13) {//图文相册
            String togetherId = model.getContactID();
            if (!TextUtils.isEmpty(togetherId)) {
                AlbumImageTextActivity.Companion.launch(NewTeamActivity.this, togetherId, 0);
            }
        } else if (type == 14) {//视频相册
            String togetherId = model.getContactID();
            if (!TextUtils.isEmpty(togetherId)) {
                AlbumVideoActivity.Companion.launch(NewTeamActivity.this, togetherId, 0);
            }
        } else if (type == 15) {//音频相册
            String togetherId = model.getContactID();
            if (!TextUtils.isEmpty(togetherId)) {
                MusicAlbumActivity.launch(NewTeamActivity.this, togetherId, 0);
            }
        } else if (type == 16) {
            String liveRoomId = model.getContactID();
            if (!TextUtils.isEmpty(liveRoomId)) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("questionRoomId", Integer.parseInt(liveRoomId));
                RouterUtils.open(NewTeamActivity.this, "ACTIVITY_ANSWERING_ROOM", param);
            }
        } else if (type == 17) {
            String roomId = model.getContactID();
            HashMap<String, Object> param = new HashMap<>();
            param.put("roomId", roomId);
            RouterUtils.open(NewTeamActivity.this, "ACTIVITY_STUDY_ROOM_DETAIL", param);
        } else if (type == 18) {
            String roomId = model.getContactID();
            if (IntercomService.unConnectBeforeEnterNotSameChannel(NewTeamActivity.this, roomId)) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("channelNo", roomId);
                RouterUtils.open(NewTeamActivity.this, "ACTIVITY_SHUDONG_INTERCOM_PAGE", param);
            }
        } else if (type == 19) {
            // Type 19 strips the lower-cased account prefix and parses the rest as a user id, so
            // the prefix followed by "42" opens user 42's home page. Anything that fails to parse
            // is dropped with no click event and no navigation.
            String originUId = model.getContactID();
            if (!TextUtils.isEmpty(originUId)) {
                try {
                    originUId = originUId.replace("timing_test_".toLowerCase(), "");
                    int userId = Integer.parseInt(originUId);
                    EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), getTag(), "头像", groupId + "", originUId);
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("USER_ID", userId);
                    RouterUtils.open(NewTeamActivity.this, "ACTIVITY_USER_HOME_PAGE_NEW", param);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 注册群消息更新广播
     **/
    private void registerTeamReceiver() {
        // Listens for the new-team-message broadcast; NewTeamReceiver handles it, and the receiver
        // is kept for onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("lightBROADCAST_TEAM_RECEIVED_NEW_MSG");
        teamMsgReceiver = (new NewTeamReceiver(NewTeamActivity.this));
        registerReceiver(teamMsgReceiver, filter);
    }

    /**
     * Sets up the horizontal room strip around roomList; reaching the end calls onLoadMore and
     * taps go to StudyRoomItemClickListener. initView hides the strip, so something else must make
     * it visible.
     */
    private void initRoomList() {
        roomAdapter = new RoomAdapter(NewTeamActivity.this, roomList);
        roomListView.setLayoutManager(new LinearLayoutManager(NewTeamActivity.this, LinearLayoutManager.HORIZONTAL, false));
        roomListView.setAdapter(roomAdapter);
        roomAdapter.getLoadMoreModule().setEnableLoadMore(true);
        roomAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        roomAdapter.setOnItemClickListener(new StudyRoomItemClickListener(NewTeamActivity.this));
    }

    /**
     * Builds the forward data from the team fields and adds the share image and a title formatted
     * with the team name.
     */
    final void shareTeamInvite() {
        ForwardShareInfo forwardShareInfo = ForwardDataBuilder.teamCommonFormatForwardData(groupId, teamId, inviteContent, avatarUrl, teamName, memberCount);
        forwardShareInfo.setMiniProgramImageUrl(shareImageUrl);
        forwardShareInfo.setMiniProgramTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_ordinary_group), teamName));
        Intent intent = new Intent(NewTeamActivity.this, ForwardingActivity.class);
        intent.putExtra("forward_data", forwardShareInfo);
        startActivity(intent);
    }

    //分享交给最后一页处理，普通群在分享数据齐全时直接分享，否则先获取分享数据
    final void onShareClick() {
        // Sharing is given to the last page: the clock and contract detail pages share themselves,
        // and a type 1 team's last page is the activity page, so it uses the share fields instead.
        Fragment fragment = fragments.get(fragments.size() - 1);
        if (fragment != null) {
            if (fragment instanceof TeamClockDetailFragment) {
                ((TeamClockDetailFragment) fragment).teamShare();
            } else if (fragment instanceof TeamContractDetailFragment) {
                ((TeamContractDetailFragment) fragment).teamShare();
            } else if (!TextUtils.isEmpty(shareLink) && !TextUtils.isEmpty(shareImageUrl)) {
                shareTeamInvite();
            } else {
                fetchShareData();
            }
        }
    }

    /**
     * Needs network. The loading indicator is shown before the request, and NewTeamShareCallback
     * receives the share data.
     */
    private void fetchShareData() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
        GroupService.obtain().teamShareData(groupId, new NewTeamShareCallback(NewTeamActivity.this));

    }


    /**
     * Asks for the page stored in roomPage, while a refresh always asks for page 0.
     */
    @Override
    public void onLoadMore() {
        loadLiveRooms(roomPage);
    }

    /**
     * The callback is given the requested page, so it can tell a first page from an appended one.
     */
    private void loadLiveRooms(int page) {
        LiveRoomApi.obtain().getGroupLiveRoomList(groupId, page, new StudyRoomListCallback(NewTeamActivity.this, page));
    }

    /**
     * Missing extras fall back to type 1, group 0 and both flags false. An absent intent or an
     * empty team id shows an error and calls finish.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            teamType = intent.getIntExtra("TEAM_TYPE", 1);
            teamId = intent.getStringExtra("team_id");
            groupId = intent.getIntExtra("GROUP_ID", 0);
            hasNewMsg = intent.getBooleanExtra("has_new_msg", false);
            groupToDynamic = intent.getBooleanExtra("GROUP_TO_DYNAMIC", false);
        } else {
            showToast(R.string.string_team_error, false);
            finish();
        }
        if (TextUtils.isEmpty(teamId)) {
            showToast(R.string.string_team_error, false);
            finish();
        }
    }

    /**
     * The chat page is configured only through arguments: session type Team, teamId as the
     * account, and the team type.
     */
    private YunXinTeamMessageFragment createMessageFragment() {
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        arguments.putString("account", teamId);
        arguments.putInt("teamType", teamType);
        YunXinTeamMessageFragment fragment = new YunXinTeamMessageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The contract page gets the activity's launch extras with GROUP_ID set from the parsed value.
     */
    private TeamContractDetailFragment createContractFragment() {
        Bundle arguments = getIntent().getExtras();
        arguments.putInt("GROUP_ID", groupId);
        TeamContractDetailFragment fragment = new TeamContractDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Built like the contract page, with the same extras and GROUP_ID.
     */
    private TeamClockDetailFragment createClockFragment() {
        Bundle arguments = getIntent().getExtras();
        arguments.putInt("GROUP_ID", groupId);
        TeamClockDetailFragment fragment = new TeamClockDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Copies size and GIF state from the attachment and prefers the remote URL over the local
     * path. When both are empty it returns null, so callers must check.
     */
    @NonNull
    PhotoGalleryBO toPhotoGalleryBO(ImageAttachment imageAttachment) {
        String url = imageAttachment.getUrl();
        int height = imageAttachment.getHeight();
        int width = imageAttachment.getWidth();
        boolean isGif = ImageUtil.isGif(imageAttachment.getExtension());
        PhotoGalleryBO photoGalleryBO = new PhotoGalleryBO();
        photoGalleryBO.setGif(isGif);
        photoGalleryBO.setWidth(width);
        photoGalleryBO.setHeight(height);
        String path = imageAttachment.getPath();
        if (!TextUtils.isEmpty(url)) {
            photoGalleryBO.setImageUrl(url);
        } else if (!TextUtils.isEmpty(path)) {
            photoGalleryBO.setImageUrl(path);
        } else {
            return null;
        }
        return photoGalleryBO;
    }

    /**
     * Codes 803 and 804 leave the screen open with no message; any other error code shows a toast
     * and closes the screen.
     */
    final void onGroupInfoError(int code) {
        if (code == 803 || code == 804) {

        } else {
            showToast("获取群组信息失败,请关闭app重进", false);
            finish();
        }
    }


}
