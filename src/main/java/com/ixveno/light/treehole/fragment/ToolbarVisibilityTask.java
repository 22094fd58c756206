/*
 * Runnable that switches the toolbar between its gallery and editing layouts for a target mode.
 * Gallery modes show the gallery name and hide the back and upload buttons, while the crop and
 * video edit modes do the reverse.
 */
package com.ixveno.light.treehole.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

 final class ToolbarVisibilityTask implements Runnable {
    final MatisseFragment fragment;
    /**
     * Fragment code the toolbar is being set up for, compared against the fragment's crop and
     * video edit codes.
     */
    final int mode;

    public final void run() {
        TextView textView;
        // Any mode other than the two editing codes, including unknown values, gets the gallery
        // layout.
        if (this.mode != this.fragment.FRAGMENT_IMAGE_CROP_CODE &&
            this.mode != this.fragment.FRAGMENT_VIDEO_EDIT_CODE) {
            textView = (TextView) fragment._$_findCachedViewById(ViewIds.tv_gallery_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_gallery_name");
            textView.setVisibility(View.VISIBLE);
            ImageView backView = (ImageView) fragment._$_findCachedViewById(ViewIds.iv_back);
            Intrinsics.checkExpressionValueIsNotNull(backView, "iv_back");
            backView.setVisibility(View.GONE);
            // textView is reused for the upload button once the gallery name is set.
            textView = (TextView) fragment._$_findCachedViewById(ViewIds.tv_up_wall);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_up_wall");
            textView.setVisibility(View.GONE);
        } else {
            textView = (TextView) fragment._$_findCachedViewById(ViewIds.tv_gallery_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_gallery_name");
            textView.setVisibility(View.GONE);
            ImageView backView = (ImageView) fragment._$_findCachedViewById(ViewIds.iv_back);
            Intrinsics.checkExpressionValueIsNotNull(backView, "iv_back");
            backView.setVisibility(View.VISIBLE);
            textView = (TextView) fragment._$_findCachedViewById(ViewIds.tv_up_wall);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_up_wall");
            textView.setVisibility(View.VISIBLE);
        }
    }

    ToolbarVisibilityTask(MatisseFragment matisseFragment, int mode) {
        this.fragment = matisseFragment;
        this.mode = mode;
    }
}
