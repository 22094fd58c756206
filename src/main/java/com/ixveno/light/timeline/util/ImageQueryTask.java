/*
 * A Runnable that queries MediaStore for JPEG and PNG images and builds a MediaData for each row
 * whose file still exists on disk. It then posts the list to the activity's UI thread through
 * MediaListDeliveryTask, which sorts it and invokes the callback. The query runs on whichever
 * thread executes run.
 */
package com.ixveno.light.timeline.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixveno.light.vlog.data.MediaData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ImageQueryTask implements Runnable {

    final Activity activity;
    final MediaInfoProvider.LocalMediaCallback callback;

    ImageQueryTask(Activity activity, MediaInfoProvider.LocalMediaCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        List list = new ArrayList();
        Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID};
        // One value for each placeholder in the three-way OR on MIME type.
        String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/jpg"};

        Cursor query = activity.getContentResolver().query(
                IMAGE_URI,
                projection,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                selectionArgs,
                null
        );
        if (query != null) {
            while (query.moveToNext()) {
                int i_data = query.getColumnIndex(MediaStore.Images.Media.DATA);
                int i_date = query.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                // Video.Media.DATA names the same _data column as Images.Media.DATA, so mpath
                // holds the same string as imagePath.
                int massDataPath = query.getColumnIndex(MediaStore.Video.Media.DATA);
                int i_id = query.getInt(query.getColumnIndex(MediaStore.Images.Media._ID));
                String imagePath = query.getString(i_data);
                // DATE_ADDED is in seconds. Multiplying by 1000 gives milliseconds, so 1000
                // becomes 1,000,000.
                Long date = query.getLong(i_date) * 1000;
                String mpath = query.getString(massDataPath);
                if (!new File(mpath).exists()) {
                    // 如果文件被删除了则不添加
                } else {
                    File file = new File(mpath);
                    MediaData videoDomain = new MediaData(i_id, MediaData.TYPE_IMAGE, mpath, imagePath, date, file.getName(), false);
                    list.add(videoDomain);
                }
            }
            // When the query returns null, no cursor is closed, and an empty list is still
            // delivered.
            query.close();
        }

        // Posting to the UI thread lets the callback work with views.
        activity.runOnUiThread(new MediaListDeliveryTask(this,list));
    }
}
