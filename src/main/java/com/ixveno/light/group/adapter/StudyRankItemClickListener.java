/*
 * Reports a ranking row click to StudyRankAdapter's listener with the position captured when the
 * row was bound.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

// 条目点击回调
class StudyRankItemClickListener extends NoDoubleClickListener {
    final StudyRankAdapter adapter;
    final int position;

    StudyRankItemClickListener(StudyRankAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        // The adapter's listener must be set before any click.
        this.adapter.listener.onClick(this.position);
    }
}
