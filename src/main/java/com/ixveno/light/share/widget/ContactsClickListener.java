/*
 * Routes debounced clicks on the contacts and share panel to actions. The follower row opens
 * ForwardEditingActivity, carrying the view's forwardMessage and forwardData as extras. Each share
 * row calls its matching method on the view's operationListener. The forward icon passes the
 * adapter's current data list to forwarding. All state is read from the ContactsOperationView
 * given to the constructor; none is held here.
 */
package com.ixveno.light.share.widget;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.share.activity.ForwardEditingActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContactsClickListener extends NoDoubleClickListener {
    final ContactsOperationView operationView;

    ContactsClickListener(ContactsOperationView contactsOperationView) {
        this.operationView = contactsOperationView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Every branch is skipped while no operationListener is set, including the follower row,
        // which only starts an activity. Clicks do nothing until the view has a listener.
        if (operationView.operationListener != null) {
            switch (v.getId()) {
                case R.id.ll_follower:
                    operationView.context.startActivity(new Intent(operationView.context, ForwardEditingActivity.class)
                            .putExtra("staticsSource", operationView.forwardMessage)
                            .putExtra("forward_data", operationView.forwardData));
                    break;
                case R.id.ll_share_qq:
                    operationView.operationListener.share2QQ();
                    break;
                case R.id.ll_share_qzone:
                    operationView.operationListener.share2Qzone();
                    break;
                case R.id.ll_share_moment:
                    operationView.operationListener.share2Moment();
                    break;
                case R.id.ll_share_wechat:
                    operationView.operationListener.share2Wechat();
                    break;
                case R.id.ll_share_weibo:
                    operationView.operationListener.share2Weibo();
                    break;
                case R.id.iv_forward:
                    operationView.operationListener.forwarding(operationView.forwardingAdapter.getData());
                    break;
            }
        }
    }
}
