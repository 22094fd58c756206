/*
 * Adapter for diary images. Each cell is drawn by DiaryImageView at the configured aspect ratio.
 * Tapping a cell opens PhotoGalleryActivity with the whole list converted to PhotoGalleryBO, the
 * tapped position, the launching context's class name and, when set, the user info. Each holder is
 * stored as a tag on its image view, so one shared listener can recover the adapter position at
 * tap time.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.bean.UserHomepageUserBO;
import com.ixveno.light.widget.diary.DiaryImageView;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<ImageBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    /**
     * The default is 4:3, about 1.333. It is passed to DiaryImageView on every bind, so setRatio
     * affects cells bound after the call.
     */
    private float ratio = 4f / 3f;
    private int corner;
    private String staticsPageName;
    private ArrayList<PhotoGalleryBO> selectedImages;//当前所有图片数据
    private UserHomepageUserBO userInfo;
    /**
     * One listener instance serves every cell. It reads the holder from the tag instead of
     * capturing a position, so a recycled view reports its current position.
     */
    private NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            int position = ((BaseViewHolder) v.getTag(R.id.tag)).getAdapterPosition();
            //点击查看大图
            onImageClick(position, v);
        }
    };

    public ImageListAdapter() {
        super(R.layout.item_diary_image_list);
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    @Override
    public void setNewData(List<ImageBO> data) {
        // Replacing the data also empties the cached gallery list, so the next tap rebuilds it
        // from the new images.
        super.setNewData(data);
        if (selectedImages != null) {
            selectedImages.clear();
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setStaticsPageName(String staticsPageName) {
        this.staticsPageName = staticsPageName;
    }

    public void setUserInfo(UserHomepageUserBO userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBO item) {
        ImageView ivCompanyIcon = helper.getView(R.id.iv_icon);
        DiaryImageView.setImageList(getContext(), item, ivCompanyIcon, helper.getView(R.id.tv_long), helper.getView(R.id.tv_gif), ratio);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        View iv_icon = helper.getView(R.id.iv_icon);
        // The tag and listener are attached once per created holder, not in convert, so rebinding
        // does not attach them again.
        iv_icon.setTag(R.id.tag, helper);
        iv_icon.setOnClickListener(clickListener);
        return helper;
    }

    final void onImageClick(int position, View v) {
        Intent intent = new Intent();
        intent.putExtra("SELECTED_IMAGES_LIST", buildGalleryList());
        intent.putExtra("HAS_CLICK_POSITION", position);
        intent.putExtra("PARENT_ACTIVITY", getContext().getClass().getCanonicalName());
        if (userInfo != null) {
            intent.putExtra("USER_INFO", userInfo);
        }
        intent.setClass(getContext(), PhotoGalleryActivity.class);
        getContext().startActivity(intent);
    }


    /**
     * Built lazily and cached. The first tap converts every ImageBO and later taps reuse the list
     * until setNewData clears it or the data size changes. Empty data leaves it empty, so it is
     * rebuilt on each tap.
     */
    private ArrayList<PhotoGalleryBO> buildGalleryList() {
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }
        // Example: with 3 cached entries and 5 data items, the cache is cleared and 5 entries are
        // rebuilt in data order. With 5 and 5, the cached list is returned as it is.
        if (getData() != null && selectedImages.size() != getData().size()) {
            selectedImages.clear();
            for (ImageBO imageBO : getData()) {
                PhotoGalleryBO stock = new PhotoGalleryBO();
                stock.setGif(imageBO.isGif());
                stock.setWidth(imageBO.getWidth());
                stock.setHeight(imageBO.getHeight());
                stock.setImageUrl(imageBO.getUrl());
                selectedImages.add(stock);
            }
        }
        return selectedImages;
    }
}
