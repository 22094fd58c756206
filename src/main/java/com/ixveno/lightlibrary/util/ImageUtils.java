package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public class ImageUtils {

    /**
     * Only the image's size and type, read without decoding the pixels.
     */
    public static BitmapFactory.Options getOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    public static Bitmap getbitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The clockwise rotation recorded in the photo's EXIF data: 0, 90, 180 or 270.
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A copy of bitmap turned clockwise by degree.
     */
    public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The photo decoded and turned upright by its EXIF rotation; null when it cannot be decoded.
     */
    public static Bitmap getOrientationFixedBitmap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int degree = readPictureDegree(path);
        return bitmap == null || degree == 0 ? bitmap : rotaingImageView(degree, bitmap);
    }

    public static Drawable convertBitmap2Drawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Writes the bitmap as dir/fileName and returns that path, or null when writing fails.
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String fileName) {
        return FileUtil.saveBitmap2File(bitmap, dir + File.separator + fileName);
    }
}
