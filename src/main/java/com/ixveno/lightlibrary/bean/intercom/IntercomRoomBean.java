/*
 * Holds one intercom channel: its id, name and number, counts of connected neighbours, linked
 * rooms and listeners, the list of online users, a channel token and the linked live room id. The
 * counts are separate ints set independently of one another. Nothing here keeps connectNum or
 * listenNum in step with the size of onLineList.
 */
package com.ixveno.lightlibrary.bean.intercom;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.List;

public class IntercomRoomBean extends BaseBean {
  /**
   * id : 1
   * channelName : 示例频道
   * channelNo : channel_1
   * connectNum : 2
   * totalRoomNum : 30
   * listenNum : 2
   * token : <token>
   * chatRoomId : 1
   */

    private int id;
    /**
     * 频道名称
     */
    private String channelName;
    /**
     * 频道编号
     */
    private String channelNo;
    /**
     * 频道中接听的街坊数
     */
    private int connectNum;
    /**
     * 频道中关联的房间总数
     */
    private int totalRoomNum;
    /**
     * 频道收听人数
     */
    private int listenNum;
    /**
     * 频道在线人员列表
     */
    private List<OnLineListBean> onLineList;
    /**
     * 频道用户token
     */
    private String token;
    /**
     * 直播间id
     */
    private int chatRoomId;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getChannelName() {
      return channelName;
    }

    public void setChannelName(String channelName) {
      this.channelName = channelName;
    }

    public String getChannelNo() {
      return channelNo;
    }

    public void setChannelNo(String channelNo) {
      this.channelNo = channelNo;
    }

    /**
     * connectNum, totalRoomNum and listenNum are primitive ints, so they read as 0 until they are
     * set.
     */
    public int getConnectNum() {
      return connectNum;
    }

    public void setConnectNum(int connectNum) {
      this.connectNum = connectNum;
    }

    public int getTotalRoomNum() {
      return totalRoomNum;
    }

    public void setTotalRoomNum(int totalRoomNum) {
      this.totalRoomNum = totalRoomNum;
    }

    public int getListenNum() {
      return listenNum;
    }

    public void setListenNum(int listenNum) {
      this.listenNum = listenNum;
    }

    public String getToken() {
      return token;
    }

    public void setToken(String token) {
      this.token = token;
    }

    public int getChatRoomId() {
      return chatRoomId;
    }

    public void setChatRoomId(int chatRoomId) {
      this.chatRoomId = chatRoomId;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean; it is null
     * until set.
     */
    public List<OnLineListBean> getOnLineList() {
      return onLineList;
    }

    public void setOnLineList(List<OnLineListBean> onLineList) {
      this.onLineList = onLineList;
    }

    /**
     * Minimal entry for one online user, holding only an avatar value and an id.
     */
    public static class OnLineListBean{
        private String avatar;
        private int id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
