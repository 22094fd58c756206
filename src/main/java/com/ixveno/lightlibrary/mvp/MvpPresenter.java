package com.ixveno.lightlibrary.mvp;

import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter bound to one view between attachView and detachView. The callers name the attached
 * view view, mvpView and mProxyView; the three fields always hold the same object. A presenter
 * whose useEventBus returns true gets EventMessages in onReceiveEvent while attached.
 */
public abstract class MvpPresenter<V> {
    public V view;
    public V mvpView;
    public V mProxyView;

    public void attachView(V view) {
        this.view = view;
        this.mvpView = view;
        this.mProxyView = view;
        if (useEventBus()) {
            EventBusHelper.register(this);
        }
    }

    public void detachView() {
        if (useEventBus()) {
            EventBusHelper.unregister(this);
        }
        this.view = null;
        this.mvpView = null;
        this.mProxyView = null;
    }

    public V getView() {
        return view;
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    protected boolean useEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage<?> event) {
    }
}
