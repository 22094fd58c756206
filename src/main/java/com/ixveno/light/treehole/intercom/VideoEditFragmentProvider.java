/*
 * Looks up the fragment in the R.id.fragment container of IntercomPostVideoActivity and returns it
 * only if it is a VideoEditFragment.
 */
package com.ixveno.light.treehole.intercom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixveno.light.R;
import com.ixveno.light.treehole.fragment.VideoEditFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VideoEditFragmentProvider extends Lambda<VideoEditFragment> implements Function0<VideoEditFragment> {
   final IntercomPostVideoActivity activity;

   @Override
   public final VideoEditFragment invoke() {
      FragmentManager manager = this.activity.getSupportFragmentManager();
      Fragment fragment;
      if(manager != null) {
         fragment = manager.findFragmentById(R.id.fragment);
      } else {
         fragment = null;
      }

      // The instanceof test means the cast cannot fail. A null manager, an empty container or
      // another fragment type all give null, which PostClickListener checks for.
      return (VideoEditFragment)(fragment instanceof VideoEditFragment ? fragment : null);
   }

   VideoEditFragmentProvider(IntercomPostVideoActivity activity) {
      super(0);
      this.activity = activity;
   }
}
