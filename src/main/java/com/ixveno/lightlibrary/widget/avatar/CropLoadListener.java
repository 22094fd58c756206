/*
 * Glide listener for the crop screen's image load that adds no handling: both callbacks return
 * false, which tells Glide the event is not consumed, so Glide still puts the loaded drawable into
 * the target or applies its own failure handling.
 */
package com.ixveno.lightlibrary.widget.avatar;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CropLoadListener implements RequestListener<Drawable> {
	final ImageCropActivity activity;

	CropLoadListener(ImageCropActivity activity) {
		this.activity = activity;
	}

	@Override public boolean onLoadFailed(@Nullable GlideException e, Object model,
	                                      Target<Drawable> target,
	                                      boolean isFirstResource) {
		return false;
	}

	@Override
	public boolean onResourceReady(Drawable resource, Object model,
	                               Target<Drawable> target, DataSource dataSource,
	                               boolean isFirstResource) {
		return false;
	}
}
