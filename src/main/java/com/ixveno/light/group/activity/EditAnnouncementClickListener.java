package com.ixveno.light.group.activity;

import android.text.method.TextKeyListener;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.AntiSpamUtils;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

class EditAnnouncementClickListener extends NoDoubleClickListener {
    final TeamEditAnnouncementActivity val$activity;

    EditAnnouncementClickListener(TeamEditAnnouncementActivity activity) {
        this.val$activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Text rejected by the local anti-spam check makes the click do nothing, in either mode.
        if (!AntiSpamUtils.localAnti(this.val$activity.announcementEdit.getText().toString().trim())) {
            // In edit mode the click saves. Otherwise it switches the field into edit mode.
            if (this.val$activity.editable) {
                this.val$activity.announcement = this.val$activity.announcementEdit.getText().toString().trim();
                // Emptying an announcement that had content needs a confirmation popup. An empty
                // original, or any non-empty text, is saved directly.
                if (this.val$activity.originalLength <= 0 || this.val$activity.announcement.length() != 0) {
                    this.val$activity.modifyAnnouncement(this.val$activity.announcement);
                } else {
                    this.val$activity.clearConfirmPopup = ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(this.val$activity).setContent(this.val$activity.getString(R.string.str_confirm_clear_announcement)).setConfirmListener(new AnnouncementResetCallback(this)).build();
                    this.val$activity.clearConfirmPopup.showAtLocation((View) this.val$activity.findViewById(R.id.personal_info_ll), 17, 0, 0);
                }
                return;
            }
            // Entering edit mode shows the counter, disables the save controls, and makes the
            // field focusable with a key listener before focusing it.
            this.val$activity.editable = true;
            this.val$activity.announcementNumView.setVisibility(0);
            this.val$activity.nextLayout.setEnabled(false);
            this.val$activity.rightTextView.setEnabled(false);
            this.val$activity.rightTextView.setText(this.val$activity.getResources().getString(R.string.str_done));
            this.val$activity.announcementEdit.setFocusable(true);
            this.val$activity.announcementEdit.setCursorVisible(true);
            this.val$activity.announcementEdit.setFocusableInTouchMode(true);
            this.val$activity.announcementEdit.requestFocus();
            this.val$activity.announcementEdit.setKeyListener(TextKeyListener.getInstance());
            this.val$activity.announcementEdit.findFocus();
            // The cursor is placed at the end of the current announcement.
            this.val$activity.announcementEdit.setSelection(this.val$activity.announcement.length());
            KeyboardUtils.showKeyboard(this.val$activity, this.val$activity.announcementEdit, 0);
        }
    }
}
