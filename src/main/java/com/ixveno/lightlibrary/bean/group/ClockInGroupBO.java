/*
 * Holds one group's clock-in state as plain fields with getters and setters: a day count, a
 * degree, elimination figures and a remaining-day count kept as text, current and new goals, a
 * rank and rank list, a time value and the user's info. The getters for hasGoal, lastDays, rank,
 * isRankEnd and realTime turn a null wrapper into false or 0, so callers never unbox null. Every
 * other reference getter can still return null.
 */
package com.ixveno.lightlibrary.bean.group;

import com.ixveno.lightlibrary.bean.user.SimpleUserBO;

import java.io.Serializable;
import java.util.ArrayList;

public class ClockInGroupBO implements Serializable {
    private int dayCount;
    private String degree;
    private String eliminateNum;
    private String eliminateRate;
    private GoalBO goal;
    /**
     * The wrapper type lets the field stay null when never set, but getHasGoal reports null as
     * false, so a caller cannot tell an unset value from an explicit false.
     */
    private Boolean hasGoal;
    private Integer lastDays;
    private GoalBO newGoal;
    private Integer rank;
    private Boolean isRankEnd;
    private ArrayList<RankListBO> rankList;
    private Long realTime;
    private boolean isRuleEffect;
    private String remainUnGoalDayCount;
    private SimpleUserBO userInfo;

    public int getDayCount() {
        return dayCount;
    }

    public String getDegree() {
        return degree;
    }

    public String getEliminateNum() {
        return eliminateNum;
    }

    public String getEliminateRate() {
        return eliminateRate;
    }

    public GoalBO getGoal() {
        return goal;
    }

    public Boolean getHasGoal() {
        return hasGoal == null ? false : hasGoal;
    }

    public Integer getLastDays() {
        return lastDays == null ? 0 : lastDays;
    }

    public GoalBO getNewGoal() {
        return newGoal;
    }

    /**
     * After setRank(null), getRank() returns 0, the same as after setRank(0), so a zero rank and a
     * missing rank look alike to callers.
     */
    public Integer getRank() {
        return rank == null ? 0 : rank;
    }

    public Boolean getRankEnd() {
        return isRankEnd == null ? false : isRankEnd;
    }

    public ArrayList<RankListBO> getRankList() {
        return rankList;
    }

    /**
     * The ternary mixes int 0 with Long, so Java unboxes realTime to long and boxes the result
     * back. A null field takes the 0 branch and is never unboxed.
     */
    public Long getRealTime() {
        return realTime == null ? 0 : realTime;
    }

    public String getRemainUnGoalDayCount() {
        return remainUnGoalDayCount;
    }

    public SimpleUserBO getUserInfo() {
        return userInfo;
    }

    /**
     * Backed by a primitive, so it reads false until setRuleEffect(true) is called. The getter and
     * setter follow the JavaBeans boolean pattern rather than the field's own name.
     */
    public boolean isRuleEffect() {
        return isRuleEffect;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setEliminateNum(String eliminateNum) {
        this.eliminateNum = eliminateNum;
    }

    public void setEliminateRate(String eliminateRate) {
        this.eliminateRate = eliminateRate;
    }

    public void setGoal(GoalBO goal) {
        this.goal = goal;
    }

    public void setHasGoal(Boolean hasGoal) {
        this.hasGoal = hasGoal;
    }

    public void setLastDays(Integer lastDays) {
        this.lastDays = lastDays;
    }

    public void setNewGoal(GoalBO newGoal) {
        this.newGoal = newGoal;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setRankEnd(Boolean rankEnd) {
        isRankEnd = rankEnd;
    }

    public void setRankList(ArrayList<RankListBO> rankList) {
        this.rankList = rankList;
    }

    public void setRealTime(Long realTime) {
        this.realTime = realTime;
    }

    public void setRemainUnGoalDayCount(String remainUnGoalDayCount) {
        this.remainUnGoalDayCount = remainUnGoalDayCount;
    }

    public void setRuleEffect(boolean ruleEffect) {
        isRuleEffect = ruleEffect;
    }

    public void setUserInfo(SimpleUserBO userInfo) {
        this.userInfo = userInfo;
    }
}
