/*
 * Debounced click handler for the help list screen that routes by the clicked view's id. The back
 * view finishes the activity, the guide view opens a fixed web page with a fixed title, and the
 * feedback view launches the help activity, passing whether the bubble is currently shown.
 */
package com.ixveno.light.activity.todo;

import android.view.View;
import android.widget.ImageView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.activity.HelpActivity;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class HelpListClickListener extends DebouncedClickListener {
   final HelpListActivity activity;

   @Override
   public void onNoDoubleClick(View view) {
      // Kept boxed so a null view maps to null and falls through every branch without doing
      // anything.
      Integer viewId;
      if (view != null) {
         viewId = view.getId();
      } else {
         viewId = null;
      }

      if (viewId == null || viewId != R.id.iv_back) {
         if (viewId == null || viewId != R.id.tv_guide) {
            if (viewId != null && viewId == R.id.tv_help_feedback) {
               HelpActivity.Companion companion = HelpActivity.Companion;
               HelpListActivity host = this.activity;
               ImageView bubble = (ImageView)host._$_findCachedViewById(ViewIds.iv_bubble);
               // isShown is true only when the bubble and all of its ancestors are visible, not
               // just the bubble itself.
               companion.launch(host, bubble.isShown());
            }
         } else {
            WebViewActivity.launch(this.activity, "http://activity.guide.example/web/beginnersGuide.html", "新手引导");
         }
      } else {
         this.activity.finish();
      }

   }

   HelpListClickListener(HelpListActivity activity) {
      super();
      this.activity = activity;
   }
}
