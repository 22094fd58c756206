// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;
import java.util.Map;

public interface UserService {
    AbortableFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields);

    UserInfo getUserInfo(String account);

    AbortableFuture<List<UserInfo>> fetchUserInfo(List<String> accounts);
}
