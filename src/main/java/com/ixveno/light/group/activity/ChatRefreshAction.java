/*
 * Zero-argument Kotlin function that reloads the chat list. It resets the activity's tail id to 0,
 * flags the adapter's up-fetch module as fetching, then asks the activity to load messages.
 */
package com.ixveno.light.group.activity;

import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.ixveno.light.group.adapter.CustomTeamChatAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChatRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    final CustomTeamChatAdapter adapter;
    final CustomTeamChatActivity activity;

    @Override
    public Unit invoke() {
        refresh();
        return Unit.INSTANCE;
    }

    public final void refresh() {
        // Reset first so loadMessages runs with a tail id of 0 instead of the one left by earlier
        // loads.
        this.activity.setMTailID(0);
        BaseUpFetchModule upFetchModule = this.adapter.getUpFetchModule();
        if (upFetchModule != null) {
            upFetchModule.setUpFetching(true);
        }
        this.activity.loadMessages();
    }

    ChatRefreshAction(CustomTeamChatAdapter customTeamChatAdapter, CustomTeamChatActivity customTeamChatActivity) {
        // Arity 0 matches Function0.
        super(0);
        this.adapter = customTeamChatAdapter;
        this.activity = customTeamChatActivity;
    }
}
