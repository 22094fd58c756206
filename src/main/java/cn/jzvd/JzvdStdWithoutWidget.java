/*
 * A JzvdStd variant with touch handling and most on-screen controls suppressed. Touches are left
 * unconsumed, the top, bottom, start and bottom-progress controls are forced GONE on every
 * visibility update, and the start button is hidden whenever the start image would update.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class JzvdStdWithoutWidget extends JzvdStd {
    public JzvdStdWithoutWidget(Context context) {
        super(context);
    }

    public JzvdStdWithoutWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed and skips the base class's touch handling.
        return false;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startCon, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        // Only the loading, poster and retry visibilities come from the caller.
        super.setAllControlsVisiblity(GONE, GONE, GONE, loadingPro, posterImg, GONE, retryLayout);
    }

    @Override
    public void updateStartImage() {
        startButton.setVisibility(View.GONE);
    }
}
