/*
 * A popup menu for acting on a team member, with a mute toggle and a remove button whose clicks
 * are forwarded to a MemberActionListener. showAsDropDown stores the vertical offset and sets the
 * mute label from the current state. It then posts a PopupPositioner to the anchor, so placement
 * runs after the anchor has been measured.
 */
package com.ixveno.light.group.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.R;

public class TeamMemberPopup extends PopupWindow {
    private View contentView;
    private final TextView muteButton;
    /**
     * PopupPositioner fills this with the anchor's on-screen x and y; the same array is reused
     * each time the popup is shown.
     */
    int[] location = new int[2];
    int offsetY;

    public TeamMemberPopup(Context context, MemberActionListener listener) {
        super(context);
        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popupwindow_team_ctrl, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        // 禁言按钮
        muteButton = (TextView) contentView.findViewById(R.id.mute_tv);
        muteButton.setOnClickListener(new MuteClickListener(this, listener));

        // 移出成员按钮
        contentView.findViewById(R.id.delete_tv).setOnClickListener(new DeleteMemberClickListener(this, listener));
    }

    public void showAsDropDown(View anchor, boolean isMuted, int offyInPx){
        this.offsetY = offyInPx;

        updateMuteText(isMuted);
        // Posting delays placement until after layout, when getMeasuredHeight and getMeasuredWidth
        // return real sizes rather than zero.
        anchor.post(new PopupPositioner(this, anchor));
    }

    private void updateMuteText(boolean isMuted){
        // A muted member gets the unmute label, and anyone else gets the mute label.
        muteButton.setText(isMuted ? "解除禁言" : "禁言");
    }

    public interface MemberActionListener {
        void toggleMute(int userId);

        void deleteMember(int userId);
    }
}
