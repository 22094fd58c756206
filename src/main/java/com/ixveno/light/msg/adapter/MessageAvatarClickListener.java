/*
 * Click handler for message list views that opens the tapped user's home page through the router,
 * passing the user id under USER_ID.
 */
package com.ixveno.light.msg.adapter;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class MessageAvatarClickListener extends NoDoubleClickListener{
    final MessageListAdapter adapter;
    MessageAvatarClickListener(MessageListAdapter messageListAdapter) {
        this.adapter = messageListAdapter;

    }


    @Override
    public void onNoDoubleClick(View view) {
        // The view must carry an Integer under R.id.tag. If the tag is missing, this unboxing cast
        // fails.
        int userId = (int) view.getTag(R.id.tag);
        // Only the avatar view opens the home page; any other view using this listener does
        // nothing.
        if (view.getId() == R.id.iv_avatar) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("USER_ID",userId);
            RouterUtils.open(adapter.getContext(),"ACTIVITY_USER_HOME_PAGE_NEW",map);
        }

    }
}
