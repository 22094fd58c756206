/*
 * Shows up to three feedback photos as resized network images. The constructor copies every photo
 * with a non-empty URL, including its gif flag and size, into a gallery list. A click opens that
 * gallery at the tapped photo's index within it.
 */
package com.ixveno.light.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.message.Photo;
import com.ixveno.light.R;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈页面photo
 */
public class FeedbackPhotoAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    /**
     * Built only in the constructor, so photos added to the adapter later are not in the gallery.
     */
    ArrayList<PhotoGalleryBO> photoGalleryList = new ArrayList<>();


    public FeedbackPhotoAdapter(RecyclerView recyclerView, @Nullable List<Photo> data) {
        super(recyclerView, R.layout.item_feedback_photo, data);
        if (data != null && data.size() > 0) {
            for (Photo photo : data) {
                if (!StringUtils.isEmpty(photo.getUrl())) {
                    PhotoGalleryBO item = new PhotoGalleryBO();
                    item.setImageUrl(photo.getUrl());
                    item.setGif(photo.isGif());
                    item.setWidth(photo.getWidth());
                    item.setHeight(photo.getHeight());
                    photoGalleryList.add(item);
                }
            }
        }
    }

    /**
     * The count is capped at 3, so extra photos stay in the data but are never shown.
     */
    @Override
    public int getItemCount() {
        List<Photo> data = getData();
        if (data != null && data.size() > 0) {
            if (data.size() > 3) {
                return 3;
            } else {
                return data.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Photo item, int i, boolean b) {
        ImageView imageView = baseViewHolder.getView(R.id.photo_item_iv);
        // The URL gets a resize style for a 344 x 420 target computed from the photo's own size.
        String imageResizeStyle = OssImageUtils.getImageResizeStyle(item.getUrl(), item.getWidth(), item.getHeight(), 344, 420, 90);
        ImageLoadUtils.loadImageView(mContext, imageResizeStyle, imageView);
        // The click passes the gallery index, counting only earlier photos with a non-empty URL.
        int galleryIndex = 0;
        List<Photo> data = getData();
        // For example, with URLs [a, "", c], the photo at i = 2 gets galleryIndex 1, which is c's
        // place in the gallery list [a, c].
        for (int j = 0; j < i && j < data.size(); j++) {
            if (!StringUtils.isEmpty(data.get(j).getUrl())) {
                galleryIndex++;
            }
        }
        imageView.setOnClickListener(new FeedbackPhotoOpenClickListener(this, galleryIndex));

    }
}
