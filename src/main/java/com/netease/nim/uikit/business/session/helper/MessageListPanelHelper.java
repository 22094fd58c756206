/*
 * Keeps one process-wide list of observers. Panels register and unregister themselves, and
 * notifyClearMessages calls each with the account whose history was cleared.
 */
package com.netease.nim.uikit.business.session.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the open message panels about changes made outside them, such as a cleared history.
 */
public class MessageListPanelHelper {
    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();

    public interface LocalMessageObserver {
        void onClearMessages(String account);
    }

    private final List<LocalMessageObserver> observers = new ArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Registering the same observer twice makes it called twice; one unregister removes one entry.
     */
    public void registerObserver(LocalMessageObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void notifyClearMessages(String account) {
        // Iterates a copy so an observer may unregister during its callback without breaking the
        // loop.
        for (LocalMessageObserver observer : new ArrayList<>(observers)) {
            observer.onClearMessages(account);
        }
    }
}
