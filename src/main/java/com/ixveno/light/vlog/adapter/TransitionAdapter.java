/*
 * Lists transitions as icon-and-name cells and marks the one at selectPos with a mask. Each bind
 * attaches a new TransitionClickListener built from this adapter, the view holder and the item.
 * The host receives taps through the TransitionItemClickListener set with setOnItemClickListener.
 */
package com.ixveno.light.vlog.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.data.FilterItem;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The transitions to put between two clips; the chosen one is marked.
 */
public final class TransitionAdapter extends BaseAdapter<FilterItem, BaseViewHolder> {
    /**
     * Starts at 0, so the first item is marked until the host sets another position.
     */
    private int selectPos;
    private TransitionItemClickListener transitionItemClickListener;

    public TransitionAdapter() {
        super(R.layout.item_filter, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.tv_filter_name, item.getFilterName());
        // An imageId of 0 means no bundled drawable, so the icon is loaded from imageUrl instead.
        if (item.getImageId() != 0) {
            helper.setImageResource(R.id.iv_filter_icon, item.getImageId());
        } else {
            ImageLoadUtils.loadImageView(getContext(), item.getImageUrl(), (ImageView) helper.getView(R.id.iv_filter_icon));
        }
        // The mask is compared with the adapter position, so selectPos must be a position in this
        // adapter's list.
        helper.setVisible(R.id.iv_mask, helper.getAdapterPosition() == selectPos);
        // A fresh listener is made on every bind so that it holds the holder and item now shown in
        // this row.
        helper.itemView.setOnClickListener(new TransitionClickListener(this, helper, item));
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        // Only stores the index; the caller must notify the adapter for the mask to move.
        this.selectPos = selectPos;
    }

    public TransitionItemClickListener getTransitionItemClickListener() {
        return transitionItemClickListener;
    }

    public void setOnItemClickListener(TransitionItemClickListener listener) {
        transitionItemClickListener = listener;
    }

    public interface TransitionItemClickListener {
        void onItemClick(FilterItem filterItem, int pos);

        void onSameItemClick();

        void onResetTransition(FilterItem filterItem);
    }
}
