/*
 * List view that auto-plays and pauses Jzvd video players in its rows as they scroll on and off
 * the screen. The constructor records the screen height, a 16:9 video height and a status-bar top
 * edge. It also attaches fling, scroll and child-detach listeners, each given this view. The
 * five-argument playVisibleItems uses the scroll direction dy and the visible position range to
 * decide whether the current player has left the band between status bar and screen bottom, and if
 * so hands playback to a neighbour. The four-argument form picks the first suitably placed player
 * instead. Both send every play or pause through handleVideoTag, which records
 * currentPlayPosition.
 */
package com.ixveno.light.widget;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.R;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

public class RecyclerViewVideo extends RecyclerView {
    boolean hasPlayed;
    Activity activity;
    private SensorEventListener sensorListener;
    private SensorManager sensorManager;

    private int headCount = 0;
    /**
     * When true and the list is not a vlog list, both playVisibleItems forms return without
     * touching any player.
     */
    private boolean headVideo = false;

    /**
     * When false, auto-play requests are ignored entirely and currentPlayPosition is not updated,
     * while pause requests still work.
     */
    private boolean needAutoPlay = true;

    public void setHeadCount(int headCount) {
        this.headCount = headCount;
    }

    public void setHeadVideo(boolean headVideo) {
        this.headVideo = headVideo;
    }

    int offset = 0;
    /**
     * Adapter position of the player most recently auto-played through handleVideoTag; it starts
     * at 0 before anything has played.
     */
    private int currentPlayPosition = 0;

    /**
     * 屏幕高度
     */
    private int screenHeight;

    /**
     * 视频的展示高度
     */
    private int videoHeight;

    /**
     * 通知栏高度
     */
    private int statusBarHeight;

    /**
     * 视频是否可见
     */
    private boolean videoVisible = true;

