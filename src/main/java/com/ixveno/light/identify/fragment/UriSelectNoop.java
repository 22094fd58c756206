/*
 * Shared selection listener that checks that the URI and path lists are non-null and then discards
 * the selection; it keeps no state.
 */
package com.ixveno.light.identify.fragment;

import android.net.Uri;

import com.ixveno.light.matisse.listener.OnSelectedListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class UriSelectNoop implements OnSelectedListener {
    public static final UriSelectNoop INSTANCE = new UriSelectNoop();

    @Override
    public final void onSelected(List<Uri> uriList, List<String> pathList) {
        // A null list makes this check throw.
        Intrinsics.checkParameterIsNotNull(uriList, "uriList");
        Intrinsics.checkParameterIsNotNull(pathList, "pathList");
    }
}
