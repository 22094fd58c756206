/*
 * Completes an avatar lookup. If the returned URL is empty, it falls back to the URL given at
 * construction. It then builds a thumbnail URL of the stored size and has the adapter show it in
 * the stored image view.
 */
package com.ixveno.light.msg.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.netease.nimlib.sdk.RequestCallbackWrapper;

class AvatarUrlResultCallback extends RequestCallbackWrapper<String> {
    final MessageListAdapter adapter;
    final String url;
    final int thumbSize;
    final ImageView avatarView;
    AvatarUrlResultCallback(MessageListAdapter adapter, String url, int thumbSize, ImageView avatarView){
        this.adapter = adapter;
        this.url = url;
        this.thumbSize = thumbSize;
        this.avatarView = avatarView;
    }

    @Override
    public void onResult(int code, String result, Throwable exception) {
        // The result code and the exception are not checked, so a failed lookup still shows the
        // fallback URL.
        String finalUrl = MessageListAdapter.buildThumbUrl(TextUtils.isEmpty(result)?url:result,thumbSize);
        adapter.displayAvatar(finalUrl, avatarView, thumbSize);
    }
}
