/*
 * Runs inside the engine's texture pre-processing for the local camera. onTextureCreate and
 * onTextureDestroy set up and release the BeautyFilter's GL surface. onTexture beautifies each
 * frame and returns the new texture to the engine. setupLocalVideo creates beautyFilter before
 * registering this observer, and every callback depends on that.
 */
package com.ixveno.lightlibrary.util.alirtc;

import android.opengl.Matrix;

import com.ixveno.lightlibrary.hashsearch.GlBitmapReader;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

class TextureObserver implements ALI_RTC_INTERFACE.AliTextureObserver{

    final AliRtcLiveManager manager;

    TextureObserver(AliRtcLiveManager manager){
        this.manager=manager;
    }
    @Override
    public void onTextureCreate(String source, long timestamp) {
        manager.beautyFilter.onSurfaceCreated();
    }

    @Override
    public int onTexture(String source, int texture, int width, int height, int rotation, int mirror, long timestamp) {
        // The beautified texture id, not the input one, is what the engine receives from this
        // method.
        int output = manager.beautyFilter.onDrawFrameBeautify(texture, width, height);

        // Both matrices stay identity and are built on every frame only to be passed to the
        // read-back call.
        float []transform = new float[16];
        Matrix.setIdentityM(transform, 0);

        float []worldTransform = new float[16];
        Matrix.setIdentityM(worldTransform, 0);

        // Read back a single frame when a capture or upload was requested, then clear the flags
        if(manager.capture||manager.upload){
            // The flags are copied before being cleared so the read-back still knows whether it
            // serves a capture, an upload or both.
            boolean save = manager.capture;
            boolean isUpload = manager.upload;
            manager.capture = false;
            manager.upload = false;
            GlBitmapReader.glReadBitmap(output, transform, worldTransform, 960, 540, false, manager.readBitmapListener,save,isUpload);
        }
        return output;
    }

    @Override
    public void onTextureDestroy(String source) {
        manager.beautyFilter.onSurfaceDestroyed();
    }
}
