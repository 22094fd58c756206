/*
 * Shows a full-screen popup whose layout holds a mask view and a bottom panel, and animates both
 * in when shown and out when closed. The constructors inflate the layout and set up the window
 * through initViews. showAtLocation shows the window and then starts the enter animations.
 * popupWindowDismiss starts the exit animations, marks the popup as dismissing and posts a
 * DismissRunnable, which later clears the flag and really dismisses the window. The dismissing
 * flag is package-visible so that runnable can reset it.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

/**
 * 带动画的PopupWindow
 */
public class AnimatedPopupWindow extends PopupWindow {
    /**
     * Root inflated from the caller's layout. The mask and bottom views are looked up inside it,
     * so that layout must contain both IDs.
     */
    protected View contentView;
    protected View maskView;
    protected View bottomView;
    /**
     * Set by popupWindowDismiss and cleared by DismissRunnable just before the real dismiss.
     */
    protected boolean dismissing;  //是否正在关闭

    public AnimatedPopupWindow(Context context, int layoutId, boolean dismissUseTouch) {
        super(context);
        initViews(context, layoutId, dismissUseTouch);
    }

    public AnimatedPopupWindow(Context context, int layoutId) {
        super(context);

        // The two-argument form turns touch dismissal on.
        initViews(context, layoutId, true);
    }

    private void initViews(Context context, int layoutId, boolean dismissUseTouch) {
        dismissing = false;

        // Inflated with a null parent, so the root's own layout params are dropped and its size
        // comes from the MATCH_PARENT width and height set below.
        contentView = ((LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null);
        maskView = contentView.findViewById(com.ixveno.lightlibrary.ResourceIds.popupwindow_mask_fl);
        bottomView = contentView.findViewById(com.ixveno.lightlibrary.ResourceIds.popupwindow_bottom_ll);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setClippingEnabled(false);  //允许超出屏幕
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // With touch dismissal on, touches on the full-screen root go to an OutsideTouchListener,
        // which receives this popup and the context.
        if (dismissUseTouch) {
            contentView.setOnTouchListener(new OutsideTouchListener(this, context));
        }
    }

    public boolean isDismissing() {
        return this.dismissing;
    }

    public void popupWindowDismiss(Context context) {
        dismissing = true;

        Animation alphaAnimation = AnimationUtils.loadAnimation(context, com.ixveno.lightlibrary.R.anim.alpha_out);
        // fillAfter keeps the mask and the panel in their end state after the exit animations
        // finish, until the window closes later.
        alphaAnimation.setFillAfter(true);
        maskView.startAnimation(alphaAnimation);

        Animation bottomAnimation = AnimationUtils.loadAnimation(context, com.ixveno.lightlibrary.R.anim.bottom_view_out);
        bottomAnimation.setFillAfter(true);
        bottomView.startAnimation(bottomAnimation);

        // The window closes 350 ms later. The no-argument Handler binds to the calling thread's
        // Looper, so this must be called on a thread that has one, normally the main thread.
        new Handler().postDelayed(new DismissRunnable(this), 350);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is shown first so the mask and bottom views are attached before their enter
        // animations start.
        super.showAtLocation(parent, gravity, x, y);

        Animation alphaAnimation = AnimationUtils.loadAnimation(parent.getContext(), com.ixveno.lightlibrary.R.anim.alpha_in);
        maskView.startAnimation(alphaAnimation);

        Animation itemAnimation = AnimationUtils.loadAnimation(parent.getContext(), com.ixveno.lightlibrary.R.anim.bottom_view_in);
        bottomView.startAnimation(itemAnimation);
    }
}
