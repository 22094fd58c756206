/*
 * Shows a full-screen tip popup that wraps a caller's view, or a message TextView, in a shared tip
 * layout with a got view and an optional never-show checkbox. Every constructor calls setupView to
 * inflate the layout, configure the window and insert the content. It then puts one of several
 * listener classes on the got view; each dismisses the popup and may forward the click. fixedWidth
 * must be assigned before setupView runs, because setupView reads it to size the content area.
 * tipView and neverShowCheckBox are package-visible so the touch and click helpers can reach them.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.util.ScreenUtils;

/**
 * 提示类PopupWindow
 */
public class TipPopupWindow extends PopupWindow {
    /**
     * Container for the caller's content view. setupView empties and refills it.
     */
    private FrameLayout contentFrame;
    View tipView;
    /**
     * Read by DismissWithCheckedClickListener, which hands its checked state to the caller's
     * listener.
     */
    CheckBox neverShowCheckBox;
    /**
     * When true, setupView fixes the content width, adds padding and a minimum height, and lets
     * the background box wrap its content.
     */
    private boolean fixedWidth;

    public TipPopupWindow(Context context, View view, boolean dismissUseTouch) {
        super(context);
        this.fixedWidth = fixedWidth;
        this.setupView(context, view, dismissUseTouch, false, "");

        //handle got
        View gotText = this.tipView.findViewById(ResourceIds.popupwindow_tip_got_tv);
        // With no listener argument, the got view only dismisses the popup.
        gotText.setOnClickListener(new DismissClickListener(this));
    }

