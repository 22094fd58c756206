package com.ixveno.light.report.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The screenshots picked for a report, three a row. While fewer than four are picked the grid ends
 * with an add cell (position data.size(), item null) that opens the gallery.
 */
public final class ReportImageAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
    private static final int MAX_IMAGES = 4;

    public ReportImageAdapter() {
        super(R.layout.item_report_image);
    }

    @Override
    protected int getDefItemCount() {
        int size = getData().size();
        return size < MAX_IMAGES ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getData().size() ? super.getItemViewType(position) : 0;
    }

    @Override
    public Item getItem(int position) {
        return position < getData().size() ? super.getItem(position) : null;
    }

    /**
     * Removing an image can bring the add cell back, so the whole grid is rebound.
     */
    @Override
    public void removeAt(int position) {
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        if (item == null) {
            imageView.setImageResource(R.drawable.identification_upload_icon);
            helper.setGone(R.id.iv_clear, true);
        } else {
            ImageLoadUtils.loadImage(getContext(), item.getContentUri(), imageView);
            helper.setGone(R.id.iv_clear, false);
        }
    }
}
