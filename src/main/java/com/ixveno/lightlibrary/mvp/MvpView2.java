package com.ixveno.lightlibrary.mvp;

/**
 * View side of an MvpPresenter.
 */
public interface MvpView2 extends IView {
}
