/*
 * Shows shared-post images as square thumbnails, sized by how many images the list holds.
 */
package com.ixveno.light.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

/**
 * 动态分享 图片适配器
 */
public class DynamicShareImageAdapter extends BaseQuickAdapter<ImageBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    public DynamicShareImageAdapter() {
        super(R.layout.item_dynamic_share_image, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ImageBO item) {
        // Holders are not recycled, so each image row keeps the layout params and loaded thumbnail
        // set here.
        baseViewHolder.setIsRecyclable(false);
        List<ImageBO> data = getData();
        ImageView imageView = baseViewHolder.getView(R.id.image);
        RelativeLayout.LayoutParams layoutParams = null;
        // A lone image is shown at 130dp square, while two or more are each shown at 85dp square.
        if (data.size() == 1) {
            layoutParams = new RelativeLayout.LayoutParams((int) ScreenUtils.dp2px(130f), (int) ScreenUtils.dp2px(130f));
        } else {
            layoutParams = new RelativeLayout.LayoutParams((int) ScreenUtils.dp2px(85f), (int) ScreenUtils.dp2px(85f));
        }
        imageView.setLayoutParams(layoutParams);
        // The source width and height are passed along with the target box, so the loader can
        // scale the thumbnail to the 130dp or 85dp square.
        ImageLoadUtils.loadThumbnail(getContext(),
                imageView,
                item.getUrl(),
                item.getWidth(),
                item.getHeight(),
                layoutParams.width,
                layoutParams.height,
                0);
        // The listener gets the whole data list, not just this image.
        imageView.setOnClickListener(new GalleryImageClickListener(this, data));
    }
}
