/*
 * Marks a tapped file row as checked and enables the post button so the choice can be submitted.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class FileDirectoryCheckClickListener implements OnItemClickListener {
    final FileDirectoryActivity activity;

    @Override
    public final void onItemClick( BaseQuickAdapter<?, ?> adapter, View view, int position ) {
        // The check is made by row position.
        activity.getMFileAdapter().check( position );
        // The button is looked up by id on each tap; if the view is missing, the null check
        // throws.
        TextView textView = ( (TextView)activity.findViewById( ViewIds.tv_post ) );
        Intrinsics.checkExpressionValueIsNotNull( textView, "tv_post" );
        textView.setEnabled( true );
    }

    FileDirectoryCheckClickListener( FileDirectoryActivity activity ) {
        this.activity = activity;
    }
}
