/*
 * Lazy supplier of the creator's output directory. VideoCreator wraps it, so the directory is
 * resolved and created only on first use.
 */
package com.ixveno.light.post.upload.diary;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OutPathDirProvider extends Lambda<String> implements Function0<String> {
    final VideoCreator creator;

    @Override
    public final String invoke() {
        return this.creator.getOutputDir();
    }

    OutPathDirProvider(VideoCreator creator) {
        super(0);
        this.creator = creator;
    }
}
