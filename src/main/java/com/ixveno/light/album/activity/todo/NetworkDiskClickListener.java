/*
 * Handles clicks on the network disk screen by checking the clicked view's id. Back calls
 * onBackPressed. Cancel clears the checked item and refreshes the title. Post returns the checked
 * file as the screen's result.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class NetworkDiskClickListener extends NoDoubleClickListener {
    final NetworkDiskActivity activity;

    NetworkDiskClickListener(NetworkDiskActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        // A null view leaves viewId null, which fails every id test, so the click is ignored.
        if (viewId == null || viewId.intValue() != R.id.iv_back) {
            if (viewId == null || viewId.intValue() != R.id.tv_cancel) {
                if (viewId != null && viewId.intValue() == R.id.tv_post) {
                    FileBO checkItem = this.activity.getMAdapter().getCheckItem();
                    // Post with nothing checked does nothing, because setResult runs only for a
                    // non-null selection.
                    if (checkItem != null) {
                        this.activity.setResult(checkItem);
                    }
                }
            } else {
                this.activity.getMAdapter().check(null);
                this.activity.setTitle();
            }
        } else {
            this.activity.onBackPressed();
        }

    }
}
