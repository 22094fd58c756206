/*
 * Pre-fills the shared video cache with the start of a URL. CacheUtil.cache copies that byte range
 * into the player's cache instance through a default data source named after the app. The call
 * blocks until the range is cached. IO and interrupt failures are printed and dropped, and an
 * empty URL returns at once.
 */
package com.ixveno.light.im;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheUtil;
import com.google.android.exoplayer2.util.Util;
import com.ixveno.light.R;

import java.io.IOException;

public class VideoPreloader {

    public static void preload(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 1024 * 4096 is 4,194,304 bytes, and the DataSpec covers offset 0 up to that length.
        long preloadOkSize = 1024 * 4096;
        DataSpec dataSpec = new DataSpec(Uri.parse(url), 0L, preloadOkSize, null);
        //只预加载当前视频的前4M
        CacheUtil.CachingCounters cachingCounters = new CacheUtil.CachingCounters();
        try {
            CacheUtil.cache(dataSpec, cn.jzvd.ExoMediaEngine.getCacheSingleInstance(context, null), new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getResources().getString(R.string.app_name))).createDataSource(), cachingCounters, null);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
