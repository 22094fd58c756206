/*
 * Shows a diary entry's pictures: a one-item list goes to a single ImageView with wide/long and
 * GIF badges, and any other list, null and empty included, goes to a three-column RecyclerView
 * grid fed by ImageListAdapter. setData picks the mode, keeps the list and page name, and empties
 * the cached gallery list so getPhotoList rebuilds it on the next open. Tapping the single image
 * runs ImageClickListener, which calls openPhotoGallery at index 0 to start PhotoGalleryActivity.
 * The static setImage and setImageList helpers fill any image, label and badge trio; GIFs animate
 * only on Wi-Fi, elsewhere a still thumbnail with a GIF badge is shown.
 */
package com.ixveno.light.widget.diary;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.adapter.ImageListAdapter;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.util.FileTypeUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

// 打卡，日记相关
public class DiaryImageView extends ConstraintLayout {
    private ImageView imageView;
    private TextView labelView;// 长图或宽图标签
    private View gifView;// 带有动态gif标签的view
    private RecyclerView imagesRecycler;
    private ImageListAdapter adapter;

    private List<ImageBO> imageList;// 日记图集
    private ArrayList<PhotoGalleryBO> photoList;// 相册数据集
    private String statisticsPageName;// 页面来源统计标识

    public DiaryImageView(Context context) {
        this(context, null);
    }

