/*
 * Decodes a QR code from an image file on whatever thread runs it and stores the result on the web
 * view activity. It then posts one of three follow-up tasks to the main thread, depending on where
 * it stopped: a successful decode, a failed decode, or an earlier exception such as one thrown
 * while reading the image. If the bitmap comes back null, nothing is posted at all.
 */
package com.ixveno.light.activity;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixveno.lightlibrary.util.ImageUtils;
import com.ixveno.lightlibrary.util.MainThreadUtils;

import java.util.Hashtable;

class QrDecodeTask implements Runnable {
    final CommonWebViewActivity activity;
    final String imagePath;

    QrDecodeTask(CommonWebViewActivity CommonWebViewActivity, String str) {
        this.activity = CommonWebViewActivity;
        this.imagePath = str;
    }

    @Override
    public void run() {
        try {
            Hashtable decodeHints = new Hashtable();
            // Tells the reader to interpret byte-mode content as UTF-8.
            decodeHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            Bitmap bitmap = ImageUtils.getbitmap(this.imagePath);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height2 = bitmap.getHeight();
                // Pixel count for the ARGB buffer. For a 1080x1920 image this is 2,073,600 ints,
                // filled row by row with a stride equal to the width.
                int i = width * height2;
                int[] iArr = new int[i];
                bitmap.getPixels(iArr, 0, width, 0, 0, width, height2);
                RGBLuminanceSource source = new RGBLuminanceSource(width, height2, iArr);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                QRCodeReader reader = new QRCodeReader();
                try {
                    // Cleared first so that a failed decode leaves qrResult null rather than
                    // holding a result from an earlier image.
                    this.activity.qrResult = null;
                    this.activity.qrResult = reader.decode(binaryBitmap, decodeHints);
                    MainThreadUtils.post(new WebPopupWithStateTask(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    MainThreadUtils.post(new WebPopupTask(this));
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            MainThreadUtils.post(new WebPopupShowTask(this));
        }
    }
}
