/*
 * Shows a full-screen, focusable team-status popup whose image, title, body and action text can
 * each be set by the caller; an image ID of zero or an empty text keeps the layout's default. The
 * caller's listener handles both the del_rl close area and the action view. Releasing a touch
 * outside the frame dismisses the popup through TeamStatePopupTouchListener.
 */
package com.ixveno.light.group.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixveno.light.R;

public class TeamStatePopupWindow extends PopupWindow {
    View contentView;

    public TeamStatePopupWindow(Context context, int imgId, CharSequence title, CharSequence content, CharSequence show, View.OnClickListener clickListener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // This is inflated without a parent, so the window size comes from setWidth and setHeight
        // below, not from the layout root.
        contentView = inflater.inflate(R.layout.popupwindow_contract_team_state, null);
        setClippingEnabled(false);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation2);

        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.common_img_bg_pressed)));

        ImageView succeed_img = (ImageView) contentView.findViewById(R.id.succeed_img);
        TextView succeed_tv = (TextView) contentView.findViewById(R.id.succeed_tv);
        TextView succeed_content_tv = (TextView) contentView.findViewById(R.id.succeed_content_tv);
        TextView show_tv = (TextView) contentView.findViewById(R.id.show_tv);

        // Zero means no image was given, so the layout's own image stays.
        if (imgId != 0) {
            succeed_img.setImageResource(imgId);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the layout's default
        // title; the same rule applies to the content and action text below.
        if (!TextUtils.isEmpty(title)) {
            succeed_tv.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            succeed_content_tv.setText(content);
        }
        if (!TextUtils.isEmpty(show)) {
            show_tv.setText(show);
        }

        contentView.setOnTouchListener(new TeamStatePopupTouchListener(this));
        // One listener serves both the close area and the action view, so it must check the view
        // ID or handle both alike. Neither click dismisses the popup unless the listener does so.
        contentView.findViewById(R.id.del_rl).setOnClickListener(clickListener);
        show_tv.setOnClickListener(clickListener);
    }

}
