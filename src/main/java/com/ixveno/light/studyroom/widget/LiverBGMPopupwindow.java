/*
 * Background music sheet. The constructor keeps the context and music type, then inflates the
 * music layout and starts a GIF in the top image. It binds the delete and close listeners, and a
 * music adapter over the type's track list with a player listener built from this sheet.
 */
package com.ixveno.light.studyroom.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.studyroom.adapter.RoomBGMAdapter;
import com.ixveno.light.studyroom.bean.MusicTypeListBean;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * 房间-背景音乐
 */

public class LiverBGMPopupwindow extends BaseBottomSheet {

    private RecyclerView musicList;
    private ImageView closeImage;
    private Context context;
    RelativeLayout musicInfoLayout;
    private ImageView playGifImage;
    TextView musicNameText;
    private ImageView deleteImage;
    RoomBGMAdapter bgmAdapter;
    private MusicTypeListBean musicType;


    /**
     * context and musicType must be set before initViews, which reads both; typeListBean must be
     * non-null.
     */
    public LiverBGMPopupwindow(Context context, MusicTypeListBean typeListBean) {
        super(context);
        this.context = context;
        musicType = typeListBean;
        initViews();
    }

    private void initViews() {
        // The int overload inflates through BaseBottomSheet's stored context, and every
        // findViewById call below depends on it having run.
        setContentView(R.layout.dialog_music_select);
        musicList = findViewById(R.id.list);
        musicInfoLayout = findViewById(R.id.layout_music_info);
        playGifImage = findViewById(R.id.iv_play_gif);
        musicNameText = findViewById(R.id.tv_music_name);
        deleteImage = findViewById(R.id.iv_delete_music);
        closeImage = findViewById(R.id.iv_close_music_dialog);

        ImageLoadUtils.loadResImageViewDynamicGif(context, R.drawable.dialog_music_top, playGifImage, playGifImage.getWidth(), playGifImage.getHeight());

        deleteImage.setOnClickListener(new BgmDeleteClickListener(this));
        closeImage.setOnClickListener(new BgmDismissClickListener(this));

        bgmAdapter = new RoomBGMAdapter(context, musicType.getMusicList(), new BgmPlayerListener(this));
        musicList.setAdapter(bgmAdapter);
    }
}
