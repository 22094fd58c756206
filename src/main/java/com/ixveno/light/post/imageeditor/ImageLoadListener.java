/*
 * Glide listener for a picture-edit fragment. On a ready drawable it records the image dimensions
 * on the fragment and queues a ratio reapply on the image view. For the fragment at position 0 it
 * also reports the size to the hosting editor activity. Load failures are ignored.
 */
package com.ixveno.light.post.imageeditor;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixveno.light.ViewIds;
import com.ixveno.light.post.widget.TouchImageView;

public final class ImageLoadListener implements RequestListener<Drawable> {

    ImageLoadListener(PictureEditFragment fragment) {
        this.fragment = fragment;
    }

    final PictureEditFragment fragment;

    @Override
    public boolean onResourceReady(Drawable resource, Object model,
                                       Target<Drawable> target, DataSource dataSource,
                                       boolean isFirstResource) {
        // A null resource records 0 for both dimensions.
        fragment.setMSourceHeight(resource != null ? resource.getIntrinsicWidth() : 0);
        fragment.setMSourceWidth(resource != null ? resource.getIntrinsicHeight() : 0);
        View rootView = fragment.rootView;
        ((TouchImageView) rootView.findViewById(ViewIds.iv_icon)).post(new FragmentRatioRunnable(this));
        if (fragment.getPosition() == 0) {
            Activity hostActivity = fragment.activity;
            // Any host other than a PictureEditorActivity becomes null, so the size report is
            // skipped.
            PictureEditorActivity editorActivity = (PictureEditorActivity) (hostActivity instanceof PictureEditorActivity ? hostActivity : null);
            if (editorActivity != null) {
                editorActivity.setFirstImageSize(fragment.getMSourceHeight(), fragment.getMSourceWidth());
            }
        }

        // Returning false lets Glide continue and set the drawable on the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
