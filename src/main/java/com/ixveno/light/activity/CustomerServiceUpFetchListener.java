/*
 * Relays the list adapter's up-fetch callback, fired as the list is pulled toward its top, to
 * requestData on the activity passed in at construction.
 */
package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnUpFetchListener;

final class CustomerServiceUpFetchListener implements OnUpFetchListener{
    final CustomerServiceActivity activity;

    @Override
    public final void onUpFetch() {
        this.activity.requestData();
    }

    CustomerServiceUpFetchListener(CustomerServiceActivity customerServiceActivity) {
        this.activity = customerServiceActivity;
    }

}
