/*
 * Keeps one process-wide floating overlay for a live study room, so the user can leave the room
 * screen and stay connected. setMemberInfo and the audience setters supply the room state.
 * showLiveWindowView checks the overlay permission and schedules the window build. createFloatView
 * picks the audience or publisher layout, attaches it and subscribes to RTC events, chat-room
 * messages and, for publishing roles, a 15-second timer. floatClickEnter and singleClick close the
 * overlay and reopen the room activity with the saved state; closeView, leaveRoom and
 * switchToAudience tear down or downgrade the session, sharing flags such as isFloat and
 * timingRecordID with BaseApplication.
 */
package com.ixveno.light.studyroom.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.ixveno.light.R;
import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.light.o.listener.FinishTimingListener;
import com.ixveno.light.util.OverlayPermissionUtils;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.studyroom.bean.FinishTimingBean;
import com.ixveno.light.studyroom.bean.LiveRoomUserBean;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

import widget.MessageListHolder;

/**
 * Used as a singleton, so window, room and timer state stays in instance fields from one overlay
 * to the next.
 */
public class LiveFloatWindow {
    /**
     * 单例对象
     */
    private static volatile LiveFloatWindow instance = null;
    /**
     * Key of the form roomId-sid, matched by floatClickEnter(int, int); it stays empty until
     * setMemberInfo runs.
     */
    String roomIndex = "";
    private int hasQa;
    private RoomLayout remoteView;
    FrameLayout floatView;
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    int screenWidth;
    FinishTimingBean finishTimingBean;
    int userCount;
    int watchNum;
    float touchStartX = 0;
    float touchStartY = 0;
    float touchX = 0;
    float touchY = 0;
    boolean dragging = false;
    private final int interval = 1000;
    private long lastTimestamp;
    /**
     * Static, so the role is shared by every use of the class. 3 selects the audience layout; 1
     * and 2 get the local preview, the RTC listener and the heartbeat timer.
     */
    public static int clientType;
    private int spId;
    String roomChannel;
    private String videoDir;  // 本地视频目录
    private boolean needsAddView = true; // 如果是第一次添加view
    private String chatRoomId;
    int learningRoomId;
    int deskNo;
    private String avatarUrl;//头像地址
    private Disposable timer;
    private long createTime =0l;
    private String roomName;

    List<RoomUserBean.RoomUseBO> roomUsers = new ArrayList<>();
    List<RoomUserBean.RoomUseBO>audienceList= new ArrayList<>();
    private AliRtcManager.PartyListener partyListener = new RtcEventListener(this);
    /**
     * Built once per instance, so closeFloatView can pass this same object with false to end the
     * subscription that createFloatView started.
     */
    private Observer chatRoomObserver = new ChatRoomMessageObserver(this);

