/*
 * Shows the "what is a contract group" ConfirmDialog, with EnterContractGroupAction as its action.
 * The activity posts it to refreshLayout on a first entry.
 */
package com.ixveno.light.group.activity.contract;

import com.ixveno.light.widget.ConfirmDialog;

class ShowContractIntroRunnable implements Runnable {
    final ContractGroupActivity activity;

    ShowContractIntroRunnable(ContractGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new ConfirmDialog("什么是契约群", "打卡赢奖金，入群先交契约金，完成挑 战目标者平分所有契约金，失败将失去 契约金。", new EnterContractGroupAction(this), activity).show();
    }
}
