package cn.jzvd;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Upstream for the players' caches: local files, assets and content through the framework, http(s)
 * with the given user agent.
 */
public class PlayerDataSourceFactory implements DataSource.Factory {
    private final DefaultDataSourceFactory factory;

    public PlayerDataSourceFactory(Context context, String userAgent) {
        factory = new DefaultDataSourceFactory(context, userAgent);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
