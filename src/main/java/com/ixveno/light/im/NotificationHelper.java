/*
 * Posts system notifications for each kind of app message, and clears them. Each show method picks
 * a target screen through a small target helper and wraps it in a PendingIntent whose request code
 * is the message id. It passes that to showNotification with a per-group id offset: push none,
 * live 100000000, album 200000000, pay and service 300000000, and like, Q&A and helper 400000000.
 * A null target yields a notification that opens nothing when tapped. isNotificationEnabled reads
 * the notification app-op through reflection.
 */
package com.ixveno.light.im;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.netease.nim.uikit.light.utils.NotificationsUtils;
import com.ixveno.light.R;
import com.ixveno.light.activity.HelpActivity;
import com.ixveno.light.activity.StartActivity;
import com.ixveno.light.activity.todo.NoticeActivity;
import com.ixveno.light.activity.todo.NoticeServiceActivity;
import com.ixveno.light.activity.vloglist.FreeLiveRecordActivity;
import com.ixveno.light.album.activity.todo.AlbumActivity;
import com.ixveno.light.live.activity.LiveManageActivity;
import com.ixveno.light.live.activity.PayLiveDetailActivity;
import com.ixveno.light.qa.activity.QaDetailListActivity;
import com.ixveno.light.qa.activity.QaRoomListActivity;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationHelper {
    /**
     * Stored as the intent_source extra when a push notification launches StartActivity.
     */
    public static final String BROADCAST_CHANNEL_NEW_MSG = "BROADCAST_CHANNEL_NEW_MSG";
    public static final String BROADCAST_TIMES_UP = "BROADCAST_TIMES_UP";

    public static void showFeedNoticeNotification(Context context, int id, String title, String content) {

    }

    public static void showTopicNotification(Context context, String title, int id) {

    }

    /*
     * 系统推送通知
     * */
    public static void showPushMsgNotification(Context context, int id, String title, String content) {
        // Built as a MAIN/LAUNCHER intent for StartActivity, with intent_source marking it as
        // coming from a push.
        Intent sysIntent = new Intent(context, StartActivity.class);
        sysIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        sysIntent.setAction(Intent.ACTION_MAIN);
        sysIntent.putExtra("intent_source", BROADCAST_CHANNEL_NEW_MSG);
        // The request code is the message id and FLAG_UPDATE_CURRENT is set. A later notice with
        // the same id and an equal intent therefore reuses the PendingIntent and overwrites its
        // extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id,
                sysIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, id, title, content, contentIntent);
    }

    /*
     * 专栏通知
     * */
    public static void showAlbumNotification(Context context, String title, String content, int id) {
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, id, albumTarget(context), PendingIntent.FLAG_UPDATE_CURRENT);
        // Album ids are shifted by 200000000; for example, id 5 is posted as 200000005, while the
        // PendingIntent keeps request code 5.
        showNotification(context, id + 200000000, title, content, contentIntent);
    }

    /** The screen an album notice opens. */
    static Intent albumTarget(Context context) {
        return new Intent(context, AlbumActivity.class);
    }

    /*
     * 支付通知
     * */
    public static void showPayNotification(Context
                                                   context, String title, String content, int id, int type) {
        PendingIntent tmpIntent = null;
        Intent mIntent = payTarget(context, type);
        if (mIntent != null) {
            tmpIntent = PendingIntent.getActivity(context,
                    id, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Pay shares the 300000000 offset with service notices, so a pay notice and a service
        // notice with the same id replace each other.
        showNotification(context, id + 300000000, title, content, tmpIntent);
    }

    /** The screen a pay notice opens: type 25 gets none, so tapping it opens nothing. */
    static Intent payTarget(Context context, int type) {
        if (type == 25) {
            return null;
        }
        Intent mIntent = new Intent(context, NoticeServiceActivity.class);
        // Pay notices open the service notice screen at page 1, while service notices use page 0.
        mIntent.putExtra("pageType", 1);
        return mIntent;
    }


    /*
     * 服务通知
     * */
    public static void showServiceNotification(Context context, String title, String content, int id, int type) {
        Intent tmpIntent = serviceTarget(context, id, type);
        PendingIntent contentIntent = null;
        if (null != tmpIntent) {
            contentIntent = PendingIntent.getActivity(context, id, tmpIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        showNotification(context, id + 300000000, title, content, contentIntent);
    }

    /** The screen a service notice opens, or null. */
    static Intent serviceTarget(Context context, int id, int type) {
        Intent tmpIntent = null;
        // Type 10 opens the study room detail with roomId set to the id. Types 24 and 11 open the
        // service notice screen, type 21 opens the free live records, and any other type returns
        // null. Every non-null target gets pageType 0.
        if (type == 10) {
            tmpIntent = new Intent(context, StudyRoomDetailActivity.class);
            tmpIntent.putExtra("roomId", id);
        } else if (type == 24 || type == 11) {
            tmpIntent = new Intent(context, NoticeServiceActivity.class);
        } else if (type == 21) {
            tmpIntent = new Intent(context, FreeLiveRecordActivity.class);
        }
        if (null != tmpIntent) {
            tmpIntent.putExtra("pageType", 0);
        }
        return tmpIntent;
    }

    /*
     * 直播通知
     * */
    public static void showLiveNotification(Context context, String title, String content, int id, int type) {
        Intent liveIntent = liveTarget(context, id, type);
        PendingIntent contentIntent = null;
        if (null != liveIntent) {
            contentIntent = PendingIntent.getActivity(context, id, liveIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        showNotification(context, id + 100000000, title, content, contentIntent);
    }

    /** The screen a live notice opens, or null. */
    static Intent liveTarget(Context context, int id, int type) {
        Intent liveIntent = null;
        // Type 7 opens live management, type 18 gets no target, and every other type opens the
        // paid live detail. The id goes in as a String liveId, so 42 becomes "42".
        if (type == 7) {
            liveIntent = new Intent(context, LiveManageActivity.class);
            liveIntent.putExtra("liveId", String.valueOf(id));
        } else if (type == 18) {
            //该类型不设置跳转页面
        } else {
            liveIntent = new Intent(context, PayLiveDetailActivity.class);
            liveIntent.putExtra("liveId", String.valueOf(id));
        }
        return liveIntent;
    }

    /*
     * 赞和转发通知
     * */
    public static void showLikeOrForWardReplyNotification(Context context, String title,
                                                          String content, int id, boolean isForward) {
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, id,
                likeOrForwardTarget(context, isForward),
                PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, id + 400000000, title, content, contentIntent);
    }

    /** The screen a like or forward notice opens. */
    static Intent likeOrForwardTarget(Context context, boolean isForward) {
        Intent mIntent = new Intent(context,
                NoticeActivity.class);
        // Forward notices open page 0 of the notice screen, and likes open page 1.
        mIntent.putExtra("pageType", isForward ? 0 : 1);
        return mIntent;
    }

    /*
     * 答疑通知消息
     * */
    public static void showQANotification(Context context, String title, String content, int id) {
        // When a Q&A screen is already on top, the phone vibrates through RemindHelper instead and
        // no notification is posted.
        if (BaseApplication.app.getTopActivity() instanceof QaRoomListActivity || BaseApplication.app.getTopActivity() instanceof QaDetailListActivity) {
            RemindHelper.notificationRemind(context);
            return;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, id,
                qaTarget(context, id),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Q&A shares the 400000000 offset with like and helper notices.
        showNotification(context, id + 400000000, title, content, contentIntent);
    }

    /** The screen a Q&A notice opens: the list of Q&A rooms at the room of the id. */
    static Intent qaTarget(Context context, int id) {
        return new Intent(context, QaRoomListActivity.class).putExtra("roomId", id);
    }

    public static void showLittleHelperNotification(Context context, String title, String content, int id) {
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, id,
                helperTarget(context),
                PendingIntent.FLAG_UPDATE_CURRENT);
        showNotification(context, id + 400000000, title, content, contentIntent);
    }

    /** The screen a helper notice opens. */
    static Intent helperTarget(Context context) {
        return new Intent(context, HelpActivity.class);
    }

    private static void showNotification(Context context, int notifyID, String title, String content, PendingIntent contentIntent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty title falls back to app_name, and empty content falls back to the fixed 新消息
        // text.
        title = StringUtils.isEmpty(title) ? context.getString(R.string.app_name) : title;
        content = StringUtils.isEmpty(content) ? "新消息" : content;
        // Channels exist only from Android O onward. Creating channel 1000000 again on each call
        // keeps the existing channel and does not reset its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel("1000000", "Light", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }
        // On versions before O the channel id is ignored, and the HIGH priority set below governs
        // instead.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "1000000");
        notification
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.notification_icon9)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content).setBigContentTitle(title))
                .setContentTitle(title)
                .setContentText(content);
        notification.setChannelId("1000000").
                setVisibility(Notification.VISIBILITY_PUBLIC).setPriority(Notification.PRIORITY_HIGH);
        Notification notify = notification.build();

        // Sound and vibration are written onto the built Notification, each only when
        // NotificationsUtils allows it.
        if (NotificationsUtils.canSound()) {
            notify.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        // The pattern waits 0 ms, vibrates for 500 ms, then has two zero-length segments.
        long[] vibrationPattern = new long[]{0, 500, 0, 0};
        if (NotificationsUtils.canVibrate()) {
            notify.vibrate = vibrationPattern;
        }

        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(notifyID, notify);
    }

    public static void clearAllNotification(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    public static void clearNotification(Context context, int notifyId) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // notifyId must be the posted id, including the offset of its kind; for example, 200000005
        // for album id 5.
        notificationManager.cancel(notifyId);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by reflection. The argument to
            // get is ignored because the field is static.
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled. Any reflection failure is printed and falls
            // through to false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }
}
