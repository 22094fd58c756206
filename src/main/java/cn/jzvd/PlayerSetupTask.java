/*
 * Builds and starts the ExoPlayer for the owner's current URL, as a Runnable run on whatever
 * thread it is posted to. It creates a player with a track selector and PlayerLoadControl, then
 * picks a media source by the inferred content type: DASH, SmoothStreaming, HLS and the default
 * extractor read through the shared cache, while case 4 reads through an RTMP data source. It then
 * registers the owner as video and player listener and applies looping and the system music
 * volume. Finally it prepares the player with play-when-ready set and attaches a Surface over the
 * view's texture. Any exception is logged and turned into an ErrorTask posted on the owner's
 * handler.
 */
package cn.jzvd;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Util;

class PlayerSetupTask implements Runnable {
    final ExoMediaEngine owner;
    /**
     * Used for the renderers, the user agent, the data source factory and the shared cache.
     */
    final Context context;

    PlayerSetupTask(ExoMediaEngine owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // 1. インスタンスを作成する
            com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
            com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            com.google.android.exoplayer2.DefaultLoadControl loadControlBuilder = new com.google.android.exoplayer2.DefaultLoadControl.Builder()
                    .setAllocator(new com.google.android.exoplayer2.upstream.DefaultAllocator(true, 65536))
                    .setBufferDurationsMs(9000, 10 * 1000, 3000, 9000)
                    .setTargetBufferBytes(-1)
                    .setPrioritizeTimeOverSizeThresholds(false)
                    .build();
            // Kept so that case 4 can build its replacement player with the same renderers and
            // track selector.
            com.google.android.exoplayer2.DefaultRenderersFactory renderersFactory = new com.google.android.exoplayer2.DefaultRenderersFactory(context);

            // This first instance uses PlayerLoadControl; case 4 releases it and builds another.
            owner.simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(
                    context,
                    renderersFactory,
                    trackSelector,
                    new PlayerLoadControl(false));

            // 2. プレイヤーの設定を行う
            // Produces DataSource instances through which media data is loaded.
            PlayerDataSourceFactory dataSourceFactory =
                    new PlayerDataSourceFactory(context,
                            Util.getUserAgent(context, "Timing"));
            // If getCurrentUrl returns null, toString throws and the catch reports the failure as
            // an error.
            String url = owner.jzvd.jzDataSource.getCurrentUrl().toString();

            // One cache is shared by all setups through the engine's single-instance getter.
            com.google.android.exoplayer2.upstream.cache.SimpleCache cache = ExoMediaEngine.getCacheSingleInstance(context, null);
            // Wraps the network factory so that every source type except case 4 reads through the
            // cache.
            com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory cacheDataSourceFactory =
                    new com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory(cache, dataSourceFactory);

            Uri uri = Uri.parse(url);

            // The result selects the media source factory in the switch below.
            int type = owner.inferContentType(url, "");
            com.google.android.exoplayer2.source.MediaSource mediaSource;
            // Reset before the switch so that only case 4 leaves it true. StateChangeTask then
            // seeks to the default position on buffering instead of posting bufferingUpdateTask.
            owner.seekToDefaultOnBuffering = false;

            switch (type) {
                case C.TYPE_DASH:
                    com.google.android.exoplayer2.source.dash.DashMediaSource.Factory dashMediaSourceFactory
                            = new com.google.android.exoplayer2.source.dash.DashMediaSource.Factory(cacheDataSourceFactory);
                    mediaSource = dashMediaSourceFactory.createMediaSource(uri);
                    break;
                case C.TYPE_SS:
                    com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource.Factory ssMediaSourceFactory
                            = new com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource.Factory(cacheDataSourceFactory);
                    mediaSource = ssMediaSourceFactory.createMediaSource(uri);
                    break;
                case C.TYPE_HLS:
                    com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory hlsMediaSourceFactory
                            = new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(cacheDataSourceFactory);
                    mediaSource = hlsMediaSourceFactory.createMediaSource(uri);
                    break;
                // Replaces the player with one lacking the custom load control, and builds a
                // source over RtmpDataSourceFactory directly, so this path bypasses the cache.
                case 4:
                    owner.seekToDefaultOnBuffering = true;
                    owner.simpleExoPlayer.release();
                    owner.simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(
                            context,
                            renderersFactory,
                            trackSelector);
                    com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory extractors = new com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory();
                    com.google.android.exoplayer2.source.ExtractorMediaSource.Factory audioMediaSourceFactory
                            = new com.google.android.exoplayer2.source.ExtractorMediaSource.Factory(extractors);
                    mediaSource = audioMediaSourceFactory.createMediaSource(uri);
                    break;

                // Any other type is played as a progressive stream through the extractor source.
                default:
                    com.google.android.exoplayer2.source.ExtractorMediaSource.Factory extractorMediaSourceFactory
                            = new com.google.android.exoplayer2.source.ExtractorMediaSource.Factory(cacheDataSourceFactory);
                    mediaSource = extractorMediaSourceFactory.createMediaSource(uri);
                    break;
            }

            // Listeners are added after the switch so that they attach to whichever instance is
            // current, including the one case 4 swapped in.
            owner.simpleExoPlayer.addVideoListener(owner);
            Log.e(owner.tag,"URL Link = " + url);
            owner.simpleExoPlayer.addListener(owner);
            // Looping maps to REPEAT_MODE_ONE, which replays the single item.
            if (owner.jzvd.jzDataSource.looping) {
                owner.simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            } else {
                owner.simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
            // Mirrors the system music stream: muted gives 0, otherwise the current level over the
            // maximum level. For example, level 7 of 15 gives about 0.467.
            if (owner.jzvd.mAudioManager.isStreamMute(AudioManager.STREAM_MUSIC)) {
                owner.simpleExoPlayer.setVolume(0f);
            } else {
                int volume = owner.jzvd.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // The cast comes before the division; integer division would give 0 for any level
                // below the maximum.
                owner.simpleExoPlayer.setVolume((float) volume / owner.jzvd.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            }

            // 3. プレイヤーの実行
            owner.simpleExoPlayer.prepare(mediaSource);
            // Playback starts by itself once the player becomes ready.
            owner.simpleExoPlayer.setPlayWhenReady(true);

            // Created fresh for this player; StateChangeTask posts it on buffering when
            // seekToDefaultOnBuffering is false.
            owner.bufferingUpdateTask = owner.new BufferingUpdateTask();

            // Wraps the texture view's current SurfaceTexture. A failure here also lands in the
            // catch.
            owner.simpleExoPlayer.setVideoSurface(new Surface(owner.jzvd.textureView.getSurfaceTexture()));

        } catch (Exception e) {
            Log.e(owner.tag, "Player setup failed", e);
            // The error reaches the view on the handler's thread, through ErrorTask.
            owner.handler.post(new ErrorTask(owner));
        }
    }
}
