/*
 * Forwards the adapter's load-more request to loadMyGroup on the owning ContactsOperationView; no
 * paging state is kept here.
 */
package com.ixveno.light.share.widget;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class ContactsLoadMoreListener implements OnLoadMoreListener {
    final ContactsOperationView operationView;

    ContactsLoadMoreListener(ContactsOperationView contactsOperationView) {
        this.operationView = contactsOperationView;
    }

    @Override
    public void onLoadMore() {
        operationView.loadMyGroup();
    }
}
