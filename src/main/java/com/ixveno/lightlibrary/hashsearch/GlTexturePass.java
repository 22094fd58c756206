/*
 * Compiles a fixed vertex shader and a caller-supplied fragment body into one program. draw then
 * renders a full-screen quad that samples the input texture into an offscreen RGBA texture
 * attached to the pass's own framebuffer. That texture and framebuffer are created on the first
 * draw and rebuilt only when the size changes. Callers must construct the pass, call draw and then
 * unbind after each draw, and call release once. All GL objects belong to the context that was
 * current at construction.
 */
package com.ixveno.lightlibrary.hashsearch;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One GLES 2 pass that draws a 2D or OES texture, through a given fragment shader body, into an
 * offscreen texture of its own. Must be used on the thread that owns the GL context.
 */
final class GlTexturePass {

    /**
     * Positions go through uMVPMatrix. Texture coordinates go through uTexMatrix, and only xy is
     * passed on.
     */
    private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = uMVPMatrix * aPosition;\n"
            + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
            + "}\n";

    /**
     * Clip-space corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right,
     * two floats each.
     */
    private static final FloatBuffer VERTICES = floatBuffer(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
    /**
     * Texture coordinates in the same corner order, so (0,0) lands on the bottom-left of the
     * output.
     */
    private static final FloatBuffer TEX_COORDS = floatBuffer(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);

    private final int textureTarget;
    private final int program;
    private final int aPosition;
    private final int aTextureCoord;
    private final int uMVPMatrix;
    private final int uTexMatrix;
    private final int uParams;

    /**
     * The value 0 means no output is allocated. prepareOutput and deleteOutput both test
     * outputTexture for this.
     */
    private int framebuffer;
    private int outputTexture;
    private int outputWidth;
    private int outputHeight;

    /**
     * fragmentMain is the body of main(): it reads sTexture at vTextureCoord, may use the vec4
     * uParams, and writes gl_FragColor.
     */
    GlTexturePass(boolean oes, String fragmentMain) {
        // An OES input needs the external target both when binding and in the sampler type.
        textureTarget = oes ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        // The #extension directive must come before any other tokens of the shader, so it is
        // prepended ahead of the precision line.
        String fragment = (oes ? "#extension GL_OES_EGL_image_external : require\n" : "")
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + (oes ? "uniform samplerExternalOES sTexture;\n" : "uniform sampler2D sTexture;\n")
                + "uniform vec4 uParams;\n"
                + "void main() {\n" + fragmentMain + "\n}\n";
        program = GLES20.glCreateProgram();
        int vertexShader = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragment);
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // Shaders attached to a program are only marked for deletion here. They are freed when the
        // program is deleted, and the linked program keeps working.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // Looked up once. A name the fragment body never uses, such as uParams in a plain copy
        // shader, yields -1, and GL silently ignores uniform calls on -1.
        aPosition = GLES20.glGetAttribLocation(program, "aPosition");
        aTextureCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        uMVPMatrix = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        uTexMatrix = GLES20.glGetUniformLocation(program, "uTexMatrix");
        uParams = GLES20.glGetUniformLocation(program, "uParams");
    }

    /**
     * Draws textureId into the pass's own width x height texture and returns that texture's id.
     * The pass's framebuffer stays bound, so its pixels can be read; call unbind() afterwards.
     */
    int draw(int textureId, float[] texMatrix, float[] mvpMatrix, int width, int height, float[] params) {
        // Runs before binding because prepareOutput binds and then unbinds the framebuffer itself.
        prepareOutput(width, height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        // The viewport matches the output size, so the quad fills the whole texture.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glUniformMatrix4fv(uMVPMatrix, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(uTexMatrix, 1, false, texMatrix, 0);
        GLES20.glUniform4fv(uParams, 1, params, 0);
        GLES20.glEnableVertexAttribArray(aPosition);
        // Stride 8 is two floats of four bytes each, read from client-side direct buffers.
        GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 8, VERTICES);
        GLES20.glEnableVertexAttribArray(aTextureCoord);
        GLES20.glVertexAttribPointer(aTextureCoord, 2, GLES20.GL_FLOAT, false, 8, TEX_COORDS);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(aPosition);
        GLES20.glDisableVertexAttribArray(aTextureCoord);
        // Texture and program are unbound, but the framebuffer deliberately stays bound so that
        // glReadPixels can read the result.
        GLES20.glBindTexture(textureTarget, 0);
        GLES20.glUseProgram(0);
        return outputTexture;
    }

    /**
     * Restores the default framebuffer. If this is skipped, later drawing still goes into this
     * pass's texture.
     */
    void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Deletes the output first and then the program. The pass must not be drawn after this call.
     */
    void release() {
        deleteOutput();
        GLES20.glDeleteProgram(program);
    }

    private void prepareOutput(int width, int height) {
        // Reuses the output when the size matches. For example, repeated 720x1280 frames reuse it,
        // while a switch to 1280x720 deletes it and allocates anew.
        if (outputTexture != 0 && width == outputWidth && height == outputHeight) {
            return;
        }
        deleteOutput();
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        outputTexture = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture);
        // Passing null data allocates storage for width x height RGBA without initializing it. The
        // draw overwrites every pixel.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // In GLES 2, a texture whose size is not a power of two is complete only with
        // clamp-to-edge wrapping and non-mipmap filters, as set here.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glGenFramebuffers(1, ids, 0);
        framebuffer = ids[0];
        // Attaching requires the framebuffer to be bound. It is unbound right after, and draw
        // binds it again.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, outputTexture, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        outputWidth = width;
        outputHeight = height;
    }

    /**
     * The framebuffer goes together with its texture, and both ids are reset to 0 so the next
     * prepareOutput allocates again.
     */
    private void deleteOutput() {
        if (outputTexture != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
            GLES20.glDeleteTextures(1, new int[]{outputTexture}, 0);
            outputTexture = 0;
            framebuffer = 0;
        }
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer floatBuffer(float... values) {
        // GL reads client-side vertex arrays from native memory, so the buffer is direct and in
        // native order. Its position is reset to 0 so reading starts at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
