package com.ixveno.lightlibrary.mvp;

/**
 * Marker of a presenter contract; the contract interfaces extending it declare the requests.
 */
public interface BaseView {
}
