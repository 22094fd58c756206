// Stand-in for ExoPlayer's RTMP extension (extension-rtmp, not served for 2.14.2; it wraps the native librtmp
// client): with no RTMP client here, its data source cannot be opened, so an rtmp: stream ends in a player error.
package com.google.android.exoplayer2.ext.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DummyDataSource;

public final class RtmpDataSourceFactory implements DataSource.Factory {

    @Override
    public DataSource createDataSource() {
        return DummyDataSource.INSTANCE;
    }
}
