/*
 * Screen that lets the user frame an image and returns the cropped result. onCreate binds the
 * gesture image view, the crop overlay and two text buttons, links the overlay to the image, then
 * reads an ImageCropHelper parcel from the intent to set aspect, rounding and grid rules and to
 * load its URI with Glide. Select crops the current view into a bitmap, writes it to a new JPEG
 * file and returns the path under the "data" extra with RESULT_OK; cancel returns RESULT_CANCELED
 * with no data.
 */
package com.ixveno.lightlibrary.widget.avatar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alexvasilkov.gestures.commons.CropAreaView;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.FileUtil;

import java.io.File;

public class ImageCropActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 图片显示，裁剪选择操作
     */
    private GestureImageView cropImageView;
    /**
     * 中间裁剪区域表示
     */
    private CropAreaView cropArea;

    /**
     * 取消按钮
     */
    private TextView cancelText;
    /**
     * 确认选中按钮
     */
    private TextView selectText;
    /**
     * 等分次数
     */
    private int rulesCount = 2;


    private void saveCroppedAvatar() {
        File imageFile = FileUtil.createRandomJpegFile("avatar", this);
        Bitmap bitmap = cropImageView.crop();
        // The extra carries the path returned by saveBitmap2File.
        String newFilePath = FileUtil.saveBitmap2File(bitmap, imageFile.getAbsolutePath());
        Intent intent = new Intent();
        intent.putExtra("data", newFilePath);
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void parseIntent() {
        // With no helper under IMAGE_CROP_KEY nothing is loaded and the overlay keeps the defaults
        // from onCreate, including the 2x2 rules count.
        ImageCropHelper cropHelper = getIntent().getParcelableExtra("IMAGE_CROP_KEY");
        if (cropHelper != null) {
            cropArea.setAspect(cropHelper.getAspect());
            cropArea.setRounded(cropHelper.isRounded());
            cropArea.setRulesCount(cropHelper.getHorizontalRules(), cropHelper.getVerticalRules());
            Glide.with(this)
                    .load(cropHelper.getUri())
                    .fitCenter()
                    .listener(new CropLoadListener(this))
                    .into(cropImageView);
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();

        if (resId == ResourceIds.tv_crop_cancel) {
            //取消并退出
            this.setResult(Activity.RESULT_CANCELED);
            finish();

        } else if (resId == ResourceIds.tv_crop_select) {
            //保存裁剪图片，并退出返回
            saveCroppedAvatar();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.image_crop_screen);
        cropImageView = (GestureImageView) findViewById(ResourceIds.image_crop_viewer);
        cancelText = (TextView) findViewById(ResourceIds.tv_crop_cancel);
        selectText = (TextView) findViewById(ResourceIds.tv_crop_select);
        cancelText.setOnClickListener(ImageCropActivity.this);
        selectText.setOnClickListener(ImageCropActivity.this);

        cropArea = (CropAreaView) findViewById(ResourceIds.image_crop_area);
        // The overlay must be linked to the image view before parseIntent sets its aspect and
        // rules.
        cropArea.setImageView(cropImageView);
        cropArea.setRulesCount(rulesCount, rulesCount);

        //取消旋转操作
        cropImageView.getController().getSettings().setRestrictRotation(true);

        parseIntent();
    }

    @Override
    public String getTag() {
        return "图片裁剪";
    }
}
