/*
 * Binds the mixed learning-hall feed. Each card type maps to one of four layouts, and then to one
 * of two bind paths: rooms, channels and groups go to bindRoom, and everything else except the
 * header goes to bindFeed. Room cards with a start time run a one-second ticker held in
 * MyViewHolder, which disposes the old ticker whenever a new one is set or the view is recycled.
 * Clicks go to listener objects built with this adapter. The public getters expose
 * clickedPosition, the activity, the page source and the like listener, and jumpToDiary records
 * the clicked position before starting the diary screen.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeInter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jzvd.JzvdStd;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The learning hall grid: feed cards (diaries, long videos, ads) one column wide, big cards two
 * columns wide, and cards for rooms, channels and groups. Card clicks open what the card shows;
 * likes go to the LikeEventListener.
 */
public class StudyAndLifeAdapter extends BaseMultiItemQuickAdapter<StudyAndLifeBO, StudyAndLifeAdapter.MyViewHolder>
        implements LoadMoreModule {

    /**
     * Told when the user likes or unlikes a card's diary.
     */
    public interface LikeEventListener {
        void like(StudyDiaryBO bo, int position);

        void unLike(StudyDiaryBO bo);
    }

    /**
     * Holds the ticker that refreshes a card's running time, so a recycled card stops it.
     */
    public static class MyViewHolder extends BaseViewHolder {
        /**
         * At most one ticker runs per holder. setDisposable disposes the previous one before
         * storing the next, so passing null simply stops it.
         */
        private Disposable disposable;

        public MyViewHolder(View view) {
            super(view);
        }

        public Disposable getDisposable() {
            return disposable;
        }

        void setDisposable(Disposable disposable) {
            if (this.disposable != null) {
                this.disposable.dispose();
            }
            this.disposable = disposable;
        }
    }

    private final LikeEventListener listener;
    private final BaseActivity mActivity;
    private final String pageSource = "学习大厅";
    /**
     * -1 until a card is opened. jumpToDiary then sets it to the adapter position of the opened
     * card.
     */
    private int clickedPosition = -1;
    /**
     * False by default, so no card starts playing on its own until setPlayVideo(true) is called.
     */
    private boolean playVideo;

    public StudyAndLifeAdapter(List<StudyAndLifeBO> data, LikeEventListener listener, BaseActivity mActivity) {
        super(data);
        this.listener = listener;
        this.mActivity = mActivity;
        // Seven small feed types share the one-column card layout.
        for (int type : new int[]{StudyAndLifeInter.TYPE_DEFAULT, StudyAndLifeInter.TYPE_TOPIC, StudyAndLifeInter.TYPE_VIDEO,
                StudyAndLifeInter.TYPE_IMAGE, StudyAndLifeInter.TYPE_TEXT, StudyAndLifeInter.TYPE_SVLOG, StudyAndLifeInter.TYPE_AD}) {
            addItemType(type, R.layout.item_study_life_card);
        }
        // Four big types share the two-column layout. Only this layout is expected to carry a
        // player, and bindFeed checks for one with getViewOrNull.
        for (int type : new int[]{StudyAndLifeInter.TYPE_DEFAULT_BIG, StudyAndLifeInter.TYPE_BIG_AD,
                StudyAndLifeInter.TYPE_BIG_TEXT, StudyAndLifeInter.TYPE_BIG_SVLOG}) {
            addItemType(type, R.layout.item_study_life_big_card);
        }
        // These twelve types match the case list in convert case for case, and exactly these go to
        // bindRoom. A type added here but not there would be bound by bindFeed.
        for (int type : new int[]{StudyAndLifeInter.TYPE_QYQ, StudyAndLifeInter.TYPE_DKQ, StudyAndLifeInter.TYPE_TLZ,
                StudyAndLifeInter.TYPE_ZXS, StudyAndLifeInter.TYPE_NEW_QYQ, StudyAndLifeInter.TYPE_NEW_DKQ,
                StudyAndLifeInter.TYPE_NEW_TLZ, StudyAndLifeInter.TYPE_QUESTION_ROOM, StudyAndLifeInter.TYPE_LIVE,
                StudyAndLifeInter.TYPE_NEW_STUDY_ROOM, StudyAndLifeInter.TYPE_DJJ, StudyAndLifeInter.TYPE_GROUP}) {
            addItemType(type, R.layout.item_study_life_room);
        }
        addItemType(StudyAndLifeInter.TYPE_HEADER, R.layout.item_study_life_header);
    }

    public LikeEventListener getListener() {
        return listener;
    }

    public BaseActivity getMActivity() {
        return mActivity;
    }

    public String getPageSource() {
        return pageSource;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
    }

    /**
     * Whether the first big long-video card starts playing on its own.
     */
    public void setPlayVideo(boolean playVideo) {
        this.playVideo = playVideo;
    }

    public void jumpToDiary(long id, int position, StudyAndLifeBO.CardData cardData) {
        // Records the position before leaving, so clickedPosition names this card while the diary
        // screen is open.
        clickedPosition = position;
        Intent intent = new Intent(getContext(), DiaryDetailsActivity.class);
        intent.putExtra("STUDY_DIARY_ID", id);
        intent.putExtra("STUDY_DIARY_BO", cardData);
        intent.putExtra("pageSource", pageSource);
        // feedSn is the adapter position, counting any header views and header rows before the
        // card.
        intent.putExtra("feedSn", position);
        getContext().startActivity(intent);
    }

    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the running-time ticker when a card leaves the screen, so a recycled view stops
        // getting updates for the card it no longer shows.
        holder.setDisposable(null);
    }

    @Override
    protected void convert(MyViewHolder holder, StudyAndLifeBO item) {
        // Dispatch is by view type. Every type not listed, including both ad types and every big
        // type, falls to bindFeed.
        switch (holder.getItemViewType()) {
            case StudyAndLifeInter.TYPE_HEADER:
                RecyclerView header = holder.getView(R.id.rv_header);
                // The inner header list is built once per holder. Later binds of the same holder
                // keep its adapter and data, and the item itself is not read.
                if (header.getAdapter() == null) {
                    header.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    LearningHallHeadAdapter headAdapter = new LearningHallHeadAdapter();
                    header.setAdapter(headAdapter);
                    headAdapter.setNewData(java.util.Arrays.asList("", "", "", "", ""));
                }
                break;
            case StudyAndLifeInter.TYPE_QYQ:
            case StudyAndLifeInter.TYPE_DKQ:
            case StudyAndLifeInter.TYPE_TLZ:
            case StudyAndLifeInter.TYPE_ZXS:
            case StudyAndLifeInter.TYPE_NEW_QYQ:
            case StudyAndLifeInter.TYPE_NEW_DKQ:
            case StudyAndLifeInter.TYPE_NEW_TLZ:
            case StudyAndLifeInter.TYPE_QUESTION_ROOM:
            case StudyAndLifeInter.TYPE_LIVE:
            case StudyAndLifeInter.TYPE_NEW_STUDY_ROOM:
            case StudyAndLifeInter.TYPE_DJJ:
            case StudyAndLifeInter.TYPE_GROUP:
                bindRoom(holder, item);
                break;
            default:
                bindFeed(holder, item);
                break;
        }
    }

    /**
     * Rooms, channels and groups: cover, name, host, and for rooms the time since they opened.
     * The whole card and the host's avatar go through StudyAndLifeCardClickListener.
     */
    private void bindRoom(MyViewHolder holder, StudyAndLifeBO item) {
        StudyAndLifeBO.CardData cardData = item.getCardData();
        View parent = holder.getView(R.id.parent);
        ImageView cover = holder.getView(R.id.iv_cover);
        LottieAnimationView avatar = holder.getView(R.id.lav_status);
        StudyAndLifeCardClickListener clickListener = new StudyAndLifeCardClickListener(this);
        // The card rides on the view's tag. One StudyAndLifeCardClickListener instance goes on the
        // card and, for plain rooms, on the avatar as well.
        parent.setTag(item);
        parent.setOnClickListener(clickListener);
        // Stops the ticker left over from this view's previous card before deciding whether the
        // new card needs one.
        holder.setDisposable(null);
        String title;
        String coverUrl;
        StudyDiaryUserBO host;
        // The order of checks matters. A card with group info is bound as a group whatever its
        // type, and DJJ is checked before the general room branch.
        if (cardData.getGroup() != null && cardData.getGroup().getGroupInfo() != null) {
            GroupInfoBO group = cardData.getGroup().getGroupInfo();
            title = group.getName();
            coverUrl = group.getAvatarFile();
            host = group.getBuilderInfo();
            avatar.setOnClickListener(new GroupAvatarClickListener(this, item));
        } else if (item.getCardType() == StudyAndLifeInter.TYPE_DJJ) {
            title = cardData.getChannelName();
            coverUrl = cardData.getImg();
            host = null;
            holder.setText(R.id.tv_desc, "连线" + cardData.getOnlineCount() + " 听众" + cardData.getListenerCount());
        } else {
            // New study rooms take their host from spUserInfo, and all other rooms take it from
            // userInfo. Their avatar clicks also differ.
            host = item.getCardType() == StudyAndLifeInter.TYPE_NEW_STUDY_ROOM ? cardData.getSpUserInfo() : cardData.getUserInfo();
            title = cardData.getName();
            coverUrl = cardData.getImg();
            avatar.setTag(item);
            if (item.getCardType() == StudyAndLifeInter.TYPE_NEW_STUDY_ROOM) {
                avatar.setOnClickListener(new StudyAvatarClickListener(this, item));
            } else {
                avatar.setOnClickListener(clickListener);
            }
        }
        holder.setText(R.id.tv_title, title);
        // The host's name takes tv_desc, so for groups and rooms the description is the host.
        if (host != null) {
            holder.setText(R.id.tv_desc, host.getNickname());
            ImageLoadUtils.loadCircleAvatarImageView(getContext(), host.getAvatar(), avatar);
        }
        ImageLoadUtils.loadImageViewDynamicGif(getContext(), coverUrl, cover);
        TextView duration = holder.getView(R.id.tv_duration);
        // Only a positive start time counts as started. A start time of 0 or less hides the
        // duration.
        if (cardData.getStartTime() > 0) {
            duration.setVisibility(View.VISIBLE);
            // Set at once, so the text is right before the first tick one second later. For
            // example, a start 90000 ms ago shows formatDiffTime(90000).
            duration.setText(DateTimeUtils.formatDiffTime(System.currentTimeMillis() - cardData.getStartTime()));
            // Cards still shown when the screen closes are never recycled, so the ticker also ends
            // when the screen is destroyed.
            holder.setDisposable(Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new ElapsedTimeConsumer<>(item, duration, holder)));
        } else {
            duration.setVisibility(View.GONE);
        }
    }

    /**
     * Diaries, long videos and ads: cover, text, author and like. A big long-video card plays in
     * place; the others open the diary, the long-video list or the ad page.
     */
    private void bindFeed(MyViewHolder holder, StudyAndLifeBO item) {
        StudyAndLifeBO.CardData cardData = item.getCardData();
        View parent = holder.getView(R.id.parent);
        ImageView cover = holder.getView(R.id.iv_cover);
        int type = item.getCardType();
        // Ads show only their image and name and open through StudyAndLifeAdClickListener. The
        // early return means none of the author, like or video binding below applies to them.
        if (type == StudyAndLifeInter.TYPE_AD || type == StudyAndLifeInter.TYPE_BIG_AD) {
            ImageLoadUtils.loadImageViewDynamicGif(getContext(), cardData.getImg(), cover);
            holder.setText(R.id.tv_title, cardData.getName());
            holder.setGone(R.id.ll_author, true);
            parent.setOnClickListener(new StudyAndLifeAdClickListener(this, cardData));
            return;
        }
        holder.setGone(R.id.ll_author, false);
        holder.setText(R.id.tv_title, cardData.getContent());
        // The video's cover wins over the first image. With neither, coverUrl stays null and the
        // cover view is hidden.
        String coverUrl = null;
        if (cardData.getVideo() != null && cardData.getVideo().getCover() != null) {
            coverUrl = cardData.getVideo().getCover().getUrl();
        } else if (cardData.getImageList() != null && !cardData.getImageList().isEmpty()) {
            coverUrl = cardData.getImageList().get(0).getUrl();
        }
        cover.setVisibility(coverUrl == null ? View.GONE : View.VISIBLE);
        if (coverUrl != null) {
            ImageLoadUtils.loadImageViewDynamicGif(getContext(), coverUrl, cover);
        }
        StudyDiaryUserBO author = cardData.getAuthor();
        ImageView avatar = holder.getView(R.id.iv_avatar);
        if (author != null) {
            holder.setText(R.id.tv_name, author.getNickname());
            ImageLoadUtils.loadCircleAvatarImageView(getContext(), author.getAvatar(), avatar);
            avatar.setOnClickListener(new StudyAndLifeAvatarClickListener(this, item));
        }
        ImageView likeIcon = holder.getView(R.id.iv_like);
        TextView likeCount = holder.getView(R.id.tv_like_count);
        LottieAnimationView likeAnimation = holder.getView(R.id.lav_like);
        likeIcon.setSelected(cardData.isLike());
        // A count of 0 shows the placeholder text instead of a number. For example, 12 shows 12.
        likeCount.setText(cardData.getLikeCount() > 0 ? String.valueOf(cardData.getLikeCount()) : "赞");
        holder.getView(R.id.ll_like).setOnClickListener(
                new LikeClickListener(this, item, cardData, likeIcon, likeCount, likeAnimation, holder));
        // Null when the row's layout has no view with this id, so small cards skip in-place
        // playback.
        JzvdStd player = holder.getViewOrNull(R.id.normal_video_player);
        // Only a big long-video card with both a player and a video plays in place. The player
        // then replaces the cover view.
        if (type == StudyAndLifeInter.TYPE_BIG_SVLOG && player != null && cardData.getVideo() != null) {
            player.setVisibility(View.VISIBLE);
            cover.setVisibility(View.GONE);
            player.setUp(cardData.getVideo().getUrl(), "");
            if (coverUrl != null) {
                ImageLoadUtils.loadImageViewDynamicGif(getContext(), coverUrl, player.thumbImageView);
            }
            parent.setOnClickListener(new StudyLifeVideoClickListener(this, item, player, cardData, holder));
            // Autoplay happens only for the card right after the adapter's header views, and only
            // while playVideo is set. With no header views, that is position 0.
            if (playVideo && holder.getAdapterPosition() == getHeaderLayoutCount()) {
                player.startVideo();
            }
            // Returns so that the play icon and the entry listeners below do not replace the
            // in-place player's click listener.
            return;
        }
        if (player != null) {
            player.setVisibility(View.GONE);
        }
        // The play icon shows only for VIDEO, SVLOG and BIG_SVLOG. A BIG_SVLOG reaches this point
        // when it has no player or no video.
        holder.setGone(R.id.iv_play, type != StudyAndLifeInter.TYPE_SVLOG && type != StudyAndLifeInter.TYPE_BIG_SVLOG
                && type != StudyAndLifeInter.TYPE_VIDEO);
        // Long-video cards without in-place playback go to VlogEntryClickListener. Every other
        // feed card goes to StudyAndLifeDiaryClickListener.
        if (type == StudyAndLifeInter.TYPE_SVLOG || type == StudyAndLifeInter.TYPE_BIG_SVLOG) {
            parent.setOnClickListener(new VlogEntryClickListener(this, item, holder, cardData));
        } else {
            parent.setOnClickListener(new StudyAndLifeDiaryClickListener(this, item, cardData, holder));
        }
    }
}
