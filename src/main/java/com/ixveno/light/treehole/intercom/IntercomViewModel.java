/*
 * Drives an intercom channel screen: it holds the channel number, connection state, online user
 * list, counts and messages as LiveData that the page binds to. Channel changes come from taps,
 * typed input, random jumps or drag gestures on the rule view. Each change goes through
 * IntercomRoomRepository, which writes its results into roomInfo, requestRoomInfo,
 * swasBroadcastRoomInfo or asClientRoomInfo; observers registered in the constructor react to
 * those results. RTC callbacks arrive through the PartyListener methods, and chat-room pushes
 * arrive through updateUIFromIm. Teardown goes through releaseAll, which runs at most once per
 * instance.
 */
package com.ixveno.light.treehole.intercom;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.alivc.rtc.AliRtcEngine;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.InterComRoomUserBO;
import com.ixveno.light.bean.IntercomRoomInfoBean;
import com.ixveno.light.databinding.ActivityIntercomUserListItemBinding;
import com.ixveno.light.im.ChatRoomManager;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.studyroom.bean.AudioVolumeBO;
import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.light.treehole.widget.IntercomRuleView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.alirtc.RtcAuthInfo;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;
import com.ixveno.lightlibrary.permission.rxpermissions.PermissionRequester;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

/**
 * Acts as the rule view's scroll listener (move and finishMove) and as the RTC manager's party
 * listener (the on… and change2… callbacks).
 */
public class IntercomViewModel extends AndroidViewModel implements IntercomRuleView.RuleScrollListener, LifecycleObserver, AliRtcManager.PartyListener {

    //最大到99.99
    double maxChannel = 99.99;
    /**
     * Channel steps wrap around: going above maxChannel lands on this value, and going below it
     * lands on maxChannel.
     */
    private double minChannel = 0.01;
    /**
     * 频道显示
     */
    public MutableLiveData<String> channelNumber = new MutableLiveData<>();
    /**
     * 在线人数
     */
    public MutableLiveData<String> currentOnLineAndListenerCount;
    /**
     * 频道用户列表
     */
    public MutableLiveData<List<InterComRoomUserBO>> channelUserInfoList;
    /**
     * 是否显示加载动画
     */
    public MutableLiveData<Boolean> isShowLoading;
    /**
     * toast提示
     */
    public MutableLiveData<IntercomResult> msgWithActionModel;
    /**
     * 自己的说话波纹
     */
    public MutableLiveData<Integer> showLocalUserSpeakView;
    /**
     * 发布帖子状态
     */
    private WallUploadStateBO uploadState = new WallUploadStateBO(false, 0);
    /**
     * 发布帖子状态
     */
    public MutableLiveData<WallUploadStateBO> uploadStateLive = new MutableLiveData<>();
    /**
     * 连麦状态（-1：未连接；0：连接中；1：已连接）
     */
    public MutableLiveData<Integer> connectStatus = new MutableLiveData<>();
    /**
     * 上麦状态
     */
    public MutableLiveData<String> onlineStatusText = new MutableLiveData<>();
    /**
     * 背景模糊图
     */
    public MutableLiveData<String> blurImageUrl;
    /**
     * 频道房间信息
     */
    public MutableLiveData<IntercomRoomInfoBean> roomInfo = new MutableLiveData<>();

    /**
     * 请求的房间信息
     */
    public MutableLiveData<IntercomRoomInfoBean> requestRoomInfo = new MutableLiveData<>();
    /**
     * 用户个人信息
     */
    public MutableLiveData<InterComRoomUserBO> intercomRoomUser = new MutableLiveData<>();

    public MutableLiveData<RoomUserInfo.RoomUserInfoBo> roomUserDetail = new MutableLiveData<>();

    /**
     * 下麦房间
     */
    public MutableLiveData<IntercomRoomInfoBean> asClientRoomInfo = new MutableLiveData<>();
    /**
     * 上麦房间
     */
    public MutableLiveData<IntercomRoomInfoBean> swasBroadcastRoomInfo = new MutableLiveData<>();
    /**
     * 频道处理
     */
    public MutableLiveData<Integer> channelAction = new MutableLiveData<>();

    /**
     * 语音音量集
     */
    public MutableLiveData<ArrayList<AudioVolumeBO>> audioVolumeList = new MutableLiveData<>();
    /**
     * 加载动画
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * The page binding reads the loading state as connecting, the channel number as inputChannel
     * and the connected/listening count as tipContent.
     */
    public final MutableLiveData<Boolean> connecting = loading;
    /**
     * These aliases are the same LiveData instances as the fields they copy, so a write through
     * either name reaches both.
     */
    public final MutableLiveData<String> inputChannel = channelNumber;
    /**
     * The getter creates currentOnLineAndListenerCount here; that field has no initializer of its
     * own, so this instance is the one used for the object's whole life.
     */
    public final MutableLiveData<String> tipContent = getCurrentOnLineAndListenerCount();
    /**
     * Also read by the page binding; while unset the FM label stays hidden and the media selector
     * shown.
     */
    public final MutableLiveData<Boolean> labelVisible = new MutableLiveData<>();
    public final MutableLiveData<String> selectedMedia = new MutableLiveData<>();
    /**
     * 是否可以移动
     */
    public MutableLiveData<Boolean> movable = new MutableLiveData<>();
    /**
     * 频道人数已满提示
     */
    public MutableLiveData<String> channelFullError = new MutableLiveData<>();

