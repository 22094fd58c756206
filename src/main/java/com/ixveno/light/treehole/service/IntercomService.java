/*
 * Foreground service that runs an intercom session: it shows a draggable overlay window, keeps an
 * ongoing notification, runs two heartbeats and drives the RTC and chat-room managers. Commands
 * arrive as EventMessage codes on the event bus and are handled on the main thread in
 * swAndImActionProcess; the service registers in onCreate and unregisters only in exitIntercom.
 * Channel number and name, chat-room id and the float flag are static BaseApplication fields
 * shared with other classes. Helper classes in this package hold a reference back to the service
 * and use its package-private fields.
 */
package com.ixveno.light.treehole.service;

import android.app.Activity;
import android.app.Notification;
import android.app.Notification.Builder;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.ixveno.light.R;
import com.ixveno.light.im.ChatRoomManager;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.treehole.intercom.IntercomRoomRepository;
import com.ixveno.light.treehole.intercom.IntercomActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.alirtc.RtcAuthInfo;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.TipPopupWindow;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

public class IntercomService extends Service {

    /**
     * These three are package-private because TouchDragListener edits layoutParams.x and y and
     * calls updateViewLayout on floatView.
     */
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    View floatView;
    private View cancelView;
    private ImageView iconView;
    //判断悬浮窗是否已添加
    private boolean floatAdded;
    /**
     * Each start method returns early while its handle is non-null, so repeated start codes create
     * only one stream.
     */
    private Disposable exceptionHeartBeatRequestHandle;
    private Disposable onLiveTimeHeartBeatRequestHandle;

    /**
     * Role 1 is interactive; FloatClickListener and HeartBeatConsumer read this to pick the exit
     * path and the heartbeat role code.
     */
    int channelRole = 0;//默认观众

