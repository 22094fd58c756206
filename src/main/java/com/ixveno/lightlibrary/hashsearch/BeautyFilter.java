package com.ixveno.lightlibrary.hashsearch;

import android.content.Context;
import android.opengl.Matrix;

/**
 * Skin beautifying for camera textures: smoothing (blur level) and brightening (colour level),
 * done by one GL shader pass. Its methods run on the GL thread of the camera texture.
 */
public class BeautyFilter {

    private static final String BEAUTY_SHADER = "    vec4 color = texture2D(sTexture, vTextureCoord);\n"
            + "    vec2 step = uParams.zw;\n"
            + "    vec4 sum = color;\n"
            + "    sum += texture2D(sTexture, vTextureCoord + vec2(step.x, 0.0));\n"
            + "    sum += texture2D(sTexture, vTextureCoord - vec2(step.x, 0.0));\n"
            + "    sum += texture2D(sTexture, vTextureCoord + vec2(0.0, step.y));\n"
            + "    sum += texture2D(sTexture, vTextureCoord - vec2(0.0, step.y));\n"
            + "    vec3 smoothed = mix(color.rgb, sum.rgb / 5.0, uParams.x);\n"
            + "    gl_FragColor = vec4(mix(smoothed, vec3(1.0), uParams.y * 0.15), color.a);";

    private static final float[] IDENTITY = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY, 0);
    }

    private final boolean oesInput;
    private GlTexturePass pass;
    private float blurLevel;
    private float colorLevel;

    private BeautyFilter(boolean oesInput) {
        this.oesInput = oesInput;
    }

    /**
     * Nothing is loaded up front: the shader is built per GL context in onSurfaceCreated.
     */
    public static void initFURenderer(Context context) {
    }

    /**
     * Smoothing strength, 0 (off) to 1.
     */
    public void onBlurLevelSelected(float level) {
        blurLevel = Math.max(0f, Math.min(1f, level));
    }

    /**
     * Brightening strength, 0 (off) to 1.
     */
    public void onColorLevelSelected(float level) {
        colorLevel = Math.max(0f, Math.min(1f, level));
    }

    public void onSurfaceCreated() {
        pass = new GlTexturePass(oesInput, BEAUTY_SHADER);
    }

    /**
     * Returns the id of the beautified texture, or the input when the filter has no surface yet.
     */
    public int onDrawFrameBeautify(int textureId, int width, int height) {
        if (pass == null || width <= 0 || height <= 0) {
            return textureId;
        }
        float[] params = {blurLevel, colorLevel, 2f / width, 2f / height};
        int output = pass.draw(textureId, IDENTITY, IDENTITY, width, height, params);
        pass.unbind();
        return output;
    }

    public void onSurfaceDestroyed() {
        if (pass != null) {
            pass.release();
            pass = null;
        }
    }

    public static class Builder {
        private int inputTextureType;

        public Builder(Context context) {
        }

        /**
         * 0 for a GL_TEXTURE_2D input, 1 for an external OES (camera) texture.
         */
        public Builder inputTextureType(int type) {
            inputTextureType = type;
            return this;
        }

        public BeautyFilter build() {
            return new BeautyFilter(inputTextureType == 1);
        }
    }
}