    private void setupView(Context context, View view, boolean dismissUseTouch, boolean showNeverShowCheckBox, String neverShowCheckBoxText) {
        // Inflated without a parent, so the popup's size comes from the MATCH_PARENT width and
        // height set below.
        tipView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(com.ixveno.lightlibrary.LayoutIds.popupwindow_tip, null);

        setContentView(tipView);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // Show and hide are animated by a window animation style rather than by view animations.
        setAnimationStyle(com.ixveno.lightlibrary.AnimRes.anim_alpha_in_out);
        setClippingEnabled(false);  // 允许超出屏幕

        // Touch-dismiss mode makes the window focusable, gives it a half-transparent background
        // and installs the outside-tap listener. Otherwise the background is removed and no touch
        // listener is added.
        if (dismissUseTouch) {
            setFocusable(true);
            //设置半透明背景
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, com.ixveno.lightlibrary.ColorResources.half_transparent)));
            tipView.setOnTouchListener(new TipOutsideTouchListener(this));
        } else {
            setBackgroundDrawable(null);
        }


        // The frame is emptied before the add, so it holds exactly the given view. That view must
        // not already have a parent, or addView throws.
        contentFrame = (FrameLayout) tipView.findViewById(ResourceIds.popupwindow_content_fl);
        contentFrame.removeAllViews();
        contentFrame.addView(view);

        // Fixed-width mode uses 300 dp of content width, 10, 28, 15 and 10 dp of padding (left,
        // top, right, bottom) and a 90 dp minimum height. The cast requires the frame's parent in
        // the tip layout to be a LinearLayout.
        if (this.fixedWidth) {
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentFrame.getLayoutParams();
            contentParams.width = ScreenUtils.dip2px(context, 300f);    //设置宽度

            contentFrame.setLayoutParams(contentParams);
            contentFrame.setPadding(
                    ScreenUtils.dip2px(context, 10f),
                    ScreenUtils.dip2px(context, 28f),
                    ScreenUtils.dip2px(context, 15f),
                    ScreenUtils.dip2px(context, 10f)
            );
            contentFrame.setMinimumHeight(ScreenUtils.dip2px(context, 90f));    //设置最小高度

            View popupWindowBg = tipView.findViewById(ResourceIds.popupwindow_ll);
            ViewGroup.LayoutParams popupWindowBgParams = popupWindowBg.getLayoutParams();
            popupWindowBgParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

            popupWindowBg.setLayoutParams(popupWindowBgParams);
        }

        // addView has already given the view FrameLayout.LayoutParams, so this cast holds, and
        // CENTER gravity centers the content in the frame.
        FrameLayout.LayoutParams contentViewParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        contentViewParams.gravity = Gravity.CENTER;
        view.setLayoutParams(contentViewParams);

        neverShowCheckBox = (CheckBox) tipView.findViewById(ResourceIds.popupwindow_confirm_tip_never_show_cb);
        if (showNeverShowCheckBox) {
            neverShowCheckBox.setVisibility(View.VISIBLE);
        } else {
            neverShowCheckBox.setVisibility(View.GONE);
        }

        // The checkbox text is replaced only when a non-null, non-empty string is given; otherwise
        // the layout's own text stays.
        if (neverShowCheckBoxText != null && !TextUtils.isEmpty(neverShowCheckBoxText)) {
            neverShowCheckBox.setText(neverShowCheckBoxText);
        }
    }

    public TipPopupWindow(Context context, View view, View.OnClickListener listener, boolean dismissUseTouch) {
        this.setupView(context, view, dismissUseTouch, false, "");

        // A caller's listener replaces the dismiss behaviour entirely, so that listener must close
        // the popup itself if it should close.
        if (listener != null) {
            View gotText = this.tipView.findViewById(ResourceIds.popupwindow_tip_got_tv);
            gotText.setOnClickListener(listener);
        } else {
            //handle got
            View gotText = this.tipView.findViewById(ResourceIds.popupwindow_tip_got_tv);
            gotText.setOnClickListener(new DismissOnClickListener(this));
        }
    }

    public TipPopupWindow(Context context, View view, View.OnClickListener listener, boolean dismissUseTouch, boolean fixedWidth) {
        this.fixedWidth = fixedWidth;
        this.setupView(context, view, dismissUseTouch, false, "");

        // With a listener, the got view dismisses through a debounced handler and then forwards
        // the click. Without one, it only dismisses.
        if (listener != null) {
            View gotText = this.tipView.findViewById(ResourceIds.popupwindow_tip_got_tv);
            gotText.setOnClickListener(new DismissThenCallbackListener(this, listener));
        } else {
            //handle got
            View gotText = this.tipView.findViewById(ResourceIds.popupwindow_tip_got_tv);
            gotText.setOnClickListener(new DismissPlainClickListener(this));
        }
    }

    public TipPopupWindow(Context context, View view, View.OnClickListener listener, boolean dismissUseTouch, boolean fixedWidth, boolean dismissBeforeCallback) {
        this.fixedWidth = fixedWidth;
        this.setupView(context, view, dismissUseTouch, false, "");

        if (listener != null) {
            View gotText = this.tipView.findViewById(ResourceIds.popupwindow_tip_got_tv);
            // dismissBeforeCallback decides whether the popup closes before the debounced listener
            // runs or stays open for that listener.
            gotText.setOnClickListener(new DismissConditionalClickListener(this, dismissBeforeCallback, listener));
        } else {
            //handle got
            View gotText = this.tipView.findViewById(ResourceIds.popupwindow_tip_got_tv);
            gotText.setOnClickListener(new DismissOnlyClickListener(this));
        }
    }

    public TipPopupWindow(Context context, String message) {
        // The message-only form passes no listener, so the got view only dismisses.
        this(context, message, null);
    }

    public TipPopupWindow(Context context, String message, View.OnClickListener listener) {
        // Message popups are always fixed-width and never touch-dismissable. The flag is set
        // before setupView so the fixed sizing applies.
        this.fixedWidth = true;
        // The message TextView is inflated from its own layout without a parent and becomes the
        // content view.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(com.ixveno.lightlibrary.LayoutIds.popupwindow_tip_textview, null);
        textView.setText(message);

        this.setupView(context, textView, false, false, "");

        //handle got
        View gotText = this.tipView.findViewById(ResourceIds.popupwindow_tip_got_tv);
        gotText.setOnClickListener(new DismissThenClickListener(this, listener));
    }

    public TipPopupWindow(Context context, View view, View.OnClickListener listener, boolean dismissUseTouch, boolean showNeverShowCheckBox, String neverShowCheckBoxText) {
        this.setupView(context, view, dismissUseTouch, showNeverShowCheckBox, neverShowCheckBoxText);

        if (listener != null) {
            View gotText = this.tipView.findViewById(ResourceIds.popupwindow_tip_got_tv);
            // The checkbox state is attached to the clicked view only when the checkbox is shown.
            gotText.setOnClickListener(new DismissWithCheckedClickListener(this, listener, showNeverShowCheckBox));
        } else {
            //handle got
            View gotText = this.tipView.findViewById(ResourceIds.popupwindow_tip_got_tv);
            gotText.setOnClickListener(new TipDismissClickListener(this));
        }
    }
}
