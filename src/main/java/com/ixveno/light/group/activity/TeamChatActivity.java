/*
 * onCreate reads the intent, closes at once when team_id is empty, and otherwise embeds
 * YunXinTeamMessageFragment for that NIM team. It then subscribes to ReFreshManage and to the NIM
 * team, member and contact observables, and onDestroy unsubscribes from all four. The locally
 * cached Team goes to the fragment first, and then the backend group data is requested through
 * TeamChatDataCallback. Helpers such as that callback and the listener classes call back into the
 * package-visible methods for the announcement, file tip and tip popups. Image-tap refresh events
 * open the gallery through TeamChatImageGalleryCallback, which converts each attachment with
 * parser2PhotoGalleryBO. EventBus events can close this screen or rename its title.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.light.utils.IMUtils;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.ixveno.light.R;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.group.adapter.TeamMemberStudyAdapter;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.light.group.widget.DrawerTopLayout;
import com.ixveno.light.group.widget.TeamAnnouncementDialog;
import com.ixveno.light.group.widget.TeamChatTitleView;
import com.ixveno.light.im.LiveRoomLauncher;
import com.ixveno.light.msg.fragment.YunXinTeamMessageFragment;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.TipPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * Chat screen of a discussion or clock-in group (route ACTIVITY_TEAM_CHAT): the NIM team chat
 * fragment under a title bar and a top drawer that shows which members are studying. Group
 * details from the backend fill the title, the announcement, the file tip and the prompts for a
 * small group.
 */
public class TeamChatActivity extends BaseActivity implements Observer, TeamMemberStudyAdapter.OnJumpPageListener {
    /**
     * Assigned only by updateTeamInfo, and only with a non-null Team.
     */
    Team team;
    /**
     * Backend group id (GROUP_ID, default 0), used for GroupService requests and for matching the
     * EventBus payloads.
     */
    int groupID;
    /**
     * NIM team account (team_id), used for the session, the unread counters and the SpUtils keys.
     */
    String teamID;
    /**
     * A value of 2 makes getTag return the clock-in label; any other value gives the discussion
     * label.
     */
    int teamType;
    private String teamName;
    /**
     * showAnnouncement reads it without a null check, so it must be set before that method is
     * called.
     */
    GroupInfoBO groupInfo;
    YunXinTeamMessageFragment teamMessageFragment;
    TeamAnnouncementDialog teamAnnouncementDialog;
    PopupWindow tipPopupWindow;
    PopupWindow lessMemberPopupWindow;
    private TeamMemberStatusPopup memberStatusPopup;
    final ArrayList<TeamInvitedMessageAttachment.ClockInfor> clockInforArrayList = new ArrayList<>();

    /**
     * Kept as final fields so that the same instances passed in with true are removed with false
     * in onDestroy.
     */
    private final TeamDataChangedObserver teamDataChangedObserver = new TeamChatTeamObserver(this);
    private final TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamChatMemberObserver(this);
    private final ContactChangedObserver friendDataChangedObserver = new ContactChangeRefresher(this);

