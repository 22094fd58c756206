/*
 * Concrete resizable handle strip that only chooses its layout. It returns
 * thumbnail_flexible_layout for ThumbnailFlexibleBaseView to inflate from every constructor, so
 * touch handling, clamping and drag reporting all come from the base class. That layout must
 * provide the iv_flexible_left and iv_flexible_right views the base looks up.
 */
package com.ixveno.light.vlog.view.timeline;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import com.ixveno.light.R;

public class ThumbnailFlexibleView extends ThumbnailFlexibleBaseView {
    public ThumbnailFlexibleView(Context context) {
        super(context);
    }

    public ThumbnailFlexibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbnailFlexibleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ThumbnailFlexibleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.thumbnail_flexible_layout;
    }
}
