/*
 * A stateless singleton factory, as a Kotlin Function0, that builds a new
 * TeamMessageSendImageAdapter on every invoke, so two calls give two separate adapters.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.group.adapter.TeamMessageSendImageAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ImageAdapterFactory extends Lambda<TeamMessageSendImageAdapter> implements Function0<TeamMessageSendImageAdapter> {
    public static final ImageAdapterFactory INSTANCE = new ImageAdapterFactory();

    ImageAdapterFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final TeamMessageSendImageAdapter invoke() {
        return new TeamMessageSendImageAdapter();
    }
}
