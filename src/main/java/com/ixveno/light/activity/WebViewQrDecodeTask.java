/*
 * Reads a bitmap from imagePath and turns its pixels into luminance data for ZXing's QRCodeReader.
 * The decode result is stored in the WebViewActivity's qrResult field, which the success step
 * reads. One of three popup runnables is then posted through MainThreadUtils, depending on where
 * the work stopped. If the bitmap is null, none of them is posted.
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

// Decodes a QR code from the image and shows the save popup on the main thread.
class WebViewQrDecodeTask implements Runnable {
    final WebViewActivity activity;
    final String imagePath;

    WebViewQrDecodeTask(WebViewActivity webViewActivity, String str) {
        this.activity = webViewActivity;
        this.imagePath = str;
    }

    @Override
    public void run() {
        try {
            Hashtable hashtable = new Hashtable();
            // This hint tells the decoder to read the encoded text as UTF-8.
            hashtable.put(DecodeHintType.CHARACTER_SET, "utf-8");
            Bitmap bitmap = ImageUtils.getbitmap(this.imagePath);
            // A null bitmap ends the task with nothing posted, so no popup appears.
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The array holds one int per pixel; for example, a 1080x1920 image needs
                // 2,073,600 ints, about 8 MB.
                int[] iArr = new int[(width * height)];
                bitmap.getPixels(iArr, 0, width, 0, 0, width, height);
                RGBLuminanceSource luminanceSource = new RGBLuminanceSource(width, height, iArr);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
                QRCodeReader reader = new QRCodeReader();
                try {
                    // qrResult is cleared first, so a decode that throws leaves it null instead of
                    // holding an earlier image's result.
                    this.activity.qrResult = null;
                    this.activity.qrResult = reader.decode(binaryBitmap, hashtable);
                    MainThreadUtils.post(new QrDecodeSuccessRunnable(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure inside the decode step posts QrDecodeErrorRunnable.
                    MainThreadUtils.post(new QrDecodeErrorRunnable(this));
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // Failures outside the decode step, such as loading the bitmap or reading its pixels,
            // post QrImageErrorRunnable instead.
            MainThreadUtils.post(new QrImageErrorRunnable(this));
        }
    }
}
