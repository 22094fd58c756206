/*
 * Removes a tapped contact from the selected-contacts strip, unchecks the same contact in the main
 * list and calls arrangeSelected.
 */
package com.ixveno.light.msg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.netease.nim.uikit.business.contact.core.model.IContact;

class SelectedContactRemoveListener implements AdapterView.OnItemClickListener {

  final NimContactSelectActivity activity;

  SelectedContactRemoveListener(NimContactSelectActivity nimContactSelectActivity) {
    this.activity = nimContactSelectActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Any exception is printed and swallowed, so a failure after the removal can leave the two
    // adapters out of step.
    try {
      Object obj = activity.selectedAdapter.getItem(position);
      if (obj == null) {
        return;
      }
      IContact contact = activity.selectedAdapter.remove(position);
      if (contact != null) {
        activity.contactAdapter.cancelItem(contact);
      }

      activity.arrangeSelected();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
