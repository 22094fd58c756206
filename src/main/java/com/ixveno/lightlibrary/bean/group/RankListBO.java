/*
 * Carries one row of a ranking list: the rank, the count of consecutive study days, the user's
 * info and a personal-or-team flag. Getters for the number and flag fields return 0 or false when
 * the field is null, so callers can unbox without a null check.
 */
package com.ixveno.lightlibrary.bean.group;

import com.ixveno.lightlibrary.bean.user.SimpleUserBO;

import java.io.Serializable;

public class RankListBO implements Serializable {


  private Integer id;

  /**
   * 连续学习天数
   */
  private Integer lastDays;

  /**
   * 排名
   */
  private Integer rank;

  private SimpleUserBO userInfo;

  /**
   * 0个人 1战队
   */
  private Boolean type;


  /**
   * The only constructor takes the type flag; passing null is allowed because getType reports it
   * as false.
   */
  public RankListBO(Boolean type) {
    this.type = type;
  }

  public Integer getId() {
    return id;
  }

  public Integer getLastDays() {
    return lastDays == null ? 0 : lastDays;
  }

  public Integer getRank() {
    return rank == null ? 0 : rank;
  }

  public Boolean getType() {
    return type == null ? false : type;
  }

  public SimpleUserBO getUserInfo() {
    return userInfo;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setLastDays(Integer lastDays) {
    this.lastDays = lastDays;
  }

  public void setRank(Integer rank) {
    this.rank = rank;
  }

  public void setType(Boolean type) {
    this.type = type;
  }

  public void setUserInfo(SimpleUserBO userInfo) {
    this.userInfo = userInfo;
  }
}
