/*
 * Returns the tapped local music entry to the caller of MusicLocalActivity. The adapter item at
 * the clicked position goes into the result intent under musicInfo with RESULT_OK, and then the
 * activity finishes.
 */
package com.ixveno.light.vlog.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.Serializable;

final class LocalMusicSelectListener implements OnItemClickListener {
    final MusicLocalActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        Activity resultActivity = this.activity;
        // The item is cast to Serializable for the extra, so an item of any other type makes this
        // cast throw.
        resultActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("musicInfo", (Serializable) this.activity.getMAdapter().getItem(position)));
        this.activity.finish();
    }

    LocalMusicSelectListener(MusicLocalActivity activity) {
        this.activity = activity;
    }
}
