/*
 * Session callback that LiveRoomModelImpl.followUser passes to SessionManager, holding a reference
 * to that model.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.util.session.SessionCallback;

class SessionIdCallback implements SessionCallback {
  final LiveRoomModelImpl model;

  SessionIdCallback(LiveRoomModelImpl model) {
    this.model = model;
  }

  @Override
  public void onResult(String sessionId) {}
}
