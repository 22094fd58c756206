/*
 * onCreate reads the group id and type from the intent, wires the title, join button and drawer to
 * listener objects that hold this activity, and builds an adapter whose up-fetch and refresh
 * listeners also get the activity. loadMessages sends a page request for mGroupID and the cursor
 * mTailID to CustomTeamChatMessageCallback. The public accessors expose the group id, type,
 * cursor, adapter, group info and tip popup to those helpers. setMGroupInfo decides which listener
 * the join button uses.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.group.adapter.CustomTeamChatAdapter;
import com.ixveno.light.group.adapter.TeamMemberStudyAdapter;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.group.bean.TeamStudyRoomBean;
import com.ixveno.light.group.widget.DrawerTopLayout;
import com.ixveno.light.group.widget.TeamChatTitleView;
import com.ixveno.light.im.LiveRoomLauncher;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.SystemUtils;

/**
 * Chat record of a group for someone who is not in it (route ACTIVITY_CUSTOM_TEAM_CHAT): the
 * backend's copy of the messages, read page by page upwards, with the join entry at the bottom.
 */
public class CustomTeamChatActivity extends BaseActivity implements TeamMemberStudyAdapter.OnJumpPageListener {
    /**
     * Returned by getTag as this page's label.
     */
    String TAG = "讨论组消息记录页";
    /**
     * From the GROUP_ID extra, 0 when absent; it is sent with every page request and used to build
     * the member popup.
     */
    private int mGroupID;
    private int teamType;
    /**
     * Page cursor passed to getCustomTeamMessage; being private, it changes only through
     * setMTailID.
     */
    private int mTailID;
    private GroupInfoBO mGroupInfo;
    private CustomTeamChatAdapter mAdapter;
    private PopupWindow tipPopupWindow;
    /**
     * Created on the first showStudySleepPop and reused afterwards.
     */
    private TeamMemberStatusPopup memberStatusPopup;
    /**
     * True once the last page has been read.
     */
    Boolean i = false;
    /**
     * Set to true at the start of each request in loadMessages; nothing in this class sets it
     * back.
     */
    boolean isLoading;

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_team_chat);
        setFullScreen(false);
        Intent intent = getIntent();
        mGroupID = intent.getIntExtra("GROUP_ID", 0);
        // Defaults to 1 when the caller sends no TEAM_TYPE.
        teamType = intent.getIntExtra("TEAM_TYPE", 1);
        TeamChatTitleView titleView = (TeamChatTitleView) findViewById(R.id.title_custom_team);
        titleView.getBackView().setOnClickListener(new CustomChatBackClickListener(this));
        titleView.getDetailView().setOnClickListener(new TeamInviteClickListener(this));
        // This is only the initial listener; setMGroupInfo replaces it once the group info
        // arrives.
        findViewById(R.id.tv_join_team).setOnClickListener(new TeamInviteButtonClickListener(this));
        ((DrawerTopLayout) findViewById(R.id.drawerTopLayout)).setOnStateChangeListener(new HandStateFunction(this));

        mAdapter = new CustomTeamChatAdapter(this, null);
        // With up-fetch on, reaching the top of the list asks ChatUpFetchListener for older
        // messages.
        mAdapter.getUpFetchModule().setUpFetchEnable(true);
        mAdapter.getUpFetchModule().setOnUpFetchListener(new ChatUpFetchListener(mAdapter, this));
        mAdapter.setOnRefreshListener(new ChatRefreshAction(mAdapter, this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_message_team);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The first request goes out with mTailID still 0.
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fading the drawer content out rebuilds it with fresh study data (TeamChatDrawerAnimatorListener).
        ((DrawerTopLayout) findViewById(R.id.drawerTopLayout)).getTitleView().animate()
                .alpha(0f).setDuration(200L).setListener(new TeamChatDrawerAnimatorListener(this)).start();
    }

    /**
     * No caching: each call runs findViewById again.
     */
    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    /**
     * Reads the page before mTailID (0: the latest page).
     */
    final void loadMessages() {
        // When offline the method returns before isLoading is set, so no request is pending.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.network_is_not_available, false);
            return;
        }
        isLoading = true;
        GroupService.obtain().getCustomTeamMessage(mGroupID, mTailID, new CustomTeamChatMessageCallback(this));
    }

    public final int getMGroupID() {
        return mGroupID;
    }

    public final int getTeamType() {
        return teamType;
    }

    public final int getMTailID() {
        return mTailID;
    }

    public final void setMTailID(int tailID) {
        this.mTailID = tailID;
    }

    public final CustomTeamChatAdapter getMAdapter() {
        return mAdapter;
    }

    public final GroupInfoBO getMGroupInfo() {
        return mGroupInfo;
    }

    /**
     * Without group info the group can no longer be joined, so the join entry only tells so.
     */
    public final void setMGroupInfo(GroupInfoBO groupInfo) {
        this.mGroupInfo = groupInfo;
        // A non-null info restores the invite listener; null installs InvalidTeamTipListener
        // instead.
        findViewById(R.id.tv_join_team).setOnClickListener(groupInfo != null
                ? new TeamInviteButtonClickListener(this) : new InvalidTeamTipListener(this));
    }

    public final PopupWindow getTipPopupWindow() {
        return tipPopupWindow;
    }

    public final void setTipPopupWindow(PopupWindow tipPopupWindow) {
        this.tipPopupWindow = tipPopupWindow;
    }

    @Override
    public void showStudySleepPop() {
        if (memberStatusPopup == null) {
            memberStatusPopup = new TeamMemberStatusPopup(this, mGroupID);
        }
        // initData(0) runs on every show, not only when the popup is first created.
        memberStatusPopup.initData(0);
        memberStatusPopup.showAtLocation((View) findViewById(R.id.root_view), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void jumpToLiveRoomPage(TeamStudyRoomBean.RoomListBO item) {
        // Without a spUser the tap does nothing, since the launcher needs the user's id and follow
        // flag.
        if (item.getSpUser() != null) {
            new LiveRoomLauncher(this, item.getSpUser().id, item.getSpUser().isFollow)
                    .enterRoom(item.getDeskNo(), item.getLearningRoomID());
        }
    }
}
