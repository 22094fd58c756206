/*
 * Debounced click handler that calls IntercomRepository.interEmptyRoom. The result goes to a
 * JoinRoomResultHandler built around this listener, and errors are passed to the shared
 * IgnoreThrowable, which discards them.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

import com.ixveno.light.api.IntercomRepository;
import com.ixveno.light.bean.IntercomChannelListBean;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class EmptyRoomClickListener extends DebouncedClickListener {
   final IntercomChannelListCallback callback;
   final IntercomChannelListBean bean;

   EmptyRoomClickListener(IntercomChannelListCallback callback, IntercomChannelListBean bean) {
      this.callback = callback;
      this.bean = bean;
   }

   @Override
   public void onNoDoubleClick(View view) {
      IntercomRepository.INSTANCE.interEmptyRoom(new JoinRoomResultHandler(this), IgnoreThrowable.INSTANCE);
   }
}
