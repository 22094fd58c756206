/*
 * Reacts to incoming message receipts by telling the fragment to process receipts; the receipt
 * list itself is not read.
 */
package com.ixveno.light.msg.fragment;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;

import java.util.List;

class ReceiptObserver implements Observer<List<MessageReceipt>> {

    final YunXinMessageFragment fragment;

    ReceiptObserver(YunXinMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(List<MessageReceipt> messageReceipts) {
        fragment.receiveReceipt();
    }

}
