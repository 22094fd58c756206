/*
 * Debounced handler for the back and upload buttons that acts on whichever child fragment is
 * currently shown. Back from the crop or video edit fragment returns to the gallery. Upload first
 * checks the network, then asks the crop fragment to crop or the video fragment to compile,
 * passing callbacks that hand the result to the fragment's upload listener.
 */
package com.ixveno.light.treehole.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixveno.light.R;
import com.ixveno.light.vlog.mediaalbum.fragments.CropImageFragment;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class BottomBarClickListener extends DebouncedClickListener {
    final ClickListenerProvider provider;

    public void onNoDoubleClick(View view) {
        // A null view gives a null id, which matches neither branch, so the click is ignored.
        Integer viewId = view != null ? view.getId() : null;
        Fragment current;
        if (viewId != null && viewId == R.id.iv_back) {
            current = this.provider.fragment.currentFragment;
            if (current instanceof CropImageFragment) {
                // The crop view's drawable is cleared before leaving it, while the video edit case
                // only switches.
                this.provider.fragment.getCropFragment().clearDrawable();
                this.provider.fragment.switchFragment(this.provider.fragment.FRAGMENT_GALLERY_CODE);
            } else if (current instanceof VideoEditFragment) {
                this.provider.fragment.switchFragment(this.provider.fragment.FRAGMENT_GALLERY_CODE);
            }

        } else if (viewId != null && viewId == R.id.tv_up_wall) {
            // Without a network the upload is refused with a toast, and no crop or compile is
            // started.
            if (!SystemUtils.isNetworkAvailable()) {
                BaseApplication.app.showToast("上传失败，请检查当前网络状态后重试",false);

            } else {
                current = this.provider.fragment.currentFragment;
                if (current instanceof CropImageFragment) {
                    this.provider.fragment.getCropFragment()
                            .crop(new CropUploadCallback(this));
                } else if (current instanceof VideoEditFragment) {
                    this.provider.fragment.getVideoEditFragment()
                            .compileVideo(new VideoUploadCallback(this));
                }

            }
        }
    }

    BottomBarClickListener(ClickListenerProvider provider) {
        this.provider = provider;
    }
}
