/*
 * Click listener that hands any click on its view to the conversation screen's normal back-press
 * handling.
 */
package com.ixveno.light.msg.activity;

import android.view.View;

class P2PBackClickListener implements View.OnClickListener {

    final P2PConversationActivity activity;

    P2PBackClickListener(P2PConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
