/*
 * Builds the header as a vertical layout: the inflated view gets a JzvdStd player placed into
 * fl_player and a horizontal episode list. setData loads the album into courses and gives the
 * adapter a copy; the popup is handed courses itself. Both are in the same order, so an index
 * means the same episode in the player, the strip and the popup. currentPosition is the state they
 * share: showPosition sets it, the adapter uses it to mark the selected row, and showSelection
 * opens the popup at it. showPosition only prepares the player; playPosition is the only path here
 * that starts playback and applies the sound switch.
 */
package com.ixveno.light.album.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.album.bean.AlbumBean;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jzvd.JzvdStd;
import cn.jzvd.OnCompleteListener;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Header of the video album page: the player for the chosen episode, its title, the author and
 * the episode strip, oldest episode first. A finished episode moves on to the next one.
 */
public final class AlbumVideoDetailView extends LinearLayout {
    /**
     * Built on the first getMAdapter call, which the constructor makes when it attaches the list,
     * so the adapter exists once construction ends.
     */
    private final Lazy<BaseQuickAdapter<AlbumCourseBO, BaseViewHolder>> mAdapter = LazyKt.lazy(new AlbumVideoAdapterInitializer(this));
    /**
     * Built on the first showSelection; backPress checks isInitialized so it never builds a popup
     * just to close it.
     */
    private final Lazy<AlbumVideoSelectionPop> mPopup = LazyKt.lazy(new AlbumVideoPopupInitializer(this));
    private final JzvdStd player;
    private final List<AlbumCourseBO> courses = new ArrayList<>();
    /**
     * Index into courses of the episode on show; it stays 0 until showPosition runs.
     */
    int currentPosition;

    public AlbumVideoDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_album_video_detail, this);
        // Inserted at child index 0, so the other children of fl_player draw on top of the player.
        player = new CompletionJzvdStd(context, new AlbumVideoCompleteListener(this));
        ((FrameLayout) findViewById(R.id.fl_player)).addView(player, 0,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RecyclerView courseList = findViewById(R.id.rv_course);
        courseList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        courseList.setAdapter(getMAdapter());
    }

    final BaseQuickAdapter<AlbumCourseBO, BaseViewHolder> getMAdapter() {
        return mAdapter.getValue();
    }

    final BaseQuickAdapter<AlbumCourseBO, BaseViewHolder> initAdapter() {
        BaseQuickAdapter<AlbumCourseBO, BaseViewHolder> adapter = new BaseQuickAdapter<AlbumCourseBO, BaseViewHolder>(R.layout.item_album_video_selection_pop, null) {
            @Override
            protected void convert(BaseViewHolder helper, AlbumCourseBO course) {
                ((TextView) helper.itemView).setText(String.valueOf(course.getAlbumCurrent()));
                // Only rows rebound by showPosition's notifyItemChanged calls update this
                // highlight.
                helper.itemView.setSelected(currentPosition == helper.getLayoutPosition());
            }
        };
        adapter.setOnItemClickListener(new AlbumVideoItemClickListener(this));
        return adapter;
    }

    final AlbumVideoSelectionPop createPopup() {
        AlbumVideoSelectionPop popup = new AlbumVideoSelectionPop(getContext());
        popup.setData(courses);
        popup.setOnCheck(new AlbumVideoPlayPositionLambda(this));
        return popup;
    }

    /**
     * position counts from the oldest episode.
     */
    public void setData(AlbumBean albumBean, int position) {
        // Clearing first makes a second setData replace the list, not append to it.
        courses.clear();
        if (albumBean.getCourseList() != null) {
            courses.addAll(albumBean.getCourseList());
            // Reversed, so the last entry of the album's list becomes position 0; for [C, B, A],
            // position 0 is A. When the list is null, courses stays empty, the label reads 共0期 and
            // no episode is shown.
            Collections.reverse(courses);
        }
        // The adapter gets its own copy, so clearing courses on a later setData leaves its list
        // unchanged.
        getMAdapter().setNewData(new ArrayList<>(courses));
        ((TextView) findViewById(R.id.tv_update)).setText("选集 · 共" + courses.size() + "期");
        StudyDiaryUserBO spUser = albumBean.getSpUser();
        // With no author, the avatar and name keep whatever they showed before.
        if (spUser != null) {
            ImageLoadUtils.loadCircleAvatarImageView(getContext(), spUser.getAvatar(), (ImageView) findViewById(R.id.iv_avatar));
            ((TextView) findViewById(R.id.tv_name)).setText(spUser.getNickname());
        }
        // An out-of-range position, such as -1 or 5 with five episodes, leaves the player and
        // currentPosition as they were.
        if (position >= 0 && position < courses.size()) {
            showPosition(position);
        }
    }

    private void showPosition(int position) {
        int previous = currentPosition;
        currentPosition = position;
        AlbumCourseBO course = courses.get(position);
        ((TextView) findViewById(R.id.tv_title)).setText(course.getTitle());
        // Prefers the basic video's Android URL and falls back to relationUrl only when there is
        // no basic video.
        String url = course.getBasicVideo() != null ? course.getBasicVideo().getAndroidUrl() : course.getRelationUrl();
        player.setUp(url, course.getTitle());
        ImageLoadUtils.loadImageView(getContext(), course.getCoverUrl(), player.thumbImageView);
        // Rebinding the old and the new row moves the highlight without redrawing the whole strip;
        // when both are the same index, that row is simply rebound twice.
        getMAdapter().notifyItemChanged(previous);
        getMAdapter().notifyItemChanged(position);
        ((RecyclerView) findViewById(R.id.rv_course)).scrollToPosition(position);
    }

    final void playPosition(int position) {
        showPosition(position);
        player.startVideo();
        // Runs after startVideo, because setVoice changes nothing while player.mediaInterface is
        // null.
        setVoice();
    }

    public View getUserView() {
        return findViewById(R.id.ll_user);
    }

    /**
     * Opens the episode picker at the episode playing now.
     */
    public void showSelection() {
        mPopup.getValue().show(this, currentPosition);
    }

    /**
     * Closes the episode picker if it is open; true when it was.
     */
    public boolean backPress() {
        if (mPopup.isInitialized() && mPopup.getValue().isShowing()) {
            mPopup.getValue().dismiss();
            return true;
        }
        return false;
    }

    /**
     * Applies the page's sound switch (JzvdStdList.voiceFlag) to the episode player.
     */
    public void setVoice() {
        if (player.mediaInterface != null) {
            float volume = JzvdStdList.voiceFlag ? 1f : 0f;
            // Sets both channels to the same volume: 1 when voiceFlag is true, 0 (muted) when it
            // is false.
            player.mediaInterface.setVolume(volume, volume);
        }
    }

    /**
     * The episode player, telling the header when an episode has played to the end.
     */
    private static final class CompletionJzvdStd extends JzvdStd {
        private final OnCompleteListener onCompleteListener;

        CompletionJzvdStd(Context context, OnCompleteListener onCompleteListener) {
            super(context);
            this.onCompleteListener = onCompleteListener;
        }

        @Override
        public void onAutoCompletion() {
            // The player's own completion handling runs before the listener reacts.
            super.onAutoCompletion();
            onCompleteListener.onComplete();
        }
    }
}
