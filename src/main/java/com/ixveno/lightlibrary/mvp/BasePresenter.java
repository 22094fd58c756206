package com.ixveno.lightlibrary.mvp;

/**
 * MvpPresenter whose subclasses read the attached view as mView, and after detachView the same
 * call-dropping proxy as view.
 */
public abstract class BasePresenter<V> extends MvpPresenter<V> {
    public V mView;

    @Override
    public void attachView(V view) {
        super.attachView(view);
        mView = view;
    }

    @Override
    public void detachView() {
        super.detachView();
        mView = getView();
    }
}