    @Override
    public String getTag() {
        return teamType == 2 ? "打卡群群聊天页" : "讨论组群聊天页";
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true is what makes onReceiveEvent receive the group events below.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_chat);
        setFullScreen(false);
        Intent intent = getIntent();
        teamType = intent.getIntExtra("TEAM_TYPE", 1);
        teamID = intent.getStringExtra("team_id");
        groupID = intent.getIntExtra("GROUP_ID", 0);
        teamName = intent.getStringExtra("team_name");
        // Returning right after finish keeps the fragment and the observers from being set up for
        // an empty id.
        if (TextUtils.isEmpty(teamID)) {
            showToast(R.string.string_team_error, false);
            finish();
            return;
        }
        Bundle arguments = new Bundle();
        // The fragment is told it shows a Team session for account teamID, with the group type
        // passed along.
        arguments.putSerializable("type", SessionTypeEnum.Team);
        arguments.putString("account", teamID);
        arguments.putInt("teamType", teamType);
        teamMessageFragment = new YunXinTeamMessageFragment();
        teamMessageFragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, teamMessageFragment).commit();
        // Image taps from the message list arrive through this subscription in update.
        ReFreshManage.getReFreshManage().addObserver(this);
        registerTeamUpdateObserver(true);
        initViews();
        // The provider may return null here; updateTeamInfo then ignores it and waits for the
        // observers.
        updateTeamInfo(NimUIKit.getTeamProvider().getTeamById(teamID));
        getTeamInfo();
        setTeamUnRead();
    }

    private void initViews() {
        TeamChatTitleView titleView = (TeamChatTitleView) findViewById(R.id.view_top_title);
        titleView.getBackView().setOnClickListener(new BackClickListener(this));
        titleView.getDetailView().setOnClickListener(new TeamInfoClickListener(this));
        // When team_name is missing, the title keeps its layout default.
        if (!TextUtils.isEmpty(teamName)) {
            titleView.updateTeamName(teamName);
        }
        findViewById(R.id.tv_file_tip).setOnClickListener(new FileListClickListener(this));
        ((DrawerTopLayout) findViewById(R.id.drawerTopLayout)).setOnStateChangeListener(new TeamChatHandToggleAction(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fading the drawer content out rebuilds it with fresh study data (TeamChatDrawerAnimListener).
        ((DrawerTopLayout) findViewById(R.id.drawerTopLayout)).getTitleView().animate()
                .alpha(0f).setDuration(200L).setListener(new TeamChatDrawerAnimListener(this)).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false removes the same observer instances added in onCreate.
        registerTeamUpdateObserver(false);
        ReFreshManage.getReFreshManage().deleteObserver(this);
    }

    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    private void registerTeamUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
    }

    private void getTeamInfo() {
        // When offline, neither the loading dialog nor the request is started.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.network_is_not_available, false);
            return;
        }
        showLoading();
        GroupService.obtain().groupIndexData(groupID, "view", new TeamChatDataCallback(this));
    }

    private void setTeamUnRead() {
        // Resets two local markers and the NIM unread count. For teamID "12" and uid 34, the long
        // key is "12@34" and the boolean key is "1234", which has no separator.
        SpUtils.saveLong("SP_TEAM", teamID + "@" + BaseApplication.app.getUid(), 0L);
        IMUtils.clearUnreadCount(teamID, SessionTypeEnum.Team);
        SpUtils.saveBoolean("SP_NEW_MESSAGR", teamID + BaseApplication.app.getUid(), false);
    }

    final void updateTeamInfo(Team team) {
        if (team == null) {
            return;
        }
        this.team = team;
        // The fragment gets every non-null Team that arrives, first from the cache and later from
        // the observers.
        teamMessageFragment.setTeam(team);
    }

    /**
     * Shows the announcement to members (not the builder) while it is marked as updated.
     */
    final void showAnnouncement() {
        GroupInfoBO.AnnouncementBO announcement = groupInfo.getAnnouncement();
        if (announcement == null) {
            return;
        }
        String content = announcement.getContent();
        // All three conditions must hold: the content is non-empty, the stored update marker under
        // a key such as "12_SP_TEAM_NOTICE_UPDATE_34" is above 0, and the user is not the builder.
        if (!TextUtils.isEmpty(content)
                && SpUtils.getLong("SP_TEAM", teamID + "_SP_TEAM_NOTICE_UPDATE_" + BaseApplication.app.getUid()) > 0L
                && !groupInfo.isBuilder()) {
            // Posted to the main thread so it is safe to call from a network callback.
            MainThreadUtils.runOnMainThread(new ShowAnnouncementTask(this, content, announcement));
        }
    }

    /**
     * Shows the file tip while the group's files are marked as updated; tapping it opens the file
     * list.
     */
    final void showFileTip() {
        // The marker key follows the announcement pattern, for example
        // "12_SP_TEAM_FILE_UPDATE_34"; a value of 0 or a missing value hides the tip.
        boolean updated = SpUtils.getLong("SP_TEAM", teamID + "_SP_TEAM_FILE_UPDATE_" + BaseApplication.app.getUid()) > 0L;
        findViewById(R.id.tv_file_tip).setVisibility(updated ? View.VISIBLE : View.GONE);
    }

    /**
     * The group is gone or the user is no longer in it: leave the local session, tell why and close
     * on tap.
     */
    final void showTipPopupWindow(String errorMsg) {
        // The local NIM team is left before the popup is shown.
        IMUtils.getInstance().exitTeam(teamID);
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.popupwindow_tip_textview, null);
        // A null or empty server message falls back to the generic not_in_team text.
        if (TextUtils.isEmpty(errorMsg)) {
            textView.setText(R.string.not_in_team);
        } else {
            textView.setText(errorMsg);
        }
        tipPopupWindow = new TipPopupWindow(this, textView, new ChatExitClickListener(this), false);
        // Display goes through the root view's queue via ChatPopupShowRunnable, while
        // showLessMemberPopupWindow shows its popup inline.
        findViewById(R.id.cl_root).post(new ChatPopupShowRunnable(this));
    }

    final void showLessMemberPopupWindow(String message) {
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.popupwindow_tip_textview, null);
        textView.setText(message);
        lessMemberPopupWindow = new TipPopupWindow(this, textView, new ChatPopupDismissClickListener(this), false);
        // Centered on cl_root right away, and dismissed by ChatPopupDismissClickListener.
        lessMemberPopupWindow.showAtLocation((View) findViewById(R.id.cl_root), Gravity.CENTER, 0, 0);
    }

    final PhotoGalleryBO parser2PhotoGalleryBO(ImageAttachment attachment) {
        PhotoGalleryBO photoGalleryBO = new PhotoGalleryBO();
        // GIF detection uses only the file extension.
        photoGalleryBO.setGif(ImageUtil.isGif(attachment.getExtension()));
        photoGalleryBO.setWidth(attachment.getWidth());
        photoGalleryBO.setHeight(attachment.getHeight());
        // A remote URL wins over a local path; with neither, the method returns null and the
        // caller skips the image.
        if (!TextUtils.isEmpty(attachment.getUrl())) {
            photoGalleryBO.setImageUrl(attachment.getUrl());
        } else if (!TextUtils.isEmpty(attachment.getPath())) {
            photoGalleryBO.setImageUrl(attachment.getPath());
        } else {
            return null;
        }
        return photoGalleryBO;
    }

    @Override
    public void showStudySleepPop() {
        // Built lazily once for groupID and reused on later shows.
        if (memberStatusPopup == null) {
            memberStatusPopup = new TeamMemberStatusPopup(this, groupID);
        }
        memberStatusPopup.initData(0);
        memberStatusPopup.showAtLocation((View) findViewById(R.id.cl_root), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void jumpToLiveRoomPage(TeamStudyRoomBean.RoomListBO item) {
        if (item.getSpUser() != null) {
            new LiveRoomLauncher(this, item.getSpUser().id, item.getSpUser().isFollow)
                    .enterRoom(item.getDeskNo(), item.getLearningRoomID());
        }
    }

    /**
     * Image taps in the chat open the gallery over all images of the session.
     */
    @Override
    public void update(Observable o, Object arg) {
        // The activity ignores payloads that are not a RefreshModel and ignores all events while
        // another activity is on top, so a background chat does not open the gallery.
        if (!(arg instanceof RefreshModel) || BaseApplication.app.getTopActivity() != this) {
            return;
        }
        RefreshModel model = (RefreshModel) arg;
        IMMessage message = model.getImMessage();
        // Only REFRESH_SHOW_IMG events that carry an image message go on to the gallery lookup.
        if (model.getType() == RefreshModel.REFRESH_SHOW_IMG && message != null && message.getMsgType() == MsgTypeEnum.image) {
            IMUtils.getInstance().queryImageMessages(message, new TeamChatImageGalleryCallback(this, message, model));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that requests the fragment started get their results.
        teamMessageFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first, for example to close its own panels; only when it
        // declines does the activity close.
        if (teamMessageFragment != null && teamMessageFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onReceiveEvent(EventMessage<?> event) {
        super.onReceiveEvent(event);
        // Events that arrive while the screen is closing are dropped before any view lookup.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (event.getCode() == EventCodes.EVENT_TEAM_DISMISS_QUIT) {
            // The payload must be an Integer group id; only a match with groupID closes this chat.
            if ((Integer) event.getData() == groupID) {
                finish();
            }
        } else if (event.getCode() == EventCodes.EVENT_TEAM_NAME_CHANGE) {
            // The payload maps group ids to new names; a missing or empty name leaves the title
            // unchanged.
            String name = ((HashMap<Integer, String>) event.getData()).get(groupID);
            if (!TextUtils.isEmpty(name)) {
                ((TeamChatTitleView) findViewById(R.id.view_top_title)).updateTeamName(name);
            }
        } else if (event.getCode() == EventCodes.EVENT_TEAM_FEEDLIST) {
            // Hides the title's new-message dot only for this group's feed event.
            if ((Integer) event.getData() == groupID) {
                ((TeamChatTitleView) findViewById(R.id.view_top_title)).getNewMsgView().setVisibility(View.GONE);
            }
        }
    }
}
