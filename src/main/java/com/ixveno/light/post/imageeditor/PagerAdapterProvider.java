/*
 * Builds the gallery's page adapter over the editor activity's fragments list. The page count
 * comes from originItems while the pages come from fragments, so the two lists must keep the same
 * length and order.
 */
package com.ixveno.light.post.imageeditor;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PagerAdapterProvider extends Lambda<FragmentStatePagerAdapter> implements Function0<FragmentStatePagerAdapter> {
   final PictureEditorActivity activity;

   PagerAdapterProvider(PictureEditorActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final FragmentStatePagerAdapter invoke() {
      return new FragmentStatePagerAdapter(this.activity.getSupportFragmentManager()) {
         @Override
         public void restoreState(Parcelable state, ClassLoader loader) {
         }

         @Override
         public Parcelable saveState() {
            return null;
         }

         @Override
         public int getCount() {
            return PagerAdapterProvider.this.activity.originItems.size();
         }

         // Always treat pages as changed so they are rebuilt on notifyDataSetChanged
         @Override
         public int getItemPosition(Object item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            // -2 is PagerAdapter.POSITION_NONE, which makes the pager drop and re-add the page.
            return -2;
         }

         @Override
         public Fragment getItem(int position) {
            // If fragments is shorter than originItems, this get fails for the positions beyond
            // its end.
            Object fragment = PagerAdapterProvider.this.activity.fragments.get(position);
            Intrinsics.checkExpressionValueIsNotNull(fragment, "fragments[position]");
            return (Fragment)fragment;
         }
      };
   }
}
