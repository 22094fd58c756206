/*
 * Keeps user info per account in one shared map, filled from the SDK's local store by getUserInfo
 * or from the server by getUserInfoFromRemote. Only a remote fetch that returns info notifies the
 * registered observers, each with a one-element list holding the account. Local lookups notify no
 * one. clear empties the map but leaves observers registered.
 */
package com.netease.nim.uikit.impl.cache;

import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Names and avatars of accounts, kept after they are fetched; observers hear of every fetch.
 */
public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    private final Map<String, UserInfo> cache = new HashMap<>();
    private final List<UserInfoObserver> observers = new ArrayList<>();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    /**
     * The kept info, else what the SDK has; null if neither knows the account.
     */
    public UserInfo getUserInfo(String account) {
        UserInfo info = cache.get(account);
        if (info == null) {
            // On a miss the SDK is asked directly, and only a non-null answer is stored, so an
            // account the SDK does not know is asked about again on every call.
            info = NIMClient.getService(UserService.class).getUserInfo(account);
            if (info != null) {
                cache.put(account, info);
            }
        }
        return info;
    }

    /**
     * Fetches the account's info from the server, keeps it and tells the observers and the
     * callback (which may be null).
     */
    public void getUserInfoFromRemote(final String account, final RequestCallback<UserInfo> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new RequestCallbackWrapper<List<UserInfo>>() {
                    @Override
                    public void onResult(int code, List<UserInfo> result, Throwable exception) {
                        // The request names a single account, so only the first element matters; a
                        // null or empty result counts as no info.
                        UserInfo info = result == null || result.isEmpty() ? null : result.get(0);
                        if (info != null) {
                            cache.put(account, info);
                            // Iterating a copy lets an observer unregister itself inside
                            // onUserInfoChanged without disturbing the list being walked.
                            for (UserInfoObserver observer : new ArrayList<>(observers)) {
                                observer.onUserInfoChanged(Collections.singletonList(account));
                            }
                        }
                        if (callback == null) {
                            return;
                        }
                        // The result is chosen in this order: info, then exception, then code. For
                        // example, an empty result with a null exception reaches onFailed(code).
                        if (info != null) {
                            callback.onSuccess(info);
                        } else if (exception != null) {
                            callback.onException(exception);
                        } else {
                            callback.onFailed(code);
                        }
                    }
                });
    }

    /**
     * Duplicates are allowed, so an observer registered twice hears each fetch twice; remove drops
     * one occurrence.
     */
    public void registerObserver(UserInfoObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void clear() {
        cache.clear();
    }
}
