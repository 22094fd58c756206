/*
 * Pushes each list emitted by the observed LiveData into the editor activity's adapter.
 */
package com.ixveno.light.post.imageeditor;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.TypeIntrinsics;

import java.util.List;

final class ListObserver<T> implements Observer {
   final PictureEditorActivity activity;

   ListObserver(PictureEditorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      this.onChanged((List) value);
   }

   public final void onChanged(List items) {
      // A value that is not a mutable list is replaced by null, so setNewData receives either a
      // mutable list or null.
      if (!TypeIntrinsics.isMutableList(items)) {
         items = null;
      }

      this.activity.getAdapter().setNewData(items);
   }
}