    public MutableLiveData<String> statusMessage = new MutableLiveData<>();

    /**
     * sw状态变更
     */
    public MutableLiveData<SwState> swStateLive = new MutableLiveData<>();
    /**
     * The same mutable holder is changed and set again on every update, so observers always
     * receive one shared object.
     */
    private SwState swStateHolder = new SwState(false, false);
    /**
     * Created in the constructor; the null checks further down only matter if it is cleared.
     */
    IntercomRoomRepository roomClient = null;
    /**
     * 时光灯的状态 0：订阅模式，1：推拉流模式
     */
    public int channelState = 0;
    /**
     * Set by enterChannel with checkRoom and by postIntercomEvent, and cleared by
     * leaveIntercomRoom. It gates volume handling and decides whether a chat-room update starts a
     * new session.
     */
    public boolean inRoom = false;
    /**
     * 统计参数
     */
    private String statisticsParams;
    EventMessage lastMessage;
    EventMessage pendingMessage;
    /**
     * Scratch values for add and subtract; each call overwrites them.
     */
    private BigDecimal firstDecimal;
    private BigDecimal secondDecimal;
    /**
     * The channel number captured at the first move of a drag; null while no drag is in progress.
     * finishMove restores it when the change is refused.
     */
    private String pendingChannel;
    /**
     * The channel shown before the latest change attempt; exitRoomIfJoined uses it to leave that
     * old room.
     */
    private String previousChannel;
    /**
     * One result object is reused for every message. Observers read its fields as they stand when
     * the posted value is delivered.
     */
    IntercomResult msgAction = new IntercomResult();

    /**
     * Maps user id to that user's speaking ripple view. It is rebuilt each time channelUserList
     * binds the avatar row.
     */
    public SparseArray<ImageView> userAvatarViews = null;
    /**
     * Set to 0 by stepping, 1 by typed input and 2 by a random change; set to -1 when a typed or
     * stepped number is rejected.
     */
    int changeType = -1;
    /**
     * Makes releaseAll a one-time operation; nothing in this class sets it back to false.
     */
    boolean released = false;
    String chatRoomId;
    RtcAuthInfo rtcAuthInfo;
    int forwardType;
    public MutableLiveData<String> channelName = new MutableLiveData<>();
    String channelType;
    Context appContext;
    Resources resources;

