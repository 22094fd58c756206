/*
 * Shows a full-screen, transparent, non-focusable popup holding a mask view with a see-through
 * rectangle and a hand image placed just above that rectangle's bottom edge. Any tap on the
 * content dismisses it. The constructor inflates the layout, then configures the window and then
 * the content. setTransparentRectF places the cut-out and the hand, and show anchors the popup to
 * the activity's decor view. setBgAlpha dims the host activity's window, not the popup.
 */
package com.ixveno.light.post.popup;

import android.app.Activity;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.ImageEditMaskView;
import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CoverMaskPopup extends PopupWindow {
    private Activity activity;

    public CoverMaskPopup(Activity context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setContentView(View.inflate(context, R.layout.popupwindow_cover_mask, null));
        this.activity = context;
        // Clipping is turned off so the full-size popup may extend past the normal screen bounds.
        setClippingEnabled(false);
        setupWindow();
        setupContent();
    }

    private final void setupWindow() {
        setFocusable(false);
        setOutsideTouchable(false);
        // A transparent background leaves only the mask view's own drawing visible.
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent));
        setBackgroundDrawable(dw);
        setClippingEnabled(false);
    }

    private final void setupContent() {
        // The mask spans the whole window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        /*点击消失*/
        getContentView().setOnClickListener(new ClickDismissListener(this));
    }

    /**
     * Changes the alpha of the whole activity window. If the activity has no window, the call does
     * nothing.
     */
    public final void setBgAlpha(float alpha) {
        Window window = activity.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // An unchanged alpha skips setAttributes, so repeated calls cause no attribute update.
            if(params.alpha != alpha) {
                params.alpha = alpha;
                window.setAttributes(params);
            }
        }
    }

    /**
     * The rectangle is handed to the mask view unchanged, and its bottom also sets the hand
     * image's vertical position.
     */
    public final void setTransparentRectF(RectF rectF) {
        Intrinsics.checkParameterIsNotNull(rectF, "rectF");
        ImageEditMaskView view = getContentView().findViewById(ViewIds.maskView);
        view.setTransparentRectF(rectF);
        ImageView iv_hand = getContentView().findViewById(ViewIds.iv_hand);
        ViewGroup.LayoutParams layoutParams = iv_hand.getLayoutParams();

        RelativeLayout.LayoutParams lp = null;
        // Only RelativeLayout params get a new margin here. With any other parent the hand image
        // keeps its current position.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            lp = ((RelativeLayout.LayoutParams) layoutParams);
        }
        if (lp != null) {
            // For example, a bottom of 500 with dp2px(24) returning 72 gives a topMargin of 428.
            // Any fraction is dropped by the int cast.
            lp.topMargin = (int) (rectF.bottom- ScreenUtils.dp2px(24.0F));
        }
    }

    public final void show() {
        Window window = this.activity.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "mContext.window");
        // With gravity 0 and offsets 0,0, the popup sits at the top-left of the decor view's
        // window.
        showAtLocation(window.getDecorView(), 0, 0, 0);
    }
}
