/*
 * Runnable that shows a ConfirmDialog explaining discussion groups on DiscussionGroupActivity,
 * with EnterDiscussionAction as its confirm callback; each run builds and shows a new dialog.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.widget.ConfirmDialog;

class ShowDiscussionIntroRunnable implements Runnable {

    final DiscussionGroupActivity activity;

    ShowDiscussionIntroRunnable(DiscussionGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new ConfirmDialog("什么是讨论组",
                "学习聊天群，上限500人",
                new EnterDiscussionAction(this),
                activity)
                .show();
    }

}
