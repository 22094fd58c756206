/*
 * Second concrete handle strip, differing from ThumbnailFlexibleView only in the layout it hands
 * to ThumbnailFlexibleBaseView: thumbnail_flexible_layout2. All dragging, clamping and listener
 * calls are inherited, and the layout must still contain the iv_flexible_left and
 * iv_flexible_right views the base reads during construction.
 */
package com.ixveno.light.vlog.view.timeline;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import com.ixveno.light.R;

public class ThumbnailFlexibleView2 extends ThumbnailFlexibleBaseView {
    public ThumbnailFlexibleView2(Context context) {
        super(context);
    }

    public ThumbnailFlexibleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbnailFlexibleView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ThumbnailFlexibleView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.thumbnail_flexible_layout2;
    }
}
