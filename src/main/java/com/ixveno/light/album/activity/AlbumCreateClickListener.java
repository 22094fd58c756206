/*
 * Routes taps on the album create screen by view id. The type rows open the type picker with the
 * current type. The title and intro rows open text editors seeded with the current values. The
 * create button calls createAlbum(). A null view gives a null id, which matches no branch, so
 * nothing happens.
 */
package com.ixveno.light.album.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.IntroEditActivity;
import com.ixveno.light.activity.TitleEditActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

/**
 * 事件监听
 */
public final class AlbumCreateClickListener extends DebouncedClickListener {

    AlbumCreateClickListener(AlbumCreateActivity activity){
        this.activity = activity;
    }

    final AlbumCreateActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        // The Integer is boxed so that a null view can be told apart; each comparison unboxes only
        // after its null check.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == R.id.tv_album_type_center || viewId != null && viewId == R.id.tv_album_type_right) {
            AlbumTypeSelectActivity.Companion.launch(activity, activity.getCurrentType());
        } else if ((viewId == null || viewId != R.id.tv_album_title_right) && (viewId == null || viewId != R.id.tv_album_title_center)) {
            if ((viewId == null || viewId != R.id.tv_album_intro_right) && (viewId == null || viewId != R.id.tv_album_intro_center)) {
                // Only the create button reaches createAlbum; any other id falls through silently.
                if (viewId != null && viewId == R.id.tv_create) {
                    activity.createAlbum();
                }
            } else {
                IntroEditActivity.Companion.launch(activity, activity.getIntro(), "编辑简介", "可以介绍你的专辑主题，卖点和作者，用来吸引更多用户");
            }
        } else {
            TitleEditActivity.Companion.launch(activity, activity.getAlbumTitle(), "专辑主题");
        }

    }
}
