/*
 * A one-argument callback for a LiveUserListDialog: each call with an AudienceBean refreshes the
 * dialog's user adapter with the audience list and writes the list size into the tv_count_like
 * text view.
 */
package com.ixveno.light.live.widget;

import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.live.bean.AudienceBO;
import com.ixveno.light.live.bean.AudienceBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.List;

final class AudienceUpdateCallback extends Lambda<Unit> implements Function1<AudienceBean, Unit> {
   final LiveUserListDialog dialog;

   @Override
   public Unit invoke(AudienceBean it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // When the dialog has no adapter, the list refresh is skipped but the count label is still
      // set.
      BaseAdapter adapter = this.dialog.userAdapter;
      if (adapter != null) {
         List<AudienceBO> list = it.getList();
         // only a mutable list is handed to the adapter
         adapter.setNewData(TypeIntrinsics.isMutableList(list) ? list : null);
      }

      TextView countView = (TextView)this.dialog.findViewById(ViewIds.tv_count_like);
      Intrinsics.checkExpressionValueIsNotNull(countView, "tv_count_like");
      // The label is a fixed prefix, a space and the list size, e.g. 12 entries give the prefix
      // followed by " 12".
      countView.setText((CharSequence)("\u89c2\u4f17 " + it.getList().size()));
      return Unit.INSTANCE;
   }

   AudienceUpdateCallback(LiveUserListDialog dialog) {
      super(1);
      this.dialog = dialog;
   }
}
