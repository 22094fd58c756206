/*
 * Opens the bitmap-sticker picker as a dialog, reaching the chartlet fragment through the
 * debounced click listener that created this action. Within one fragment transaction it drops any
 * fragment already tagged "dialog" and puts the step on the back stack. It then shows a new
 * BitmapStickerFragment, kept in the fragment's bitmapStickerFragment field and answering item
 * clicks to the fragment, under the same tag.
 */
package com.ixveno.light.vlog.fragment;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixveno.light.vlog.popupwindow.BitmapStickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// ChartletFragment
final class ChartletBitmapStickerDialogAction extends Lambda implements Function0 {
    final ChartletPanelDebouncedClickListener listener;

    public final void showBitmapStickerDialog() {
        Fragment fragment = null;
        FragmentManager fragmentManager = this.listener.fragment.getFragmentManager();
        FragmentTransaction mFragTransaction;
        // Without a fragment manager no transaction exists, and the whole method does nothing.
        if (fragmentManager != null) {
            mFragTransaction = fragmentManager.beginTransaction();
        } else {
            mFragTransaction = null;
        }

        fragmentManager = this.listener.fragment.getFragmentManager();
        if (fragmentManager != null) {
            fragment = fragmentManager.findFragmentByTag("dialog");
        }

        if (mFragTransaction != null) {
            // Removing the earlier tagged fragment first means a repeated open replaces the old
            // dialog rather than stacking a second one.
            if (fragment != null) {
                mFragTransaction.remove(fragment);
            }

            mFragTransaction.addToBackStack(null);
            this.listener.fragment.bitmapStickerFragment = new BitmapStickerFragment();
            BitmapStickerFragment stickerFragment = this.listener.fragment.bitmapStickerFragment;
            if (stickerFragment != null) {
                stickerFragment.setOnItemClick(this.listener.fragment);
            }

            DialogFragment dialogFragment = this.listener.fragment.bitmapStickerFragment;
            if (dialogFragment != null) {
                FragmentManager manager = this.listener.fragment.getFragmentManager();
                // If the manager is gone by this point, this throws a null-pointer error instead
                // of showing the dialog.
                if (manager == null) {
                    Intrinsics.throwNpe();
                }

                // DialogFragment.show with a transaction adds the dialog under the tag and commits
                // that transaction, including the earlier remove and back-stack entry.
                dialogFragment.show(mFragTransaction, "dialog");
            }
        }

    }

    @Override
    public Object invoke() {
        this.showBitmapStickerDialog();
        return Unit.INSTANCE;
    }

    ChartletBitmapStickerDialogAction(ChartletPanelDebouncedClickListener listener) {
        super(0);
        this.listener = listener;
    }
}
