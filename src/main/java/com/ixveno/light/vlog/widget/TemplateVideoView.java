/*
 * A JzvdStd player stripped down to the bare video surface. All of its controls are hidden,
 * control dismissal does nothing, and playback progress is not saved.
 */
package com.ixveno.light.vlog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

public class TemplateVideoView extends JzvdStd {

    public TemplateVideoView(Context context) {
        super(context);
    }

    public TemplateVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // This is set after the base init so the base setup cannot switch progress saving back on.
        SAVE_PROGRESS = false;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        // Whatever visibilities the caller passes are ignored, and all seven control groups are
        // forced to GONE.
        super.setAllControlsVisiblity(
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE
        );
    }

    @Override
    public void dissmissControlView() {

    }
}
