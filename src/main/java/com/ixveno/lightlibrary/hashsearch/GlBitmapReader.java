package com.ixveno.lightlibrary.hashsearch;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;

import com.ixveno.lightlibrary.util.ImageUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads a GL texture back into a Bitmap, on the GL thread.
 */
public class GlBitmapReader {

    public interface ReadBitmapListener {
        /**
         * capture and upload are handed through from glReadBitmap.
         */
        void onReadBitmapListener(Bitmap bitmap, boolean capture, boolean upload);
    }

    /**
     * Draws the texture (OES when oes is set) scaled to width x height, reads the pixels and hands
     * the upright bitmap to listener on this thread.
     */
    public static void glReadBitmap(int textureId, float[] texMatrix, float[] mvpMatrix, int width, int height, boolean oes,
                                    ReadBitmapListener listener, boolean capture, boolean upload) {
        GlTexturePass pass = new GlTexturePass(oes, "    gl_FragColor = texture2D(sTexture, vTextureCoord);");
        pass.draw(textureId, texMatrix, mvpMatrix, width, height, new float[4]);
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        pass.unbind();
        pass.release();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixels.rewind();
        bitmap.copyPixelsFromBuffer(pixels);
        // GL rows start at the bottom, so the image is flipped upright.
        Matrix flip = new Matrix();
        flip.preScale(1f, -1f);
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, width, height, flip, false);
        bitmap.recycle();
        if (listener != null) {
            listener.onReadBitmapListener(upright, capture, upload);
        }
    }

    /**
     * Writes the bitmap as dir/fileName and returns that path, or null when writing fails.
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String fileName) {
        return ImageUtils.saveBitmap(bitmap, dir, fileName);
    }
}
