/*
 * Handles taps on NimContactSelectActivity's contact list. In multi-select mode it toggles a
 * contact in and out of the selected strip. In single mode it reports the chosen contact straight
 * back to the activity. It updates the activity's contactAdapter and selectedAdapter together so
 * the two stay in step, and calls arrangeSelected after each handled tap.
 */
package com.ixveno.light.msg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;

import java.util.ArrayList;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

  final NimContactSelectActivity activity;
  ContactItemClickListener(NimContactSelectActivity nimContactSelectActivity) {
    this.activity = nimContactSelectActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The list position counts header views but the adapter does not, so headers are subtracted
    // before the lookup; with one header, tapping position 1 reads adapter item 0.
    position -= activity.listView.getHeaderViewsCount();
    AbsContactItem item = (AbsContactItem)activity.contactAdapter.getItem(position);
    if (item == null) {
      return;
    }

    // 多选
    if (activity.option.multi) {
      // Disabled rows cannot be toggled in multi-select mode.
      if (!activity.contactAdapter.isEnabled(position)) {
        return;
      }

      IContact contact = null;
      if (item instanceof ContactItem) {
        contact = ((ContactItem) item).getContact();
      }

      if (activity.contactAdapter.isSelected(position)) {
        activity.contactAdapter.cancelItem(position);
        if (contact != null) {
          activity.selectedAdapter.removeContact(contact);
        }
      } else if (activity.selectedAdapter.getCount() <= activity.option.maxSelectNum) {
        activity.contactAdapter.selectItem(position);
        if (contact != null) {
          activity.selectedAdapter.addContact(contact);
        }
      } else {
        // 最多选maxSelectNum个联系人
        activity.showToast(activity.option.maxSelectedTip, false);
      }

      activity.arrangeSelected();
    } else { // 单选
      if (item instanceof ContactItem) {
        IContact contact = ((ContactItem) item).getContact();
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> nameList = new ArrayList<>();
        list.add(contact.getContactId());
        nameList.add(contact.getDisplayName());
        activity.onSelected(list, nameList);
      }
      activity.arrangeSelected();
    }
  }
}
