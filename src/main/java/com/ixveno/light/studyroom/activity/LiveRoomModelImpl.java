/*
 * Implements the live room model on top of LiveRoomApi. Each method gets the API instance and
 * passes a small BaseObserver subclass that holds this model and the caller's ResultCallback, so
 * responses come back to the caller through that callback. The model keeps the activity it was
 * built with and uses it for login checks and the session lookup.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.light.studyroom.bean.MusicTypeListBean;
import com.ixveno.light.studyroom.bean.RoomInfoRespBean;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.light.studyroom.bean.ShareLiveRoomBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.login.LoginUtils;
import com.ixveno.lightlibrary.util.session.SessionManager;

public class LiveRoomModelImpl implements LiveRoomModel {
  LiveRoomActivity activity;
  
  public LiveRoomModelImpl(BaseActivity baseActivity) {
    // The cast needs a LiveRoomActivity; any other BaseActivity throws ClassCastException during
    // construction.
    activity = (LiveRoomActivity)baseActivity;
  }
  
  @Override
  public void agreeOnline(int userId, String roomId, ResultCallback<BaseBean> callback) {
    LiveRoomApi.obtain().agreeOnline(userId, roomId, new AgreeOnlineCallback(this, callback));
  }
  
  @Override
  public void followUser(int userId, ResultCallback<BaseBean> callback) {
    // Asks SessionManager for a session id, using the stored activity and a SessionIdCallback
    // bound to this model.
    SessionManager.getSessionId(activity, new SessionIdCallback(this));
  }
  
  @Override
  public void getMcList(String roomId, ResultCallback<RoomUserBean> callback) {
    LiveRoomApi.obtain().getRoomMcList(roomId, new McListCallback(this, callback));
  }
  
  @Override
  public void getRoomInfo(String roomId, ResultCallback<RoomInfoRespBean> callback) {
    LiveRoomApi.obtain().getRoomInfo(roomId, new RoomInfoCallback(this, callback));
  }
  
  @Override
  public void kickMember(String roomId, int userId, ResultCallback<BaseBean> callback) {
    LiveRoomApi.obtain().kickMember(roomId, userId, new KickMemberRequestCallback(this, callback));
  }
  
  @Override
  public void kickMicMember(String roomId, int userId, ResultCallback<BaseBean> callback) {
    LiveRoomApi.obtain().kickMemberMc(roomId, userId, new KickMicMemberCallback(this, callback));
  }
  
  @Override
  public void queryMusic(ResultCallback<MusicTypeListBean> callback) {
    // The background-music query is sent with the fixed arguments 1 and 0.
    LiveRoomApi.obtain().getLiveRoomBgm(1, 0, new MusicListCallback(this, callback));
  }
  
  @Override
  public void queryUserInfo(int userId, String roomId, ResultCallback<RoomUserInfo> callback) {
    LiveRoomApi.obtain().queryUserInfo(userId, roomId, new QueryUserInfoCallback(this, callback));
  }
  
  @Override
  public void reportChatContent(String roomId, String userId, String content, String reason, long time, ResultCallback<BaseBean> callback) {
    // Chat content reports go to reportRoomPeople with the content and time; reportPeople below
    // uses reportRoomMcPeople with neither.
    LiveRoomApi.obtain().reportRoomPeople(roomId, userId, content, reason, time, new ReportChatContentCallback(this, callback));
  }
  
  @Override
  public void reportPeople(String roomId, String userId, String reason, ResultCallback<BaseBean> callback) {
    LiveRoomApi.obtain().reportRoomMcPeople(roomId, userId, reason, new ReportPeopleCallback(this, callback));
  }
  
  @Override
  public void reportRoom(String roomId, String reason, ResultCallback<BaseBean> callback) {
    LiveRoomApi.obtain().reportRoom(roomId, reason, new ReportRoomCallback(this, callback));
  }
  
  @Override
  public void shareLive(String roomId, ResultCallback<ShareLiveRoomBean> callback) {
    // When LoginUtils.login returns true, no request is made and the callback is never called.
    if (LoginUtils.login(activity))
      return; 
    ShareLiveCallback shareLiveCallback = new ShareLiveCallback(this, callback);
    LiveRoomApi.obtain().shareLive(roomId, shareLiveCallback);
  }
  
  @Override
  public void unFollowUser(int userId, ResultCallback<BaseBean> callback) {
    // Unlike the other methods, this one wraps the callback in DelegatingCallback.
    LiveRoomApi.obtain().unfollowUser(userId, new DelegatingCallback(this, callback));
  }
}
