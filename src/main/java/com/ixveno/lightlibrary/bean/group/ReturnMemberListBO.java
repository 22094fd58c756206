/*
 * Describes one member shown in a group's member list: header name, id, user info, whether this
 * member built the group, whether they are muted, and an ordinary-or-team member flag. Equality
 * and hashing use only the id, so entries with the same id match in contains, remove or a HashSet.
 */
package com.ixveno.lightlibrary.bean.group;

import com.ixveno.lightlibrary.bean.user.SimpleUserBO;

import java.io.Serializable;

public class ReturnMemberListBO implements Serializable {


  private String headerName;

  /**
   * 主键id
   */
  private int id;

  public boolean isBuilder() {
    return isBuilder;
  }

  public void setBuilder(boolean builder) {
    isBuilder = builder;
  }

  //是否为建群人
  private boolean isBuilder;

  private SimpleUserBO userInfo;


  /**
   * 0普通成员 1战队成员
   */
  private Boolean type;

  public ReturnMemberListBO(Boolean type) {
    this.type = type;
  }


  private boolean isMute;

  public boolean isMute() {
    return isMute;
  }

  public void setMute(boolean mute) {
    isMute = mute;
  }

  public String getHeaderName() {
    return headerName;
  }

  public void setHeaderName(String headerName) {
    this.headerName = headerName;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public Boolean getType() {
    return type == null ? false : type;
  }

  public void setType(Boolean type) {
    this.type = type;
  }

  /**
   * This constructor leaves type null, which getType reads back as false.
   */
  public ReturnMemberListBO() {
  }

  public SimpleUserBO getUserInfo() {
    return userInfo;
  }

  public void setUserInfo(SimpleUserBO userInfo) {
    this.userInfo = userInfo;
  }


  @Override
  public boolean equals(Object o) {
    // Any object that is not a ReturnMemberListBO, including null, is unequal; otherwise only the
    // ids are compared.
    if (!(o instanceof ReturnMemberListBO)) return false;
    return getId() == ((ReturnMemberListBO) o).getId();
  }

  @Override
  public int hashCode() {
    return getId();
  }
}
