/*
 * Returns the "path" string from the cover fragment's arguments bundle when invoked. The result is
 * null when the fragment has no arguments or the bundle has no "path" key.
 */
package com.ixveno.light.album.fragment;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ArgumentPathProvider extends Lambda<String> implements Function0<String> {
    final AlbumCoverFragment fragment;

    @Override
    public final String invoke() {
        Bundle arguments = this.fragment.getArguments();
        return arguments != null ? arguments.getString("path") : null;
    }

    ArgumentPathProvider(AlbumCoverFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
