/*
 * Dispatches taps on the video post screen. Back defers to onBackPressed. Post builds an upload
 * request from the trimmed title, the chosen course, local media or file, and the picked cover,
 * queues it with AlbumUploadManager.postVideo and closes the screen. The add view previews the
 * picked video, or opens the choose dialog when there is none. Delete clears the picks, and the
 * cover view opens the cover screen for the same video. These branches read or write the
 * activity's courseBO, mediaData, fileBO and coverPath fields.
 */
package com.ixveno.light.album.activity.todo;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.light.album.bean.todo.AlbumUploadBO;
import com.ixveno.light.album.upload.AlbumUploadManager;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AlbumPostVideoClickListener extends NoDoubleClickListener {
    final AlbumPostVideoActivity activity;

    @Override
    public void onNoDoubleClick(View view) {
        Integer relationId;
        String fileUrl;
        String path;
        // This url is shared by the add and cover branches and stays null when no source yields a
        // value.
        String url = null;
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.iv_back) {
            if (viewId == null || viewId.intValue() != R.id.tv_post) {
                if (viewId != null && viewId.intValue() == R.id.view_add) {
                    // The playable url is looked up in order: the course's basic video Android
                    // url, then the local media path, then the file url. For example, a course
                    // whose basic video has no Android url falls through to mediaData.
                    AlbumCourseBO albumCourseBO = this.activity.courseBO;
                    VideoBO basicVideo = albumCourseBO != null ? albumCourseBO.getBasicVideo() : null;
                    if (basicVideo == null || (path = basicVideo.getAndroidUrl()) == null) {
                        MediaData mediaData = this.activity.mediaData;
                        path = mediaData != null ? mediaData.getPath() : null;
                    }
                    if (path != null) {
                        url = path;
                    } else {
                        FileBO fileBO = this.activity.fileBO;
                        if (fileBO != null) {
                            url = fileBO.getFileUrl();
                        }
                    }
                    // TextUtils.isEmpty treats both null and an empty string as nothing picked, so
                    // the choose dialog opens instead of the player.
                    if (TextUtils.isEmpty(url)) {
                        this.activity.getMAddDlg().show();
                        return;
                    } else {
                        VideoPlayerActivity.startVideoPlayerActivity(this.activity, url);
                        return;
                    }
                } else if (viewId != null && viewId.intValue() == R.id.iv_delete) {
                    this.activity.courseBO = null;
                    this.activity.mediaData = null;
                    this.activity.fileBO = null;
                    this.activity.setData();
                    return;
                } else if (viewId == null || viewId.intValue() != R.id.tv_cover) {
                    return;
                } else {
                    // Resolves the url in the same order as the add view. The cover screen opens
                    // with the argument 2 only when that url is non-null.
                    AlbumCourseBO albumCourseBO2 = this.activity.courseBO;
                    VideoBO basicVideo2 = albumCourseBO2 != null ? albumCourseBO2.getBasicVideo() : null;
                    if (basicVideo2 == null || (fileUrl = basicVideo2.getAndroidUrl()) == null) {
                        MediaData mediaData2 = this.activity.mediaData;
                        fileUrl = mediaData2 != null ? mediaData2.getPath() : null;
                    }
                    if (fileUrl != null) {
                        url = fileUrl;
                    } else {
                        FileBO fileBO2 = this.activity.fileBO;
                        if (fileBO2 != null) {
                            url = fileBO2.getFileUrl();
                        }
                    }
                    if (url != null) {
                        AlbumVideoCoverActivity.Companion.launch(this.activity, url, 2);
                        return;
                    }
                    return;
                }
            }
            // On the post path the title is trimmed before it is sent.
            int albumId = this.activity.getMAlbumId();
            EditText et_album_title = (EditText) this.activity.findViewById(ViewIds.et_album_title);
            Intrinsics.checkExpressionValueIsNotNull(et_album_title, "et_album_title");
            Editable text = et_album_title.getText();
            Intrinsics.checkExpressionValueIsNotNull(text, "et_album_title.text");
            String title = StringsKt.trim(text).toString();
            AlbumCourseBO albumCourseBO3 = this.activity.courseBO;
            // A course's durationTime is multiplied by 1000 and takes priority over the media
            // duration, which is used as is. For example, a durationTime of 90 gives 90000, and no
            // course and no media gives 0.
            Long duration = albumCourseBO3 != null ? Long.valueOf(albumCourseBO3.getDurationTime() * 1000) : null;
            if (duration == null) {
                MediaData mediaData3 = this.activity.mediaData;
                duration = mediaData3 != null ? Long.valueOf(mediaData3.getDuration()) : null;
            }
            long durationMs = duration != null ? duration.longValue() : 0;
            MediaData mediaData4 = this.activity.mediaData;
            // Path and size come only from local media, so a course or file pick posts them as
            // null.
            String videoPath = mediaData4 != null ? mediaData4.getPath() : null;
            MediaData mediaData5 = this.activity.mediaData;
            Long size = mediaData5 != null ? Long.valueOf(mediaData5.getSize()) : null;
            int courseId = this.activity.courseId;
            // The relation id prefers the course, then the file id, and falls back to 0 when
            // neither is set.
            AlbumCourseBO albumCourseBO4 = this.activity.courseBO;
            if (albumCourseBO4 != null) {
                relationId = Integer.valueOf(albumCourseBO4.getRelationId());
            } else {
                FileBO fileBO3 = this.activity.fileBO;
                relationId = fileBO3 != null ? Integer.valueOf(fileBO3.getFile_id()) : null;
            }
            // Unlike the audio post, the activity's coverPath goes in as the last field.
            AlbumUploadBO albumUploadBO = new AlbumUploadBO(albumId, title, durationMs, videoPath, size, courseId, relationId != null ? relationId.intValue() : 0, this.activity.coverPath);
            AlbumUploadManager.INSTANCE.postVideo(albumUploadBO);
            this.activity.finish();
            return;
        }
        this.activity.onBackPressed();
    }

    AlbumPostVideoClickListener(AlbumPostVideoActivity activity) {
        this.activity = activity;
    }
}
