/*
 * Models the identification center's reply. The bean holds one Info with the user type and a list
 * of Detail entries, each giving a certification type and its status. Field names match the keys
 * in the sample JSON kept in the field comments.
 */
package com.ixveno.lightlibrary.bean.identification;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 认证中心bean
 */
public class IdentificationBean extends BaseBean {

  private Info authenticationInfo;

  public Info getAuthenticationInfo() {
    return authenticationInfo;
  }

  public void setAuthenticationInfo(Info authenticationInfo) {
    this.authenticationInfo = authenticationInfo;
  }

  public static class Info implements Serializable {

    /**
     * certList : [{"desc":"认证中心获取用户认证类型2-待确认","status":1,"type":2},{"desc":"等待认证：获取5g头像","status":0,"type":5}]
     * type : 1
     */

    /**
     * 用户类型 1—创客 0—普通用户
     */
    private int type;
    /**
     * Stays null until setCertList is called; nothing in this class creates an empty list.
     */
    private List<Detail> certList;

    public int getType() {
      return type;
    }

    public void setType(int type) {
      this.type = type;
    }

    public List<Detail> getCertList() {
      return certList;
    }

    public void setCertList(List<Detail> certList) {
      this.certList = certList;
    }


  }

  /**
   * Declared static, so a Detail can be built on its own without an enclosing IdentificationBean.
   */
  public static class Detail implements Serializable {

    /**
     * desc : 认证中心获取用户认证类型2-待确认
     * status : 1
     * type : 2
     */

    private String desc;
    /**
     * 认证状态，0-未认证 1-已认证
     */
    private int status;
    /**
     * 认证类型 2-备案中 3-已备案 4-已有5g头像认证 5-实名认证
     */
    private int type;

    public String getDesc() {
      return desc;
    }

    public void setDesc(String desc) {
      this.desc = desc;
    }

    public int getStatus() {
      return status;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    public int getType() {
      return type;
    }

    public void setType(int type) {
      this.type = type;
    }
  }

}
