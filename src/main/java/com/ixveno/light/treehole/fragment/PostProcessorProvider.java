/*
 * Creates a new VideoCreator from the edit fragment's current Context each time it is invoked.
 */
package com.ixveno.light.treehole.fragment;

import android.content.Context;

import com.ixveno.light.post.upload.diary.VideoCreator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

 final class PostProcessorProvider
        extends Lambda<VideoCreator>
        implements Function0<VideoCreator> {
    final VideoEditFragment fragment;

    public final VideoCreator invoke() {
        Context context = this.fragment.getContext();
        // When the fragment has no context, this throws a NullPointerException instead of building
        // a creator, so invoke it only while a context is available.
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        return new VideoCreator(context);
    }

    PostProcessorProvider(VideoEditFragment editFragment) {
        super(0);
        this.fragment = editFragment;
    }
}
