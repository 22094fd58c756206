/*
 * Forwards the SDK's black list notifications to the observers registered here. The constructor
 * subscribes to the SDK once. Each notification is then fanned out, with the added accounts going
 * to onAddUserToBlackList and the removed ones to onRemoveUserFromBlackList.
 */
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the SDK's black list changes on to the registered contact observers.
 */
public class ContactChangedObservable {
    /**
     * Not synchronized. Registration and event delivery are expected on the same thread.
     */
    private final List<ContactChangedObserver> observers = new ArrayList<>();

    private final Observer<BlackListChangedNotify> blackListObserver = new Observer<BlackListChangedNotify>() {
        @Override
        public void onEvent(BlackListChangedNotify notify) {
            // Iterates over a copy so that an observer can unregister itself inside the callback
            // without a ConcurrentModificationException.
            for (ContactChangedObserver observer : new ArrayList<>(observers)) {
                // An empty side is skipped. When one notification has both added and removed
                // accounts, each observer hears the additions first.
                if (!notify.getAddedAccounts().isEmpty()) {
                    observer.onAddUserToBlackList(notify.getAddedAccounts());
                }
                if (!notify.getRemovedAccounts().isEmpty()) {
                    observer.onRemoveUserFromBlackList(notify.getRemovedAccounts());
                }
            }
        }
    };

    public ContactChangedObservable() {
        NIMClient.getService(FriendServiceObserve.class).observeBlackListChangedNotify(blackListObserver, true);
    }

    public void registerObserver(ContactChangedObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            // Removing an observer that was never registered does nothing. Registering one twice
            // makes it hear each change twice.
            observers.remove(observer);
        }
    }
}
