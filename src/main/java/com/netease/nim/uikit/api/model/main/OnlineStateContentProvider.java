package com.netease.nim.uikit.api.model.main;

/**
 * Text telling an account's online state, e.g. "手机在线".
 */
public interface OnlineStateContentProvider {
    String getDetailDisplay(String account);
}
