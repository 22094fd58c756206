/*
 * Opens course detail for a tapped album detail row, passing only the row position to the
 * activity.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

final class AlbumDetailItemClickListener implements OnItemClickListener {
    final AlbumDetailActivity activity;

    @Override
    public final void onItemClick( BaseQuickAdapter<?, ?> adapter, View view, int position ) {
        // The position is passed as is; mapping it to a course is up to gotoCourseDetail.
        activity.gotoCourseDetail( position );
    }

    AlbumDetailItemClickListener( AlbumDetailActivity activity ) {
        this.activity = activity;
    }
}
