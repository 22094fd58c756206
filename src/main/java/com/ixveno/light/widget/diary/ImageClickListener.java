/*
 * Opens the owning DiaryImageView's photo gallery at index 0 when its single image is clicked, via
 * NoDoubleClickListener's onNoDoubleClick hook.
 */
package com.ixveno.light.widget.diary;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

// 单张图片点击事件处理
class ImageClickListener extends NoDoubleClickListener {
    final DiaryImageView imageView;

    ImageClickListener(DiaryImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // 点击单张图片：跳相册
        imageView.openPhotoGallery(0);
    }
}
