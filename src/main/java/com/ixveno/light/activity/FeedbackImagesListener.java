/*
 * Handles add and delete taps in ProtectSuggestActivity's feedback image grid, working directly on
 * the activity's hasSelectedImages and showImages lists. Deleting rebuilds showImages from the
 * selected images and then pushes the new list to the adapter. While fewer than three images
 * remain, an empty ImageItem is appended after them. Adding opens a Matisse picker whose limit
 * keeps the total at three. Results come back through request code 65535.
 */
package com.ixveno.light.activity;

import android.content.pm.ActivityInfo;
import com.ixveno.light.adapter.FeedbackImagesAdapter;
import com.ixveno.light.bean.ImageItem;
import com.ixveno.light.matisse.internal.entity.CaptureStrategy;
import com.ixveno.light.picker.ImageSizeFilter;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.matisse.SelectionCreator;
import com.ixveno.light.picker.engine.impl.GlideImageEngine;
import com.ixveno.lightlibrary.util.ScreenUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class FeedbackImagesListener implements FeedbackImagesAdapter.ImageActionListener {
    final ProtectSuggestActivity activity;

    FeedbackImagesListener(ProtectSuggestActivity protectSuggestActivity) {
        this.activity = protectSuggestActivity;
    }

    @Override
    public final void onDelete(int i) {
        this.activity.hasSelectedImages.remove(i);
        // showImages is replaced with a new list rather than cleared, so the adapter is handed a
        // fresh list by setList below.
        this.activity.showImages = new ArrayList();
        // Three is the limit. Below it, the trailing empty ImageItem fills the extra tile; for
        // example, deleting one of three images leaves two images plus the empty item.
        if (this.activity.hasSelectedImages.size() >= 3) {
            this.activity.showImages.addAll(this.activity.hasSelectedImages);
        } else {
            this.activity.showImages.addAll(this.activity.hasSelectedImages);
            this.activity.showImages.add(new ImageItem());
        }
        this.activity.getFeedbackImagesAdapter().setList(this.activity.showImages);
        this.activity.getFeedbackImagesAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onAdd() {
        SelectionCreator selectionCreator = Matisse.from(this.activity).choose(MimeType.ofAll(), false).isPostDiary(false).countable(true).capture(true).captureStrategy(new CaptureStrategy(true, "com.ixveno.light.fileprovider"));
        // Counted against showImages, which may end with the empty item. For example, two images
        // plus the empty item give 3 - 3 = 0, which the placeholder check below raises to 1.
        int maxSelectable = 3 - this.activity.showImages.size();
        // last() requires showImages to be non-empty. onDelete keeps it non-empty because it
        // either holds three images or ends with the empty item.
        CharSequence lastImagePath = ((ImageItem) CollectionsKt.last(this.activity.showImages)).getImagePath();
        // the trailing placeholder item without a path is not a selected image
        int placeholderSlot = (lastImagePath == null || lastImagePath.length() == 0) ? 1 : 0;
        selectionCreator.maxSelectable(maxSelectable + placeholderSlot).addFilter(new ImageSizeFilter(320, 320, 5242880)).gridExpectedSize((int) ScreenUtils.dp2px(94.0f)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f).imageEngine(new GlideImageEngine()).setOnSelectedListener(EmptyPathSelectListener.INSTANCE).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).setOnCheckedListener(EmptyCheckListener.INSTANCE).forResult(65535);
    }
}
