package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    /**
     * @param code the IM result code (200 on success)
     */
    void onResult(boolean success, T result, int code);
}