    public DiaryImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiaryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setListeners();
    }

    // 填充图片数据
    public void setData(List<ImageBO> imageList, RecyclerView.RecycledViewPool sharedDiaryImageListPool, String statisticsPageName) {
        // Exactly one image uses the large single view; a null list, an empty list or two or more
        // images all fall to the grid branch.
        if (imageList != null && imageList.size() == 1) {
            imagesRecycler.setVisibility(View.GONE);
            ImageBO mImageBO = imageList.get(0);
            setImage(getContext(), mImageBO, imageView, labelView, gifView, 1.3333334f);
        } else {
            // Hides all three single-image views, since setData may run again on this view after a
            // one-image entry left them visible.
            imageView.setVisibility(View.GONE);
            labelView.setVisibility(View.GONE);
            gifView.setVisibility(View.GONE);

            imagesRecycler.setVisibility(View.VISIBLE);
            setImageList(imageList);
        }
        this.imageList = imageList;
        this.statisticsPageName = statisticsPageName;
        // The gallery list is built lazily from imageList; clearing it here makes getPhotoList
        // rebuild it from the new images, so the gallery does not show the previous entry's
        // pictures.
        if (this.photoList != null) {
            photoList.clear();
        }
    }

    private void initView(Context context) {
        // Inflates view_diary_image with this view as parent, so the lookups below find its
        // children.
        View.inflate(context, R.layout.view_diary_image, this);
        imageView = findViewById(R.id.iv_icon);
        labelView = findViewById(R.id.tv_long);
        gifView = findViewById(R.id.tv_gif);
        imagesRecycler = findViewById(R.id.rv_images);
        // Turns off nested scrolling so the grid takes no part in nested scrolling with an
        // enclosing scroller.
        imagesRecycler.setNestedScrollingEnabled(false);
    }

    private void setListeners() {
        // Only the single ImageView gets a listener in this class; it opens the gallery at index
        // 0.
        imageView.setOnClickListener(new ImageClickListener(this));
        // Three columns, so five images, for example, lay out as a row of three and a row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        imagesRecycler.setLayoutManager(layoutManager);
        adapter = new ImageListAdapter();
        imagesRecycler.setAdapter(adapter);
    }

    /**
     * When the list is empty it copies the GIF flag, width, height and URL from each ImageBO in
     * order, so gallery positions match imageList; with a null imageList it returns an empty list.
     */
    private ArrayList<PhotoGalleryBO> getPhotoList() {
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        if (photoList.size() == 0) {
            if (imageList != null) {
                for (ImageBO imageBO : imageList) {
                    PhotoGalleryBO photoGalleryBO = new PhotoGalleryBO();
                    photoGalleryBO.setGif(imageBO.isGif());
                    photoGalleryBO.setWidth(imageBO.getWidth());
                    photoGalleryBO.setHeight(imageBO.getHeight());
                    photoGalleryBO.setImageUrl(imageBO.getUrl());
                    photoList.add(photoGalleryBO);
                }
            }
        }
        return photoList;
    }

    public static void setImage(Context mContext, ImageBO mImageBO, ImageView imageView, TextView labelView, View gifView, float initRatio) {
        // Uses the default_image placeholder while the thumbnail loads.
        setImage(mContext, mImageBO, imageView, labelView, gifView, initRatio, R.drawable.default_image);
    }

    public static void setImage(Context mContext, ImageBO mImageBO, ImageView imageView, TextView labelView, View gifView, float initRatio, int placeholder) {
        if (mImageBO == null) {
            imageView.setVisibility(View.GONE);
            labelView.setVisibility(View.GONE);
            gifView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // A result of 1 maps to the wide-image label and 2 to the long-image label; any other
            // result shows no label.
            int imageLongOrWide = FileTypeUtils.getImageLongOrWide(mImageBO.getWidth(), mImageBO.getHeight());
            String labelStr = "";
            boolean isShowLabel = false;
            if (imageLongOrWide == 1) {
                isShowLabel = true;
                labelStr = "宽图";
            } else if (imageLongOrWide == 2) {
                isShowLabel = true;
                labelStr = "长图";
            }
            // Both the GIF resize and the thumbnail target the same 232dp square.
            int height = (int) ScreenUtils.dp2px(232);
            int width = (int) (ScreenUtils.dp2px(232));
            if (mImageBO.isGif()) {
                // On Wi-Fi the animated GIF is loaded and both badges are hidden; off Wi-Fi a
                // still thumbnail is loaded with the GIF badge and, when set, the size label.
                if (SystemUtils.isWifiConnected()) {
                    labelView.setVisibility(View.GONE);
                    gifView.setVisibility(View.GONE);
                    // Appends the resize style from OssImageUtils for the 232dp box to the image
                    // URL before loading.
                    ImageLoadUtils.loadImageViewDynamicGif(mContext, mImageBO.getUrl() + OssImageUtils.getGifResizeStyle(width, height), imageView);
                } else {
                    gifView.setVisibility(View.VISIBLE);
                    if (isShowLabel) {
                        labelView.setVisibility(View.VISIBLE);
                        labelView.setText(labelStr);
                    } else {
                        labelView.setVisibility(View.GONE);
                    }
                    // Passes both the image's own size and the 232dp target box, plus the
                    // placeholder.
                    ImageLoadUtils.loadThumbnail(mContext, imageView, mImageBO.getUrl(), mImageBO.getWidth(), mImageBO.getHeight(), width, height, 0, placeholder);
                }
            } else {
                gifView.setVisibility(View.GONE);
                if (isShowLabel) {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText(labelStr);
                } else {
                    labelView.setVisibility(View.GONE);
                }
                ImageLoadUtils.loadThumbnail(mContext, imageView, mImageBO.getUrl(), mImageBO.getWidth(), mImageBO.getHeight(), width, height, 0, placeholder);
            }
        }
    }

    /**
     * Same steps as setImage, but for a 115dp box and without a placeholder argument to
     * loadThumbnail.
     */
    public static void setImageList(Context mContext, ImageBO mImageBO, ImageView imageView, TextView labelView, View gifView, float initRatio) {
        if (mImageBO == null) {
            imageView.setVisibility(View.GONE);
            labelView.setVisibility(View.GONE);
            gifView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            int imageLongOrWide = FileTypeUtils.getImageLongOrWide(mImageBO.getWidth(), mImageBO.getHeight());
            String labelStr = "";
            boolean isShowLabel = false;
            if (imageLongOrWide == 1) {
                isShowLabel = true;
                labelStr = "宽图";
            } else if (imageLongOrWide == 2) {
                isShowLabel = true;
                labelStr = "长图";
            }
            int height = (int) ScreenUtils.dp2px(115);
            int width = (int) (ScreenUtils.dp2px(115));
            if (mImageBO.isGif()) {
                if (SystemUtils.isWifiConnected()) {
                    labelView.setVisibility(View.GONE);
                    gifView.setVisibility(View.GONE);
                    ImageLoadUtils.loadImageViewDynamicGif(mContext, mImageBO.getUrl() + OssImageUtils.getGifResizeStyle(width, height), imageView);
                } else {
                    gifView.setVisibility(View.VISIBLE);
                    if (isShowLabel) {
                        labelView.setVisibility(View.VISIBLE);
                        labelView.setText(labelStr);
                    } else {
                        labelView.setVisibility(View.GONE);
                    }
                    ImageLoadUtils.loadThumbnail(mContext, imageView, mImageBO.getUrl(), mImageBO.getWidth(), mImageBO.getHeight(), width, height, 0);
                }
            } else {
                gifView.setVisibility(View.GONE);
                if (isShowLabel) {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText(labelStr);
                } else {
                    labelView.setVisibility(View.GONE);
                }
                ImageLoadUtils.loadThumbnail(mContext, imageView, mImageBO.getUrl(), mImageBO.getWidth(), mImageBO.getHeight(), width, height, 0);
            }
        }
    }

    // 跳转相册
    void openPhotoGallery(final int position) {
        // Passes the lazily built gallery list, the tapped index and the canonical class name of
        // this view's context as extras.
        Intent intent = new Intent();
        intent.putExtra("SELECTED_IMAGES_LIST", getPhotoList());
        intent.putExtra("HAS_CLICK_POSITION", position);
        intent.putExtra("PARENT_ACTIVITY", getContext().getClass().getCanonicalName());
        intent.setClass(getContext(), PhotoGalleryActivity.class);
        getContext().startActivity(intent);
    }

    private void setImageList(List<ImageBO> data) {
        // Passes the page name first, then replaces the adapter's data with the given list.
        adapter.setStaticsPageName(statisticsPageName);
        adapter.setNewData(data);
    }
}
