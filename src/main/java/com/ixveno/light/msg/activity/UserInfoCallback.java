/*
 * Opens a chat with a recent contact once its user info arrives; the NIM contact id is copied into
 * the user object as its accid before start3ChatActivity is called. A response without user info
 * opens nothing.
 */
package com.ixveno.light.msg.activity;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class UserInfoCallback extends BaseObserver<UserBean> {

  final RecentContact contact;
  final MessageListActivity activity;
  UserInfoCallback(MessageListActivity messageListActivity, RecentContact recentContact) {
    this.activity = messageListActivity;
    this.contact = recentContact;
  }

  @Override
  public void onSuccess(UserBean bean) {
    UserBean.UserBO userBO = bean.getUserInfo();
    if (userBO != null) {
      userBO.setAccid(contact.getContactId());
      activity.start3ChatActivity(userBO);
    }
  }
}
