/*
 * Drives a grid of feedback image slots in which an item with an empty path is the "add image"
 * tile and every other item is a picked local file. setList keeps a parallel gallery list of just
 * the real images for the viewer. Clicks are routed through listener classes that report to
 * ImageActionListener.
 */
package com.ixveno.light.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.bean.ImageItem;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;

public class FeedbackImagesAdapter extends RecyclerView.Adapter<FeedbackImagesAdapter.ViewHolder> {
    /**
     * Can be null, in which case getItemCount reports 0.
     */
    private ArrayList<ImageItem> imageItems;
    ArrayList<PhotoGalleryBO> photoGalleryList;
    Context context;
    ImageActionListener clickListener;

    /**
     * Seeds a single empty item so a fresh form shows only the add tile.
     */
    public FeedbackImagesAdapter(Context context) {
        this.context = context;
        ArrayList<ImageItem> data = new ArrayList<>();
        data.add(new ImageItem());
        setList(data);
    }

    @Override
    public int getItemCount() {
        return imageItems == null ? 0 : imageItems.size();
    }

    /**
     * Gallery entries skip empty-path items, so gallery indices can differ from adapter positions.
     * For example, [a, b, empty] gives a two-entry gallery. setList does not notify the
     * RecyclerView itself.
     */
    public void setList(ArrayList<ImageItem> list) {
        imageItems = list;
        photoGalleryList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ImageItem item : list) {
                if (!StringUtils.isEmpty(item.getImagePath())) {
                    PhotoGalleryBO photo = new PhotoGalleryBO();
                    photo.setImageUrl(item.getImagePath());
                    photoGalleryList.add(photo);
                }
            }
        }
    }

    public void setOnClickListener(ImageActionListener cl) {
        clickListener = cl;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView removeView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            removeView = (ImageView) itemView.findViewById(R.id.iv_remove);
        }
    }

    /**
     * onAdd is for the add tile. onDelete carries the adapter position of the image whose remove
     * button was tapped.
     */
    public interface ImageActionListener {
        void onAdd();

        void onDelete(int index);
    }

    /**
     * The id is just the position, so it changes whenever items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackImagesAdapter.ViewHolder holder, final int position) {
        final ImageItem item = imageItems.get(position);
        if (item == null) {
            return;
        }
        if (StringUtils.isEmpty(item.getImagePath())) {
            // INVISIBLE rather than GONE keeps the remove button's space, so the add tile lines up
            // with image tiles.
            holder.removeView.setVisibility(View.INVISIBLE);
            ImageLoadUtils.loadResImageView(context, R.drawable.icon_feedback_add_image, holder.imageView);
            holder.imageView.setOnClickListener(new FeedbackImagesAddClickListener(this));
        } else {
            String path = "file://" + item.getImagePath();

            ImageLoadUtils.loadRoundImageView(context, path, holder.imageView, ScreenUtils.dip2px(context, 4));
            holder.removeView.setVisibility(View.VISIBLE);
            holder.removeView.setTag(item);
            // The delete listener holds the position captured at this bind.
            holder.removeView.setOnClickListener(new FeedbackImageDeleteClickListener(this, position));
            holder.imageView.setOnClickListener(new FeedbackImageOpenClickListener(this, item, position));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_images, parent, false);
        return new ViewHolder(view);
    }
}
