/*
 * Routes the web page's play-video request from JsBridge to native playback: each appPlayVideo
 * call opens VideoPlayerActivity from the web view activity with the given URL.
 */
package com.ixveno.light.activity;

import com.ixveno.light.webview.JsBridge;

//视频
class CommonWebViewVideoHandler implements JsBridge.VideoHandler {

    final CommonWebViewActivity activity;

    CommonWebViewVideoHandler(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void appPlayVideo(String videoUrl) {
        VideoPlayerActivity.startVideoPlayerActivity(activity, videoUrl);
    }
}
