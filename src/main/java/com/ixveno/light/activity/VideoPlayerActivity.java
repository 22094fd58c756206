/*
 * Video detail screen built on a Jzvd player in a title-less full-screen window. The static
 * starters put a path or URL, an optional cover and an optional file size into the intent.
 * onCreate reads them, loads the cover with Glide and sets up the player with the Exo engine, then
 * creates the sensor objects. onResume registers an accelerometer listener for automatic full
 * screen and may start playback, while onPause releases every video and unregisters it, so those
 * two stay paired.
 */
package com.ixveno.light.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.ixveno.light.R;
import com.ixveno.light.jzvd.VerticalFullScreenJzvdStd;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

/**
 * 播放视频详情页
 *
 */

public class VideoPlayerActivity extends BaseActivity {


    /**
     * Comes from the VIDEO_PATH extra; when it is null or empty, initView never calls setUp on the
     * player.
     */
    private String videoPath;

    private String videoCover;
    /**
     * Reads as 0 when the launcher put no size, as the two- and three-argument starters do, and is
     * handed to PlayerUtils.setVideoSize.
     */
    private long fileSize;

    VerticalFullScreenJzvdStd videoView;
    /**
     * Created at the end of onCreate; onResume and onPause use it without a null check, so they
     * rely on onCreate having finished.
     */
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorListener;

    private void getIntentData() {
        videoPath = getIntent().getStringExtra("VIDEO_PATH");
        videoCover = getIntent().getStringExtra("VIDEO_PLAYER_VIDEO_COVER");
        fileSize = getIntent().getLongExtra("fileSize", 0L);
    }

    private void initView() {


        // The scale-in enter animation is paired with the scale-out exit animation that
        // onBackPressed applies.
        overridePendingTransition(R.anim.activity_enter_scale,0);
        videoView = findViewById(R.id.jz_video);
        videoView.controlsShown = true;
        videoView.backButton.setOnClickListener(new VideoPlayerBackClickListener(this));

        // A cover is loaded only when one was passed, so the two-argument starter shows no cover
        // image.
        if(!TextUtils.isEmpty(videoCover)){
            Glide.with(this)
                    .asBitmap()
                    .load(videoCover)
                    .into(videoView.thumbImageView);
        }

        if (!TextUtils.isEmpty(videoPath)) {
            // HTTP paths go to the player as a plain URL string; any other path is wrapped in a
            // JZDataSource first.
            if (cn.jzvd.PlayerUtils.isHttpVideo(videoPath)) {
                videoView.setUp(videoPath, "", 0, cn.jzvd.ExoMediaEngine.class);
            } else {
                JZDataSource source = new JZDataSource(videoPath);
                videoView.setUp(source, 0, cn.jzvd.ExoMediaEngine.class);
            }

            cn.jzvd.PlayerUtils.setVideoSize(videoView, fileSize);
        }
    }


    @Override
    public String getTag() {
        return "播放视频详情页";
    }

    public static void startVideoPlayerActivity(Context context, String url, String imgUrl, long fileSize) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("VIDEO_PATH", url);
        intent.putExtra("VIDEO_PLAYER_VIDEO_COVER", imgUrl);
        intent.putExtra("fileSize",fileSize);
        context.startActivity(intent);
    }

    public static void startVideoPlayerActivity(Context context,View view, String url,String coverimgUrl, long fileSize) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("VIDEO_PATH", url);
        intent.putExtra("VIDEO_PLAYER_VIDEO_COVER", coverimgUrl);
        intent.putExtra("fileSize",fileSize);
        context.startActivity(intent);
    }


    /**
     * Puts only the path, so videoCover stays null and fileSize falls back to 0 in getIntentData.
     */
    public static void startVideoPlayerActivity(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("VIDEO_PATH", url);
        context.startActivity(intent);
    }

    public static void startVideoPlayerActivity(Context context, String url, String imgUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("VIDEO_PATH", url);
        intent.putExtra("VIDEO_PLAYER_VIDEO_COVER", imgUrl);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // If the player handles the back press itself, the activity stays open and no exit
        // animation runs.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
        // The scale-out animation is set after super starts finishing, so it replaces the default
        // exit transition.
        overridePendingTransition(0, R.anim.activity_exit_scale);
    }




    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //按屏幕宽度等比例调整封面图尺寸
        if(videoView!=null && videoView.textureView!=null && videoView.textureView.currentVideoWidth > 0) {
            int width = ScreenUtils.getWidth(this);
            // Keeps the video's aspect ratio at screen width, using integer division. For example,
            // a 1080 px screen and a 1920x1080 video give 1080*1080/1920 = 607.
            int height = width * videoView.textureView.currentVideoHeight / videoView.textureView.currentVideoWidth;
            RelativeLayout.LayoutParams fullParams = (RelativeLayout.LayoutParams) videoView.thumbImageView.getLayoutParams();
            fullParams.width =width;
            fullParams.height = height;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        // Both the title-less feature and the full-screen flag are applied before super.onCreate
        // and setContentView, because window features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);




        // The extras are read before initView because initView uses videoPath, videoCover and
        // fileSize.
        getIntentData();
        initView();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new Jzvd.JZAutoFullscreenListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("videoplayer==","onDestroy()");

    }

    @Override
    protected void onPause() {
        // Playback is released before the pause completes, and the listener registered in onResume
        // is removed here.
        Jzvd.releaseAllVideos();
        super.onPause();
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    protected void onResume() {

        super.onResume();
        Sensor accelerometerSensor =
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //注册重力感应器
        sensorManager.registerListener(sensorListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);

        // Playback starts only on Wi-Fi, or once the player's Wi-Fi tip dialog has been shown;
        // otherwise resuming leaves the player idle.
        if (!SystemUtils.isWifiConnected() && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
            return;
        } else {
            videoView.startVideo();
        }

    }

}
