/*
 * Player screen for one audio album. onCreate takes the album and start index from the intent,
 * binds the views and click, seek and touch listeners, and registers a receiver for the player
 * broadcasts and for audio becoming noisy. It then hands the course list to the shared player,
 * listens to it and starts MusicService. Service-driven moves (playNext, playPrevious,
 * togglePlayPause, showPaused) and player callbacks keep playState and the controls in step. While
 * playing, a Timer posts a progress update to the UI thread every 300 ms. onDestroy stops the
 * timer, the player listener and the receiver.
 */
package com.ixveno.light.album.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.ixveno.light.R;
import com.ixveno.light.album.bean.AlbumBean;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.light.album.service.MusicService;
import com.ixveno.light.album.widget.AlbumMusicPlayer;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Player screen of an audio album. MusicService does the playing; this screen starts it, follows
 * its broadcasts (the same ones the notification sends) and shows the position of the shared
 * AlbumMusicPlayer. The course list runs from the newest episode (index 0) to the oldest.
 */
public class MusicPlayerActivity extends BaseActivity implements AlbumMusicPlayer.PlayListener {
    /**
     * State codes for playState. Its initial 0 matches none of them until the first prepare, pause
     * or error.
     */
    final int statePlaying = 1;
    final int statePaused = 2;
    final int stateCompleted = 3;
    final int stateError = 4;
    int playState;

    final AlbumMusicPlayer player = AlbumMusicPlayer.getInstance();
    AlbumBean albumBean;
    StudyDiaryUserBO diaryUser;
    private List<AlbumCourseBO> courseList;
    /**
     * Index into courseList, where 0 is the newest episode. playNext raises it and playPrevious
     * lowers it.
     */
    int currentIndex;

    /**
     * True while the user drags the seek bar, so the timer leaves the thumb alone.
     */
    boolean isInitialized;
    /**
     * Set when the user released the seek bar; the next ready player restarts the timer.
     */
    boolean playbackStarted;
    /**
     * Set when a seek had to prepare the course again after an error.
     */
    boolean seekPending;
    /**
     * -1 means no position has been taken yet, and showCourse resets it for each episode.
     */
    long lastPosition = -1;

    ImageView playButton;
    View loadingLayout;
    SeekBar seekBar;
    TextView currentTimeText;
    TextView durationText;
    private TextView titleText;
    private ImageView coverView;

    /**
     * Null while no timer runs. startProgressTimer cancels any old timer first, so at most one
     * runs.
     */
    private Timer progressTimer;
    /**
     * Built once so that the same instance is registered in onCreate and unregistered in
     * onDestroy.
     */
    private final PlayerActionReceiver actionReceiver = new PlayerActionReceiver(this);

    public static void launch(Context context, AlbumBean albumBean, int index) {
        // The whole album goes as a Serializable extra, so the player screen needs no load of its
        // own.
        context.startActivity(new Intent(context, MusicPlayerActivity.class)
                .putExtra("albumBean", albumBean)
                .putExtra("index", index));
    }

    @Override
    public String getTag() {
        return "音频播放页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);
        // The album extra is required, and the index (0 by default) must be valid in its course
        // list because showCourse reads it at once.
        albumBean = (AlbumBean) getIntent().getSerializableExtra("albumBean");
        currentIndex = getIntent().getIntExtra("index", 0);
        courseList = albumBean.getCourseList();
        diaryUser = albumBean.getSpUser();

        playButton = findViewById(R.id.iv_play);
        loadingLayout = findViewById(R.id.fl_loading);
        seekBar = findViewById(R.id.seek_bar);
        currentTimeText = findViewById(R.id.tv_current_time);
        durationText = findViewById(R.id.tv_duration);
        titleText = findViewById(R.id.tv_title);
        coverView = findViewById(R.id.iv_cover);

        PlayerClickListener clickListener = new PlayerClickListener(this);
        // One listener serves all six views, including the loading overlay.
        for (int id : new int[]{R.id.iv_back, R.id.iv_avatar, R.id.fl_loading, R.id.iv_play, R.id.iv_previous, R.id.iv_next}) {
            findViewById(id).setOnClickListener(clickListener);
        }
        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        seekBar.setOnTouchListener(new SeekTouchListener(this));
        if (diaryUser != null) {
            ImageLoadUtils.loadCircleAvatarImageView(this, diaryUser.getAvatar(), (ImageView) findViewById(R.id.iv_avatar));
            ((TextView) findViewById(R.id.tv_name)).setText(diaryUser.getNickname());
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("lightBROADCAST_MUSIC_PREVIOUS");
        filter.addAction("lightBROADCAST_MUSIC_PLAY");
        filter.addAction("lightBROADCAST_MUSIC_NEXT");
        filter.addAction("lightBROADCAST_MUSIC_PAUSE");
        filter.addAction("lightBROADCAST_MUSIC_DELETE");
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // From API 33 a runtime receiver declares whether other apps may reach it;
        // RECEIVER_NOT_EXPORTED keeps their broadcasts out.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, filter);
        }

        // The course list and the listener are set before the service is asked to start, so the
        // screen already listens when playback begins.
        player.setCourseList(courseList);
        player.addPlayListener(this);
        showCourse();
        MusicService.start(this, albumBean, currentIndex, MusicService.ACTION_START);
    }

