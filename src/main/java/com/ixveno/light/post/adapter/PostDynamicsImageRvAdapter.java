/*
 * Shows selected images as grid tiles, capped at six, with a trailing add tile that has no item,
 * and lets image tiles be reordered by dragging. photoImageList is a second list of display paths,
 * rebuilt from the items by setNewData and after each drag ends. Items without a real path are
 * left out of it. Dragging is switched on when the adapter attaches to a RecyclerView;
 * PostDynamicsDragListener then sets dragPosition and starts or cancels the bounce held in
 * animatorSet.
 */
package com.ixveno.light.post.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.glide.FitStartTransform;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述         九宫格适配器
 */
public class PostDynamicsImageRvAdapter extends BaseAdapter<Item, BaseViewHolder> implements DraggableModule {
    /**
     * 显示图片集合
     */
    ArrayList<PhotoGalleryBO> photoImageList = new ArrayList<>();
    private Context context;
    /**
     * Bounce of the tile being dragged; it is kept so a drag move can cancel it, and it is set
     * back to null then.
     */
    private AnimatorSet animatorSet;
    /**
     * 拖拽开始的位置
     */
    int dragPosition;


    public PostDynamicsImageRvAdapter(Context context) {
        super(R.layout.post_dynamics_image_grid_item, null);
        this.context = context;
        // Makes taps on a tile's delete button arrive as child-click events.
        addChildClickViewIds(R.id.delete_image_fl);
    }

    @Override
    public int getItemViewType(int position) {
        // Image tiles and the add tile share one layout, so a single view type is used.
        return 0;
    }

    private void initDraggable() {
        final BaseDraggableModule draggableModule = getDraggableModule();
        // If the base adapter provides no draggable module, dragging simply stays off.
        if (draggableModule == null) {
            return;
        }
        draggableModule.setDragEnabled(true);
        draggableModule.setOnItemDragListener(new PostDynamicsDragListener(this));
    }

    final void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one tile for the add button, capped at six. For example, 3 images give 4 tiles and
        // 5 images give 6. With 6 or more images the cap removes the add tile, and only the first
        // six images show.
        return Math.min(getData().size() + 1, 6);
    }

    /**
     * The add tile past the last image has no item.
     */
    @Override
    public Item getItem(int position) {
        // Past the last image this yields null, which convert and onBindViewHolder treat as the
        // add tile.
        return getItemOrNull(position);
    }

    public ArrayList<PhotoGalleryBO> getPhotoImageList() {
        return photoImageList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        initDraggable();
    }

    @Override
    public void setNewData(@Nullable List<Item> data) {
        // The display list is rebuilt before the base class takes the new data.
        updatePhotoImageList(data);
        super.setNewData(data);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Item item = getItem(position);
        // Runs after the base bind, so the add tile and items without a path end up with no
        // long-click listener, whatever the base bind set.
        if(item==null || TextUtils.isEmpty(item.getRealPath(context))){
            holder.itemView.setOnLongClickListener(null);
        }

    }

    /**
     * 确定显示图片
     */
    void updatePhotoImageList(List<Item> imageSelectList) {
        // Cleared first so each call replaces the list rather than appending to it.
        photoImageList.clear();

        if (imageSelectList != null && imageSelectList.size() > 0) {
            for (Item image : imageSelectList) {
                // Items with an empty real path are skipped, so this list can be shorter than the
                // adapter data.
                if (!StringUtils.isEmpty(image.getRealPath(context))) {
                    PhotoGalleryBO photoGalleryBO = new PhotoGalleryBO();
                    photoGalleryBO.setImageUrl(image.getRealPath(context));
                    photoImageList.add(photoGalleryBO);
                }
            }
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {

        if (item != null && !StringUtils.isEmpty(item.getRealPath(context))) {

            helper.setGone(R.id.delete_image_fl, false);
            String path = "file://" + item.getRealPath(context);
            ImageView imageView = helper.getView(R.id.image_iv);
            Glide.with(context).load(path).apply(new RequestOptions().transform(new FitStartTransform()).dontAnimate()).into(imageView);

        } else {
            helper.setGone(R.id.delete_image_fl, true);
            ImageLoadUtils.loadResImageView(context, R.drawable.add_photo_end_icon, (ImageView) helper.getView(R.id.image_iv));

        }


    }

    /**
     * 播放一个icon缩放动画
     *
     * @param view 动画的view
     */
    void playBounceAnimation(View view) {
        // Scales both axes together from 0.9 to 1.1 and back to 1 over 300 ms with a bounce. The
        // set is stored so cancelAnimation can stop it.
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new BounceInterpolator());
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.1f, 1f);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.1f, 1f);
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
    }

}
