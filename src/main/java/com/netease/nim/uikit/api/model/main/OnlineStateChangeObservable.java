package com.netease.nim.uikit.api.model.main;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the observers of accounts' online states. This app does not follow online states
 * (NimUIKitImpl.enableOnlineState() is false), so no change is ever reported to them.
 */
public class OnlineStateChangeObservable {
    private final List<OnlineStateChangeObserver> observers = new ArrayList<>();

    public synchronized void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }
}