    private void showCourse() {
        // The duration comes from the course data, not the player. formatElapsedTime takes
        // seconds, so 125 shows as "02:05".
        AlbumCourseBO course = courseList.get(currentIndex);
        titleText.setText(course.getTitle());
        ImageLoadUtils.loadImageView(this, albumBean.getAlbum() != null ? albumBean.getAlbum().getCoverUrl() : null, coverView);
        durationText.setText(DateUtils.formatElapsedTime(course.getDurationTime()));
        currentTimeText.setText(DateUtils.formatElapsedTime(0));
        seekBar.setProgress(0);
        lastPosition = -1;
        // Each episode starts behind the loading overlay with the play button hidden.
        loadingLayout.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
    }

    /**
     * The service moved to the episode after this one in the list.
     */
    final void playNext() {
        // At the last index nothing changes. With 3 courses and index 2 the call is ignored.
        if (currentIndex + 1 < courseList.size()) {
            cancelProgressTimer();
            currentIndex++;
            showCourse();
        }
    }

    /**
     * The service moved to the episode before this one in the list, after a tap or when an
     * episode ended (isAutoOver); the first episode in the list ends playback.
     */
    final void playPrevious(boolean isAutoOver) {
        // Index 0 on a tap does nothing. Index 0 when an episode ended switches to the completed
        // look with the play icon.
        if (currentIndex > 0) {
            cancelProgressTimer();
            currentIndex--;
            showCourse();
        } else if (isAutoOver) {
            cancelProgressTimer();
            playState = stateCompleted;
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.ic_music_play);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The service toggled between playing and paused.
     */
    final void togglePlayPause() {
        // Any state other than playing, including the initial 0, completed and error, becomes
        // playing and restarts the timer.
        if (playState == statePlaying) {
            showPaused();
        } else {
            playState = statePlaying;
            playButton.setImageResource(R.drawable.ic_music_pause);
            startProgressTimer();
        }
    }

    final void showPaused() {
        playState = statePaused;
        cancelProgressTimer();
        loadingLayout.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.ic_music_play);
    }

    /**
     * Stores where the current episode should continue.
     */
    final void saveProgress(long time) {
        // Stored under the current course's relation URL, so each episode keeps its own position.
        AppSettings.saveMusicAlbumData(courseList.get(currentIndex).getRelationUrl(), time);
    }

    private void startProgressTimer() {
        cancelProgressTimer();
        progressTimer = new Timer();
        // The first run is immediate and later runs come every 300 ms, all on the timer's own
        // thread.
        progressTimer.schedule(new ProgressTask(this), 0, 300);
    }

    final void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    @Override
    public void onPrepared(boolean playWhenReady) {
        // Any prepare clears seekPending.
        seekPending = false;
        // The timer starts when the player will play or a seek-bar release asked for it, and the
        // release flag is used up here.
        if (playWhenReady || playbackStarted) {
            playbackStarted = false;
            playState = statePlaying;
            startProgressTimer();
        }
    }

    @Override
    public void onLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
    }

    @Override
    public void onBufferProgress(int bufferPercent) {
        seekBar.setSecondaryProgress(bufferPercent);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // After an error, a toggle turns the state back to playing.
        playState = stateError;
        cancelProgressTimer();
        loadingLayout.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.ic_music_play);
    }

    @Override
    public void onAutoCompletion() {
    }

    @Override
    protected void onDestroy() {
        // The timer stops first so no late task posts an update. The listener and receiver are
        // removed before the base teardown.
        cancelProgressTimer();
        player.removePlayListener(this);
        unregisterReceiver(actionReceiver);
        super.onDestroy();
    }

    /**
     * Moves the screen's progress along with the player, on the UI thread.
     */
    static class ProgressTask extends TimerTask {
        final MusicPlayerActivity activity;

        ProgressTask(MusicPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Views may only be touched on the UI thread, so the timer thread posts the update
            // there.
            activity.runOnUiThread(new ProgressUpdateTask(this));
        }
    }
}
