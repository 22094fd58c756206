package com.ixveno.light.identify.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.identify.bean.IdentifyImageBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The proof photos of a personal verification, three a row. While fewer than nine are chosen the
 * grid ends with an add cell (position data.size(), item null); the clear icon removes a photo.
 */
public class IdentifyImgAdapter extends BaseAdapter<IdentifyImageBO, BaseViewHolder> {
    private static final int MAX_IMAGES = 9;

    public IdentifyImgAdapter() {
        super(R.layout.item_identify_img, null);
        // An empty list still shows the add cell, so no empty view.
        setUseEmpty(false);
        addChildClickViewIds(R.id.iv_img_clear);
        setOnItemChildClickListener(new ImgClearClickListener(this));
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
    public IdentifyImageBO getItem(int position) {
        return position < getData().size() ? super.getItem(position) : null;
    }

    /**
     * Removing a photo can bring the add cell back, so the whole grid is rebound.
     */
    @Override
    public void removeAt(int position) {
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentifyImageBO item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        if (item == null) {
            imageView.setImageResource(R.drawable.identification_upload_icon);
            helper.setGone(R.id.iv_img_clear, true);
        } else {
            ImageLoadUtils.loadImageView(getContext(), item.getUrl(), imageView);
            helper.setGone(R.id.iv_img_clear, false);
        }
    }
}
