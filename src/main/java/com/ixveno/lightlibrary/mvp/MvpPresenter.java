package com.ixveno.lightlibrary.mvp;

import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Presenter bound to one view between attachView and detachView. The callers name the attached
 * view view, mvpView and mProxyView; the three fields always hold the same object. detachView
 * puts in its place a proxy of the view's interfaces that drops every call and returns null, zero
 * or false, so an answer that arrives after its screen has gone reaches no screen; a caller that
 * goes on to use a value the proxy returned (getView().getX().set...) still throws, as it would
 * on a null view. A presenter whose useEventBus returns true gets EventMessages in onReceiveEvent
 * while attached.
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

    @SuppressWarnings("unchecked")
    public void detachView() {
        if (useEventBus()) {
            EventBusHelper.unregister(this);
        }
        Set<Class<?>> types = new LinkedHashSet<>();
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            types.addAll(Arrays.asList(c.getInterfaces()));
        }
        this.view = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), types.toArray(new Class<?>[0]), (proxy, method, args) ->
                method.getReturnType().isPrimitive() && method.getReturnType() != void.class ? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null);
        this.mvpView = this.view;
        this.mProxyView = this.view;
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
