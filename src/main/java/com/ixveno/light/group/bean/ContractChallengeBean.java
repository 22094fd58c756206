/*
 * Holds a challenge count and a success count as plain int get/set pairs on a BaseBean; nothing
 * here relates the two, so success may exceed challenges.
 */
package com.ixveno.light.group.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

public class ContractChallengeBean extends BaseBean {
    private int challengeCount;
    private int successCount;

    public int getChallengeCount() {
        return challengeCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setChallengeCount(int challengeCount) {
        this.challengeCount = challengeCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }
}
