package cn.jzvd;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

/**
 * The players' load control: buffers 9 to 10 s of media and starts after 3 s (9 s after a
 * rebuffer), with no byte target.
 */
public class PlayerLoadControl extends DefaultLoadControl {

    public PlayerLoadControl(boolean prioritizeTimeOverSizeThresholds) {
        super(new DefaultAllocator(true, 65536), 9000, 10 * 1000, 3000, 9000, -1, prioritizeTimeOverSizeThresholds,
                DEFAULT_BACK_BUFFER_DURATION_MS, DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME);
    }
}
