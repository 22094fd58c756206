/*
 * Handles taps on child views inside album detail rows, choosing delete or post according to the
 * course's state.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.album.adapter.todo.AlbumDetailAdapter;
import com.ixveno.light.album.bean.AlbumCourseBO;

final class AlbumDetailChildClickListener implements OnItemChildClickListener {
    final AlbumDetailAdapter adapter;
    final AlbumDetailActivity activity;

    @Override
    public final void onItemChildClick( BaseQuickAdapter<?, ?> adapter, View view, int position ) {
        // Looks the row up in the adapter captured at construction and ignores the adapter
        // argument; the cast assumes every row is an AlbumCourseBO.
        AlbumCourseBO entity = (AlbumCourseBO)this.adapter.getData().get( position );
        // State 0 opens the delete prompt and state 1 posts that course; any other state does
        // nothing.
        switch ( entity.getState() ) {
            case 0:
                activity.showDelete( entity );
                break;

            case 1:
                activity.gotoPost( entity );
                break;
        }
    }

    AlbumDetailChildClickListener( AlbumDetailAdapter adapter, AlbumDetailActivity activity ) {
        this.adapter = adapter;
        this.activity = activity;
    }
}
