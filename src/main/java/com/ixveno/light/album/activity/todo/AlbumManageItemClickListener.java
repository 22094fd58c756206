/*
 * Opens the detail screen for an album tapped in the manage list, converting its string id to an
 * int for launch.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.album.bean.AlbumBO;

import kotlin.jvm.internal.Intrinsics;

final class AlbumManageItemClickListener implements OnItemClickListener {
    final AlbumManageActivity activity;

    @Override
    public final void onItemClick( BaseQuickAdapter<?, ?> adapter, View view, int position ) {
        AlbumDetailActivity.Companion companion = AlbumDetailActivity.Companion;
        AlbumManageActivity context = activity;
        // Reads from the activity's own adapter rather than the adapter argument.
        AlbumBO album = ( (AlbumBO)context.getMAdapter().getData().get( position ) );
        String id = album.getId();
        Intrinsics.checkExpressionValueIsNotNull( id, "mAdapter.data[position].id" );
        // The id must be numeric: "42" launches album 42, while a non-numeric id makes parseInt
        // throw NumberFormatException.
        companion.launch( context, Integer.parseInt( id ) );
    }

    AlbumManageItemClickListener( AlbumManageActivity activity ) {
        this.activity = activity;
    }
}
