/*
 * Passes a tap on an image list item to the adapter, together with the item's current layout
 * position.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ImageListItemClickListener extends NoDoubleClickListener {
    final ImageListAdapter adapter;

    ImageListItemClickListener(ImageListAdapter imageListAdapter) {
        this.adapter = imageListAdapter;
    }

    @Override 
    public void onNoDoubleClick(View view) {
        // The view must carry its BaseViewHolder under the R.id.tag key. The position is read at
        // tap time, not stored.
        this.adapter.onImageClick(((BaseViewHolder) view.getTag(R.id.tag)).getLayoutPosition(), view);
    }
}