    /**
     * 启动self
     *
     * @param context
     */
    public static void startSelf(Context context) {
        // The delete action makes onStartCommand hide the overlay and stop the ten-second
        // heartbeat; from API 26 the start must be a foreground start, which onStartCommand
        // answers by calling startForeground.
        Intent intent = new Intent(context, IntercomService.class);
        intent.setAction("delete_view_action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 提示cancel、返回或者重连之前
     */
    public static boolean unConnectBeforeEnterNotSameChannel(BaseActivity bactivity, String newChannelNo) {
        // Returns whether entering may proceed: false for a null channel number, true when no
        // overlay is active, otherwise true only for the channel already joined. For example, with
        // the overlay on channel A, a request for B shows a toast and returns false.
        if (newChannelNo == null) {
            if (bactivity != null) {
                bactivity.showToast(bactivity.getString(R.string.str_channel_error), true);
            }
            return false;
        }
        if (BaseApplication.isIntercomFloat) {
            boolean isSelectSameChannel = newChannelNo.equals(BaseApplication.mChannelNo);
            if (!isSelectSameChannel && bactivity != null) {
                bactivity.showToast(bactivity.getResources().getString(R.string.offline_before_changechannel), false);
            }
            return isSelectSameChannel;
        }
        return true;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化windowmanager
        windowManager = (WindowManager) getApplicationContext().getSystemService(getApplicationContext().WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With right-bottom gravity x and y count from the right and bottom edges, so the 91 by
        // 118 dp window starts 12 dp from the right and 65 dp up.
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        layoutParams.width = ScreenUtils.dip2px(BaseApplication.app, 91);
        layoutParams.height = ScreenUtils.dip2px(BaseApplication.app, 118);
        layoutParams.x = ScreenUtils.dip2px(BaseApplication.app, 12);
        layoutParams.y = ScreenUtils.dip2px(BaseApplication.app, 65);

        //设置浮动窗口的布局文件
        floatView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.intercom_float_view, null);
        floatView.setOnTouchListener(new TouchDragListener(this));
        floatView.setOnClickListener(clickListener);
        cancelView = floatView.findViewById(R.id.cancel);
        cancelView.setOnClickListener(clickListener);
        iconView = floatView.findViewById(R.id.icon);

        User userInfo = SystemUtils.getMyUserInfo();
        if (userInfo != null) {
            String photo = userInfo.getAvatar();
            ImageLoadUtils.loadCircleAvatarImageView(getApplicationContext(), photo, iconView);
        }

        screenWidth = ScreenUtils.getWidth(getApplicationContext());
        screenHeight = ScreenUtils.getHeight(getApplicationContext());

        EventBusHelper.register(this);
    }

    public void exceptionHeartBeat() {
        if (exceptionHeartBeatRequestHandle != null) {
            return;
        }
        //每10秒发送一次异常心跳
        exceptionHeartBeatRequestHandle = Observable.interval(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new HeartBeatConsumer(this), new HeartBeatErrorConsumer(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void stopExceptionHeartBeat() {
        if (exceptionHeartBeatRequestHandle != null) {
            exceptionHeartBeatRequestHandle.dispose();
            // Clearing the handle lets a later exceptionHeartBeat call start a new stream.
            exceptionHeartBeatRequestHandle = null;
        }

    }

    public void onLiveTimeHeartBeat() {
        if (onLiveTimeHeartBeatRequestHandle != null) {
            return;
        }
        onLiveTimeHeartBeatRequestHandle = Observable.interval(1L, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new LiveTimeConsumer(this), new LiveTimeErrorConsumer(this));
    }

    public void stopOnLiveTimeHeartBeat() {
        if (onLiveTimeHeartBeatRequestHandle != null) {
            onLiveTimeHeartBeatRequestHandle.dispose();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips only the delete-action check; the notification and startForeground
        // still run.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null && action.equals("delete_view_action")) {
                // The delete action hides the overlay and stops only the ten-second heartbeat; the
                // live-time heartbeat and the RTC channel are left running.
                hideFloatView();
                stopExceptionHeartBeat();
            }
        }
        // Extras from the start intent are copied so tapping the notification opens
        // IntercomActivity with them.
        Intent nfIntent = new Intent(this, IntercomActivity.class);
        if (intent != null) {
            if (intent.getExtras() != null) {
                nfIntent.putExtras((intent.getExtras()));
            }
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, 0);
        Builder builder = null;
        // From API 26 a notification must name a channel, which configureNotificationChannel
        // creates and sets on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(getApplicationContext());
            configureNotificationChannel(builder);
        } else {
            builder = new Builder(getApplicationContext());
        }
        builder.setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.notification_large_icon))
                .setContentTitle("音视频通话中")
                .setContentText("正在进行音视频通话")
                .setSmallIcon(R.drawable.notification_icon9)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_HIGH);
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;

        // This runs on every start command, because a foreground start from startSelf must be
        // followed by startForeground; 120 is the notification id.
        startForeground(120, notification);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Kept so that opening the screen, showing the exit dialog or a newer error can dismiss the
     * popup already shown.
     */
    TipPopupWindow netErrorPopup;

    /**
     * ThreadMode.MAIN delivers each code on the main thread, where the overlay and popup calls of
     * codes 21 and 90000009 run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void swAndImActionProcess(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        int code = eventMessage.getCode();
        // Code 16 switches chat rooms: data must be the new room id as a String, or the cast
        // throws; the previous room, if one is recorded, is left before entering the new one.
        if (code == 16) {
            Object data = eventMessage.getData();
            if (data == null) {
                return;
            }
            String channelChatRoomId = (String) data;
            if (BaseApplication.mIMId != null) {
                ChatRoomManager.getInstance().logoutChatRoom(BaseApplication.mIMId);
            }
            ChatRoomManager.getInstance().enterRoom(channelChatRoomId);
            BaseApplication.mIMId = channelChatRoomId;
        } else if (code == 17) {
            Object data = eventMessage.getData();
            if (data == null) {
                return;
            }
            // Code 17 needs a ChannelArgs payload; any other type makes this cast throw.
            ChannelArgs args = (ChannelArgs) data;

            // All three paths end in joinChannel with the new auth info: the same name rejoins
            // without leaving, a new name updates the statics and leaves first, and no current
            // name just records it. roleType 1 picks the interactive role, anything else audience,
            // both keeping publish.
            if (BaseApplication.mChannelName != null) {
                if (BaseApplication.mChannelName.equals(args.channelName)) {
                    //重连逻辑
                    if (args.roleType == 1) {
                        switchToInteractive(true);
                    } else {
                        switchToAudience(true);
                    }
                    AliRtcManager.getInstance().joinChannel(args.authInfo);
                } else {
                    BaseApplication.mChannelName = args.channelName;
                    BaseApplication.mChannelNo = args.channelNo;
                    leaveChannel();
                    if (args.roleType == 1) {
                        switchToInteractive(true);
                    } else {
                        switchToAudience(true);
                    }
                    AliRtcManager.getInstance().joinChannel(args.authInfo);
                }
            } else {
                BaseApplication.mChannelName = args.channelName;
                BaseApplication.mChannelNo = args.channelNo;
                //直接进入流程
                if (args.roleType == 1) {
                    switchToInteractive(true);
                } else {
                    switchToAudience(true);
                }
                AliRtcManager.getInstance().joinChannel(args.authInfo);
            }
        } else if (code == 18) {
            // Codes 18 and 19 switch role mid-session with keepPublish false, so moving to
            // audience stops publishing.
            switchToAudience(false);
        } else if (code == 19) {
            switchToInteractive(false);
        } else if (code == 20) {
            leaveChannel();
        } else if (code == 21) {
            // Code 21 shows the overlay and starts both heartbeats; each step returns early if
            // already active, so a repeated code 21 adds nothing.
            showFloatView(getApplicationContext());
            exceptionHeartBeat();
            onLiveTimeHeartBeat();
        } else if (code == 22) {
            // Code 22 only calls the room repository's exit; code 23 runs the full teardown and
            // stops the service.
            exitRoom();
        } else if (code == 23) {
            exitIntercom();
        } else if (code == 90000009) {
            // Code 90000009 shows the error popup only while the overlay flag is set.
            if (!BaseApplication.isIntercomFloat) {
                return;
            }
            showNetErrorPopup();
        }
    }

    private void showNetErrorPopup() {
        // A popup needs a live activity window to anchor on, so nothing shows without a top
        // activity or while it is finishing.
        Activity activity = BaseApplication.app.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (netErrorPopup != null) {
            netErrorPopup.dismiss();
            netErrorPopup = null;
        }
        netErrorPopup = new TipPopupWindow(activity, getApplicationContext().getString(R.string.net_error), new NetErrorClickListener(this));
        netErrorPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    final void enterIntercomActivity() {
        // Called by TouchDragListener on a tap; it builds the same intent as the icon click in
        // FloatClickListener.
        Intent intent = new Intent(getApplicationContext(), IntercomActivity.class);
        intent.putExtra("channelNo", BaseApplication.mChannelNo);
        intent.putExtra("channelName", BaseApplication.mChannelName);
        intent.putExtra("is_from_channel", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
        if (netErrorPopup != null) {
            netErrorPopup.dismiss();
            netErrorPopup = null;
        }
    }

    final void exitIntercom() {
        // RTC, room, chat and overlay steps run before unregistering and clearing the channel
        // statics, so exitRoom still reads the current channel number and name.
        leaveChannel();
        exitRoom();
        logoutChat();
        hideFloatView();
        stopExceptionHeartBeat();
        stopOnLiveTimeHeartBeat();

        EventBusHelper.unregister(this);
        BaseApplication.mChannelNo = null;
        BaseApplication.mChannelName = null;
        stopSelf();
    }

    /**
     * 交互角色类型切换为观众
     *
     * @param keepPublish
     */
    private void switchToAudience(boolean keepPublish) {
        // keepPublish false (code 18) stops publishing first; true (joins via code 17) keeps
        // publishing and also sets the live client role.
        if (!keepPublish) {
            //如果不需要保留推流，那么就停止推流
            AliRtcManager.getInstance().stopPublish();
        }
        channelRole = 0;
        AliRtcManager.getInstance().setRoleType(3);
        if (keepPublish) {
            AliRtcManager.getInstance().setClientRole(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role.AliRTCSDK_live);
        }
    }

    /**
     * 交互角色类型切换为主播
     */
    private void switchToInteractive(boolean keepPublish) {
        channelRole = 1;
        AliRtcManager.getInstance().setRoleType(2);
        AliRtcManager.getInstance().setClientRole(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role.AliRTCSDK_Interactive);
    }

    private void exitRoom() {
        IntercomRoomRepository.exitIntercomRoom(BaseApplication.mChannelNo, BaseApplication.mChannelName);
    }

    /**
     * 退出房间
     */
    void showExitDialog(View view) {
        Activity topActivity = BaseApplication.app.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }
        if (netErrorPopup != null) {
            netErrorPopup.dismiss();
            netErrorPopup = null;
        }
        // Disabled views neither fire clicks nor pass touches to their listener, so the overlay
        // stays frozen until ExitCancelCallback re-enables it or confirm tears everything down.
        setFloatEnabled(false);
        ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(topActivity)
                .setContent(getString(R.string.wether_exit_channel))
                .setConfirmText(getString(R.string.exit))
                .setCancelText(getString(R.string.cancel))
                .setConfirmListener(new ExitConfirmCallback(this))
                .setCancelListener(new ExitCancelCallback(this))
                .build()
                .show();
    }


