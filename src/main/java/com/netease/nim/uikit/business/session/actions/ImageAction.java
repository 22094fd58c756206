/*
 * Starts the system content picker for images through the chat's activity. When the result reaches
 * onActivityResult, the chosen image is copied into the app cache and sent as an image message to
 * the container's session through its proxy. Nothing is sent when the pick is cancelled or the
 * copy fails.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * "图片": picks a picture from the gallery and sends it to the chat.
 */
public abstract class ImageAction extends BaseAction {
    /**
     * Request code of the pick; results with any other code are ignored here, so it must not clash
     * with other requests of the same activity.
     */
    public static final int REQUEST_PICK_IMAGE = 0x101;

    protected ImageAction() {
        super(R.drawable.nim_action_image, R.string.nim_action_image);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        getActivity().startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without a uri end here without any message.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = copyToCache(data.getData());
        if (file != null) {
            IMMessage message = MessageBuilder.createImageMessage(getContainer().account, getContainer().sessionType, file, file.getName());
            getContainer().proxy.sendMessage(message);
        }
    }

    /**
     * A copy of the picked picture in the app's cache, since the gallery's uri may not stay
     * readable; null if it cannot be read.
     */
    private File copyToCache(Uri uri) {
        // The millisecond timestamp keeps file names distinct between picks; the .jpg ending is
        // fixed whatever format was picked.
        File file = new File(getActivity().getCacheDir(), "nim_image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at end of stream; the try block closes
            // both streams, also when copying fails.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
