/*
 * Describes a group's contract state: start and end as both date strings and long times, two
 * status strings, member counts, money amounts, current and new goals, and a few flags. Numeric
 * and boolean fields are primitives with no getter defaults, so an unset number reads 0 and an
 * unset flag reads false. An unset string or goal reads null. Nothing in the class keeps the date
 * strings in step with the times, or the member counts in step with each other.
 */
package com.ixveno.lightlibrary.bean.group;

import java.io.Serializable;

public class ContractGroupBO implements Serializable {

    /**
     * 等待开始  已经结束   进行中
     */
    public static final String STATUS_WAIT = "wait";
    public static final String STATUS_END = "end";
    public static final String STATUS_ONGOING = "ongoing";

    private String endDate;
    /**
     * endTime and starTime are longs kept beside the endDate and startDate strings, and setting
     * one does not update the other.
     */
    private long endTime;
    private GoalBO goal;
    /**
     * joinMemberCount, leftMemberCount, remainMemberCount and reliveMemberCount are stored
     * independently. No relation such as remaining equals joined minus left is computed or checked
     * here.
     */
    private int joinMemberCount;
    private int leftMemberCount;
    private GoalBO newGoal;
    private int remainMemberCount;
    private String remainderTime;
    private String startDate;
    private long starTime;
    /**
     * Nothing here restricts status or groupStatus to the STATUS_ constants, and either field
     * holds whatever string is set. Compare against a constant with equals, since a string built
     * at runtime is generally a different object from the literal.
     */
    private String status;
    private String groupStatus;
    private long bkTime;
    /**
     * totalAmount and contractMoney are ints, while GroupData keeps its own totalAmount as a long.
     * Copying that value in needs a narrowing cast that wraps above Integer.MAX_VALUE.
     */
    private int totalAmount;
    private boolean showBk;
    private boolean hasBkChance;
    private int contractMoney;
    private int reliveMemberCount;
    /**
     * Exposed as the boolean property allFail through isAllFail() and setAllFail, following the
     * JavaBeans pattern rather than the field name.
     */
    private boolean isAllFail;

    public long getBkTime() {
        return bkTime;
    }

    public int getContractMoney() {
        return contractMoney;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getEndTime() {
        return endTime;
    }

    public GoalBO getGoal() {
        return goal;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public int getJoinMemberCount() {
        return joinMemberCount;
    }

    public int getLeftMemberCount() {
        return leftMemberCount;
    }

    public GoalBO getNewGoal() {
        return newGoal;
    }

    public int getReliveMemberCount() {
        return reliveMemberCount;
    }

    public int getRemainMemberCount() {
        return remainMemberCount;
    }

    public String getRemainderTime() {
        return remainderTime;
    }

    public long getStarTime() {
        return starTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public boolean isAllFail() {
        return isAllFail;
    }

    public boolean isHasBkChance() {
        return hasBkChance;
    }

    public boolean isShowBk() {
        return showBk;
    }

    public void setAllFail(boolean allFail) {
        isAllFail = allFail;
    }

    public void setBkTime(long bkTime) {
        this.bkTime = bkTime;
    }

    public void setContractMoney(int contractMoney) {
        this.contractMoney = contractMoney;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGoal(GoalBO goal) {
        this.goal = goal;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setHasBkChance(boolean hasBkChance) {
        this.hasBkChance = hasBkChance;
    }

    public void setJoinMemberCount(int joinMemberCount) {
        this.joinMemberCount = joinMemberCount;
    }

    public void setLeftMemberCount(int leftMemberCount) {
        this.leftMemberCount = leftMemberCount;
    }

    public void setNewGoal(GoalBO newGoal) {
        this.newGoal = newGoal;
    }

    public void setReliveMemberCount(int reliveMemberCount) {
        this.reliveMemberCount = reliveMemberCount;
    }

    public void setRemainMemberCount(int remainMemberCount) {
        this.remainMemberCount = remainMemberCount;
    }

    public void setRemainderTime(String remainderTime) {
        this.remainderTime = remainderTime;
    }

    public void setShowBk(boolean showBk) {
        this.showBk = showBk;
    }

    public void setStarTime(long starTime) {
        this.starTime = starTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}
