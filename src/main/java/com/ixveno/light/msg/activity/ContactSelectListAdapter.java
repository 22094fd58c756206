/*
 * Contact adapter for NimContactSelectActivity that adds no extra non-data items and records
 * whether an unfiltered load came back empty.
 */
package com.ixveno.light.msg.activity;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;
import com.netease.nim.uikit.business.contact.selector.adapter.ContactSelectAdapter;

import java.util.List;

class ContactSelectListAdapter extends ContactSelectAdapter {

  final NimContactSelectActivity activity;
  /**
   * Set to true once a load with an empty query returns no contacts. It is never reset to false
   * here, so it stays true after later non-empty loads.
   */
  boolean loadedEmpty = false;

  ContactSelectListAdapter(NimContactSelectActivity nimContactSelectActivity, Context context,
      ContactGroupStrategy strategy, IContactDataProvider fetcher) {
    super(context, strategy, fetcher);
    this.activity = nimContactSelectActivity;
  }

  @Override
  protected List<AbsContactItem> onNonDataItems() {
    return null;
  }

  @Override
  protected void onPostLoad(boolean empty, String query, boolean all) {
    if (empty && TextUtils.isEmpty(query)) {
      loadedEmpty = true;
    }
  }
}
