/*
 * Lists background tracks and drives two separate kinds of playback. The first is a local preview
 * on one shared MediaPlayer, started from a row's play area. The second is room-wide mixing
 * through AliRtcManager, toggled from the row's use/close label. AliRtcManager's current index, or
 * -1, tells which list position is being mixed, and that row's bean is flagged as playing.
 * PlaybackCallback is told the track name when mixing starts and is told when it stops.
 * resumePosition and playingView together decide whether a preview click pauses, resumes or loads
 * a new track.
 */
package com.ixveno.light.studyroom.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.studyroom.bean.MusicTypeListBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.SoundPlayer;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

/**
 * BGM列表适配器
 */

public class RoomBGMAdapter extends BaseQuickAdapter<MusicTypeListBean.MusicListBean, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    private Context context;
    private MediaPlayer mediaPlayer;
    /**
     * -1 means the next preview must load a source. Any other value means the player was paused,
     * and playMusic resumes it with start() instead of reloading; the stored number is not used
     * for seeking.
     */
    private long resumePosition = -1;
    /**
     * The status icon of the row last clicked for preview, used to tell whether the same row or a
     * different one was tapped.
     */
    private ImageView playingView;
    private PlaybackCallback playCallback;

    public RoomBGMAdapter(Context context, @Nullable List<MusicTypeListBean.MusicListBean> data, PlaybackCallback callback) {
        super(R.layout.adapter_bgm_item, data);
        this.context = context;
        // One player is shared by every row, so only one preview sounds at a time.
        mediaPlayer = new MediaPlayer();
        // The preview player lives as long as the screen that shows the list, and is released
        // when that screen is destroyed.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    mediaPlayer.release();
                }
            });
        }
        this.playCallback = callback;
        // When the list is built while a track is being mixed, that row is flagged and the
        // callback gets its name, so the screen matches the room. The stored position indexes data
        // directly, so data must be non-null and in the same order as when mixing started.
        if(AliRtcManager.getInstance().getCurrentPlayAudio() != -1){
            data.get(AliRtcManager.getInstance().getCurrentPlayAudio()).setPlaying(true);
            callback.play(data.get(AliRtcManager.getInstance().getCurrentPlayAudio()).getMusic().getName());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicTypeListBean.MusicListBean bean) {

        ImageView iv_status = holder.getView(R.id.iv_status);
        TextView tv_choice = holder.getView(R.id.tv_choice);
        ProgressBar pb = holder.getView(R.id.video_loading_pb);
        ImageView iv = holder.getView(R.id.iv);
        ImageView iv_status_iv = holder.getView(R.id.iv_status);
        ProgressBar video_loading_pb = holder.getView(R.id.video_loading_pb);
        // The loading spinner is hidden on every bind.
        pb.setVisibility(View.GONE);
        TextView tv_music_name = holder.getView(R.id.tv_music_name);
        RelativeLayout rl_play = holder.getView(R.id.rl_play);


        if (bean != null) {
            ImageBO cover = bean.getMusic().getCover();
            if (cover != null) {
                String url = cover.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // The cover is requested at 200x200 through a resize style appended to its URL
                    // and drawn with a corner radius of 15.
                    ImageLoadUtils.loadRoundImageView(context, url + OssImageUtils.getSimpleResizeStyle(200, 200), iv,15);
                }
            }
            String name = bean.getMusic().getName();
            if (!TextUtils.isEmpty(name))
                tv_music_name.setText(name);

            String musicUrl = bean.getMusic().getMusicUrl();
            bean.getMusic().getId();

            // The playing flag means room mixing, not preview: a mixing row shows the pause icon
            // and a selected close label.
            if (bean.isPlaying()) {
                iv_status.setImageResource(R.drawable.video_bgm_pause);
                tv_choice.setText(getContext().getResources().getString(R.string.timing_close));
                tv_choice.setSelected(true);
            } else {
                iv_status.setImageResource(R.drawable.video_bgm_start);
                tv_choice.setText(getContext().getResources().getString(R.string.video_music_use));
                tv_choice.setSelected(false);
            }
            rl_play.setOnClickListener(v -> {
                // If any row is mixing into the room, the preview is refused with a toast, so a
                // preview never plays over the mixed track.
                boolean isTwo = false;
                for (MusicTypeListBean.MusicListBean datum : getData()) {
                    if (datum.isPlaying()) {
                        isTwo = true;
                    }
                }
                if (isTwo) {
                    BaseApplication.app.showToast(R.string.team_close_music,false);
                    return;
                }
                // Player playing and the same icon tapped: pause. Player playing and another row
                // tapped: reset the old icon and load the new URL. Player not playing: resume or
                // load.
                if (mediaPlayer.isPlaying()) {
                    // View does not override hashCode, so this compares identity. playingView is
                    // set after every preview start, so it is non-null while the player plays.
                    if (playingView.hashCode() == iv_status.hashCode()) {
                        pauseMusic();
                    } else {
                        if (playingView != null) playingView.setImageResource(R.drawable.video_bgm_start);
                        playMusic(musicUrl, iv_status);
                    }
                } else {
                    // Example: row A is paused with resumePosition set, and the user taps row B.
                    // The position is cleared, so B loads its own URL instead of resuming A.
                    if (playingView != iv_status) resumePosition = -1;
                    playMusic(musicUrl, iv_status);
                }
                // Recorded after the play call so the next click can compare against this row.
                playingView = iv_status;
            });

            tv_choice.setOnClickListener(v -> {

                // The preview is stopped first, so preview and room mixing never sound together.
                stopPlay(iv_status);
                //点击播放
                int item = AliRtcManager.getInstance().getCurrentPlayAudio();
                // Tapping the row that is already mixing stops it. Any other row stops the current
                // mix and starts this URL, with the layout position recorded as the new current
                // index.
                if (item != -1 && holder.getLayoutPosition() == item) {
                    AliRtcManager.getInstance().stopAudioMixing();
                    playCallback.stop();
                } else {

                    //停止当前音乐，然后播放新的音乐
                    AliRtcManager.getInstance().stopAudioMixing();
                    AliRtcManager.getInstance().startAudioMixing(musicUrl, holder.getLayoutPosition());
                    playCallback.play(tv_music_name.getText().toString());
                }
                // Example: row 2 is mixing and row 5 is tapped. item is 2, row 2's flag is
                // cleared, and row 5's flag is toggled to true below.
                if (item != -1 && item != holder.getLayoutPosition()) {
                    List<MusicTypeListBean.MusicListBean> data = getData();
                    if (data != null && data.size() > item) {
                        MusicTypeListBean.MusicListBean bO = data.get(item);
                        if (bO.isPlaying())
                            bO.setPlaying(false);
                    }
                }
                // This toggle turns the same row's flag from true to false and a new row's flag
                // from false to true. The full refresh then rebinds every row's icon and label.
                bean.setPlaying(!bean.isPlaying());
                notifyDataSetChanged();
            });
        }
    }

    /**
     * 删除music，停止音乐
     */
    public void deleteMusic() {
        // Does nothing unless a track is mixing. Otherwise it stops the mix and clears every row's
        // flag.
        if (AliRtcManager.getInstance().getCurrentPlayAudio() != -1) {
            AliRtcManager.getInstance().stopAudioMixing();
            playCallback.stop();
            for (MusicTypeListBean.MusicListBean datum : getData()) {
                datum.setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Pauses rather than resets, and clears resumePosition, so the next preview reloads its source
     * instead of resuming.
     */
    public void stopPlay(ImageView imageView) {
        mediaPlayer.pause();
        resumePosition = -1;
        imageView.setImageResource(R.drawable.video_bgm_start);
    }

    public interface PlaybackCallback {
        void stop();

        void play(String name);
    }

    private void playMusic(String musicUrl, ImageView imageView) {

        // The preview only plays when audio focus is granted; otherwise the click has no effect.
        int status = SoundPlayer.requestTheAudioFocus();
        if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (resumePosition != -1) {
                mediaPlayer.start();
                resumePosition = -1;
                imageView.setImageResource(R.drawable.video_bgm_pause);
            } else {
                // The icon is hidden while the track prepares. It comes back in the prepared
                // listener, or in the catch block if the source cannot be set.
                imageView.setVisibility(View.GONE);

                if (mediaPlayer == null)
                    mediaPlayer = new MediaPlayer();
                else {
                    // reset returns the player to the idle state, the only state in which
                    // setDataSource may be called.
                    mediaPlayer.reset();
                }

                // When a preview finishes, the row shows the start icon and the next click loads
                // the track again.
                MediaPlayer.OnCompletionListener onCompletionListener = mp -> {
                    resumePosition = -1;
                    imageView.setImageResource(R.drawable.video_bgm_start);
                };
                // Returning false makes MediaPlayer also call the completion listener, which
                // restores the icon.
                MediaPlayer.OnErrorListener onErrorListener = (mp, what, extra) -> {
                    mediaPlayer.reset();
                    return false;
                };
                MediaPlayer.OnPreparedListener onPreparedListener = mp -> {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.video_bgm_pause);
                    mediaPlayer.start();
                };

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnCompletionListener(onCompletionListener);
                mediaPlayer.setOnErrorListener(onErrorListener);
                mediaPlayer.setOnPreparedListener(onPreparedListener);

                // setDataSource can throw for a bad URL or state; the icon is made visible again
                // so the row is not left without it.
                try {
                    mediaPlayer.setDataSource(musicUrl);
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    imageView.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    private void pauseMusic() {
        mediaPlayer.pause();
        // Storing the position marks the resume path for the next playMusic, which calls start()
        // on the paused player.
        resumePosition = mediaPlayer.getCurrentPosition();
        if (playingView != null) playingView.setImageResource(R.drawable.video_bgm_start);
    }
}
