/*
 * Lists a live room's on-mic members and reacts to follow, friend and avatar actions on them. The
 * room number comes from the fragment arguments. initView3 builds the list with this fragment as
 * the adapter's action listener, and loadData fetches the members once through isParentInvisible.
 * The fragment opts in to the event bus, and onReceiveEvent updates the matching member's follow
 * state and closes the loading indicator. Unfollow and add-friend taps first pass a login check,
 * and add-friend also asks for confirmation in a popup.
 */
package com.ixveno.light.studyroom.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.light.studyroom.adapter.LiveRoomMemberListAdapter;
import com.ixveno.light.studyroom.bean.LiveRoomUserBO;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

public class LiveRoomMemberListFragment extends LazyLoadFragment
        implements LiveRoomMemberListAdapter.OnMemberActionListener, CancelAdapt {
    private RecyclerView recyclerView;
    LiveRoomMemberListAdapter adapter;
    /**
     * Read from the int argument room_channel in onCreate. It is 0 when no arguments exist.
     */
    private int roomChannel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null) {
            roomChannel = (int) arguments.getInt("room_channel");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live_room_user_list;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts in to the event bus; onReceiveEvent below handles the incoming messages.
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        isParentInvisible();
    }

    @Override
    protected void initView3(View view) {
        recyclerView = view.findViewById(R.id.rv_user_list);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(llm);
        // Starts with no data. This fragment is passed as the OnMemberActionListener, so follow,
        // addFriend and clickAvatar from the rows land here.
        adapter = new LiveRoomMemberListAdapter(null, this);
        recyclerView.setAdapter(adapter);
    }

    private void checkLogin(LiveRoomUserBO bean, int position){
        if (LoginUtils2.login(getActivity())){
            return;
        }

    }
    // 加载上麦成员列表
    private void isParentInvisible() {
        // When offline, only a toast is shown and no request is sent.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        // The whole member list comes in one request, with no time cursor and no paging.
        LiveRoomApi.obtain().getMemberList(roomChannel, new MemberListCallback(this));
    }

    @Override
    public String getFragmentTag() {
        return "上麦成员列表";
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        int code = message.getCode();
        // Only the listed codes are handled. Any other code leaves the list and the loading
        // indicator untouched.
        switch (code) {
            // Codes 3009 and 8007 share one branch, which sets follow to false on the member whose
            // id equals the event data.
            case 3009:
            case 8007:
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    int userId = (int) message.getData();
                    int size = adapter.getData().size();
                    // Only the first member with a matching id is updated and redrawn, because the
                    // loop breaks after it.
                    for (int i = 0; i < size; i++) {
                        LiveRoomUserBO bean = adapter.getData().get(i);
                            if (bean.getId() == (userId)) {
                            bean.setFollow(false);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                // Loading is dismissed whether or not a member matched, including when the list is
                // empty.
                dismissLoading();
                break;
            // Same search as above, but follow is set to true.
            case 3011:
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    int userId = (int) message.getData();
                    int size = adapter.getData().size();
                    for (int i = 0; i < size; i++) {
                        LiveRoomUserBO bean = adapter.getData().get(i);
                        if (bean.getId() == userId) {
                            bean.setFollow(true);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                dismissLoading();
                break;
            // Only closes the loading indicator; the list is not changed.
            case 8005:
                dismissLoading();
                break;
            // Redraws the matching member's row without changing its bean, so the row shows
            // whatever the bean already holds.
            case 8006:
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    int userId = (int) message.getData();
                    int size = adapter.getData().size();
                    for (int i = 0; i < size; i++) {
                        LiveRoomUserBO bean = adapter.getData().get(i);
                        if (bean.getId() == userId) {
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                dismissLoading();
                break;
        }
    }
  //关注
    @Override
    public void follow(boolean isFollow, LiveRoomUserBO bean, int position) {
        Log.d("上麦成员列表", "follow: "+isFollow);
        // A true flag goes to checkLogin. A false flag goes to unfollow, which checks login and
        // network before showing loading.
        if (isFollow) {
            checkLogin(bean, position);
        } else {
            unfollow(bean, position);
        }
    }
    //添加好友
    @Override
    public void addFriend(LiveRoomUserBO bean, int position) {
        // A null bean is ignored. Otherwise the member's id is passed on to the confirmation
        // dialog.
        if (bean != null) {
            showAddFriendDialog(bean.getId());
        }
    }

    @Override
    public void clickAvatar(int authorId) {
        HashMap<String, Object> dataMap = new HashMap<>();
        // The user home page route receives the member id under USER_ID and a fixed source tag
        // under STATISTICS_SOURCE.
        dataMap.put("USER_ID", authorId);
        dataMap.put("STATISTICS_SOURCE", "from_video_call_room_member");
        RouterUtils.open(getContext(), "ACTIVITY_USER_HOME_PAGE_NEW", dataMap);
    }
    private void unfollow(LiveRoomUserBO bean, int position) {
        if (LoginUtils2.login(getActivity())) {
            return;
        }
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
    }

    /**
     * Holds the most recently built popup; each call to showAddFriendDialog replaces it.
     */
    private ConfirmPopupWindow confirmDialog;
    private void showAddFriendDialog(long userId) {
        // Returns without showing a dialog when LoginUtils2.login reports true.
        if (LoginUtils2.login(getActivity())) {
            return;
        }
        confirmDialog = new ConfirmPopupWindow.ConfirmPopupWindowBuilder(getActivity())
                .setContent(R.string.add_friend_tip)
                .setConfirmListener(() -> {
                    // The network is checked when the user confirms, not when the dialog opens, so
                    // a connection lost in between is still caught.
                    if (SystemUtils.isNetworkAvailable()) {
                        sendFriendRequest(userId);
                    } else {
                        showToast(R.string.err_network_not_available, false);
                    }
                    // The listener type expects a return value, so null is returned.
                    return null;
                }).build();
        // The popup is anchored to the RecyclerView, so initView3 must have run first. It is
        // centred with no offset.
        confirmDialog.showAtLocation(recyclerView, Gravity.CENTER,0,0);
    }
    private void sendFriendRequest(long userId) {
    }
}
