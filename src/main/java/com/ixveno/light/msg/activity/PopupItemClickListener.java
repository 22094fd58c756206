/*
 * Handles taps inside the message-list item popup for one recent contact, either marking it read
 * or asking to delete it, and then closes the popup.
 */
package com.ixveno.light.msg.activity;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class PopupItemClickListener extends NoDoubleClickListener {

  final MessageListActivity activity;

  final RecentContact contact;

  final int position;

  PopupItemClickListener(MessageListActivity messageListActivity, RecentContact recentContact, int itemPosition) {
    this.position = itemPosition;
    this.activity = messageListActivity;
    this.contact = recentContact;
  }

  @Override
  public void onNoDoubleClick(View view) {
    int id = view.getId();
    if (id == R.id.popupwindow_set_read_tv) {
      // Clears the unread count of the one-to-one session with this contact, then passes the
      // contact to updateRecent so the stored recent entry is refreshed.
      NIMClient.getService(MsgService.class)
          .clearUnreadCount(
              contact.getContactId(),
              SessionTypeEnum.P2P
          );
      NIMClient.getService(MsgService.class).updateRecent(contact);
    } else if (id == R.id.popupwindow_del_tv) {
      activity.showDeleteDialog(contact, position);
    }

    // Runs for every id, including ones that match neither branch; the null check is there because
    // the popup field can be null.
    if (activity.markReadPopup != null) {
      activity.markReadPopup.dismiss();
    }
  }
}
