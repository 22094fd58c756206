package com.ixveno.light.timeline.util;

import android.content.Context;

import com.meicam.sdk.NvsStreamingContext;

/**
 * Gives the shared Meicam streaming context, starting it on first use. No SDK licence file ships
 * with the app, so none is passed.
 */
public final class StreamingInitializer {
    private StreamingInitializer() {
    }

    public static NvsStreamingContext init(Context context) {
        return NvsStreamingContext.init(context, null);
    }
}
