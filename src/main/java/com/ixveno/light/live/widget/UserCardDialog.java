/*
 * Shows a user card in an AlertDialog built from the user_alert layout, with a portrait, name, fan
 * count, owner badge, report view and close button. The private constructor inflates the layout
 * and binds the views. The nested Builder creates the card at once and writes straight into those
 * views, so each setter changes the live views and create() hands back that same object. Callers
 * then use show() and dismiss(), and the close button dismisses the dialog through
 * DialogCloseListener.
 */
package com.ixveno.light.live.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.magicindicator.buildins.UIUtil;

import java.util.Objects;

public class UserCardDialog {

    private TextView reportView;
    private ImageView closeView;
    private ImageView portraitView;
    private TextView nameView;
    private ImageView ownerBadgeView;
    private TextView fansNumberView;
    /**
     * Package-private so that DialogCloseListener can dismiss it directly.
     */
    AlertDialog alertDialog;
    Context context;
    private View dividerView;

    public void dismiss() {
        // Checking isShowing first means a repeated call does nothing.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void show() {
        alertDialog.show();
        // The window size is set after show(): the width comes from UIUtil.dip2px(context, 280)
        // and the height wraps the content. requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(alertDialog.getWindow()).setLayout(UIUtil.dip2px(context, 280), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private UserCardDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.user_alert, null);
        alertDialog = new AlertDialog.Builder(context)
                .setView(view).create();
        // An empty BitmapDrawable replaces the default window background, so only the inflated
        // layout's own background is drawn.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new BitmapDrawable());
        reportView = view.findViewById(R.id.tv_report);
        closeView = view.findViewById(R.id.iv_close);
        portraitView = view.findViewById(R.id.tv_portrait);
        nameView = view.findViewById(R.id.tv_name);
        ownerBadgeView = view.findViewById(R.id.iv_owner);
        fansNumberView = view.findViewById(R.id.tv_fans_num);
        dividerView = view.findViewById(R.id.line_v);

        // Only the close view gets a listener here; portrait and report clicks are wired through
        // the Builder.
        closeView.setOnClickListener(new DialogCloseListener(this));
    }

    public static class Builder {

        UserCardDialog card;

        public Builder(Context context) {
            card = new UserCardDialog(context);
        }

        public UserCardDialog create() {
            return card;
        }

        public Builder isOwner() {
            card.ownerBadgeView.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * INVISIBLE rather than GONE keeps the report view's space in the layout. The method
         * returns void, so it cannot be chained.
         */
        public void isSelf(boolean isSelf) {
            card.reportView.setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
        }

        public Builder setAvatarClickListener(NoDoubleClickListener noDoubleClickListener) {
            card.portraitView.setOnClickListener(noDoubleClickListener);
            return this;
        }

        public Builder setFansNumber(String number) {
            // The number is shown after a fixed label prefix and is not formatted.
            card.fansNumberView.setText("粉丝:" + number);
            return this;
        }

        public Builder setName(String name) {
            card.nameView.setText(name);
            return this;
        }

        public Builder setPortrait(String portrait) {
            // The portrait string goes to ImageLoadUtils unchanged, together with the card's
            // context and portrait view.
            ImageLoadUtils.loadCircleImageView(card.context, portrait, card.portraitView);
            return this;
        }

        public Builder setReportClickListener(NoDoubleClickListener mOnReportClickListener) {
            card.reportView.setOnClickListener(mOnReportClickListener);
            return this;
        }

    }
}