    /**
     * 单例模式，获取instance实例
     *
     */
    public static LiveFloatWindow getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two racing threads from each building one. volatile makes the fully
        // built object visible to other threads.
        if (instance == null) {
            synchronized (LiveFloatWindow.class) {
                if (instance == null) {
                    instance = new LiveFloatWindow();
                }
            }
        }
        return instance;
    }

    /**
     * 创建悬浮窗。
     */
    final void createFloatView() {
        BaseApplication.isFloat = true;
        // Uses the application context, so the overlay is not tied to an activity that may already
        // be finished.
        windowManager = (WindowManager) BaseApplication.app.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // 设置window type
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        layoutParams.format = PixelFormat.RGBA_8888;

        // 设置Window flag
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath. LEFT|TOP gravity makes x
        // and y absolute offsets from the top-left corner, which the position values below assume.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        int statusBarHeight = BaseApplication.app.getResources().getIdentifier("status_bar_height", "dimen", "android");
        screenWidth = ScreenUtils.getWidth(BaseApplication.app) - ScreenUtils.dip2px(BaseApplication.app, 2);
        // The publisher window is 94 by 132 dp; setupAudienceView widens it to 102 dp for the
        // audience card.
        layoutParams.width = ScreenUtils.dip2px(BaseApplication.app, 94);
        layoutParams.height = ScreenUtils.dip2px(BaseApplication.app, 132);

        FrameLayout rootFrameLayout = new FrameLayout(BaseApplication.app);
        floatView = new FrameLayout(BaseApplication.app);
        WindowManager manager = (WindowManager) floatView.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int rotation = display.getRotation();  //横竖屏。
        // In portrait, x = screen width − 106 dp places the 94 dp window 12 dp from the right
        // edge; in landscape the height value is used for x. Both start 110 dp from the top.
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            layoutParams.x = ScreenUtils.getWidth(BaseApplication.app) - ScreenUtils.dip2px(BaseApplication.app, 106);
            layoutParams.y = ScreenUtils.dip2px(BaseApplication.app, 110);
        } else {
            layoutParams.x = ScreenUtils.getHeight(BaseApplication.app) - ScreenUtils.dip2px(BaseApplication.app, 106);
            layoutParams.y = ScreenUtils.dip2px(BaseApplication.app, 110);
        }

        // The parent is created first because makeDirectory uses File.mkdir, which creates only
        // the last path segment.
        makeDirectory(StoragePaths.DELAY_VIDEO_DIR);
        // One subdirectory per session, named by the session start time in mVideoDKInfo.
        videoDir = StoragePaths.DELAY_VIDEO_DIR + File.separator + BaseApplication.mVideoDKInfo.getStartTime();
        makeDirectory(videoDir);


        // The audience window goes to the lower left: x = 13 dp, y = screen height − 208 dp.
        if(clientType == 3){//如果是观众 那么悬浮窗的布局需要更改
            layoutParams.x = ScreenUtils.dip2px(BaseApplication.app,13);
            layoutParams.y = ScreenUtils.getHeight(BaseApplication.app) - ScreenUtils.dip2px(BaseApplication.app,208);
            setupAudienceView(rootFrameLayout);
        }else{
            //主播端显示本地预览
            RelativeLayout localSurfaceView = AliRtcManager.getInstance().getLocalSurfaceView();
            if (localSurfaceView != null) {
                // A View can have only one parent, so the shared preview is detached from its
                // current container first; addView would otherwise throw.
                ViewGroup parent = (ViewGroup) localSurfaceView.getParent();
                if (parent != null) {
                    parent.removeView(localSurfaceView);
                }
                localSurfaceView.setVisibility(View.VISIBLE);
                rootFrameLayout.addView(localSurfaceView);
            }
        }
        floatView.addView(rootFrameLayout);
        // Only publishing roles get RTC callbacks and the heartbeat. startTimer disposes any
        // earlier timer, so building the window again still leaves one subscription.
        if (clientType == 1 || clientType == 2) {
            // 初始化listener
            AliRtcManager.getInstance().setOnPartyListener(partyListener);
            // 启动 timer。
            startTimer();
        }

        // needsAddView chooses between attaching a new window and re-applying layoutParams to the
        // existing one; addView on a view that is already attached throws.
        if (needsAddView) {
            windowManager.addView(floatView, layoutParams);
        } else {
            windowManager.updateViewLayout(floatView,layoutParams);
        }

        floatView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        floatView.setOnTouchListener(new DragTouchListener(this));

        // Registered last, once the window exists.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomObserver, true);
    }


    /**
     * 关闭悬浮窗。
     */
    public void closeFloatView(boolean needCallBack) {
        // false keeps the RTC channel joined, which singleClick uses when handing the live session
        // back to the room activity; true leaves the channel for a full exit.
        if (needCallBack) {
            // 退出RTC频道
            AliRtcManager.getInstance().leaveChannel();
        }
        BaseApplication.isFloat = false;
        // The chat subscription and chat-room membership are dropped on every close, whatever
        // needCallBack is.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomObserver, false);
        NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomId);
        NimUIKit.exitedChatRoom(chatRoomId);
        if (windowManager != null && floatView != null) {
            // removeView runs only while the view is attached, so a second close leaves the window
            // untouched.
            if (floatView.getParent() != null) {
                windowManager.removeView(floatView);
            }
            BaseApplication.isFloat = false;
        }
    }

    /**
     * 关闭悬浮窗。
     */
    public void closeView() {
        // The isFloat guard makes repeated calls run the teardown once. The static message-list
        // references are cleared before closing.
        if (BaseApplication.isFloat) {
            MessageListHolder.messageListPanel = null;
            BaseApplication.scroll_bottom_vertical = null;
            BaseApplication.messageListView = null;
            BaseApplication.isFloat = false;
            closeFloatView(true);
        }
    }

    public String getRoomChannel() {
        return roomChannel;
    }

    public String getRoomIndex(){
        return roomIndex;
    }


    /**
     * Returns true only when no overlay is open, so the caller may enter the room normally. If the
     * overlay belongs to another channel, a toast is shown and false is returned. If it belongs to
     * this channel, singleClick reopens that room and false is returned.
     */
    public static boolean floatClickEnter(String roomChannel){
        if(BaseApplication.isFloat && !roomChannel.equals(LiveFloatWindow.getInstance().getRoomChannel())){//当前有其他的浮窗
            BaseApplication.app.showToast(BaseApplication.app.getString(R.string.string_already_in_other_room),false);
            return false;
        }else if (BaseApplication.isFloat && roomChannel.equals(LiveFloatWindow.getInstance().getRoomChannel())){//当前浮窗是自己所在的教室
            getInstance().singleClick(getInstance().getRoomChannel());
            return false;
        }
        return true;
    }

    /**
     * 隐藏悬浮窗
     */
    public void hide() {
        // Only hides: the window stays attached and keeps its listeners and timer, so show
        // restores it unchanged.
        if (windowManager != null && floatView != null) {
            if (floatView.getParent() != null) {
                floatView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 创建文件夹
     *
     * @param dir
     */
    public void makeDirectory(String dir) {
        try {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }


    /**
     * 设置观众列表
     * @param audienceList
     */
    public void setAudienceList(List<RoomUserBean.RoomUseBO> audienceList) {
        // Stores the given list reference; singleClick serializes it to JSON when reopening the
        // room.
        this.audienceList = audienceList;
    }

    public void setLiveRoomUserCount(int watchNum,int userCount){
        this.watchNum = watchNum;
        this.userCount = userCount;
    }

    /**
     * 设置用户信息
     * @param user_type 用户类型
     * @param cameraChannel 教室id
     * @param chatRoomId 聊天室id
     * @param avater 头像url
     */
    public void setMemberInfo(int user_type, String cameraChannel, String chatRoomId, String avater, int hasQa, int spId , int learningRoomId, int deskNo, String roomIndex,long createTime, String roomName) {
        // Must run before createFloatView, which reads clientType, avatarUrl and the room ids. The
        // role and channel are mirrored into BaseApplication for code outside this class.
        this.clientType = user_type;
        BaseApplication.clientType = user_type;
        BaseApplication.roomChannel = cameraChannel;
        this.chatRoomId = chatRoomId;
        this.roomChannel = cameraChannel;
        this.avatarUrl = avater;
        this.hasQa = hasQa;
        this.spId = spId;
        this.learningRoomId = learningRoomId;
        this.deskNo = deskNo;
        this.roomIndex = roomIndex;
        this.createTime = createTime;
        this.roomName = roomName;
    }

    public void setRomteView(RoomLayout remoteView) {
        this.remoteView = remoteView;
    }

    /**
     * 显示悬浮窗
     */
    public void show() {
        if (windowManager != null && floatView != null) {
            if (floatView.getParent() != null) {
                floatView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 使用此方法来展示直播悬浮窗
     * @param context
     */
    public void showLiveWindowView(Activity context) {
        showLiveWindowView(context,true);
    }

    /**
     * 使用此方法来展示直播悬浮窗 是否销毁activity
     * @param activity
     */
    public void showLiveWindowView(Activity activity,boolean isDestroyActivity) {
        // With permission, the activity is optionally finished and the window work is posted 200
        // ms later on the main thread. isFloat is set at once, so floatClickEnter already treats
        // an overlay as open.
        if (OverlayPermissionUtils.hasPermissionOnActivityResult(BaseApplication.app)) {
            if(isDestroyActivity){
                activity.finish();
            }
            BaseApplication.isFloat = true;
            //延迟创建悬浮窗
            MainThreadUtils.postDelayed(new RefreshRunnable(this),200L);
        } else {
            // ACTION_MANAGE_OVERLAY_PERMISSION exists from API 23; below that, a toast asks the
            // user to grant the permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestOverlayPermission(activity);
            } else {
                Toast.makeText(BaseApplication.app, BaseApplication.app.getResources().getString(R.string.string_open_float_view_permission), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void singleClick(String channel) {
        // Does nothing unless a room is set and the tapped channel matches it.
        if(TextUtils.isEmpty(roomChannel)){
            return;
        }
        if(!roomChannel.equals(channel)){
            return;
        }
        // Order matters: the heartbeat stops and the overlay closes without leaving RTC before the
        // room activity is opened, so the channel stays joined.
        disposeTimer();
        closeFloatView(false);//不需要调用退出订阅
        // These keys carry what the room activity needs to resume: role, ids, chat room, the
        // audience list as JSON, watch count, Q&A flag and creation time. isFloat true flags that
        // the activity is opened from the overlay.
        HashMap<String,Object> params = new HashMap<>();
        params.put("room_channel", this.roomChannel);
        params.put("room_user_type", clientType);
        params.put("isFloat", true);
        String audienceListStr = new Gson().toJson(audienceList);
        params.put("LIVE_ROOM_LEARNING_ROOM_ID_KEY",learningRoomId);
        params.put("LIVE_ROOM_DESK_NO_KEY",deskNo);
        params.put("CHAT_ROOM_ID", chatRoomId);
        params.put("audienceList", audienceListStr);
        params.put("watchNum",watchNum);
        params.put("live_room_has_qa",hasQa);
        params.put("LIVE_ROOM_SP_ID", spId);
        params.put("ROOM_INDEX", roomIndex);
        params.put("LIVE_ROOM_CREATETIME", createTime);
        params.put("roomName", roomName);
        RouterUtils.open(BaseApplication.app,"activity_live_room",params);
    }

    /**
     * Same reopen path as singleClick, but without the channel check; floatClickEnter(int, int)
     * calls it after matching by roomIndex.
     */
    public void singleClickWithoutId(){
        if(TextUtils.isEmpty(roomChannel)){
            return;
        }
        disposeTimer();
        closeFloatView(false);//不需要调用退出订阅
        HashMap<String,Object> params = new HashMap<>();
        params.put("room_channel", this.roomChannel);
        params.put("room_user_type", clientType);
        params.put("isFloat", true);
        String audienceListStr = new Gson().toJson(audienceList);
        params.put("LIVE_ROOM_LEARNING_ROOM_ID_KEY",learningRoomId);
        params.put("LIVE_ROOM_DESK_NO_KEY",deskNo);
        params.put("CHAT_ROOM_ID", chatRoomId);
        params.put("audienceList", audienceListStr);
        params.put("watchNum",watchNum);
        params.put("live_room_has_qa",hasQa);
        params.put("LIVE_ROOM_SP_ID", spId);
        params.put("ROOM_INDEX", roomIndex);
        params.put("LIVE_ROOM_CREATETIME", createTime);
        params.put("roomName", roomName);
        RouterUtils.open(BaseApplication.app,"activity_live_room",params);
    }

    public static boolean floatClickEnter(int sid,int roomId){
        // For example, roomId 7 and sid 3 give "7-3", which is compared with the roomIndex saved
        // by setMemberInfo.
        String roomIndex = roomId + "-" + sid;
        if(BaseApplication.isFloat && !roomIndex.equals(LiveFloatWindow.getInstance().getRoomIndex())){//当前有其他的浮窗
            BaseApplication.app.showToast(BaseApplication.app.getString(R.string.string_already_in_other_room),false);
            return false;
        }else if (BaseApplication.isFloat && roomIndex.equals(LiveFloatWindow.getInstance().getRoomIndex())){//当前浮窗是自己所在的
            getInstance().singleClickWithoutId();
            return false;
        }
        return true;
    }

    private void setupAudienceView(FrameLayout frameLayout) {

        // Clears earlier window content, such as the publisher preview, before the audience card
        // is built into the caller's fresh frame.
        if (floatView != null){
            floatView.removeAllViews();
        }
        View view = View.inflate(BaseApplication.app, R.layout.live_room_audience,null);
        CircleImageView avatar = view.findViewById(R.id.iv_avater);
        ImageLoadUtils.loadImageView(BaseApplication.app,avatarUrl,avatar,ScreenUtils.dip2px(BaseApplication.app,45),ScreenUtils.dip2px(BaseApplication.app,45));
        View closeView = view.findViewById(R.id.ll_cancel);
        closeView.setOnClickListener(new ActionClickListener(this));
        frameLayout.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Sets layoutParams to 102 by 132 dp. The caller must still add the frame to floatView and
        // apply the params through the WindowManager.
        layoutParams.width = ScreenUtils.dip2px(BaseApplication.app, 102);
        layoutParams.height = ScreenUtils.dip2px(BaseApplication.app, 132);
    }

    /**
     * 在悬浮窗上结束直播，有计时记录时先结束计时
     */
    final void finishFromFloatView() {
        // Disabled first, so further touches on the window are ignored while finishing runs.
        floatView.setEnabled(false);
        if (BaseApplication.app.getTopActivity() != null && BaseApplication.app.getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) BaseApplication.app.getTopActivity()).showLoading();
        }
        // A positive timingRecordID means a timing record is open and is finished first. Otherwise
        // the controls are re-enabled on the main thread and the room is left at once.
        if (BaseApplication.timingRecordID > 0L) {
            finishTiming(new FloatViewFinishTimingCallback(this));
        } else {
            MainThreadUtils.runOnMainThread(new EnableButtonRunnable(this));
            finishWithoutRecord();
        }
    }

    /**
     * 停止定时器
     */
    final void disposeTimer() {
        if (timer != null) {
            timer.dispose();
        }
    }

    final void readTimingRecordId() {
        long timingRecordID = BaseApplication.timingRecordID;
    }

    /**
     * Static bridge that lets listener classes in this package reach the private
     * sendOnlineFeedback.
     */
    static void callOnlineFeedback(LiveFloatWindow window, int uid) {
        window.sendOnlineFeedback(uid);
    }

    /**
     * 把频道中的用户id以逗号拼接后校验推流
     */
    final void checkUserStreams() {
        // Null and duplicate ids are skipped. For example, ids 12 and 34 plus a publisher's own
        // uid 56 give "12,34,56". The request is sent only when both the list and roomChannel are
        // non-empty.
        Map<Integer, LiveRoomUserBean> userInfo = AliRtcManager.getInstance().getmUserInfo();
        if (userInfo != null && userInfo.size() > 0) {
            List<Integer> uids = new ArrayList<>();
            StringBuffer buffer = new StringBuffer();
            for (Map.Entry<Integer, LiveRoomUserBean> entry : userInfo.entrySet()) {
                Integer uid = entry.getKey();
                if (uid != null && !uids.contains(uid)) {
                    uids.add(uid);
                }
            }
            for (int i = 0; i < uids.size(); i++) {
                buffer.append(uids.get(i));
                if (i < uids.size() - 1) {
                    buffer.append(",");
                }
            }
            if (clientType == 1 || clientType == 2) {
                buffer.append("," + BaseApplication.app.getUid());
            }
            String uidList = buffer.toString();
            if (!StringUtils.isEmpty(uidList) && !StringUtils.isEmpty(roomChannel)) {
                LiveRoomApi.obtain().checkStream(roomChannel, uidList, new StreamCheckCallback(this));
            }
        }
    }

    /**
     * 每15秒触发一次
     */
    private void startTimer() {
        // Disposing the old subscription first keeps at most one heartbeat running.
        // Observable.interval emits on RxJava's computation scheduler and no observeOn is applied,
        // so the consumer runs off the main thread.
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
        timer = Observable.interval(15L, TimeUnit.SECONDS).subscribe(new HeartbeatConsumer(this));
    }

    final void leaveRoom() {
        // Same branch as finishFromFloatView: an open timing record is finished first, with a
        // loading indicator on the top activity; without one, the room is left directly.
        if (BaseApplication.timingRecordID > 0L) {
            if (BaseApplication.app.getTopActivity() != null
                    && BaseApplication.app.getTopActivity() instanceof BaseActivity) {
                ((BaseActivity) BaseApplication.app.getTopActivity()).showLoading();
            }
            finishTiming(new FinishTimingCallback(this));
        } else {
            leaveWithoutRecord();
        }
    }

    /**
     * Static bridge that lets a listener deliver the finish-timing result to the private
     * onFinishTiming.
     */
    static void callFinishTiming(LiveFloatWindow window, FinishTimingBean bean) {
        window.onFinishTiming(bean);
    }

    /**
     * 跳转到悬浮窗权限设置页
     */
    private void requestOverlayPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package: URI opens the overlay setting for this app directly rather than the list of
        // all apps.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    private void sendOnlineFeedback(int uid) {
        LiveRoomApi.obtain().onlineSucFeedback(uid, roomChannel, new StreamResetCallback(this));
    }

    final void sendOfflineFeedback(int uid, int reason) {
        LiveRoomApi.obtain().offlineFeedback(roomChannel, uid, reason, new NoopCallback(this));
    }

    /**
     * 停止推流并切换为观众，同时累计打卡时长
     */
    final void switchToAudience() {
        // Stops local capture, then removes this user's own preview and entry from the RTC user
        // map.
        AliRtcManager.getInstance().stopPreview();
        AliRtcManager.getInstance().removeSurfaceView(BaseApplication.app.getUid());
        AliRtcManager.getInstance().getmUserInfo().remove(Integer.valueOf(BaseApplication.app.getUid()));
        disposeTimer();
        long currentTimeMillis = System.currentTimeMillis();
        // Accumulates check-in time. With a saved duration and end time, the gap since the last
        // end is added: 60 000 ms saved, end 1 000 000, now 1 030 000 gives 90 000. Otherwise the
        // duration is counted from the session start time. In both cases the end time becomes now.
        if (AppSettings.getInstance().getLiveroom_dk_duration() != 0L
                && AppSettings.getInstance().getLiveroom_dk_endtime() != 0L) {
            AppSettings.getInstance()
                    .saveLiveroom_dk_duration(AppSettings.getInstance().getLiveroom_dk_duration()
                    + (currentTimeMillis - AppSettings.getInstance().getLiveroom_dk_endtime()));
            AppSettings.getInstance().saveLiveroom_dk_endtime(currentTimeMillis);
        } else {
            AppSettings.getInstance()
                    .saveLiveroom_dk_duration(currentTimeMillis - BaseApplication.mVideoDKInfo.getStartTime());
            AppSettings.getInstance().saveLiveroom_dk_endtime(currentTimeMillis);
        }
        // Publishing stops before the role changes to live audience; role type 3 matches the
        // audience clientType value.
        AliRtcManager.getInstance().stopPublish();
        AliRtcManager.getInstance().setRoleType(3);
        AliRtcManager.getInstance().setClientRole(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role.AliRTCSDK_live);
        // setupAudienceView removes the old preview from floatView. The new frame is then added,
        // and updateViewLayout applies the wider audience size.
        FrameLayout rootFrameLayout = new FrameLayout(BaseApplication.app);
        setupAudienceView(rootFrameLayout);
        floatView.addView(rootFrameLayout);
        windowManager.updateViewLayout(floatView, layoutParams);
    }

    private void finishTiming(FinishTimingListener listener) {}

    private void onFinishTiming(FinishTimingBean bean) {}

    final void handleFinishTimingResult(FinishTimingBean bean, String message, boolean first, boolean second) {}

    final void finishWithoutRecord() {
        leaveWithoutRecord();
    }

    /**
     * Stops the heartbeat, reports the leave for this channel, then closes the overlay, which
     * leaves the RTC channel through closeView.
     */
    final void leaveWithoutRecord() {
        disposeTimer();
        LiveRoomApi.obtain().leaveRoom(roomChannel, new NoopCallback(this));
        closeView();
    }

}
