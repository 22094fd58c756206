/*
 * Binds each saved draft to a list row showing its text, save time, a type title and a thumbnail,
 * plus a selection marker that appears in edit mode. convert reads the editState flag, which
 * setEdit or setEditState change from outside, to show or hide the marker. It builds the row text
 * with getContent and colours its leading topic prefix using the length from getTopicLength. It
 * then picks a thumbnail from a cover image, clip list, image item list or video item depending on
 * the draft type.
 */
package com.ixveno.light.post.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;
import com.ixveno.lightlibrary.db.entity.DraftBean;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.util.JsonUtils;
import com.ixveno.lightlibrary.util.SpanUtils;
import com.ixveno.lightlibrary.util.TimeUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.io.File;
import java.util.List;

/**
 * 描述         我的草稿箱适配器
 */
public final class MineDraftAdapter extends BaseQuickAdapter<DraftBean, BaseViewHolder> {

    /**
     * Read on every bind; setEditState changes it without redrawing, while setEdit also refreshes
     * all rows.
     */
    private Boolean editState = false;

    public MineDraftAdapter() {
        // Starts with null data, so rows appear only once data is supplied through the base
        // adapter.
        super(R.layout.item_mine_draft, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftBean item) {

        // Visibility follows edit mode, while the selected or unselected icon below is set on
        // every bind, so a reused row always shows the state of its current draft.
        if (editState){
            ((ImageView) helper.itemView.findViewById(ViewIds.iv_select)).setVisibility(View.VISIBLE);
        }else {
            ((ImageView) helper.itemView.findViewById(ViewIds.iv_select)).setVisibility(View.GONE);
        }

        if (item.isSelect()) {
            ((ImageView) helper.itemView.findViewById(ViewIds.iv_select)).setImageResource(R.drawable.ic_mine_draft_select);
        } else {
            ((ImageView) helper.itemView.findViewById(ViewIds.iv_select)).setImageResource(R.drawable.ic_mine_draft_un_select);
        }

        ((TextView) helper.itemView.findViewById(ViewIds.tv_content)).setText(getContent(item));
        // Colours the first getTopicLength characters, which is the "#" plus the topic. For
        // example, topic "Trip" gives length 5, covering "#Trip". A length of 0 colours nothing.
        SpanUtils.changeTextColor((TextView) helper.itemView.findViewById(ViewIds.tv_content), 0, getTopicLength(item), Color.parseColor("#6F90CC"));
        ((TextView) helper.itemView.findViewById(ViewIds.tv_time)).setText(TimeUtils.formatTime(item.getDate(), "MM-dd HH:mm"));
        String photoPath;
        // Type 0 gets the long-video title and a cover or clip thumbnail; any other type gets the
        // share title and a thumbnail from its image list or video item.
        if (item.getType() == 0) {
            ((TextView) helper.itemView.findViewById(ViewIds.tv_title)).setText(getContext().getResources().getString(R.string.str_long_video));

            ((RelativeLayout) helper.itemView.findViewById(ViewIds.rl_video)).setVisibility(View.VISIBLE);
            ((ImageView) helper.itemView.findViewById(ViewIds.iv_video_tip)).setVisibility(View.VISIBLE);
            // The stored cover is used only while its file still exists; otherwise the first clip
            // file found on disk stands in.
            if (!TextUtils.isEmpty(item.getImagePath()) && new File(item.getImagePath()).exists()) {
                photoPath = item.getImagePath();
            } else {
                photoPath = getVideoCoverPath(item.getClipInfoList());
            }

            // An empty path means neither the cover nor any clip file exists, so the error
            // drawable is shown.
            if (!TextUtils.isEmpty(photoPath)) {
                // Thumbnails are requested at 67dp square, converted to pixels.
                ImageLoadUtils.loadLocationThumbnail(getContext(), (ImageView) helper.itemView.findViewById(ViewIds.iv_photo), photoPath, (int) DensityUtils.dp2px(67f), (int) DensityUtils.dp2px(67f));
            } else {
                ImageLoadUtils.loadImage(getContext(), R.drawable.ic_load_error, (ImageView) helper.itemView.findViewById(ViewIds.iv_photo));
            }
        } else {
            ((TextView) helper.itemView.findViewById(ViewIds.tv_title)).setText(getContext().getResources().getString(R.string.video_dk_share_title));
            ((ImageView) helper.itemView.findViewById(ViewIds.iv_video_tip)).setVisibility(View.GONE);
            // The image list wins over the video item when both are stored. The video container
            // stays visible for either, and is hidden only when neither exists.
            if (!TextUtils.isEmpty(item.getImageItemList())) {
                List<Item> itemList = Item.parseJsonArray(item.getImageItemList());
                photoPath = getPhotoPath(itemList);
                ((RelativeLayout) helper.itemView.findViewById(ViewIds.rl_video)).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(photoPath)) {
                    ImageLoadUtils.loadLocationThumbnail(getContext(), (ImageView) helper.itemView.findViewById(ViewIds.iv_photo), photoPath, (int) DensityUtils.dp2px(67f), (int) DensityUtils.dp2px(67f));
                } else {
                    ImageLoadUtils.loadImage(getContext(), R.drawable.ic_load_error, (ImageView) helper.itemView.findViewById(ViewIds.iv_photo));
                }
            } else if (!TextUtils.isEmpty(item.getVideoItem())) {
                Item videoItem = Item.parseJson(item.getVideoItem());
                // Both the video file and its cover file must exist; if either is gone, the error
                // drawable is shown.
                if (new File(videoItem.filePath).exists() && new File(videoItem.coverPath).exists()) {
                    ImageLoadUtils.loadLocationThumbnail(getContext(), (ImageView) helper.itemView.findViewById(ViewIds.iv_photo), videoItem.coverPath, (int) DensityUtils.dp2px(67f), (int) DensityUtils.dp2px(67f));
                } else {
                    ImageLoadUtils.loadImage(getContext(), R.drawable.ic_load_error, (ImageView) helper.itemView.findViewById(ViewIds.iv_photo));
                }
                ((ImageView) helper.itemView.findViewById(ViewIds.iv_video_tip)).setVisibility(View.VISIBLE);
                ((RelativeLayout) helper.itemView.findViewById(ViewIds.rl_video)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) helper.itemView.findViewById(ViewIds.iv_video_tip)).setVisibility(View.GONE);
                ((RelativeLayout) helper.itemView.findViewById(ViewIds.rl_video)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * A type 0 draft with empty content shows empty text, even if a topic is stored. Otherwise, a
     * topic that parses with non-empty content is prefixed as "#" plus the topic, with null
     * content treated as empty. For example, topic "Trip" and content "fun" gives "#Tripfun". In
     * all other cases the raw content is returned, which may be null.
     */
    private String getContent(DraftBean item) {
        String content;
        if (TextUtils.isEmpty(item.getContent()) && item.getType() == 0) {
            content = "";
        } else {
            AddTopicBO addTopicBO = JsonUtils.toBean(item.getTopicBO(), AddTopicBO.class);
            if (addTopicBO != null && !TextUtils.isEmpty(addTopicBO.getContent())) {
                content = "#" + addTopicBO.getContent() + (item.getContent() != null ? item.getContent() : "");
            } else {
                content = item.getContent();
            }
        }
        return content;
    }

    /**
     * Follows the same branches as getContent so the coloured span matches the "#topic" prefix
     * exactly. The +1 counts the "#", and the result is 0 whenever no prefix was added.
     */
    private int getTopicLength(DraftBean item) {
        int length = 0;
        if (TextUtils.isEmpty(item.getContent()) && item.getType() == 0) {
            length = 0;
        } else if (!TextUtils.isEmpty(item.getTopicBO())) {
            AddTopicBO addTopicBO = JsonUtils.toBean(item.getTopicBO(), AddTopicBO.class);
            if (addTopicBO != null && !TextUtils.isEmpty(addTopicBO.getContent())) {
                length = addTopicBO.getContent().length() + 1;
            }
        }
        return length;
    }

    /**
     * Scans in list order and returns the real path of the first item whose file exists. Returns
     * an empty string for a null list or when no file is found.
     */
    private String getPhotoPath(List<? extends Item> list) {
        if (list != null) {
            for (Item item : list) {
                if (new File(item != null ? item.getRealPath(getContext()) : null).exists()) {
                    return item.getRealPath(getContext());
                }
            }
        }
        return "";
    }

    /**
     * Parses the JSON clip list and returns the path of the first clip whose file exists. Returns
     * an empty string when the input is null, does not parse, or no clip file is found.
     */
    private String getVideoCoverPath(String clipInfoList) {
        List<ClipInfo> dataList = clipInfoList != null ? JsonUtils.toList(clipInfoList, ClipInfo.class) : null;
        if (dataList != null) {
            for (ClipInfo info : dataList) {
                if (new File(info != null ? info.getFilePath() : null).exists()) {
                    return info.getFilePath();
                }
            }
        }
        return "";
    }

    public Boolean getEditState() {
        return editState;
    }

    public void setEditState(Boolean editState) {
        this.editState = editState;
    }

    /**
     * Unlike setEditState, this redraws every row so the selection markers appear or disappear at
     * once.
     */
    public void setEdit(boolean b) {
        editState = b;
        notifyDataSetChanged();
    }
}
