/*
 * Wraps an AlertDialog that shows one user's card. The private constructor inflates the layout,
 * finds every view and wires only the close icon. The nested Builder then writes text, images,
 * visibility and listeners straight onto that same instance before create returns it. Views the
 * Builder never touches keep the visibility defined in the layout. The width is applied in show,
 * after the dialog is displayed.
 */
package com.ixveno.light.studyroom.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.UIUtil;

import java.util.Objects;

public class UserCardDialog {
    private TextView reportView, followView, fansView, outView, leaveView;
    private ImageView closeView, portraitView, ownerView;
    private TextView nameView;
    private View dividerView;
    Context context;
    AlertDialog dialog;

    /**
     * Dismisses only while showing, so calling it again, or before show, does nothing.
     */
    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public void show() {
        dialog.show();
        // After show, the width is fixed at 280 dp converted by UIUtil.dip2px and the height wraps
        // its content; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setLayout(UIUtil.dip2px(context, 280), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private UserCardDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.user_alert, null);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        // An empty BitmapDrawable replaces the default dialog window background.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new BitmapDrawable());
        reportView = (TextView) view.findViewById(R.id.tv_report);
        closeView = (ImageView) view.findViewById(R.id.iv_close);
        portraitView = (ImageView) view.findViewById(R.id.tv_portrait);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        ownerView = (ImageView) view.findViewById(R.id.iv_owner);
        followView = (TextView) view.findViewById(R.id.tv_follow);
        fansView = (TextView) view.findViewById(R.id.tv_fans_num);
        dividerView = view.findViewById(R.id.line_v);
        outView = (TextView) view.findViewById(R.id.tv_out);
        leaveView = (TextView) view.findViewById(R.id.tv_leave);
        // Only the close icon gets a listener here; every other listener comes from the Builder.
        closeView.setOnClickListener(new PopupHolderDismissListener(this));
    }

    /**
     * Each setter changes the dialog directly, so calls made even after create still affect the
     * returned instance; create does no work and returns the same object each time.
     */
    public static class Builder {
        UserCardDialog dialog;

        public Builder(Context context) {dialog = new UserCardDialog(context);}

        public UserCardDialog create() {return dialog;}

        public Builder setPortrait(String url) {
            ImageLoadUtils.loadCircleImageView(dialog.context, url, dialog.portraitView);
            return this;
        }

        public Builder setReportClickListener(DebouncedClickListener listener) {
            dialog.reportView.setOnClickListener(listener);
            return this;
        }

        /**
         * Returns void, so it ends a call chain; INVISIBLE keeps the report view's space in the
         * layout instead of collapsing it.
         */
        public void isSelf(boolean isSelf) {
            dialog.reportView.setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
        }

        /**
         * Only makes the owner view visible; nothing here hides it again.
         */
        public Builder isOwner() {
            dialog.ownerView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setName(String name) {
            dialog.nameView.setText(name);
            return this;
        }


        /**
         * Covers the same three states as setFollowButton (not followed, followed, and followed
         * with mg true), but takes colours from the given context, returns void, and neither shows
         * the view nor sets a listener.
         */
        @SuppressLint("ResourceAsColor")
        public void setFollow(boolean isFollow, boolean mg, Context context) {
            if (!isFollow) {
                dialog.followView.setTextColor(ContextCompat.getColor(context, R.color.color_alert_btn_enabled_true));
                dialog.followView.setText("+ 关注");
                dialog.followView.setBackgroundResource(R.drawable.user_alert_btn_bg_unpress);
            } else {
                if (mg) {
                    dialog.followView.setTextColor(ContextCompat.getColor(context, R.color.color_alert_btn_enabled_false));
                    dialog.followView.setText("已互关");
                    dialog.followView.setBackgroundResource(R.drawable.user_alert_btn_bg_disbale);
                } else {
                    dialog.followView.setTextColor(ContextCompat.getColor(context, R.color.color_alert_btn_enabled_false));
                    dialog.followView.setText("已关注");
                    dialog.followView.setBackgroundResource(R.drawable.user_alert_btn_bg_disbale);
                }
            }
        }

        public Builder setFollowNumber(String num) {
            return this;
        }

        /**
         * The text is a fixed prefix followed by num exactly as passed; no formatting is done
         * here.
         */
        public Builder setFansNumber(String num) {
            dialog.fansView.setText("粉丝:" + num);
            return this;
        }

        public Builder setFriendButton(int value, DebouncedClickListener listener) {
            return this;
        }

        /**
         * Always makes the follow view visible; mg matters only when isFollow is true, where it
         * picks between the two followed texts. The same listener is attached in all three states,
         * so clicks on a followed button still reach it.
         */
        @SuppressLint("ResourceAsColor")
        public Builder setFollowButton(boolean isFollow, boolean mg, DebouncedClickListener listener) {
            dialog.followView.setVisibility(View.VISIBLE);
            if (isFollow) {
                if (mg) {
                    dialog.followView.setTextColor(ContextCompat.getColor(BaseApplication.app, R.color.color_alert_btn_enabled_false));
                    dialog.followView.setText("已互关");
                    dialog.followView.setBackgroundResource(R.drawable.user_alert_btn_bg_disbale);
                    dialog.followView.setOnClickListener(listener);
                } else {
                    dialog.followView.setTextColor(ContextCompat.getColor(BaseApplication.app, R.color.color_alert_btn_enabled_false));
                    dialog.followView.setText("已关注");
                    dialog.followView.setBackgroundResource(R.drawable.user_alert_btn_bg_disbale);
                    dialog.followView.setOnClickListener(listener);
                }
            } else {
                dialog.followView.setTextColor(ContextCompat.getColor(BaseApplication.app, R.color.color_alert_btn_enabled_true));
                dialog.followView.setText("+ 关注");
                dialog.followView.setBackgroundResource(R.drawable.user_alert_btn_bg_unpress);
                dialog.followView.setOnClickListener(listener);
            }

            return this;
        }

        /**
         * The out view becomes visible only through this call; otherwise it keeps its layout
         * visibility.
         */
        public Builder setOutButton(DebouncedClickListener listener) {
            dialog.outView.setVisibility(View.VISIBLE);
            dialog.outView.setOnClickListener(listener);
            return this;
        }

        /**
         * Shows the divider together with the leave view, so the divider appears only when a leave
         * action is set.
         */
        public Builder setLeaveButton(DebouncedClickListener listener) {
            dialog.dividerView.setVisibility(View.VISIBLE);
            dialog.leaveView.setVisibility(View.VISIBLE);
            dialog.leaveView.setOnClickListener(listener);
            return this;
        }

        public Builder setAvatarClickListener(DebouncedClickListener listener) {
            dialog.portraitView.setOnClickListener(listener);
            return this;
        }
    }
}