    /**
     * Sets initial values before observers attach: not loading, movable, disconnected (-1),
     * offline text and zero counts. It then loads the blurred background and registers the result
     * observers.
     */
    public IntercomViewModel(@NonNull Application application) {
        super(application);
        appContext = application.getApplicationContext();
        resources = appContext.getResources();
        loading.setValue(false);
        movable.setValue(true);
        // Locale.US fixes the separator as a dot, which matches Double.parseDouble in the step
        // methods. The pattern pads to five characters, so 1.5 formats as "01.50", matching the
        // length-5 checks.
        decimalFormat = new DecimalFormat("00.00", new DecimalFormatSymbols(Locale.US));
        roomClient = new IntercomRoomRepository();
        connectStatus.setValue(-1);
        onlineStatusText.setValue(resources.getString(R.string.intercom_online_status_offline));
        uploadStateLive.setValue(uploadState);
        swStateLive.setValue(swStateHolder);
        getCurrentOnLineAndListenerCount().setValue(String.format(appContext.getResources().getString(R.string.intercom_connet_listen_num), "0", "0"));
        loadBlurImageUrl();
        // The observers are registered with observeForever, so they fire without any lifecycle
        // owner.
        observeRoomInfo();
        // The RTC manager keeps this view model as its party listener, so callbacks reach it after
        // construction until it is cleared, and after that while the call goes on in the floating
        // window.
        AliRtcManager.getInstance().setOnPartyListener(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // While the intercom runs in the floating window, the listener is kept so RTC callbacks
        // still reach this instance.
        if (!BaseApplication.isIntercomFloat) {
            AliRtcManager.getInstance().setOnPartyListener(null);
        }
    }

    /**
     * Maps the connect status to an icon: null or -1 shows the connect icon, 0 shows the
     * connecting icon, and any other value (1 when connected) shows the disconnect icon.
     */
    @BindingAdapter("sw_connect_status_src")
    public static void changeConnectBg(ImageView imageView, MutableLiveData<Integer> connectStatus) {
        int connectResId = R.drawable.intercom_connect_sw;
        if (connectStatus != null) {
            Integer status = connectStatus.getValue();
            if (status == null) {
                status = -1;
            }
            if (status != -1) {
                if (status == 0) {
                    connectResId = R.drawable.intercom_connecting_sw;
                } else {
                    connectResId = R.drawable.intercom_disconnect_sw;
                }
            }
            imageView.setImageResource(connectResId);
        } else {
            imageView.setImageResource(R.drawable.intercom_connect_sw);
        }
    }

    /**
     * Upload type 1 shows the upload icon. Any other value, null, or a null LiveData shows the
     * audience icon.
     */
    @BindingAdapter("wall_image_src")
    public static void changeWallImage(ImageView imageView, MutableLiveData<Integer> uploadType) {
        int uploadResId = R.drawable.intercom_upload_audience;
        if (uploadType != null) {
            Integer type = uploadType.getValue();
            if (type == null) {
                type = 0;
            }
            if (type == 1) {
                uploadResId = R.drawable.intercon_upload_icon;
            }
            imageView.setImageResource(uploadResId);
        } else {
            imageView.setImageResource(uploadResId);
        }
    }

    /**
     * Reconciles the row's user item views with the list. The first two children are fixed views,
     * and each later child is one inflated item. An empty or null list keeps exactly one
     * placeholder item. After reconciling, it rebinds every item and rebuilds userAvatarViews.
     */
    @SuppressWarnings("ConstantConditions")
    @BindingAdapter(value = {"channel_user_list", "intercom_viewmode"})
    public static void channelUserList(LinearLayout container,
                                       MutableLiveData<List<InterComRoomUserBO>> data,
                                       IntercomViewModel viewModel) {
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (data == null) {
            return;
        }
        int newChildCount;
        List<InterComRoomUserBO> datas = data.getValue();
        int viewCount = container.getChildCount();
        // Example: two fixed children plus three items gives viewCount 3.
        viewCount -= 2;
        if (datas == null) {
            datas = Collections.emptyList();
        }
        int dataCount;
        // With an empty list the target is one placeholder. With viewCount 0 it adds one; with
        // viewCount 3, 1 - 3 = -2 removes two.
        boolean hasDailyEmpty = datas.isEmpty();
        if (hasDailyEmpty) {
            if (viewCount == 0) {
                dataCount = 1;
            } else {
                dataCount = 1 - viewCount;
            }
        } else {
            dataCount = datas.size() - viewCount;
        }
        if (dataCount < 0) {
            // the first two children are not user views
            dataCount += viewCount + 2;
            // Turns the surplus into the first index to remove. With viewCount 3 and one user,
            // dataCount is 1 - 3 = -2, then -2 + 5 = 3. The loop removes indices 4 and 3 from the
            // end, leaving two fixed views plus one item.
            for (int i = viewCount + 1; i >= dataCount; i--) {
                container.removeViewAt(i);
            }
        } else if (dataCount > 0) {
            for (int i = 0; i < dataCount; i++) {
                ActivityIntercomUserListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_intercom_user_list_item, container, false);
                binding.setUserViewModel(viewModel);
                container.addView(binding.getRoot());
            }
        }

        newChildCount = container.getChildCount();
        if (viewModel.userAvatarViews == null) {
            viewModel.userAvatarViews = new SparseArray<>(6);
        }
        // Cleared on every bind so that stale views from removed items are not kept.
        viewModel.userAvatarViews.clear();
        for (int i = 2; i < newChildCount; i++) {
            // Each item is expected to be a RelativeLayout whose child 0 is the speaking ripple
            // and child 1 the avatar.
            RelativeLayout userView = (RelativeLayout) container.getChildAt(i);
            ImageView userSpeak = (ImageView) userView.getChildAt(0);
            ImageView userAvatar = (ImageView) userView.getChildAt(1);
            userSpeak.setVisibility(View.GONE);
            if (hasDailyEmpty) {
                // The tag key is the view id plus ViewIds.tag2, and it must match the key read in
                // onChannelUserHeadClick. A null tag marks an empty slot.
                userAvatar.setTag(userAvatar.getId() + ViewIds.tag2, null);
                userAvatar.setImageResource(R.drawable.activity_intercom_no_user_icon);
                continue;
            }

            InterComRoomUserBO userBO = datas.get(i - 2);
            userAvatar.setTag(userAvatar.getId() + ViewIds.tag2, userBO);
            ImageLoadUtils.loadCircleAvatarImageView(context, userBO.getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle(), userAvatar);
            // Keyed by user id, so if the list holds a duplicate id, only the last ripple view for
            // it is kept.
            viewModel.userAvatarViews.put(userBO.getId(), userSpeak);
        }
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public Double add(Double v1, Double v2) {
        // Double.toString gives the shortest decimal form, so the BigDecimal sum avoids binary
        // rounding: 0.1 + 0.2 gives 0.3 here, not 0.30000000000000004. A null argument throws on
        // unboxing.
        firstDecimal = new BigDecimal(Double.toString(v1));
        secondDecimal = new BigDecimal(Double.toString(v2));
        return firstDecimal.add(secondDecimal).doubleValue();
    }

    /**
     * In push/pull mode (channelState 1) channel changes are refused, and a message with action 2
     * is posted.
     */
    public boolean canChangeChannel() {
        if (channelState == 1) {
            postMessageAction(appContext.getString(R.string.offline_before_changechannel), 2, false);
            return false;
        }
        return true;
    }

    /**
     * Party callback that switches the RTC client role to live.
     */
    @Override
    public void change2Audience() {
        AliRtcManager.getInstance().setClientRole(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role.AliRTCSDK_live);
    }

    /**
     * Party callback that starts publishing through the RTC manager.
     */
    @Override
    public void change2Interactive() {
        AliRtcManager.getInstance().startPublish(false);
    }

    /**
     * 上下频道的跳转
     *
     * @param view
     */
    public void changeChannel(View view) {

        if (!canChangeChannel()) {
            return;
        }
        // Recorded before the request so the old room can be left later.
        previousChannel = channelNumber.getValue();
        loading.setValue(true);
        movable.setValue(true);
        changeType = 2;

        if (roomClient != null) {
            channelAction.setValue(2);
            final String roomNumber = channelNumber.getValue();
            // Asks for a random room based on the current number. The result lands in roomInfo,
            // which is handled by RoomJoinObserver.
            roomClient.joinChannelRoomByRandom(roomNumber, roomInfo);
        }
    }

    /**
     * Accepts only five-character input, such as "12.34"; this method does not check that the
     * characters are digits. Rejected input restores the previous number on screen.
     */
    public void changeChannelWithUserInput(String input) {

        previousChannel = channelNumber.getValue();
        if (input == null || input.length() != 5) {
            postMessageAction(appContext.getString(R.string.str_please_input_four_num_channel), 2, false);
            changeType = -1;
            channelNumber.setValue(previousChannel);
            return;
        }
        // Nothing happens when no channel is shown yet or the input equals the current channel.
        if (!StringUtil.isEmpty(previousChannel) && !previousChannel.equals(input)) {
            if (canChangeChannel()) {
                channelAction.setValue(2);
                channelNumber.setValue(input);
                changeType = 1;
                loading.setValue(true);
                movable.setValue(true);
                roomClient.joinChannelRoom(input, roomInfo, null);
            } else {
                channelNumber.setValue(previousChannel);
            }
        }
    }

    /**
     * 在线用户上下麦
     *
     * @param view
     */
    public void connectToChannel(View view) {
        // Leaving is blocked while a post is uploading. Upload type 3 gets the video message and
        // any other type the image message, both with action 6.
        if (uploadState.isUploading()) {
            String msg = uploadState.getUploadType() == 3 ? "视频上传中，暂时无法下线" : "图片上传中，暂时无法下线";
            postMessageAction(msg, 6, false);
            return;
        }
        // Any non-null value in channelFullError blocks connecting.
        if (channelFullError.getValue() != null) {
            postMessageAction(resources.getString(R.string.str_channel_people_full_and_try), 2, false);
            return;
        }
        if (roomClient == null) {
            return;
        }
        Integer status = connectStatus.getValue();
        if (status != null) {
            // The status is set to 0 before branching. A tap while already connecting (0)
            // therefore only sets 0 again and sends no request.
            connectStatus.setValue(0);
            // Results come back through swasBroadcastRoomInfo or asClientRoomInfo, which are
            // handled by the observers registered in observeRoomInfo.
            if (status == -1) { // request to connect
                onlineStatusText.setValue(resources.getString(R.string.intercom_online_status_connecting));
                roomClient.joinSWASBroadCast(channelNumber.getValue(), channelName.getValue(), swasBroadcastRoomInfo);
            } else if (status == 1) { // request to disconnect
                onlineStatusText.setValue(resources.getString(R.string.intercom_online_status_disconnecting));
                roomClient.joinSWASASClient(channelNumber.getValue(), channelName.getValue(), asClientRoomInfo);
            }
        }
    }

    /**
     * With checkRoom it marks the view model as in the room and fetches room info into
     * requestRoomInfo. Otherwise it joins directly, passing the listener to the repository.
     */
    public void enterChannel(boolean checkRoom, IntercomRoomRepository.OnEnterListener listener) {
        if (roomClient != null) {
            loading.setValue(true);
            if (checkRoom) {
                inRoom = true;
                roomClient.requestIntercomRoomInfo(channelNumber.getValue(), channelName.getValue(), requestRoomInfo);
            } else {
                roomClient.joinChannelRoom(channelNumber.getValue(), roomInfo, listener);
            }
        }
    }

    @Override
    public void finishMove(boolean up, boolean fixed) {
        movable.setValue(false);
        if (fixed) { // turn up or down
            if (canChangeChannel()) {
                changeType = 0;
                joinChannelFromInput();
                pendingChannel = null;
            } else { // error
                // On refusal it restores the number captured at the drag's start and posts
                // channelAction 10 or -10.
                if (pendingChannel != null) {
                    channelNumber.setValue(pendingChannel);
                    pendingChannel = null;
                }
                channelAction.setValue(up ? 10 : -10);
            }
        } else { // roll back
            // On roll back, pendingChannel is left as is, so a later move keeps the channel
            // captured at the first move.
            loading.setValue(false);
        }
    }

    /**
     * This getter and the ones below create their LiveData on first use, because those fields have
     * no initializers.
     */
    public MutableLiveData<String> getBlurImageUrl() {
        if (blurImageUrl == null) {
            blurImageUrl = new MutableLiveData<>();
        }
        return blurImageUrl;
    }

    public MutableLiveData<List<InterComRoomUserBO>> getChannelUserInfoList() {
        if (channelUserInfoList == null) {
            channelUserInfoList = new MutableLiveData<>();
        }
        return channelUserInfoList;
    }

    public MutableLiveData<String> getCurrentOnLineAndListenerCount() {
        if (this.currentOnLineAndListenerCount == null) {
            this.currentOnLineAndListenerCount = new MutableLiveData<>();
        }
        return this.currentOnLineAndListenerCount;
    }

    public MutableLiveData<Boolean> getIsShowLoading() {

        if (isShowLoading == null) {
            isShowLoading = new MutableLiveData<>();
        }

        return isShowLoading;
    }

    public MutableLiveData<IntercomResult> getMsgWithActionModelMutableLiveData() {
        if (this.msgWithActionModel == null) {
            this.msgWithActionModel = new MutableLiveData<>();
        }
        return this.msgWithActionModel;
    }

    public MutableLiveData<Integer> getShowLocalUserSpeakView() {
        if (this.showLocalUserSpeakView == null) {
            this.showLocalUserSpeakView = new MutableLiveData<>();
        }
        return this.showLocalUserSpeakView;
    }

    public void inviteFriend(View view) {

        ForwardShareInfo info = ForwardDataBuilder.TreeHoleForwardData(forwardType, channelNumber.getValue(), channelName.getValue());
        Intent intent = new Intent(appContext, ForwardingActivity.class);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("forward_data", info);
        appContext.startActivity(intent);
    }


    /**
     * Locks dragging, records whether the user joined, and sets the shared holder again so
     * observers see the change.
     */
    public void joinSw(boolean joined) {
        movable.setValue(false);
        swStateHolder.setJoinSw(joined);
        swStateLive.setValue(swStateHolder);
    }

    @Override
    public void move(boolean up) {
        if (pendingChannel == null) {
            pendingChannel = channelNumber.getValue();
            previousChannel = pendingChannel;
            movable.setValue(true);
        }
        if (up) {
            stepUpChannel(false);
        } else {
            stepDownChannel(false);
        }
    }

    @Override
    public void onAudioVolume(ArrayList<AudioVolumeBO> userVolumeArr, int totalVolume) {
        if (inRoom) {
            if (audioVolumeList != null) {
                // A total above 30 marks speech and posts the whole list. Exactly 30 does not
                // count.
                if (totalVolume > 30) {
                    getShowLocalUserSpeakView().postValue(1);
                    audioVolumeList.postValue(userVolumeArr);
                } else {
                    boolean hasVoice = false;
                    for (AudioVolumeBO v : userVolumeArr) {
                        // Otherwise only an entry whose mUserId is "0" with a volume above 30
                        // counts. For example, a total of 25 with that entry at 40 posts a list
                        // holding only that entry.
                        if ("0".equals(v.mUserId) && v.mVolume > 30) {
                            hasVoice = true;
                            ArrayList<AudioVolumeBO> audioVolumeBOS = new ArrayList<>();
                            audioVolumeBOS.add(v);
                            getShowLocalUserSpeakView().postValue(1);
                            audioVolumeList.postValue(audioVolumeBOS);
                            break;
                        }
                    }
                    // With no qualifying entry it posts 0 and a null list, which clears any
                    // ripples.
                    if (!hasVoice) {
                        getShowLocalUserSpeakView().postValue(0);
                        audioVolumeList.postValue(null);
                    }
                }
            }
        }
    }

    public void onChannelUserHeadClick(View view) {
        // Taps are ignored while movable is true; a null value counts as not movable.
        if (movable.getValue() != null && movable.getValue()) {
            return;
        }
        Object hasUser = view.getTag(view.getId() + ViewIds.tag2);
        // An empty slot asks for recording permission. A user slot loads that user's details
        // through UserInfoCallback.
        if (hasUser == null) {
            requestRecordPermission();
        } else {
            getIsShowLoading().setValue(true);
            InterComRoomUserBO userBO = (InterComRoomUserBO) hasUser;
            roomClient.requestUserInfo(userBO.getId(), "0", new UserInfoCallback(this, userBO));
        }

    }

    @Override
    public void onConnectionInterrupted() {

    }

    @Override
    public void onConnectionLost() {
        releaseAll();
        postMessageAction(getApplication().getString(R.string.sr_net_error_and_exit_sw), 5, false);
    }

    @Override
    public void onGetRemoteVideo(int uid) {

    }

    @Override
    public void onJoinChannelSuccess(String s, int i) {
        if (channelState == 1) {
            AliRtcManager.getInstance().startPublish(false);
        } else {
            joinSw(true);
        }
    }

    @Override
    public void onLeaveChannelSuccess() {

    }

    @Override
    public void onPublish(int errorCode) {
        // 推流的错误回调
        if (errorCode != 0) {
            BaseApplication.app.showToast("推流异常，请下线再重新加入", false);
        }
    }

    @Override
    public void onTrackChange(int i, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack) {

    }

    @Override
    public void onUserJoined(int i, int i1) {

    }

    @Override
    public void onUserOffline(int i) {

    }

    public void releaseAll() {
        // Order: first the local leave (event 20, stop the live-time heartbeat), then the server
        // exit, the chat-room logout and both heartbeats.
        if (!released) {
            leaveIntercomRoom();
            IntercomRoomRepository.exitIntercomRoom(channelNumber.getValue(), channelName.getValue());
            ChatRoomManager.getInstance().logoutChatRoom(chatRoomId);
            stopHeartBeat();
            stopLiveTimeHeartBeat();
            released = true;
        }
    }

    /**
     * The reason must equal one of four localized strings, which map to types 1 to 4. Any other
     * text is still sent, with type -1; a null reason sends nothing.
     */
    public void reportMember(int userId, String reason) {
        if (roomClient == null || reason == null) {
            return;
        }
        int reportType = -1;
        Context context = getApplication().getApplicationContext();
        if (reason.equals(context.getResources().getString(R.string.report_broke_reason7))) {
            reportType = 1;
        } else if (reason.equals(context.getResources().getString(R.string.report_broke_reason8))) {
            reportType = 2;
        } else if (reason.equals(context.getResources().getString(R.string.report_broke_reason9))) {
            reportType = 3;
        } else if (reason.equals(context.getResources().getString(R.string.report_broke_reason10))) {
            reportType = 4;
        }
        roomClient.reportUser(userId, channelName.getValue(), reportType);
    }

    /**
     * 请求下线状态
     */
    public void requestSuccess(boolean success) {
        swStateHolder.setRequestSuccess(success);
        swStateLive.setValue(swStateHolder);
    }

    public void setChannelName(String channelName) {
        this.channelName.setValue(channelName);
    }

    public void setStatisticsParams(String statisticsParams) {
        this.statisticsParams = statisticsParams;
    }

    /**
     * Changes the shared upload state that connectToChannel checks before allowing a disconnect.
     */
    public void setUploadState(boolean isUploading, int type) {
        uploadState.setUploading(isUploading);
        uploadState.setUploadType(type);
        uploadStateLive.setValue(uploadState);
    }

    /**
     * Only the action changes to 7; the message and success flag keep their last values.
     */
    public void showMediaSelector(View view) {
        msgAction.setAction(7);
        getMsgWithActionModelMutableLiveData().postValue(msgAction);
    }

    /**
     * Stops both the exception heartbeat and the live-time heartbeat.
     */
    public void stopHeartBeat() {
        if (roomClient != null) {
            roomClient.stopExceptionHeartBeat();
            roomClient.stopOnLiveTimeHeartBeat();
        }
    }

    /**
     * 上下频道的跳转
     *
     * @param view
     */
    public void turnDownChannel(View view) {
        previousChannel = channelNumber.getValue();
        if (canChangeChannel()) {
            stepUpChannel(true);
            changeType = 0;
            joinChannelFromInput();
        }
    }

    /**
     * 上下频道的跳转
     *
     * @param view
     */
    public void turnUpChannel(View view) {
        previousChannel = channelNumber.getValue();
        if (canChangeChannel()) {
            stepDownChannel(true);
            changeType = 0;
            joinChannelFromInput();
        }
    }

    /**
     * Handles a chat-room push. The integer keys must be present and boxed as Integer, or unboxing
     * or the cast throws.
     */
    public void updateUIFromIm(Map<String, Object> data) {
        int onLineNumber = (int) data.get("connectNum");
        int listenNumber = (int) data.get("listenNum");
        int openState = (int) data.get("mode");
        int userID = (int) data.get("userID");
        String channelNo = (String) data.get("channelNo");
        String msg = (String) data.get("msg");
        String currentChannel = channelNumber.getValue();
        // Updates for another channel are dropped. A null current channel lets every update
        // through.
        if (currentChannel != null && !currentChannel.equals(channelNo)) {
            return;
        }
        getCurrentOnLineAndListenerCount().setValue(String.format(appContext.getResources().getString(R.string.intercom_connet_listen_num), onLineNumber + "", listenNumber + ""));
        // When the update concerns this user: modes 1 and 3 tear down and post action 3, and mode
        // 2 switches to listener. Mode 4 stops here without touching the user list; other modes
        // fall through.
        if (userID == BaseApplication.app.getUid()) {
            if (openState == 1) {
                releaseAll();
                postMessageAction(msg, 3, false);
                return;
            }
            if (openState == 2) {
                roomClient.joinSWASASClient(currentChannel, channelName.getValue(), asClientRoomInfo);
                return;
            }
            if (openState == 3) {
                releaseAll();
                postMessageAction(msg, 3, false);
                return;
            }
            if (openState == 4) {
                // 什么都不做
                return;
            }
        }
        ArrayList<Map<String, Object>> userInfos = (ArrayList<Map<String, Object>>) data.get("onLineList");
        // With no one connected, push/pull state is reset if in the room and the user list is
        // cleared.
        if (onLineNumber <= 0) {
            if (inRoom) {
                resetChannelState();
            }
            getChannelUserInfoList().setValue(null);
        } else {
            // JSONArray wraps each map as a JSONObject. Missing fields become id 0 or an empty
            // avatar string through the opt getters.
            JSONArray array = new JSONArray(userInfos);
            ArrayList<InterComRoomUserBO> userList = new ArrayList<>(array.length());
            for (int index = 0; index < array.length(); index++) {
                JSONObject json = array.optJSONObject(index);
                InterComRoomUserBO userBO = new InterComRoomUserBO(json.optInt("id"), json.optString("avatar"));
                userList.add(userBO);
            }
            getChannelUserInfoList().setValue(userList);
            // postIntercomEvent sets inRoom, so the join event and the heartbeat start only on the
            // first non-empty update.
            if (!inRoom) {
                postIntercomEvent(channelName.getValue(), channelType, channelNumber.getValue());
                startLiveTimeHeartBeat();
            }
        }
    }

    public void uploadNotice(int channelId, int type, int source, int sourceId, int status, BaseObserver<BaseBean> observer) {
        if (roomClient != null) {
            int imId;
            // A missing or non-numeric IM id reports an error to the observer. If roomClient is
            // null, the observer is never called.
            try {
                imId = Integer.parseInt(BaseApplication.mIMId);
            } catch (Exception e) {
                observer.onError(new Exception("im id is null!"));
                return;
            }
            roomClient.uploadNotice(channelId, type, source, sourceId, status, imId, observer);
        }
    }

    /**
     * Uses previousChannel, which is recorded before each change, so it leaves the room being
     * switched away from.
     */
    final void exitRoomIfJoined() {
        if (previousChannel != null) {
            leaveIntercomRoom();
            IntercomRoomRepository.exitIntercomRoom(previousChannel, channelName.getValue());
            ChatRoomManager.getInstance().logoutChatRoom(chatRoomId);
        }
    }

    private void leaveIntercomRoom() {
        // Clears inRoom and posts event 20 before stopping the live-time heartbeat.
        inRoom = false;
        EventBusHelper.post(new EventMessage(20));
        stopLiveTimeHeartBeat();
    }

    /**
     * Connects each repository result LiveData to its observer, each of which gets this view
     * model.
     */
    private void observeRoomInfo() {
        requestRoomInfo.observeForever(new RoomInfoObserver(this));
        roomInfo.observeForever(new RoomJoinObserver(this));
        swasBroadcastRoomInfo.observeForever(new OnlineClickObserver(this));
        asClientRoomInfo.observeForever(new OfflineResultObserver(this));
    }

    final void startLiveTimeHeartBeat() {
        if (roomClient != null) {
            roomClient.onLiveTimeHeartBeat();
        }
    }

    private void stopLiveTimeHeartBeat() {
        if (roomClient != null) {
            roomClient.stopOnLiveTimeHeartBeat();
        }
    }

    /**
     * Returns to subscribe mode and the disconnected, offline display.
     */
    final void resetChannelState() {
        getShowLocalUserSpeakView().setValue(0);
        channelState = 0;
        connectStatus.setValue(-1);
        onlineStatusText.setValue(resources.getString(R.string.intercom_online_status_offline));
    }

    /**
     * Declared without an initializer, so the instance assigned in the constructor stays in place.
     */
    private DecimalFormat decimalFormat;

    /**
     * Adds an OSS image-processing blur and resize to the user's avatar. Example: with a screen
     * height of 2340 and no query, it adds
     * "?x-oss-process=image/blur,r_20,s_20/resize,l_2340,limit_0/format,webp".
     */
    private void loadBlurImageUrl() {
        User user = SystemUtils.getMyUserInfo();
        if (user == null) {
            return;
        }
        String url = user.getAvatar();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int mHeight = ScreenUtils.getHeight(getApplication().getApplicationContext());
        String blurStyle;
        // If the URL already has a processing parameter, the blur is added as further steps
        // instead of starting a new query.
        if (url.contains("?x-oss-process=image")) {
            blurStyle = "/blur,r_%1$s,s_%2$s/resize,l_%3$s,limit_0/format,webp";
            blurStyle = String.format(blurStyle, 20, 20, mHeight);
            url += blurStyle;
        } else {
            blurStyle = "?x-oss-process=image/blur,r_%1$s,s_%2$s/resize,l_%3$s,limit_0/format,webp";
            blurStyle = String.format(blurStyle, 20, 20, mHeight);
            url += blurStyle;
        }
        getBlurImageUrl().setValue(url);
    }

    /**
     * Sends the click event once and then clears the parameters, so later calls send nothing until
     * they are set again.
     */
    final void reportPageClick() {
        if (!StringUtil.isEmpty(statisticsParams)) {
            EventTracker.pageClickEvent("#", BaseApplication.app.getFromPage(), statisticsParams, channelName.getValue(), "", "");
            statisticsParams = null;
        }
    }

    private void stepUpChannel(boolean roll) {
        // The current number must parse as a double; a null or malformed value throws here.
        double channel = Double.parseDouble(channelNumber.getValue());
        channel = add(channel, 0.01);
        if (channel > maxChannel) {
            channel = minChannel;
        }
        channelNumber.setValue(decimalFormat.format(channel));
        if (roll) {
            channelAction.setValue(1);
        }
    }

    /**
     * Applies the number, the user list and the formatted counts in one call.
     */
    final void updateChannelInfo(String channel, List<InterComRoomUserBO> userList, int onlineNumber, int listenNumber) {

        channelNumber.setValue(channel);
        getChannelUserInfoList().setValue(userList);
        getCurrentOnLineAndListenerCount().setValue(String.format(appContext.getResources().getString(R.string.intercom_connet_listen_num), onlineNumber + "", listenNumber + ""));
    }

    /**
     * 申请录音权限
     */
    private void requestRecordPermission() {
        // Expects the top activity to be a BaseActivity; it asks for recording and storage
        // permissions.
        BaseActivity baseActivity = (BaseActivity) BaseApplication.app.getTopActivity();
        PermissionUtils.requestRxPermissions(baseActivity, new PermissionRequester(baseActivity), new ChannelPermissionRequest(this, baseActivity, R.string.tips_permission, R.string.str_intercom_permission), Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 通知加入对讲房间
     */
    void postIntercomEvent(final String channelName, final String channelType, final String channelNo) {
        // Sets inRoom before posting event 17, whose args carry the name, description, number,
        // role (channelState) and RTC auth info.
        inRoom = true;
        IntercomService.ChannelArgs args = new IntercomService.ChannelArgs();
        args.channelName = channelName;
        args.channelDesc = channelType;
        args.channelNo = channelNo;
        args.roleType = channelState;
        args.authInfo = rtcAuthInfo;
        EventBusHelper.post(new EventMessage(17, args));
    }

    /**
     * Mirrors stepUpChannel: it subtracts through BigDecimal and wraps below the minimum to
     * maxChannel.
     */
    private void stepDownChannel(boolean roll) {
        double channel = Double.parseDouble(channelNumber.getValue());
        channel = subtract(channel, 0.01);
        if (channel < minChannel) {
            channel = maxChannel;
        }
        channelNumber.setValue(decimalFormat.format(channel));
        if (roll) {
            channelAction.setValue(-1);
        }
    }

    /**
     * Fills the shared result object and posts it, so it can be called from any thread.
     */
    void postMessageAction(String msg, int action, boolean success) {
        msgAction.setAction(action);
        msgAction.setmMsg(msg);
        msgAction.setSuccess(success);
        getMsgWithActionModelMutableLiveData().postValue(msgAction);
    }

    private void joinChannelFromInput() {
        if (roomClient != null) {
            String channel = channelNumber.getValue();
            // Only five-character numbers are joined. Otherwise it posts the input hint and sets
            // changeType to -1.
            if (channel != null && channel.length() == 5) {
                loading.setValue(true);
                movable.setValue(true);
                roomClient.joinChannelRoom(channel, roomInfo, null);
            } else {
                postMessageAction(appContext.getString(R.string.str_please_input_four_num_channel), 2, false);
                changeType = -1;
            }
        }
    }

    /**
     * Same exact decimal method as add, but subtracting.
     */
    private double subtract(Double v1, Double v2) {
        firstDecimal = new BigDecimal(Double.toString(v1));
        secondDecimal = new BigDecimal(Double.toString(v2));
        return firstDecimal.subtract(secondDecimal).doubleValue();
    }

    /**
     * Inner class holding two flags, whether the user joined and whether the last request
     * succeeded, that are published together through swStateLive.
     */
    public class SwState {
        private boolean joinSw = false;
        private boolean requestSuccess = false;

        public SwState(boolean joinSw, boolean requestSuccess) {
            this.joinSw = joinSw;
            this.requestSuccess = requestSuccess;
        }

        public boolean isJoinSw() {
            return joinSw;
        }

        public boolean isRequestSuccess() {
            return requestSuccess;
        }

        public void setJoinSw(boolean joinSw) {
            this.joinSw = joinSw;
        }

        public void setRequestSuccess(boolean requestSuccess) {
            this.requestSuccess = requestSuccess;
        }
    }
}
