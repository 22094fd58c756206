/*
 * Sits in the engine's texture pipeline. Each frame's texture is passed through the manager's
 * beautyProcessor, and the texture id it returns goes back to the engine. When the manager's
 * capturing or uploading flag is set, the processed frame is also read into a bitmap for
 * manager.readBitmapListener. The texture create and destroy callbacks forward to the processor's
 * surface setup and teardown.
 */
package com.ixveno.light.rtc;

import android.opengl.Matrix;

import com.ixveno.lightlibrary.hashsearch.GlBitmapReader;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

class TextureListener implements ALI_RTC_INTERFACE.AliTextureObserver {

    final AliRtcManager manager;

    TextureListener(AliRtcManager manager) {
        this.manager = manager;
    }

    @Override
    public int onTexture(String userId, int textureId, int width, int height,
                                     int streamtype, int skipType, long dts_us) {
        float[] verticalFlipMatrix = new float[16];
        textureId = manager.beautyProcessor.onDrawFrameBeautify (textureId, width, height);
        Matrix.setIdentityM (verticalFlipMatrix, 0);
        float[] readBitmapTransformMatrix = new float[16];
        Matrix.setIdentityM (readBitmapTransformMatrix, 0);
        // The flags are one-shot: their values are copied and then cleared, so only this frame is
        // read, and the copies tell the reader which request it serves.
        if (manager.capturing || manager.uploading) {
            boolean capturing = manager.capturing;
            boolean uploading = manager.uploading;
            if (capturing) manager.capturing = false;
            if (uploading) manager.uploading = false;
            // Reads at a fixed 960 by 540, whatever the frame's width and height, with both
            // matrices left as identity.
            GlBitmapReader.glReadBitmap (textureId, verticalFlipMatrix, readBitmapTransformMatrix,960,540,false, manager.readBitmapListener, capturing, uploading);
        }
        return textureId;
    }

    @Override
    public void onTextureCreate(String userId, long srcId) {
        manager.beautyProcessor.onSurfaceCreated();
    }

    @Override
    public void onTextureDestroy(String userId) {
        manager.beautyProcessor.onSurfaceDestroyed ();
    }



}
