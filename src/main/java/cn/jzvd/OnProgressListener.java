package cn.jzvd;

/**
 * Receives the playback progress (percent) and the duration on each progress update.
 */
public interface OnProgressListener {
    void onProgress(int progress, long duration);
}
