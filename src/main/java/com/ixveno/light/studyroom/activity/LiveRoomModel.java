/*
 * Contract for the live room's asynchronous server calls. Each method starts a request and reports
 * its outcome through the given ResultCallback instead of returning a value. The calls cover mic
 * approval and removal, follow state, room and user lookups, background music, reporting and
 * sharing.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.bean.MusicTypeListBean;
import com.ixveno.light.studyroom.bean.RoomInfoRespBean;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.light.studyroom.bean.ShareLiveRoomBean;
import com.ixveno.lightlibrary.bean.BaseBean;

interface LiveRoomModel {
  void agreeOnline(int userId, String roomId, ResultCallback<BaseBean> callback);
  
  void followUser(int userId, ResultCallback<BaseBean> callback);
  
  void getMcList(String roomId, ResultCallback<RoomUserBean> callback);
  
  void getRoomInfo(String roomId, ResultCallback<RoomInfoRespBean> callback);
  
  /**
   * kickMember and kickMicMember take the room id before the user id, unlike agreeOnline and
   * queryUserInfo.
   */
  void kickMember(String roomId, int userId, ResultCallback<BaseBean> callback);
  
  void kickMicMember(String roomId, int userId, ResultCallback<BaseBean> callback);
  
  void queryMusic(ResultCallback<MusicTypeListBean> callback);
  
  void queryUserInfo(int userId, String roomId, ResultCallback<RoomUserInfo> callback);
  
  void reportChatContent(String roomId, String userId, String content, String reason, long time, ResultCallback<BaseBean> callback);
  
  void reportPeople(String roomId, String userId, String reason, ResultCallback<BaseBean> callback);
  
  void reportRoom(String roomId, String reason, ResultCallback<BaseBean> callback);
  
  void shareLive(String roomId, ResultCallback<ShareLiveRoomBean> callback);
  
  void unFollowUser(int userId, ResultCallback<BaseBean> callback);
}
