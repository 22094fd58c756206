/*
 * OnMediaSelectedListener that ignores the selection, shared through INSTANCE.
 */
package com.ixveno.light.activity;

import android.net.Uri;

import com.ixveno.light.listener.OnMediaSelectedListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 选择媒体路径回调监听（默认实现 返回空）
 */
final class EmptyPathSelectListener implements OnMediaSelectedListener {

    public static final EmptyPathSelectListener INSTANCE = new EmptyPathSelectListener();

    @Override
    public final void onSelected(List<Uri> uriList, List<String> pathList) {
        // Both lists must still be non-null even though nothing uses them; a null throws from the
        // Kotlin intrinsic check.
        Intrinsics.checkParameterIsNotNull(uriList, "uriList");
        Intrinsics.checkParameterIsNotNull(pathList, "pathList");
    }
}
