/*
 * Runnable that, when run, passes the group and contract it was built with to bindGroupInfo on the
 * activity reached through the ContractInviteDataCallback helper.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.group.ContractGroupBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;

class ContractInviteRunnable implements Runnable {
    final ContractInviteDataCallback helper;
    final GroupInfoBO group;
    final ContractGroupBO contract;

    ContractInviteRunnable(ContractInviteDataCallback helper, GroupInfoBO group, ContractGroupBO contract) {
        this.helper = helper;
        this.group = group;
        this.contract = contract;
    }

    /**
     * Nothing is copied or checked here; the objects given to the constructor are bound as they
     * are at run time.
     */
    public void run() {
        helper.activity.bindGroupInfo(this.group, this.contract);
    }
}
