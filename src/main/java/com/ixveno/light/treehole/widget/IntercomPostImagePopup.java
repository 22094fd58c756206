/*
 * show keeps the bitmap, puts it in the image view and centres the popup over the record
 * activity's window. Post writes that bitmap to a JPEG in the cache, returns the path,
 * isVideo=false and the pixel size as the activity's OK result, and finishes the activity. Retake
 * only dismisses, so the activity stays open.
 */
package com.ixveno.light.treehole.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

import com.ixveno.light.R;
import com.ixveno.light.treehole.intercom.IntercomRecordActivity;
import com.ixveno.lightlibrary.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the photo just taken; posting saves it and returns it to the wall picker, retaking closes
 * the preview.
 */
public class IntercomPostImagePopup extends BasePopupWindow {
    private final IntercomRecordActivity activity;
    /**
     * Set only by show, which has to run before post reads it.
     */
    private Bitmap bitmap;

    public IntercomPostImagePopup(IntercomRecordActivity activity) {
        super(activity);
        this.activity = activity;
        contentView.findViewById(R.id.tv_retake).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_post).setOnClickListener(v -> post());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popup_intercom_post_image;
    }

    public void show(Bitmap bitmap) {
        this.bitmap = bitmap;
        ((ImageView) contentView.findViewById(R.id.iv_image)).setImageBitmap(bitmap);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void post() {
        // The millisecond timestamp keeps file names apart between posts.
        File file = new File(activity.getCacheDir(), "intercom_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            BaseApplication.app.showToast("图片保存失败", false);
            return;
        }
        Intent data = new Intent()
                .putExtra("path", file.getAbsolutePath())
                .putExtra("isVideo", false)
                .putExtra("width", bitmap.getWidth())
                .putExtra("height", bitmap.getHeight());
        // The result is set before finish so that it reaches the activity's caller.
        activity.setResult(Activity.RESULT_OK, data);
        dismiss();
        activity.finish();
    }
}
