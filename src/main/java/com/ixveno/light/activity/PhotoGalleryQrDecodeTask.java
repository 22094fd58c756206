/*
 * Captures the gallery screen, tries to read a QR code from it with ZXing, and posts a popup task
 * to the activity handler. A decoded result is kept in activity.qrResult before its popup is
 * posted. A failed decode, a null capture and a failure during capture each post a different task.
 * The bitmap is recycled after decoding, whether decoding worked or not.
 */
package com.ixveno.light.activity;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;

import java.util.Hashtable;

class PhotoGalleryQrDecodeTask implements Runnable {
    final PhotoGalleryActivity activity;
    PhotoGalleryQrDecodeTask(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = activity.captureScreen();
            if (bitmap != null) {
                try {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // One int per pixel: a 1080 by 1920 capture needs 2,073,600 entries.
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                    QRCodeReader reader = new QRCodeReader();
                    Hashtable<DecodeHintType, String> hashtable = new Hashtable<DecodeHintType, String>();
                    hashtable.put(DecodeHintType.CHARACTER_SET, "utf-8");
                    // Cleared first, so a failed decode leaves null and not an earlier result.
                    activity.qrResult = null;
                    activity.qrResult = reader.decode(binaryBitmap, hashtable);
                    activity.handler.post(new PhotoGalleryPopupWithStateTask(this));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    activity.handler.post(new PhotoGalleryPopupTask(this));
                } finally {
                    if (bitmap != null && !bitmap.isRecycled())
                        bitmap.recycle();
                }
                // Skips the null-capture popup below.
                return;
            }
            activity.handler.post(new PhotoGalleryPopupShowTask(this));
        } catch (Exception exception) {
            exception.printStackTrace();
            activity.handler.post(new PopupShowTask(this));
        }
    }
}
