/*
 * Debounced handler for the cancel and post buttons of IntercomPostVideoActivity. Cancel deletes
 * the video file and finishes the activity. Post asks the VideoEditFragment to compile the video,
 * and CompileResultCallback then returns the result.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.treehole.fragment.VideoEditFragment;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class PostClickListener extends DebouncedClickListener {
   final IntercomPostVideoActivity activity;

   @Override
   public void onNoDoubleClick(View v) {
      // A null view, or a view with any other id, does nothing.
      Integer viewId = v != null?Integer.valueOf(v.getId()):null;
      if(viewId != null && viewId.intValue() == R.id.tv_cancel) {
         FileUtil.deleteFile(this.activity.getVideoPath());
         this.activity.finish();
      } else if(viewId != null && viewId.intValue() == R.id.tv_post) {
         VideoEditFragment fragment = this.activity.getVideoEditFragment();
         // If no VideoEditFragment is found, post does nothing.
         if(fragment != null) {
            fragment.compileVideo(new CompileResultCallback(this));
         }
      }

   }

   PostClickListener(IntercomPostVideoActivity activity) {
      this.activity = activity;
   }
}
