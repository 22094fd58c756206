package com.ixveno.light.album.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import cn.jzvd.Jzvd;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.R;
import com.ixveno.light.album.activity.MusicPlayerActivity;
import com.ixveno.light.album.api.AlbumRepository;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.album.bean.AlbumBean;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.light.album.widget.AlbumMusicPlayer;
import com.ixveno.light.album.widget.MusicNotification;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000}\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\b\u0003\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\t\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0010\u0001\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0011*\u0001\u000e\u0018\u0000 N2\u00020\u00012\u00020\u00022\u00020\u0003:\u0001NB\u0005¢\u0006\u0002\u0010\u0004J\b\u0010$\u001a\u00020%H\u0002J\b\u0010&\u001a\u00020'H\u0002J\u0010\u0010(\u001a\n  *\u0004\u0018\u00010\u001f0\u001fH\u0002J\u0012\u0010)\u001a\u00020'2\b\b\u0002\u0010*\u001a\u00020\u0013H\u0002J\u0010\u0010+\u001a\u00020'2\u0006\u0010,\u001a\u00020\u0011H\u0016J\b\u0010-\u001a\u00020'H\u0016J\u0014\u0010.\u001a\u0004\u0018\u00010/2\b\u00100\u001a\u0004\u0018\u000101H\u0016J\u0010\u00102\u001a\u00020'2\u0006\u00103\u001a\u00020\u0011H\u0016J\b\u00104\u001a\u00020'H\u0016J\b\u00105\u001a\u00020'H\u0016J\b\u00106\u001a\u00020'H\u0016J\u0012\u00107\u001a\u00020'2\b\u00108\u001a\u0004\u0018\u000109H\u0016J\u0010\u0010:\u001a\u00020'2\u0006\u0010;\u001a\u00020\u0013H\u0016J\u0014\u0010<\u001a\u00020'2\n\u0010=\u001a\u0006\u0012\u0002\b\u00030>H\u0007J\"\u0010?\u001a\u00020\u00112\b\u00100\u001a\u0004\u0018\u0001012\u0006\u0010@\u001a\u00020\u00112\u0006\u0010A\u001a\u00020\u0011H\u0016J\u0012\u0010B\u001a\u00020'2\b\u00100\u001a\u0004\u0018\u000101H\u0002J\u0012\u0010C\u001a\u00020'2\b\u00100\u001a\u0004\u0018\u000101H\u0002J\u0012\u0010D\u001a\u00020'2\b\b\u0002\u0010E\u001a\u00020\u0013H\u0002J\b\u0010F\u001a\u00020'H\u0002J\b\u0010G\u001a\u00020'H\u0002J\b\u0010H\u001a\u00020'H\u0002J\u0012\u0010I\u001a\u00020'2\b\b\u0002\u0010J\u001a\u00020%H\u0002J\b\u0010K\u001a\u00020'H\u0002J\u0012\u0010E\u001a\u00020'2\b\b\u0002\u0010L\u001a\u00020\u0013H\u0002J\u0006\u0010M\u001a\u00020'R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e¢\u0006\u0002\n\u0000R\u001b\u0010\u0007\u001a\u00020\b8BX\u0082\u0084\u0002¢\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\nR\u0010\u0010\r\u001a\u00020\u000eX\u0082\u0004¢\u0006\u0004\n\u0002\u0010\u000fR\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\u0014\u001a\u00020\u0013X\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\u0015\u001a\u00020\u0013X\u0082\u000e¢\u0006\u0002\n\u0000R\u0016\u0010\u0016\u001a\n\u0012\u0004\u0012\u00020\u0018\u0018\u00010\u0017X\u0082\u000e¢\u0006\u0002\n\u0000R\u001b\u0010\u0019\u001a\u00020\u001a8BX\u0082\u0084\u0002¢\u0006\f\n\u0004\b\u001d\u0010\f\u001a\u0004\b\u001b\u0010\u001cR#\u0010\u001e\u001a\n  *\u0004\u0018\u00010\u001f0\u001f8BX\u0082\u0084\u0002¢\u0006\f\n\u0004\b#\u0010\f\u001a\u0004\b!\u0010\"¨\u0006O"}, d2 = {"Lcom/ixveno/light/album/service/MusicService;", "Landroid/app/Service;", "Lcom/ixveno/light/album/widget/ExoMusicPlayer$ExoPlayerListener;", "Landroid/media/AudioManager$OnAudioFocusChangeListener;", "()V", "mAlbumBean", "Lcom/ixveno/light/album/bean/AlbumBean;", "mAudioManager", "Landroid/media/AudioManager;", "getMAudioManager", "()Landroid/media/AudioManager;", "mAudioManager$delegate", "Lkotlin/Lazy;", "mBroadcast", "com/ixveno/light/album/service/MusicService$mBroadcast$1", "Lcom/ixveno/light/album/service/MusicService$mBroadcast$1;", "mCurrentIndex", "", "mIsAllCompleted", "", "mIsChangeUrl", "mIsPlaying", "mMusicList", "", "Lcom/ixveno/light/album/bean/AlbumCourseBO;", "mNotification", "Lcom/ixveno/light/album/widget/MusicNotification;", "getMNotification", "()Lcom/ixveno/light/album/widget/MusicNotification;", "mNotification$delegate", "mPlayer", "Lcom/ixveno/light/album/widget/ExoMusicPlayer;", "kotlin.jvm.PlatformType", "getMPlayer", "()Lcom/ixveno/light/album/widget/ExoMusicPlayer;", "mPlayer$delegate", "getCurrentUrlPosition", "", "initBroadcast", "", "initPlay", "nextMusic", "isAutoOver", "onAudioFocusChange", "focusChange", "onAutoCompletion", "onBind", "", "intent", "Landroid/content/Intent;", "onBufferProgress", "progress", "onCreate", "onDestroy", "onLoading", "onPlayerError", "error", "Lcom/google/android/exoplayer2/ExoPlaybackException;", "onPrepared", "playWhenReady", "onReceiveEvent", "event", "Lcom/ixveno/lightlibrary/bean/EventMessage;", "onStartCommand", "flags", "startId", "parseAction", "parseIntent", "pauseMusic", "showNotification", "previousMusic", "releaseAudioFocus", "requestAudioFocus", "saveCurrentUrlPosition", "mediaPosition", "setRead", "isStart", "startMusic", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class MusicService extends Service implements AlbumMusicPlayer.PlayListener, AudioManager.OnAudioFocusChangeListener {
    public static final String ACTION_NEXT = "action_next";
    public static final String ACTION_PLAY = "action_play";
    public static final String ACTION_PREVIOUS = "action_previous";
    public static final String ACTION_START = "action_start";
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MusicService.class), "mAudioManager", "getMAudioManager()Landroid/media/AudioManager;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MusicService.class), "mPlayer", "getMPlayer()Lcom/ixveno/light/album/widget/AlbumMusicPlayer;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MusicService.class), "mNotification", "getMNotification()Lcom/ixveno/light/album/widget/MusicNotification;"))};
    public static final Companion Companion = new Companion(null);
    private boolean isPlaying;
    private boolean isChangeUrl;
    private AlbumBean albumBean;
    private List<? extends AlbumCourseBO> musicList;
    private final Lazy audioManagerLazy = LazyKt.lazy(new MusicServiceAudioManagerProvider(this));
    private final Lazy playerLazy = LazyKt.lazy(new PlayerInitializer(this));
    private boolean isAllCompleted = true;
    private final Lazy notificationLazy = LazyKt.lazy(new NotificationInitializer(this));
    private int currentIndex = -1;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, AlbumBean albumBean, int index, String action) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(albumBean, "albumBean");
            Intrinsics.checkParameterIsNotNull(action, "action");
            Intent intent = new Intent(context, MusicService.class);
            intent.putExtra("albumBean", albumBean);
            intent.putExtra("index", index);
            intent.putExtra("action", action);
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    // The course that starts playing is read: the server and the album page (event 80000007) are told.
    private final void setRead() {
        AlbumCourseBO course = musicList.get(currentIndex);
        if (course.getIsRead() != 1) {
            course.setIsRead(1);
            AlbumRepository.getInstance().setCourseRead(course.getId());
            EventBusHelper.post(new EventMessage<>(80000007, course.getId()));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final void start(Context context, AlbumBean albumBean, int index, String action) {
        Companion.start(context, albumBean, index, action);
    }

    private final void parseAction(Intent intent) {
        String stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra("action");
        } else {
            stringExtra = null;
        }
        if (stringExtra != null) {
            switch (stringExtra) {
                case ACTION_PREVIOUS:
                    sendBroadcast(new Intent("lightBROADCAST_MUSIC_PREVIOUS"));
                    break;
                case ACTION_NEXT:
                    sendBroadcast(new Intent("lightBROADCAST_MUSIC_NEXT"));
                    break;
                case ACTION_PLAY:
                    sendBroadcast(new Intent("lightBROADCAST_MUSIC_PLAY"));
                    break;
                case ACTION_START:
                    startMusic();
                    break;
                default:
                    break;
            }
        }
    }

    private final void parseIntent(Intent intent) {
        Serializable serializableExtra;
        if (intent != null) {
            serializableExtra = intent.getSerializableExtra("albumBean");
        } else {
            serializableExtra = null;
        }
        if (!(serializableExtra instanceof AlbumBean)) {
            serializableExtra = null;
        }
        AlbumBean newBean = (AlbumBean) serializableExtra;
        if (newBean != null) {
            List<AlbumCourseBO> courseList = newBean != null ? newBean.getCourseList() : null;
            int index = intent != null ? intent.getIntExtra("index", 0) : 0;
            AlbumBO newAlbum = newBean != null ? newBean.getAlbum() : null;
            String newAlbumId = newAlbum != null ? newAlbum.getId() : null;
            AlbumBean oldBean = this.albumBean;
            AlbumBO oldAlbum = oldBean != null ? oldBean.getAlbum() : null;
            String oldAlbumId = oldAlbum != null ? oldAlbum.getId() : null;
            // same album, same course count and same index: keep the current source
            boolean sameSource = false;
            if (Intrinsics.areEqual(newAlbumId, oldAlbumId)) {
                Integer newSize = courseList != null ? Integer.valueOf(courseList.size()) : null;
                List<? extends AlbumCourseBO> list = this.musicList;
                sameSource = Intrinsics.areEqual(newSize, list != null ? Integer.valueOf(list.size()) : null) && this.currentIndex == index;
            }
            if (sameSource) {
                this.isChangeUrl = false;
            } else {
                this.isChangeUrl = true;
                this.albumBean = newBean;
                this.musicList = courseList;
                this.currentIndex = index;
            }
            parseAction(intent);
        }
    }

    public final void startMusic() {
        requestAudioFocus();
        if (!this.isChangeUrl && (!this.isAllCompleted || getCurrentUrlPosition() != 0)) {
            getMPlayer().start();
        } else {
            getMPlayer().prepare(this.currentIndex);
            setRead();
        }
        Jzvd.goOnPlayOnPause();
        NvsStreamingContext instance = NvsStreamingContext.getInstance();
        if (instance != null && instance.getStreamingEngineState() == 3) {
            instance.stop();
        }
        this.isChangeUrl = false;
        this.isPlaying = true;
        showNotification(false);
    }

    private final void pauseMusic(boolean updateNotification) {
        releaseAudioFocus();
        getMPlayer().pause();
        this.isPlaying = false;
        if (updateNotification) {
            showNotification(false);
        }
    }

    // the next track is the one at the lower index
    private final void nextMusic(boolean isAutoOver) {
        if (this.isAllCompleted) {
            saveCurrentUrlPosition(0);
        }
        int index = this.currentIndex - 1;
        if (index >= 0) {
            List<? extends AlbumCourseBO> list = this.musicList;
            if (index < (list != null ? list.size() : 0)) {
                if (isAutoOver) {
                    saveCurrentUrlPosition(0);
                } else {
                    saveCurrentUrlPosition(getMPlayer().getCurrentPosition());
                }
                this.currentIndex = index;
                this.isChangeUrl = true;
                startMusic();
            }
        }
    }

    private final void previousMusic() {
        int index = this.currentIndex + 1;
        if (index >= 0) {
            List<? extends AlbumCourseBO> list = this.musicList;
            if (index < (list != null ? list.size() : 0)) {
                if (!this.isAllCompleted) {
                    saveCurrentUrlPosition(getMPlayer().getCurrentPosition());
                }
                this.currentIndex = index;
                this.isChangeUrl = true;
                startMusic();
            }
        }
    }

    @Override
    public final void onAutoCompletion() {
        boolean completed = true;
        this.isPlaying = false;
        if (this.currentIndex != 0) {
            completed = false;
        }
        this.isAllCompleted = completed;
        Intent intent = new Intent("lightBROADCAST_MUSIC_NEXT");
        intent.putExtra("isAutoOver", true);
        sendBroadcast(intent);
        if (this.isAllCompleted) {
            showNotification(false);
        }
    }

    @Override
    public final void onLoading() {
    }

    @Override
    public final void onBufferProgress(int progress) {
    }

    @Override
    public final void onPrepared(boolean playWhenReady) {
        this.isAllCompleted = false;
        if (playWhenReady) {
            this.isPlaying = true;
            showNotification(false);
        }
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        if (!SystemUtils.isNetworkAvailable()) {
            BaseApplication.app.showToast(R.string.err_network_not_available, false);
        }
        this.isPlaying = false;
        showNotification(false);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.e("音频焦点 MusicService ", " : " + focusChange);
        if (focusChange != -2) {
            if (focusChange == -1) {
                sendBroadcast(new Intent("lightBROADCAST_MUSIC_PAUSE"));
                return;
            }
            return;
        }
        sendBroadcast(new Intent("lightBROADCAST_MUSIC_PAUSE"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initBroadcast();
        EventBusHelper.register(this);
    }

    private final void showNotification(boolean isStart) {
        AlbumCourseBO albumCourseBO;
        int index = this.currentIndex;
        if (index >= 0) {
            List<? extends AlbumCourseBO> list = this.musicList;
            if (index < (list != null ? list.size() : 0)) {
                List<? extends AlbumCourseBO> courses = this.musicList;
                if (!(courses == null || (albumCourseBO = courses.get(this.currentIndex)) == null)) {
                    MusicNotification mNotification = getMNotification();
                    AlbumBean albumBean = this.albumBean;
                    String albumTitle = null;
                    AlbumBO coverAlbum = albumBean != null ? albumBean.getAlbum() : null;
                    String webp = OssImageUtils.getWebp(coverAlbum != null ? coverAlbum.getCoverUrl() : null);
                    String title = albumCourseBO.getTitle();
                    AlbumBean currentBean = this.albumBean;
                    if (currentBean != null) {
                        AlbumBO album = currentBean.getAlbum();
                        albumTitle = album != null ? album.getTitle() : null;
                    }
                    boolean playing = this.isPlaying;
                    int playingIndex = this.currentIndex;
                    List<? extends AlbumCourseBO> allCourses = this.musicList;
                    boolean isLast = playingIndex == (allCourses != null ? allCourses.size() : 1) - 1;
                    mNotification.setData(webp, title, albumTitle, playing, isLast, this.currentIndex == 0);
                }
                if (isStart && Build.VERSION.SDK_INT >= 26) {
                    startForeground(411, getMNotification().getNotification());
                } else {
                    getMNotification().show(true);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        parseIntent(intent);
        showNotification(true);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        saveCurrentUrlPosition(getMPlayer().getCurrentPosition());
        getMPlayer().removePlayListener(this);
        getMPlayer().release();
        getMNotification().show(false);
        unregisterReceiver(this.broadcastReceiver);
        EventBusHelper.unregister(this);
        releaseAudioFocus();
        this.currentIndex = -1;
        this.musicList = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceiveEvent(EventMessage<?> eventMessage) {
        Intrinsics.checkParameterIsNotNull(eventMessage, "event");
        eventMessage.getCode();
    }

    private final void saveCurrentUrlPosition(long mediaPosition) {
        String relationUrl;
        if (mediaPosition >= 0) {
            int index = this.currentIndex;
            if (index >= 0) {
                List<? extends AlbumCourseBO> list = this.musicList;
                if (index < (list != null ? list.size() : 0)) {
                    List<? extends AlbumCourseBO> courses = this.musicList;
                    if (courses != null) {
                        AlbumCourseBO albumCourseBO = courses.get(this.currentIndex);
                        if (!(albumCourseBO == null || (relationUrl = albumCourseBO.getRelationUrl()) == null)) {
                            AlbumMusicPlayer mPlayer = getMPlayer();
                            Intrinsics.checkExpressionValueIsNotNull(mPlayer, "mPlayer");
                            if (mediaPosition < mPlayer.getDuration()) {
                                AppSettings.saveMusicAlbumData(relationUrl, mediaPosition);
                            }
                        }
                    }
                }
            }
        }
    }

    private final long getCurrentUrlPosition() {
        String relationUrl;
        int index = this.currentIndex;
        if (index < 0) {
            return 0L;
        }
        List<? extends AlbumCourseBO> list = this.musicList;
        if (index < (list != null ? list.size() : 0)) {
            List<? extends AlbumCourseBO> courses = this.musicList;
            if (courses != null) {
                AlbumCourseBO albumCourseBO = courses.get(this.currentIndex);
                if (!(albumCourseBO == null || (relationUrl = albumCourseBO.getRelationUrl()) == null)) {
                    return AppSettings.getMusicAlbumLastPositionByUrl(relationUrl);
                }
            }
        }
        return 0L;
    }

    private final void requestAudioFocus() {
        getMAudioManager().requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private final void releaseAudioFocus() {
        getMAudioManager().abandonAudioFocus(this);
    }

    private final AudioManager getMAudioManager() {
        Lazy lazy = this.audioManagerLazy;
        KProperty kProperty = delegatedProperties[0];
        return (AudioManager) lazy.getValue();
    }

    private final AlbumMusicPlayer getMPlayer() {
        Lazy lazy = this.playerLazy;
        KProperty kProperty = delegatedProperties[1];
        return (AlbumMusicPlayer) lazy.getValue();
    }

    private final MusicNotification getMNotification() {
        Lazy lazy = this.notificationLazy;
        KProperty kProperty = delegatedProperties[2];
        return (MusicNotification) lazy.getValue();
    }

    private final void initBroadcast() {
        BroadcastReceiver receiver = this.broadcastReceiver;
        IntentFilter filter = new IntentFilter();
        filter.addAction("lightBROADCAST_MUSIC_PREVIOUS");
        filter.addAction("lightBROADCAST_MUSIC_PLAY");
        filter.addAction("lightBROADCAST_MUSIC_PAUSE");
        filter.addAction("lightBROADCAST_MUSIC_NEXT");
        filter.addAction("lightBROADCAST_MUSIC_GOTO");
        filter.addAction("lightBROADCAST_MUSIC_DELETE");
        filter.addAction("android.media.AUDIO_BECOMING_NOISY");
        registerReceiver(receiver, filter);
    }

    final AlbumMusicPlayer initPlay() {
        AlbumMusicPlayer instance = AlbumMusicPlayer.getInstance();
        instance.addPlayListener(this);
        return instance;
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (action != null) {
                switch (action) {
                    case "android.media.AUDIO_BECOMING_NOISY":
                        MusicService.this.pauseMusic(true);
                        break;
                    case "lightBROADCAST_MUSIC_GOTO": {
                        BaseApplication app = BaseApplication.app;
                        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
                        MusicPlayerActivity.launch(app.getTopActivity(), MusicService.this.albumBean, MusicService.this.currentIndex);
                        break;
                    }
                    case "lightBROADCAST_MUSIC_NEXT":
                        MusicService.this.nextMusic(intent.getBooleanExtra("isAutoOver", false));
                        break;
                    case "lightBROADCAST_MUSIC_PLAY":
                        if (MusicService.this.isPlaying) {
                            MusicService.this.pauseMusic(true);
                            break;
                        }
                        MusicService.this.startMusic();
                        break;
                    case "lightBROADCAST_MUSIC_PAUSE":
                        MusicService.this.pauseMusic(true);
                        break;
                    case "lightBROADCAST_MUSIC_PREVIOUS":
                        MusicService.this.previousMusic();
                        break;
                    case "lightBROADCAST_MUSIC_DELETE":
                        MusicService.this.stopSelf();
                        break;
                    default:
                        break;
                }
            }
        }
    };
}
