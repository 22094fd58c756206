/*
 * Opens the mark-add screen for the mark tapped in the list.
 */
package com.ixveno.light.post.imageeditor;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.light.post.bean.PictureMarkBO;

final class MarkItemClickListener implements OnItemClickListener {

    MarkItemClickListener(PictureMarkListActivity activity) {
        this.activity = activity;
    }

    final PictureMarkListActivity activity;
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PictureMarkBO item = activity.getMAdapter().getItem(position);
        // A null item launches nothing.
        if (item != null) {
            // Request code 2 equals REQUEST_CODE_MARK, which the list activity's onActivityResult
            // checks before passing the chosen mark back to its own caller.
            PictureMarkAddActivity.Companion.launch(activity, item, 2);
        }

    }
}
