/*
 * Click handler for the announcement button that switches TeamEditAnnouncementActivity between
 * reading and editing. If the trimmed text passes the local anti-spam check, a click outside edit
 * mode turns editing on. A click while editing saves the trimmed text, or first asks for
 * confirmation when it would clear an announcement that had content.
 */
package com.ixveno.light.group.activity;

import android.text.method.TextKeyListener;
import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.AntiSpamUtils;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

class EditAnnouncementClickListener extends NoDoubleClickListener {
    final TeamEditAnnouncementActivity activity;

    EditAnnouncementClickListener(TeamEditAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // When localAnti flags the trimmed text, the click does nothing in either mode.
        if (!AntiSpamUtils.localAnti(this.activity.announcementEdit.getText().toString().trim())) {
            if (this.activity.editable) {
                this.activity.announcement = this.activity.announcementEdit.getText().toString().trim();
                // The text is saved directly unless the original had content and the new text is
                // empty. With originalLength 12 and empty text, the confirm popup opens; with
                // originalLength 0 and empty text, the empty string is saved.
                if (this.activity.originalLength <= 0 || this.activity.announcement.length() != 0) {
                    this.activity.modifyAnnouncement(this.activity.announcement);
                } else {
                    this.activity.clearConfirmPopup = ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(this.activity).setContent(this.activity.getString(R.string.str_confirm_clear_announcement)).setConfirmListener(new AnnouncementResetCallback(this)).build();
                    this.activity.clearConfirmPopup.showAtLocation((View) this.activity.findViewById(R.id.personal_info_ll), Gravity.CENTER, 0, 0);
                }
                return;
            }
            // Entering edit mode disables the next layout and the done control, restores a key
            // listener, focuses the field with the cursor after the current announcement, and
            // shows the keyboard.
            this.activity.editable = true;
            this.activity.announcementNumView.setVisibility(View.VISIBLE);
            this.activity.nextLayout.setEnabled(false);
            this.activity.rightTextView.setEnabled(false);
            this.activity.rightTextView.setText(this.activity.getResources().getString(R.string.str_done));
            this.activity.announcementEdit.setFocusable(true);
            this.activity.announcementEdit.setCursorVisible(true);
            this.activity.announcementEdit.setFocusableInTouchMode(true);
            this.activity.announcementEdit.requestFocus();
            this.activity.announcementEdit.setKeyListener(TextKeyListener.getInstance());
            this.activity.announcementEdit.findFocus();
            this.activity.announcementEdit.setSelection(this.activity.announcement.length());
            KeyboardUtils.showKeyboard(this.activity, this.activity.announcementEdit, 0);
        }
    }
}