    void setFloatEnabled(boolean isEnable) {
        if (floatView != null)
            floatView.setEnabled(isEnable);
        if (cancelView != null)
            cancelView.setEnabled(isEnable);
        if (iconView != null)
            iconView.setEnabled(isEnable);
    }

    private void logoutChat() {
        ChatRoomManager.getInstance().logoutChatRoom(BaseApplication.mIMId);
    }

    private void configureNotificationChannel(Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // createNotificationChannel with an existing id creates no duplicate, so repeating
            // this on each start command is harmless.
            String imChannelId = "1000000";
            NotificationChannel channel = new NotificationChannel(imChannelId, "Light", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            channel.setSound(null, null);
            channel.enableVibration(false);
            builder.setChannelId(imChannelId);
        }
    }

    private void leaveChannel() {
        AliRtcManager.getInstance().leaveChannel();
    }


    private void showFloatView(Context context) {
        // Returns at once while the app-wide float flag is set; floatAdded separately keeps
        // floatView from being added twice.
        if (BaseApplication.isIntercomFloat) {
            return;
        }
        BaseApplication.isIntercomFloat = true;
        if (!floatAdded && floatView != null) {
            floatAdded = true;
            windowManager.addView(floatView, layoutParams);
        }
    }

    private void hideFloatView() {
        // Removes only a view this service added; floatAdded clears before removal but the
        // app-wide flag only after it succeeds, so a failed removal leaves isIntercomFloat true.
        if (null != floatView && floatAdded) {
            try {
                floatAdded = false;
                windowManager.removeViewImmediate(floatView);
                BaseApplication.isIntercomFloat = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 直播之间切换频道的参数
     */
    public static class ChannelArgs {
        public String channelNo;
        public String channelName;
        public String channelDesc;
        public int roleType;
        public RtcAuthInfo authInfo;
    }


    private int screenWidth;
    private int screenHeight;
    int touchSlop;
    /**
     * Last raw touch point, updated after each move so each ACTION_MOVE applies only the delta
     * since the previous event.
     */
    float lastTouchX = 0;
    float lastTouchY = 0;
    //是否拖动了
    boolean dragged = false;

    float downX = 0;
    float downY = 0;


    /**
     * Initialised with the instance, before onCreate, so it exists when onCreate attaches it to
     * the root view and the cancel button.
     */
    private View.OnClickListener clickListener = new FloatClickListener(this);


}
