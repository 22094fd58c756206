/*
 * Saves the video post screen as a local draft and then closes it. When courseId is 0, it gathers
 * the trimmed title, the picked media and file serialized to JSON, and the cover path. It stores
 * them through AlbumPostHelper.saveData under the screen's album id. The activity finishes in
 * every case.
 */
package com.ixveno.light.album.activity.todo;

import android.text.Editable;
import android.widget.EditText;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.db.AlbumPostHelper;
import com.ixveno.lightlibrary.util.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class AlbumPostVideoSaveAction extends Lambda<Unit> implements Function0<Unit> {
    final AlbumPostVideoActivity activity;

    @Override
    public Unit invoke() {
        save();
        return Unit.INSTANCE;
    }

    public final void save() {
        String mediaJson;
        String fileJson;
        // Keep a local draft only for a new post, then close
        if (this.activity.courseId == 0) {
            EditText et_album_title = (EditText) this.activity.findViewById(ViewIds.et_album_title);
            Intrinsics.checkExpressionValueIsNotNull(et_album_title, "et_album_title");
            Editable text = et_album_title.getText();
            Intrinsics.checkExpressionValueIsNotNull(text, "et_album_title.text");
            String title = StringsKt.trim(text).toString();
            MediaData mediaData = this.activity.mediaData;
            // A missing pick or a null serialization result becomes an empty string, so saveData
            // always receives non-null media and file text.
            if (mediaData == null || (mediaJson = JsonUtils.toStr(mediaData)) == null) {
                mediaJson = "";
            }
            FileBO fileBO = this.activity.fileBO;
            if (fileBO == null || (fileJson = JsonUtils.toStr(fileBO)) == null) {
                fileJson = "";
            }
            // The draft is keyed by the screen's album id and carries coverPath as held by the
            // activity.
            AlbumPostHelper.INSTANCE.saveData(this.activity.getMAlbumId(), title, mediaJson, fileJson, this.activity.coverPath);
        }
        // finish sits outside the check, so a screen with a non-zero courseId also closes, just
        // without saving a draft.
        this.activity.finish();
    }

    AlbumPostVideoSaveAction(AlbumPostVideoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
