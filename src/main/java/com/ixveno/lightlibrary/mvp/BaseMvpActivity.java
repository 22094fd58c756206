package com.ixveno.lightlibrary.mvp;

import android.os.Bundle;

import com.ixveno.lightlibrary.base.BaseActivity;

/**
 * Screen driven by a presenter: onCreate sets the layout, attaches the presenter from loadPresenter
 * to this screen, then runs initView, initListener, initData and afterInitData. The callers name
 * the presenter presenter and mvpPresenter; both fields hold the same object.
 */
public abstract class BaseMvpActivity<P extends MvpPresenter> extends BaseActivity {
    public P presenter;
    public P mvpPresenter;

    protected abstract int getLayoutId();

    protected abstract P loadPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected void initListener() {
    }

    protected void afterInitData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        presenter = loadPresenter();
        mvpPresenter = presenter;
        if (presenter != null) {
            presenter.attachView(this);
            presenter.onCreate();
        }
        initView();
        initListener();
        initData();
        afterInitData();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detachView();
        }
        super.onDestroy();
    }
}
