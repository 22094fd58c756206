/*
 * Builds and shows the ongoing playback notification, using custom large and small RemoteViews
 * with cover, title, text and previous, play, next and close buttons. setData creates five
 * broadcast PendingIntents and passes them to setCustomNotification, which builds the Notification
 * on channel "123". show(true) posts it under TIP_NOTIFY_ID, and show(false) cancels it. When no
 * cover bitmap is given, Glide loads one from the URL in the background, and
 * NotificationCoverLoader rebuilds and reposts the notification with it. Icon shades follow
 * isDark, which checks the system notification title text color.
 */
package com.ixveno.light.album.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.RoundedCornersTransform;

public class MusicNotification {

    /**
     * A fixed ID, so each show(true) replaces the same notification instead of adding another.
     */
    public static final int TIP_NOTIFY_ID = 411;
    private Notification notification;
    private NotificationManager notificationManager;
    private Context context;

    public MusicNotification(Context context) {
        this.context = context;
        createNotificationChannel();
    }

    /**
     * Runs from the constructor. The channel is only needed from Android O onward, which requires
     * one for posting. Sound is disabled on the channel.
     */
    private void createNotificationChannel() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("123", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); //在锁屏界面上显示
            notificationManager.createNotificationChannel(channel);
        }
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Until a cover arrives, the notification is built without one. The notification field holds
     * the latest build, which show posts.
     */
    public void setCustomNotification(String url, String title, String content, boolean playing, boolean firstItem, boolean lastItem, PendingIntent previousIntent, PendingIntent playIntent, PendingIntent nextIntent, PendingIntent contentIntent, PendingIntent deleteIntent, Bitmap bitmap) {
        RemoteViews bigViews = new RemoteViews(context.getPackageName(), R.layout.notification_music);
        RemoteViews smallViews = new RemoteViews(context.getPackageName(), R.layout.notification_music_small);

        bigViews.setTextViewText(R.id.tv_title, title);
        smallViews.setTextViewText(R.id.tv_title, title);

        bigViews.setTextViewText(R.id.tv_content, content);
        smallViews.setTextViewText(R.id.tv_content, content);

        // isDark is true when the title text is light, which implies a dark background; the play
        // and pause icons then use their gray variants.
        boolean isDark = isDark();
        int para = isDark ? R.drawable.notification_pause_icon_gray : R.drawable.notification_pause_icon;
        bigViews.setImageViewResource(R.id.iv_play, playing ? para : (isDark ? R.drawable.notification_play_icon_gray : R.drawable.notification_play_icon));
        smallViews.setImageViewResource(R.id.iv_play, playing ? para : (isDark ? R.drawable.notification_play_icon_gray : R.drawable.notification_play_icon));

        // At the list ends the arrow changes shade, and the mapping flips with the theme. With
        // isDark false, the first item gets the gray previous icon and other items get the plain
        // one. With isDark true, the first item gets the plain icon and other items get the gray
        // one. The next icon follows the same rule with lastItem.
        int previousPara = firstItem && isDark || !firstItem && !isDark ? R.drawable.notification_previous_icon : R.drawable.notification_previous_icon_gray;
        bigViews.setImageViewResource(R.id.iv_previous, previousPara);
        smallViews.setImageViewResource(R.id.iv_previous, previousPara);

        int nextPara = lastItem && isDark || !lastItem && !isDark ? R.drawable.notification_next_icon : R.drawable.notification_next_icon_gray;
        bigViews.setImageViewResource(R.id.iv_next, nextPara);
        smallViews.setImageViewResource(R.id.iv_next, nextPara);

        bigViews.setOnClickPendingIntent(R.id.iv_play, playIntent);
        // A null intent at the list ends leaves the arrow with no click action, so previous on the
        // first item and next on the last item do nothing.
        bigViews.setOnClickPendingIntent(R.id.iv_previous, !firstItem ? previousIntent : null);
        bigViews.setOnClickPendingIntent(R.id.iv_next, !lastItem ? nextIntent : null);
        bigViews.setOnClickPendingIntent(R.id.iv_close, deleteIntent);

        smallViews.setOnClickPendingIntent(R.id.iv_play, playIntent);
        smallViews.setOnClickPendingIntent(R.id.iv_previous, !firstItem ? previousIntent : null);
        smallViews.setOnClickPendingIntent(R.id.iv_next, !lastItem ? nextIntent : null);
        smallViews.setOnClickPendingIntent(R.id.iv_close, deleteIntent);
        // With no bitmap, submit loads the cover asynchronously at 60 dp square with 5 dp rounded
        // corners. NotificationCoverLoader then rebuilds the notification with the result, and
        // that call takes the else branch, so the load does not repeat.
        if (bitmap == null) {
            Glide.with(context).asBitmap().load(url).transform(new RoundedCornersTransform(ScreenUtils.dp2px(5.0F))).listener(new NotificationCoverLoader(this, bigViews, smallViews, url, title, content, playing, firstItem, lastItem, previousIntent, playIntent, nextIntent, contentIntent, deleteIntent)
            ).submit((int) ScreenUtils.dp2px(60.0F), (int) ScreenUtils.dp2px(60.0F));
        } else {
            bigViews.setImageViewBitmap(R.id.iv_cover, bitmap);
            smallViews.setImageViewBitmap(R.id.iv_cover, bitmap);
        }
        // Ongoing keeps the notification from being swiped away. Only-alert-once keeps the
        // repeated rebuilds from alerting again.
        notification = new NotificationCompat.Builder(context, "123")
                .setSmallIcon(R.drawable.notification_icon9)
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setCustomBigContentView(bigViews)
                .setCustomContentView(smallViews)
                .build();
    }

    public void setData(String url, String title, String content, boolean playing, boolean firstItem, boolean lastItem) {
        // Convenience overload: with no bitmap, the cover is always loaded from url.
        setData(url, title, content, playing, firstItem, lastItem, null);
    }

    public void show(boolean show) {
        // Null only if the service lookup failed; in that case nothing is posted or cancelled.
        if (notificationManager == null) {
            return;
        }
        if (show) {
            notificationManager.notify(TIP_NOTIFY_ID, notification);
        } else {
            notificationManager.cancel(TIP_NOTIFY_ID);
        }
    }

    public void setData(String url, String title, String content, boolean playing, boolean firstItem, boolean lastItem, Bitmap bitmap) {
        if (notificationManager == null) {
            return;
        }
        // Each button fires a broadcast with its own action. All use request code 0 and still stay
        // distinct, because intents with different actions do not match. Flag 0 reuses a matching
        // existing PendingIntent.
        Intent previousPara = new Intent("lightBROADCAST_MUSIC_PREVIOUS");
        PendingIntent previousIntent = PendingIntent.getBroadcast(context, 0, previousPara, 0);

        Intent playPara = new Intent("lightBROADCAST_MUSIC_PLAY");
        PendingIntent playIntent = PendingIntent.getBroadcast(context, 0, playPara, 0);

        Intent nextPara = new Intent("lightBROADCAST_MUSIC_NEXT");
        PendingIntent nextIntent = PendingIntent.getBroadcast(context, 0, nextPara, 0);

        Intent contentPara = new Intent("lightBROADCAST_MUSIC_GOTO");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, contentPara, 0);
        Intent deletePara = new Intent("lightBROADCAST_MUSIC_DELETE");
        PendingIntent deleteIntent = PendingIntent.getBroadcast(context, 0, deletePara, 0);

        setCustomNotification(url, title, content, playing, firstItem, lastItem, previousIntent, playIntent, nextIntent, pendingIntent, deleteIntent, bitmap);
    }

    /**
     * True when pixel is far from black, meaning light text on a dark background. For example,
     * white is about 441.7 from black, above the 180 threshold.
     */
    public static boolean isDark(int pixel) {
        return !isColorSimilar(Color.BLACK, pixel);
    }

    /**
     * Euclidean distance in RGB between the two colors, with alpha forced to opaque. Below 180
     * counts as similar: pixel 0xFF646464 (100,100,100) gives sqrt(3·100²) ≈ 173.2, so it is
     * treated as near black.
     */
    private static boolean isColorSimilar(int dstColor, int pixel) {
        double pixelRed = Math.abs(Color.red(pixel | 0xFF000000));
        double pixelBlue = Math.abs(Color.blue(pixel | 0xFF000000));
        double pixelGreen = Math.abs(Color.green(pixel | 0xFF000000));
        double distance = Math.sqrt(
                (pixelRed - Color.red(dstColor)) * (pixelRed - Color.red(dstColor))
                        + (pixelBlue - Color.blue(dstColor)) * (pixelBlue - Color.blue(dstColor))
                        + (pixelGreen - Color.green(dstColor)) * (pixelGreen - Color.green(dstColor))
        );
        return distance < 180.0;
    }

    /**
     * Reads textColor from the compat notification title style. If the attribute is absent, color
     * stays -1, which is opaque white, so the result is dark. If it is present but undefined, the
     * fallback is opaque black, so the result is not dark. recycle comes after the read because
     * the array must not be used afterwards.
     */
    public boolean isDark() {
        int []colors = {android.R.attr.textColor};
        TypedArray array = BaseApplication.app.obtainStyledAttributes(R.style.TextAppearance_Compat_Notification_Title,colors);
        int color = -1;
        int n = array.getIndexCount();
        if (n>0) {
            color = array.getColor(array.getIndex(0), -0x1000000);
        }
        array.recycle();
        return isDark(color);
    }
}
