/*
 * Forwards each click delivered to onNoDoubleClick to the clip adapter's mOnItemClick callback.
 * The field is read at click time, so a callback set after this listener was created is still
 * used.
 */
package com.ixveno.light.vlog.adapter;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import kotlin.jvm.functions.Function1;

public final class ClipClickListener extends NoDoubleClickListener {
    final ClipAdapter clipAdapter;

    ClipClickListener(ClipAdapter clipAdapter) {
        super();
        this.clipAdapter = clipAdapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Function1 clipClickCallback = this.clipAdapter.mOnItemClick;
        if (clipClickCallback != null) clipClickCallback.invoke(v);
    }

}
