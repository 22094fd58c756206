// Shim for ExoPlayer 2.9's CacheUtil (gone from 2.14.2, the version served): cache() fills the cache through the
// CacheWriter that took its place.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheUtil {

    private CacheUtil() {
    }

    /**
     * Byte counts of a cache() run; no caller reads them, so none are kept.
     */
    public static final class CachingCounters {
    }

    /**
     * Blocks until dataSpec's range (up to the content's end) is in cache, reading the missing
     * parts from upstream.
     */
    public static void cache(DataSpec dataSpec, Cache cache, DataSource upstream, CachingCounters counters,
                             AtomicBoolean isCanceled) throws IOException, InterruptedException {
        // As 2.9's did, the range stops at the content's end once the cache knows it: CacheWriter
        // would open the part past it and read from no source.
        long contentLength = ContentMetadata.getContentLength(cache.getContentMetadata(CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)));
        if (contentLength != C.LENGTH_UNSET && dataSpec.length != C.LENGTH_UNSET && dataSpec.position + dataSpec.length > contentLength) {
            if (dataSpec.position >= contentLength) {
                return;
            }
            dataSpec = dataSpec.subrange(0, contentLength - dataSpec.position);
        }
        new CacheWriter(new CacheDataSource(cache, upstream), dataSpec, null, null).cache();
    }
}
