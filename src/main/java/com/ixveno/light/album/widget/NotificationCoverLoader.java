/*
 * Glide listener that finishes the cover load started by MusicNotification.setCustomNotification.
 * It keeps every argument of that call, so when the bitmap is ready it can rebuild the
 * notification with the bitmap and post it at once through show(true). A failed load changes
 * nothing, and the notification built without a cover stays as it is.
 */
package com.ixveno.light.album.widget;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixveno.light.R;

class NotificationCoverLoader implements RequestListener<Bitmap> {
    final MusicNotification notificationHelper;
    final PendingIntent previousIntent;
    final PendingIntent playIntent;
    final PendingIntent nextIntent;
    final PendingIntent contentIntent;
    final String url;
    final String title;
    final String content;
    final boolean playing;
    final boolean firstItem;
    final boolean lastItem;
    final RemoteViews bigViews;
    final RemoteViews smallViews;
    final PendingIntent deleteIntent;

    NotificationCoverLoader(MusicNotification notificationHelper, RemoteViews bigViews, RemoteViews smallViews, String url, String title, String content, boolean playing, boolean firstItem, boolean lastItem,
                            PendingIntent previousIntent, PendingIntent playIntent, PendingIntent nextIntent, PendingIntent contentIntent, PendingIntent deleteIntent) {
        this.notificationHelper = notificationHelper;
        this.bigViews = bigViews;
        this.smallViews = smallViews;
        this.url = url;
        this.title = title;
        this.content = content;
        this.playing = playing;
        this.firstItem = firstItem;
        this.lastItem = lastItem;
        this.previousIntent = previousIntent;
        this.playIntent = playIntent;
        this.nextIntent = nextIntent;
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        bigViews.setImageViewBitmap(R.id.iv_cover, resource);
        smallViews.setImageViewBitmap(R.id.iv_cover, resource);
        notificationHelper.setCustomNotification(url, title, content, playing, firstItem, lastItem, previousIntent, playIntent, nextIntent, contentIntent, deleteIntent, resource);
        notificationHelper.show(true);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's normal handling; no retry is made here.
        return false;
    }
}
