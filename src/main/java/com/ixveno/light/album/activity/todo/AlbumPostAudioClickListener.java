/*
 * Dispatches taps on the audio post screen. Back defers to onBackPressed. Post builds an upload
 * request from the title, any local media and either the course or the file, queues it with
 * AlbumUploadManager.postAudio and closes the screen. The add view opens the choose dialog when
 * nothing is picked and otherwise plays the audio, while delete clears the picks. The activity
 * fields courseBO, mediaData and fileBO are the selection state that these branches read or write.
 */
package com.ixveno.light.album.activity.todo;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.light.album.bean.todo.AlbumUploadBO;
import com.ixveno.light.album.upload.AlbumUploadManager;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AlbumPostAudioClickListener extends NoDoubleClickListener {
    final AlbumPostAudioActivity activity;

    @Override
    public void onNoDoubleClick(View view) {
        Integer relationId;
        // A null view gives a null id, which matches no branch and does nothing.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.iv_back) {
            if (viewId == null || viewId.intValue() != R.id.tv_post) {
                if (viewId == null || viewId.intValue() != R.id.view_add) {
                    // Delete clears the course, file and local media and releases the player before
                    // setData redraws the view.
                    if (viewId != null && viewId.intValue() == R.id.iv_delete) {
                        this.activity.courseBO = null;
                        this.activity.mediaData = null;
                        this.activity.fileBO = null;
                        SoundPlayer.release();
                        this.activity.setData();
                        return;
                    }
                    return;
                } else if (this.activity.mediaData == null && this.activity.courseBO == null && this.activity.fileBO == null) {
                    this.activity.getMAddDlg().show();
                    return;
                } else {
                    this.activity.playAudio();
                    return;
                }
            }
            // On the post path the title is trimmed, so leading and trailing spaces are not sent.
            int albumId = this.activity.getMAlbumId();
            EditText et_album_title = (EditText) this.activity._$_findCachedViewById(ViewIds.et_album_title);
            Intrinsics.checkExpressionValueIsNotNull(et_album_title, "et_album_title");
            Editable text = et_album_title.getText();
            Intrinsics.checkExpressionValueIsNotNull(text, "et_album_title.text");
            String title = StringsKt.trim(text).toString();
            MediaData mediaData = this.activity.mediaData;
            // Without local media the duration falls back to 0, and path and size stay null. For
            // example, a course-only pick posts duration 0 with a null path and size.
            long duration = mediaData != null ? mediaData.getDuration() : 0;
            MediaData mediaData2 = this.activity.mediaData;
            String path = mediaData2 != null ? mediaData2.getPath() : null;
            MediaData mediaData3 = this.activity.mediaData;
            Long size = mediaData3 != null ? Long.valueOf(mediaData3.getSize()) : null;
            int courseId = this.activity.courseId;
            AlbumCourseBO albumCourseBO = this.activity.courseBO;
            // The course's relation id takes priority over the file id. With neither picked, the
            // request gets 0.
            if (albumCourseBO != null) {
                relationId = Integer.valueOf(albumCourseBO.getRelationId());
            } else {
                FileBO fileBO = this.activity.fileBO;
                relationId = fileBO != null ? Integer.valueOf(fileBO.getFile_id()) : null;
            }
            // The last argument is null, so the audio request carries no cover path, unlike the
            // video post.
            AlbumUploadBO albumUploadBO = new AlbumUploadBO(albumId, title, duration, path, size, courseId, relationId != null ? relationId.intValue() : 0, null);
            AlbumUploadManager.INSTANCE.postAudio(albumUploadBO);
            // finish runs as soon as postAudio returns, without waiting for an upload result.
            this.activity.finish();
            return;
        }
        this.activity.onBackPressed();
    }

    AlbumPostAudioClickListener(AlbumPostAudioActivity activity) {
        this.activity = activity;
    }
}
