/*
 * Up-fetch callback for the chat adapter. When the activity is not already loading, it marks the
 * up-fetch module busy and loads more messages, keeping the current tail id.
 */
package com.ixveno.light.group.activity;

import com.chad.library.adapter.base.listener.OnUpFetchListener;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.ixveno.light.group.adapter.CustomTeamChatAdapter;

final class ChatUpFetchListener implements OnUpFetchListener {
    final CustomTeamChatAdapter adapter;
    final CustomTeamChatActivity activity;

    ChatUpFetchListener(CustomTeamChatAdapter customTeamChatAdapter, CustomTeamChatActivity customTeamChatActivity) {
        this.adapter = customTeamChatAdapter;
        this.activity = customTeamChatActivity;
    }

    @Override
    public final void onUpFetch() {
        // Skipping while isLoading prevents a second, overlapping load when up-fetch fires
        // repeatedly.
        if (!this.activity.isLoading) {
            BaseUpFetchModule upFetchModule = this.adapter.getUpFetchModule();
            // A missing up-fetch module only skips the flag; the load still runs.
            if (upFetchModule != null) {
                upFetchModule.setUpFetching(true);
            }
            this.activity.loadMessages();
        }
    }
}
