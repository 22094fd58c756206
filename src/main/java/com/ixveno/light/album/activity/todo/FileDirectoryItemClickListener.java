/*
 * Handles taps in the directory list, which mixes folders and media: a folder opens its files and
 * disables post, while a media item is checked and enables post.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO;

import kotlin.jvm.internal.Intrinsics;

final class FileDirectoryItemClickListener implements OnItemClickListener {
    final FileDirectoryActivity activity;

    @Override
    public final void onItemClick( BaseQuickAdapter<?, ?> adapter, View view, int position ) {
        Object item = activity.getMDirAdapter().getData().get( position );
        // The row's type decides the action; rows of any other type are ignored.
        if ( item instanceof AlbumBO ) {
            // Clears any checked row before loading the folder's files, so post stays off until a
            // file is chosen.
            activity.getMDirAdapter().check( null );
            activity.setFileData( activity.getDir( (AlbumBO)item ) );
            TextView textView = ( (TextView)activity.findViewById( ViewIds.tv_post ) );
            Intrinsics.checkExpressionValueIsNotNull( textView, "tv_post" );
            textView.setEnabled( false );
        } else if ( item instanceof MediaData ) {
            // Here the check is by position, and post becomes available at once.
            activity.getMDirAdapter().check( position );
            TextView textView = ( (TextView)activity.findViewById( ViewIds.tv_post ) );
            Intrinsics.checkExpressionValueIsNotNull( textView, "tv_post" );
            textView.setEnabled( true );
        }
    }

    FileDirectoryItemClickListener( FileDirectoryActivity activity ) {
        this.activity = activity;
    }
}
