/*
 * Binds one asker's questions to item_qa_detail rows. convert fills the text and time, then shows
 * an image grid through the nested ImageAdapter only when the question has images. It then chooses
 * among three states from two flags: an answer present shows the answer line, is_delete 1 shows
 * the state label, and the action row shows only when neither holds.
 */
package com.ixveno.light.qa.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.qa.bean.QaInfoDetailBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's questions in a room. An open question offers reply / ignore / report; an answered one
 * shows its answer; an ignored one (is_delete 1) shows that it was ignored.
 */
public class QaDetailAdapter extends BaseAdapter<QaInfoDetailBO, BaseViewHolder> {

    public QaDetailAdapter() {
        super(R.layout.item_qa_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, QaInfoDetailBO item) {
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreate_time());
        RecyclerView imageList = holder.getView(R.id.rv_image);
        List<String> images = item.getImages();
        if (images != null && !images.isEmpty()) {
            imageList.setVisibility(View.VISIBLE);
            // The grid has three columns. A new layout manager and ImageAdapter are set on every
            // bind, because a recycled holder's grid may still hold another question's images.
            imageList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            imageList.setAdapter(new ImageAdapter(images));
        } else {
            imageList.setVisibility(View.GONE);
        }
        // An answer and is_delete 1 can both hold at once; then the answer line and the ignored
        // label both show, and the action row stays hidden.
        boolean answered = item.getAnswer() != null;
        boolean ignored = item.is_delete() == 1;
        holder.setGone(R.id.tv_answer, !answered);
        if (answered) {
            // getAnswer() cannot be null here because answered guards this call.
            holder.setText(R.id.tv_answer, "回复：" + item.getAnswer().getContent());
        }
        holder.setGone(R.id.tv_state, !ignored);
        holder.setGone(R.id.ll_action, answered || ignored);
    }

    /**
     * Images of a question; a tap opens them in the gallery.
     */
    public static class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ArrayList<PhotoGalleryBO> photos;

        ImageAdapter(List<String> urls) {
            // Copies urls into a new ArrayList, so later edits to the question's image list do not
            // change this adapter's data.
            super(R.layout.item_qa_detail_image, new ArrayList<>(urls));
            // Each tap goes to a listener that is handed this adapter.
            setOnItemClickListener(new PhotoGalleryClickListener(this));
        }

        @Override
        protected void convert(BaseViewHolder holder, String url) {
            ImageLoadUtils.loadImageView(getContext(), url, (ImageView) holder.getView(R.id.iv_image));
        }
    }
}
