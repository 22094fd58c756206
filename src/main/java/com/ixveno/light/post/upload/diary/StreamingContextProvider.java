/*
 * Lazily initializes the streaming SDK context from the creator's Android context. VideoCreator's
 * constructor binds the compile callback, which forces this initialization immediately.
 */
package com.ixveno.light.post.upload.diary;

import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.timeline.util.StreamingInitializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StreamingContextProvider extends Lambda<NvsStreamingContext> implements Function0<NvsStreamingContext> {
    final VideoCreator creator;

    @Override
    public final NvsStreamingContext invoke() {
        return StreamingInitializer.init(this.creator.getContext());
    }

    StreamingContextProvider(VideoCreator creator) {
        super(0);
        this.creator = creator;
    }
}
