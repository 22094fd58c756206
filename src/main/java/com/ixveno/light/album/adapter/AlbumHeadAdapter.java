/*
 * Gives the album and live-series list adapters one shared header view, inflated and attached once
 * when the adapter is built. Subclasses bind the course rows, while the two setHeadData overloads
 * fill the header from an album or a live series through fillHead and fillUser. onDestroy detaches
 * the header when the screen closes.
 */
package com.ixveno.light.album.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.album.bean.SpLiveDetailsBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

/**
 * List of a paid album's (or paid live series') courses under a header with the cover, title,
 * introduction, author and purchase notice.
 */
public abstract class AlbumHeadAdapter<T, K extends BaseViewHolder> extends BaseAdapter<T, K> {
    private final View headView;

    public AlbumHeadAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        // Inflated without a parent, then kept for the adapter's life so later setHeadData calls
        // update the same views.
        headView = LayoutInflater.from(context).inflate(R.layout.layout_album_head, null);
        addHeaderView(headView);
    }

    public void setHeadData(AlbumBO album, StudyDiaryUserBO spUser, String buyNotice) {
        // A null album leaves cover, title, type and content as they were; the buy notice is still
        // updated.
        if (album != null) {
            fillHead(album.getCoverUrl(), album.getTitle(), album.getTypeStr(), album.getContent());
        }
        fillUser(spUser, buyNotice);
    }

    public void setHeadData(String buyNotice, SpLiveDetailsBean.LiveDetailsBO live) {
        if (live != null) {
            // A live series without a cover passes a null url to the image loader.
            fillHead(live.getCover() != null ? live.getCover().getUrl() : null, live.getTitle(),
                    SpLiveDetailsBean.getLiveStateStr(live.getState()), live.getDescription());
            fillUser(live.getSpUser(), buyNotice);
        } else {
            // With no live series only the buy notice changes.
            fillUser(null, buyNotice);
        }
    }

    private void fillHead(String coverUrl, String title, String type, String content) {
        ImageLoadUtils.loadImageView(headView.getContext(), coverUrl, (ImageView) headView.findViewById(R.id.iv_cover));
        ((TextView) headView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) headView.findViewById(R.id.tv_type)).setText(type);
        ((TextView) headView.findViewById(R.id.tv_content)).setText(content);
    }

    private void fillUser(StudyDiaryUserBO spUser, String buyNotice) {
        // A null user leaves the avatar and nickname as they were.
        if (spUser != null) {
            ImageLoadUtils.loadCircleAvatarImageView(headView.getContext(), spUser.getAvatar(), (ImageView) headView.findViewById(R.id.iv_avatar));
            ((TextView) headView.findViewById(R.id.tv_nickname)).setText(spUser.getNickname());
        }
        TextView noticeView = headView.findViewById(R.id.tv_buy_notice);
        // A null or empty notice hides its line instead of showing an empty gap.
        noticeView.setVisibility(TextUtils.isEmpty(buyNotice) ? View.GONE : View.VISIBLE);
        noticeView.setText(buyNotice);
    }

    /**
     * Detaches the header when the screen goes away.
     */
    public void onDestroy() {
        removeAllHeaderView();
    }
}
