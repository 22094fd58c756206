/*
 * Shares to one recent contact by wrapping it in a one-element list for the adapter's shareHelper,
 * which takes a list of contacts.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.Contacts;

import java.util.Collections;

/**
 * Sends the share to the row's recent contact.
 */
class ShareContactClickListener implements View.OnClickListener {
    final LiveHorizontalShareAdapter adapter;
    final Contacts contact;

    ShareContactClickListener(LiveHorizontalShareAdapter adapter, Contacts contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        // Collections.singletonList returns an immutable list, so shareIm must not add to it or
        // remove from it.
        adapter.shareHelper.shareIm(Collections.singletonList(contact));
    }
}
