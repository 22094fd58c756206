/*
 * Session callback that, given a second token, sends the token captured at construction and the
 * delivered one to the one-click login request, with a LoginCallback built from this instance
 * handling the reply.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.util.callback.SessionCallback;

class OneClickLoginCallback implements SessionCallback {
  final String token;

  OneClickLoginCallback(LoginVerifyListener outer, String token) {
    this.outer = outer;
    this.token = token;
  }

  final LoginVerifyListener outer;

  @Override
  public void onResult(String token) {
    // The field token goes first and the token passed to onResult second; the parameter shadows
    // the field.
    UserRequestManager.obtain().loginOneClick(this.token, token, new LoginCallback(this));
  }
}
