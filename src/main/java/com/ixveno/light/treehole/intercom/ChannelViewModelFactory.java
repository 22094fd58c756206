/*
 * Zero-argument Kotlin function that returns the activity's InterComChannelViewModel, in a form a
 * lazy property can use.
 */
package com.ixveno.light.treehole.intercom;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChannelViewModelFactory extends Lambda<InterComChannelViewModel> implements Function0<InterComChannelViewModel> {
    final IntercomChannelActivity activity;

    ChannelViewModelFactory(IntercomChannelActivity intercomChannelActivity) {
        super(0);
        this.activity = intercomChannelActivity;
    }

    @Override
    public final InterComChannelViewModel invoke() {
        // ViewModelProviders scopes the instance to the activity, so repeated calls return the
        // same view model, including across configuration changes.
        return ViewModelProviders.of(this.activity).get(InterComChannelViewModel.class);
    }
}