    public void setNeedAutoPlay(boolean needAutoPlay) {
        this.needAutoPlay = needAutoPlay;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public RecyclerViewVideo(Context context) {
        this(context, null);
    }

    public RecyclerViewVideo(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewVideo(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        activity = (Activity) context;
        initSensors();

        screenHeight = ScreenUtils.getHeight(context);
        // Video height is 9/16 of the screen width, truncated: a 1080-pixel-wide screen gives 1080
        // * 9 / 16f = 607.5, stored as 607.
        videoHeight = (int) ((ScreenUtils.getWidth(context) * 9 / 16f));
        // Acts as the top edge of the visible band and can be replaced later with
        // setStatusBarHeight.
        statusBarHeight = ScreenUtils.getStatusBarTop(context);
    }

    private void initSensors() {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new Jzvd.JZAutoFullscreenListener();

        setOnFlingListener(new VideoFlingListener(this));

        addOnScrollListener(new RecyclerScrollListener(this));

        addOnChildAttachStateChangeListener(new VideoDetachListener(this));
    }


    /**
     * 判断列表里面的视频是否可见，来播放
     */
    final void playVisibleItems(RecyclerView recyclerView, int indexStart, int indexEnd, VideoTag videoTag, int dy) {
        // Gates shared with the four-argument form. Nothing happens while
        // BaseApplication.isIntercomFloat is set or when there is no network. Outside vlog lists,
        // Wi-Fi and a false headVideo are also required.
        if (BaseApplication.isIntercomFloat) {
            return;
        }
        if (!SystemUtils.isNetworkAvailable()) {
            return;
        }
        if (!vlogList) {
            if (!SystemUtils.isWifiConnected()) {
                return;
            }
            if (headVideo) {
                return;
            }
        }

        // Only BaseQuickAdapter adapters are handled; with any other adapter no player is touched.
        if (recyclerView.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();

            int[] tempLocation = new int[2];
            JzvdStd jzvdStd = DiaryVideoUtils.getVideoViewByPosition(recyclerView, adapter, currentPlayPosition);
            // Recomputed on every call. It stays true when no view exists for currentPlayPosition,
            // so after that fallback the hand-over block below is skipped.
            videoVisible = true;
            if (jzvdStd != null) {
                jzvdStd.getLocationOnScreen(tempLocation);
                // When dy > 0 the current player counts as gone once its top is above the status
                // bar. Otherwise it counts as gone once its bottom passes the screen. With a
                // screen of 2340, a status bar of 80 and a video of 607, a top at 60 fails the
                // first test, and a top at 1800 fails the second, because 2407 > 2340.
                if (dy > 0) {
                    if (tempLocation[1] < statusBarHeight) {
                        videoVisible = false;
                    }
                } else {
                    if (tempLocation[1] + videoHeight > screenHeight) {
                        videoVisible = false;
                    }
                }
            } else {
                // With no view found for the current position, the first suitably placed player in
                // the range is chosen instead.
                playVisibleItems(recyclerView, indexStart, indexEnd, videoTag);
            }

            if (!videoVisible) {
                // The current position is still among the visible rows, so playback may pass to
                // the row next to it.
                if (currentPlayPosition >= indexStart && currentPlayPosition <= indexEnd) {
                    if (jzvdStd == null) {
                        return;
                    }
                    int position;
                    // The candidate is the following row when dy > 0 and the preceding row
                    // otherwise; it may fall outside the adapter, in which case the lookup is
                    // expected to yield null.
                    if (dy > 0) {
                        position = currentPlayPosition + 1;
                    } else {
                        position = currentPlayPosition - 1;
                    }
                    // Rows met before the current position are paused. Each branch handling the
                    // current position with a found, visible player returns, so rows after it are
                    // left alone.
                    for (int i = indexStart; i <= indexEnd; i++) {
                        if (currentPlayPosition == i) {
                            JzvdStd nextStd = DiaryVideoUtils.getVideoViewByPosition(recyclerView, adapter, position);
                            if (nextStd != null) {
                                if (nextStd.getVisibility() == View.VISIBLE) {
                                    int[] location = new int[2];
                                    nextStd.getLocationOnScreen(location);
                                    Log.e("getLocationOnScreen", ":" + indexEnd + "," + location[1]);

                                    int[] currentLocation = new int[2];
                                    jzvdStd.getLocationOnScreen(currentLocation);
                                    Log.e("RecyclerViewVideo", dy + "location[1] + videoH:" + location[1] + videoHeight + ";;;;" + "currentLocation[1]：" + currentLocation[1]);
                                    // Hand-over example for dy > 0, with the current row 3 and a
                                    // neighbour row 4 whose top is at 1500. Since 1500 + 607 =
                                    // 2107 ≤ 2340, row 4 is fully shown. If row 3's top is at 40,
                                    // which is < 80, row 3 is paused and row 4 gets the tag.
                                    if (dy > 0) {
                                        if (location[1] + videoHeight <= screenHeight) { //显示全整个了
                                            if (currentLocation[1] < statusBarHeight) {
                                                handleVideoTag(VideoTag.TAG_PAUSE_VIDEO, jzvdStd, currentPlayPosition);
                                                handleVideoTag(videoTag, nextStd, position);
                                            }
                                        }
                                    } else {
                                        // For dy ≤ 0 the current bottom must be past the screen
                                        // and the neighbour's top below the status bar. A current
                                        // top of 1800 with a neighbour top of 100 satisfies both
                                        // and swaps them.
                                        if ((currentLocation[1] + videoHeight) > screenHeight) {
                                            if (location[1] > statusBarHeight) {
                                                handleVideoTag(VideoTag.TAG_PAUSE_VIDEO, jzvdStd, currentPlayPosition);
                                                handleVideoTag(videoTag, nextStd, position);
                                            }
                                        }
                                    }
                                    return;
                                }
                            } else {
                                // With no neighbour view, the current row itself is re-judged. For
                                // dy > 0 it plays only if its bottom fits on screen. For dy ≤ 0 it
                                // plays only if its top is below the status bar. Otherwise it is
                                // paused.
                                JzvdStd itemStd = DiaryVideoUtils.getVideoViewByPosition(recyclerView, adapter, i);
                                if (itemStd != null && itemStd.getVisibility() == View.VISIBLE) {
                                    int[] location = new int[2];
                                    itemStd.getLocationOnScreen(location);
                                    if (dy > 0) {
                                        if (location[1] + videoHeight <= screenHeight) { //显示全整个了
                                            handleVideoTag(videoTag, itemStd, i);
                                        } else {
                                            handleVideoTag(VideoTag.TAG_PAUSE_VIDEO, itemStd, i);
                                        }
                                    } else {
                                        if (location[1] > statusBarHeight) {
                                            handleVideoTag(videoTag, itemStd, i);
                                        } else {
                                            handleVideoTag(VideoTag.TAG_PAUSE_VIDEO, itemStd, i);
                                        }
                                    }
                                    return;
                                }
                            }
                        } else { //如果不是当前播放的视频
                            // The lookup may return null, which handleVideoTag ignores.
                            JzvdStd otherStd = DiaryVideoUtils.getVideoViewByPosition(recyclerView, adapter, i);
                            //停止所有其他视频
                            handleVideoTag(VideoTag.TAG_PAUSE_VIDEO, otherStd, i);
                        }
                    }
                } else { //不在这次视图
                    // The current position has scrolled out of the range, so the first visible row
                    // is considered. For dy > 0 it gets the tag if its top is already above the
                    // status bar. Otherwise row indexStart + 1 gets it, provided that row is still
                    // in range and its top is above the status bar.
                    jzvdStd = DiaryVideoUtils.getVideoViewByPosition(recyclerView, adapter, indexStart);
                    if (jzvdStd != null) {
                        jzvdStd.getLocationOnScreen(tempLocation);
                        if (dy > 0) {
                            if (tempLocation[1] < statusBarHeight) {
                                handleVideoTag(videoTag, jzvdStd, indexStart);
                            } else {
                                int position = indexStart + 1;
                                if (position <= indexEnd) {
                                    JzvdStd view = DiaryVideoUtils.getVideoViewByPosition(recyclerView, adapter, position);
                                    if (view != null) {
                                        int[] location = new int[2];
                                        view.getLocationOnScreen(location);
                                        if (location[1] < statusBarHeight) {
                                            handleVideoTag(videoTag, view, position);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Scrolling the other way, the first visible row gets the tag when its
                            // bottom extends past the screen bottom.
                            if (tempLocation[1] + videoHeight > screenHeight) {
                                handleVideoTag(videoTag, jzvdStd, indexStart);
                            } else {
                                int position = indexStart - 1;
                                if (position > indexStart) {
                                    JzvdStd view = DiaryVideoUtils.getVideoViewByPosition(recyclerView, adapter, position);
                                    if (view != null) {
                                        int[] location = new int[2];
                                        view.getLocationOnScreen(location);
                                        if (location[1] < statusBarHeight) {
                                            handleVideoTag(videoTag, jzvdStd, position);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 播放范围内首个位置合适的视频，其余暂停
     */
    private void playVisibleItems(RecyclerView recyclerView, int indexStart, int indexEnd, VideoTag videoTag) {
        if (BaseApplication.isIntercomFloat) {
            return;
        }
        if (!SystemUtils.isNetworkAvailable()) {
            return;
        }
        if (!vlogList) {
            if (!SystemUtils.isWifiConnected()) {
                return;
            }
            if (headVideo) {
                return;
            }
        }

        if (recyclerView.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            // Rows are scanned in order and the first visible player whose top is at screen y 50
            // or lower gets the tag; the loop then stops.
            for (int i = indexStart; i <= indexEnd; i++) {

                View view = adapter.getViewByPosition(i, R.id.normal_video_player);
                if (view != null && view instanceof JzvdStd) {
                    JzvdStd jzvdStd = (JzvdStd) view;
                    if (jzvdStd.getVisibility() == View.VISIBLE) {
                        int[] location = new int[2];
                        jzvdStd.getLocationOnScreen(location);
                        jzvdStd.getHeight();

                        Log.e("getLocationOnScreen", ":" + i + "," + location[1]);

                        // Each player found but not chosen, including hidden ones, is paused. With
                        // tops at 20 and 300, the first is paused, the second is played, and later
                        // rows are left untouched.
                        if (location[1] >= 50) {
                            Log.e("RecyclerViewVideo", "屏幕中的i:" + i);

                            handleVideoTag(videoTag, jzvdStd, i);
                            break;
                        }
                    }
                    //停止所有其他视频
                    handleVideoTag(VideoTag.TAG_PAUSE_VIDEO, jzvdStd, i);
                }
            }
        }
    }


    /**
     * 结束正在播放的视频
     */
    void resetCurrentVideo(JzvdStd jzvdStd) {
        if (jzvdStd != null) {
            // Resets all players only when this view's data source contains the URL of
            // Jzvd.CURRENT_JZVD. A null view or null data source does nothing.
            if (jzvdStd.jzDataSource != null
                    && Jzvd.CURRENT_JZVD != null && jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                // The release is skipped while the global current player is fullscreen, so a
                // fullscreen session keeps playing.
                if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        }
    }

    /**
     * 根据标签播放或暂停视频
     */
    private void handleVideoTag(VideoTag videoTag, JzvdStd jzvdStd, int position) {
        // Null players are ignored, so callers can pass lookup results straight in.
        if (jzvdStd == null) {
            return;
        }

        Log.e("RecyclerViewVideo", "jzvdStd.state:" + jzvdStd.state + "handleVideoTag:" + videoTag);
        switch (videoTag) {
            case TAG_AUTO_PLAY_VIDEO:
                if (!needAutoPlay) {
                    return;
                }

                if (jzvdStd.state != Jzvd.STATE_PLAYING &&
                        jzvdStd.state != Jzvd.STATE_PREPARING) {
                    // startVideo is skipped while playing or preparing. currentPlayPosition is updated
                    // either way.
                    jzvdStd.startVideo();

                }
                // The position is recorded even when the player was already playing or preparing,
                // so it always names the row that last received an auto-play request.
                currentPlayPosition = position;
                setCurrentListPosition(position);
                break;
            case TAG_PAUSE_VIDEO:
                // The start button is always shown and the loading bar hidden. The click on the start
                // button happens only while playing.
                jzvdStd.startButton.setVisibility(VISIBLE);
                jzvdStd.loadingProgressBar.setVisibility(GONE);


                int currentState = jzvdStd.state;
                if (currentState != Jzvd.STATE_PAUSE && currentState == Jzvd.STATE_PLAYING) {
                    //暂停播放
                    jzvdStd.startButton.performClick();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 更改列表中当前播放的位置
     */
    protected void setCurrentListPosition(int currentListPoistion) {
        // The position is written to a static field of JzvdStdList, shared by all instances. It is
        // written only when the global current player is a JzvdStdList.
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD instanceof JzvdStdList) {
            JzvdStdList.currentListPoistion = currentListPoistion;
        }
    }

    /**
     * When true, playback needs only a network connection; when false, it also needs Wi-Fi and
     * headVideo to be false.
     */
    private boolean vlogList = false;

    public void setVlogList(boolean vlogList) {
        this.vlogList = vlogList;
    }

    /**
     * 视频栏的tag。
     */
    enum VideoTag {
        TAG_AUTO_PLAY_VIDEO,
        TAG_PAUSE_VIDEO
    }
}
