/*
 * Prepares AlbumMusicPlayer to play the course at index. On a first run it builds the player with
 * adaptive track selection and a cached data source, registers AlbumMusicPlayer as its listener
 * and creates the buffer poll task; later runs reuse them. It then takes the course, chooses a
 * media source by content type, prepares it and sets it to play once ready. Any exception is
 * printed and dropped, leaving the player in whatever state it had reached.
 */
package com.ixveno.light.album.widget;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.ixveno.light.album.bean.AlbumCourseBO;

class PrepareMediaRunnable implements Runnable {
   final AlbumMusicPlayer player;
   /**
    * Index into player.courseList. An out-of-range value throws inside run and is only printed.
    */
   final int index;

   PrepareMediaRunnable(AlbumMusicPlayer player, int index) {
      this.player = player;
      this.index = index;
   }

   public void run() {
      try {
         // Setup runs once: a non-null exoPlayer means the factories, cache and listener already
         // exist.
         if (this.player.exoPlayer == null) {
            //配置轨道选择器
             com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                     new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();

            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);
            //创建渲染器工厂
            com.google.android.exoplayer2.DefaultRenderersFactory renderersFactory = new com.google.android.exoplayer2.DefaultRenderersFactory(this.player.context);
             //创建播放器
             this.player.exoPlayer =
                      com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this.player.context, renderersFactory,
                              trackSelector, new cn.jzvd.PlayerLoadControl(false));
             //创建数据源工厂
             cn.jzvd.PlayerDataSourceFactory upstreamFactory = new cn.jzvd.PlayerDataSourceFactory(this.player.context,
                              Util.getUserAgent(this.player.context, "Lumora"));

             com.google.android.exoplayer2.upstream.cache.SimpleCache cacheInstance =
                  AlbumMusicPlayer.getCacheSingleInstance(this.player.context, null);

          // Wraps the upstream factory with the cache, so every source type except the RTMP one
          // reads through the cache.
          this.player.dataSourceFactory = new com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory(cacheInstance, upstreamFactory);
          this.player.exoPlayer.addListener(this.player);
          this.player.bufferPollRunnable = this.player.new BufferPollTask();
       }

       // currentCourse is updated even when the steps below return early. A null entry or an empty
       // URL leaves the player without new media.
       this.player.currentCourse = (AlbumCourseBO) this.player.courseList.get(this.index);
       if (this.player.currentCourse != null) {
           // An empty URL returns without preparing, so whatever media source was set before stays
           // in place.
           if (TextUtils.isEmpty(this.player.currentCourse.getRelationUrl())) {
               return;
           }
           Uri uri = Uri.parse(this.player.currentCourse.getRelationUrl());
            int type = this.player.inferContentType(this.player.currentCourse.getRelationUrl(), "");
            // the content type picks the media source factory
            switch (type) {
                // 0 builds a DASH source, 1 Smooth Streaming and 2 HLS. 4 uses an RTMP data source
                // that bypasses the cache, and any other value, such as 3, gets a progressive
                // extractor source over the cached factory.
                case 0:
                    this.player.mediaSource = new com.google.android.exoplayer2.source.dash.DashMediaSource.Factory(this.player.dataSourceFactory)
                            .createMediaSource(uri);
                    break;
                case 1:
                    this.player.mediaSource = new com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource.Factory(this.player.dataSourceFactory)
                            .createMediaSource(uri);
                    break;
                case 2:
                    this.player.mediaSource = new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(this.player.dataSourceFactory)
                            .createMediaSource(uri);
                    break;
                case 4:
                    com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory streamFactory =
                            new com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory();
                    this.player.mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource.Factory(streamFactory)
                            .createMediaSource(uri);
                    break;
                default:
                    this.player.mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource.Factory(this.player.dataSourceFactory)
                            .createMediaSource(uri);
                    break;
            }
            this.player.exoPlayer.prepare(this.player.mediaSource);
            // Playback starts on its own once the player has buffered enough.
            this.player.exoPlayer.setPlayWhenReady(true);
       }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
