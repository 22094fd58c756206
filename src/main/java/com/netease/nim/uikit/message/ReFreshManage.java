/*
 * Keeps one lazily created Observable. notifyDataSetChange marks it changed and pushes the given
 * object to every registered observer.
 */
package com.netease.nim.uikit.message;

import java.util.Observable;

public class ReFreshManage extends Observable {

    private static ReFreshManage reFreshManage;

    public static ReFreshManage getReFreshManage() {
        if (null == reFreshManage) {
            reFreshManage = new ReFreshManage();
        }
        return reFreshManage;
    }
    public void notifyDataSetChange(Object obj) {
            // setChanged must come first, because notifyObservers skips every observer otherwise.
            setChanged();
            //通知观察者数据变化
             notifyObservers(obj);

    }
}
