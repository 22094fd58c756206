/*
 * Bundles the three rules set when a class is created: the early clock-in limit, the late clock-in
 * limit and the minimum learning amount. Each rule is its own object, and all three are set
 * together by the constructor, with setters to replace any one later.
 */
package com.ixveno.lightlibrary.bean.group;

import java.io.Serializable;

/**
 * 创建班级规则
 */
public class RuleBO implements Serializable {

  /**
   * 早于多少分钟可打卡
   */
  private EarlyClockInTimeBO earlyClockInTime;

  /**
   * 晚于多少分钟可打卡
   */
  private LateClockInTimeBO lateClockInTime;

  /**
   * 最少学习数量
   */
  private LeastLearningDurationBO leastLearningDuration;

  /**
   * @param earlyClockInTime       早于多少分钟
   * @param lateClockInTime        晚于多少分钟
   * @param leastLearningDuration  最少数量
   */
  public RuleBO(EarlyClockInTimeBO earlyClockInTime,
                LateClockInTimeBO lateClockInTime,
                LeastLearningDurationBO leastLearningDuration) {
    // The arguments are stored as given with no null check, so each getter returns exactly what
    // was passed in, null included.
    this.earlyClockInTime = earlyClockInTime;
    this.lateClockInTime = lateClockInTime;
    this.leastLearningDuration = leastLearningDuration;
  }

  public EarlyClockInTimeBO getEarlyClockInTime() {
    return earlyClockInTime;
  }

  public LateClockInTimeBO getLateClockInTime() {
    return lateClockInTime;
  }

  public LeastLearningDurationBO getLeastLearningDuration() {
    return leastLearningDuration;
  }

  public void setEarlyClockInTime(EarlyClockInTimeBO earlyClockInTime) {
    this.earlyClockInTime = earlyClockInTime;
  }

  public void setLateClockInTime(LateClockInTimeBO lateClockInTime) {
    this.lateClockInTime = lateClockInTime;
  }

  public void setLeastLearningDuration(LeastLearningDurationBO leastLearningDuration) {
    this.leastLearningDuration = leastLearningDuration;
  }
}
