/*
 * Compound follow button that inflates a label and a progress bar into itself and swaps between
 * them: loadingView shows only the spinner, while successView and error hide it and redraw the
 * label through initData. Each redraw stores the followed flag, so error() restores the last state
 * that was drawn. initData sets a white rounded shape with a dark border as the background of the
 * whole view, and shows either the follow or the followed string.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.lightlibrary.ColorResources;
import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.ResourceIds2;
import com.ixveno.lightlibrary.util.ScreenUtils;

public class FollowView extends ConstraintLayout {

    private TextView tvFollow;
    private ProgressBar loadingBar;
    /**
     * Last state passed to initData; error() and error(int) redraw from it rather than from a new
     * value.
     */
    private boolean followed;
    private boolean whiteBg = true;
    private boolean friendStatusClickable = true;

    public FollowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as the root attaches the layout, so the children are found on the
        // returned view; the label text stays unset until initData runs.
        View view = ViewGroup.inflate(context, LayoutIds.follow_view, this);
        tvFollow = view.findViewById(ResourceIds.tv_follow_view);
        loadingBar = view.findViewById(ResourceIds.pb_loading);
        loadingBar.setVisibility(View.GONE);

    }

    public void successView(boolean followed) {
        loadingBar.setVisibility(View.GONE);
        tvFollow.setVisibility(View.VISIBLE);
        initData(followed);
    }
    public void successView(int status,boolean followed) {
        loadingBar.setVisibility(View.GONE);
        tvFollow.setVisibility(View.VISIBLE);
        initData(status,followed);
    }

    public void loadingView() {
        loadingBar.setVisibility(View.VISIBLE);
        tvFollow.setVisibility(View.GONE);
    }

    /**
     * Shows the label again in the state stored by the last initData call.
     */
    public void error() {
        loadingBar.setVisibility(View.GONE);
        tvFollow.setVisibility(View.VISIBLE);
        initData(followed);
    }

    public void error(int status) {
        loadingBar.setVisibility(View.GONE);
        tvFollow.setVisibility(View.VISIBLE);
        initData(status,followed);
    }

    /**
     * @param followed 是否关注
     */
    public void initData(boolean followed) {

        this.followed = followed;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Corners of 14 dp give the rounded shape; the stroke width of 2 is in raw pixels, not dp.
        drawable.setCornerRadius(ScreenUtils.dp2px(14.0F));
        tvFollow.setTextColor(getResources().getColor(ColorResources.c_333333));
        drawable.setStroke(2, getResources().getColor(ColorResources.c_333333));
        drawable.setColor(getResources().getColor(ColorResources.white));
        if (followed) {
            tvFollow.setText(ResourceIds2.str_followed);

        } else {
            tvFollow.setText(ResourceIds2.str_follow);

        }
        this.setBackground(drawable);
    }

    /**
     * @param status   状态
     * @param followed 是否关注
     */
    public void initData(int status, boolean followed) {
        loadingBar.setVisibility(View.GONE);
        tvFollow.setVisibility(View.VISIBLE);
        this.followed = followed;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ScreenUtils.dp2px(14.0F));
        tvFollow.setTextColor(getResources().getColor(ColorResources.c_333333));
        drawable.setStroke(2, getResources().getColor(ColorResources.c_333333));
        drawable.setColor(getResources().getColor(ColorResources.white));
        tvFollow.setText(followed ? ResourceIds2.str_followed : ResourceIds2.str_follow);
        this.setBackground(drawable);
        setEnabled(true);
    }

    public void setFriendStatusBtnClick(boolean friendStatusClickable) {
        this.friendStatusClickable = friendStatusClickable;
    }

    public void setWhiteBg(boolean whiteBg) {
        this.whiteBg = whiteBg;
    }
}
