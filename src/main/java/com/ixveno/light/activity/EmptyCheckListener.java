/*
 * OnCheckListener that does nothing, shared through INSTANCE, for callers that need a check
 * callback but ignore the result.
 */
package com.ixveno.light.activity;

import com.ixveno.light.listener.OnCheckListener;

/**
 * 选择媒体回调监听（默认实现 返回空）
 */
final class EmptyCheckListener implements OnCheckListener {

    public static final EmptyCheckListener INSTANCE = new EmptyCheckListener();

    @Override
    public final void onCheck(boolean isChecked) {
    }
}
