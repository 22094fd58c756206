package com.ixveno.lightlibrary.mvp;

import android.os.Bundle;
import android.view.View;

import com.ixveno.lightlibrary.base.LazyLoadFragment;

/**
 * Lazily loaded fragment driven by a presenter. The presenter from loadPresenter is attached when
 * the view is set up and detached with the view. initData runs when the fragment first becomes
 * visible, or right after initViews when isPreloadEnabled returns true.
 */
public abstract class BaseMvpFragment<P extends MvpPresenter> extends LazyLoadFragment {
    public P presenter;

    protected abstract P loadPresenter();

    protected abstract void initViews(View view);

    protected abstract void initData();

    protected boolean isPreloadEnabled() {
        return false;
    }

    protected void onFirstVisible() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    protected void initView(View view) {
        presenter = loadPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.onCreate();
        }
        initViews(view);
        if (isPreloadEnabled()) {
            initData();
        }
    }

    @Override
    protected void doBusiness(Bundle savedState) {
        if (!isPreloadEnabled()) {
            initData();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        onFirstVisible();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
