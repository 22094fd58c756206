/*
 * Grid adapter for a diary's images that binds each ImageBO into a cell and opens a photo gallery
 * when a cell is tapped. setList keeps a parallel photoGalleryList of PhotoGalleryBO entries built
 * from the same images. A single PhotoGalleryOpenListener reads that list plus the tapped cell's
 * position tag to launch the gallery.
 */
package com.ixveno.light.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.netdisk.adapter.ViewCache;
import com.ixveno.light.widget.diary.DiaryImageView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import java.util.ArrayList;

public class ImageGridAdapter extends ItemListAdapter<ImageBO> {

    private NoDoubleClickListener clickListener;
    /**
     * Holds the image view of the most recently bound cell only, since each bindView call
     * overwrites it.
     */
    ImageView imageView;

    ArrayList<PhotoGalleryBO> photoGalleryList;

    private String sourceTag;
    public ImageGridAdapter(Activity activity, BaseApplication app, String sourceTag) {
        super(activity, app);
        this.sourceTag = sourceTag;
        // One listener instance serves every cell; it tells cells apart by the R.id.tag position
        // set in bindView.
        clickListener = new PhotoGalleryOpenListener(this);
    }

    @Override
    public View bindView(int i, View view, ViewGroup viewGroup) {
        // A recycled cell view is reused; a new one is inflated only when the convert view is
        // null.
        if (view == null) {
            view = inflater.inflate(R.layout.study_diary_image_grid_item, null);
        }

        imageView = (ImageView) ViewCache.get(view, R.id.study_diary_image_grid_item_img);//图片
        TextView tvLong = (TextView) ViewCache.get(view, R.id.study_diary_image11_long_tv);
        TextView tvGif = (TextView) ViewCache.get(view, R.id.study_diary_image11_gif_tv);

        ImageBO image = items.get(i);
        if (image != null) {
            DiaryImageView.setImage(activity, image, imageView, tvLong, tvGif, 1f);

            // The tap listener reads this tag as the starting index in the gallery.
            imageView.setTag(R.id.tag, i);
            imageView.setOnClickListener(clickListener);
        }
        return view;
    }

    @Override
    public void setList(ArrayList<ImageBO> itemList) {
        super.setList(itemList);

        if (photoGalleryList == null) {
            photoGalleryList = new ArrayList<>();
        }
        // The same list object is cleared and refilled on each call instead of being replaced.
        photoGalleryList.clear();

        if (itemList != null && itemList.size() > 0) {
            for (ImageBO image : itemList) {
                // Null images are skipped, so the gallery list holds only non-null images.
                if (image == null)
                    continue;
                PhotoGalleryBO photoGalleryBO = new PhotoGalleryBO();
                photoGalleryBO.setGif(image.isGif());
                photoGalleryBO.setWidth(image.getWidth());
                photoGalleryBO.setHeight(image.getHeight());
                photoGalleryBO.setImageUrl(image.getUrl());
                photoGalleryList.add(photoGalleryBO);
            }
        }
    }
}
