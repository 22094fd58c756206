/*
 * Shared click listener instance that ignores every click.
 */
package com.ixveno.light.album.widget;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
   public static final NoopClickListener INSTANCE = new NoopClickListener();

   public final void onClick(View view) {
   }
}
