/*
 * Starts the system camera with a new JPEG file as its output and remembers that file's path and
 * content Uri for the caller to read once the result comes back. The CheckResult strategy must be
 * set before dispatch: its reason is the FileProvider authority, valid chooses the public pictures
 * folder over the app's own, and detail is an optional sub-folder. If no camera app exists or the
 * file cannot be made, dispatch returns without starting anything and leaves the previous path and
 * Uri as they were.
 */
package com.ixveno.light.media.internal.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ixveno.light.matisse.internal.entity.CheckResult;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the camera app into a new JPEG file shared through the capture strategy's
 * FileProvider authority: in the public pictures folder when the strategy says so, otherwise in
 * the app's own pictures folder, under the strategy's sub-folder if it has one.
 */
public class CameraCapturer {
    private final Activity activity;
    /**
     * Read by both dispatchCaptureIntent and createImageFile, so it has to be set before the first
     * capture.
     */
    private CheckResult captureStrategy;
    private Uri currentPhotoUri;
    private String currentPhotoPath;

    public CameraCapturer(Activity activity) {
        this.activity = activity;
    }

    public void setCaptureStrategy(CheckResult captureStrategy) {
        this.captureStrategy = captureStrategy;
    }

    public void dispatchCaptureIntent(Activity caller, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can take the photo, the request is dropped without notice.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return;
        }
        File photoFile;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Both are stored before launching, because the camera writes to the file and returns no
        // path of its own.
        currentPhotoPath = photoFile.getAbsolutePath();
        currentPhotoUri = FileProvider.getUriForFile(activity, captureStrategy.reason, photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
        // The flags let the camera app write to, and read, the file behind the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        caller.startActivityForResult(intent, requestCode);
    }

    private File createImageFile() throws IOException {
        // The name has one-second precision, so two captures in the same second share a file name.
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File dir = captureStrategy.valid
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (captureStrategy.detail != null) {
            dir = new File(dir, captureStrategy.detail);
        }
        // Folders are created on demand; a failure becomes an IOException that dispatch catches.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        // An existing file of the same name is reused rather than treated as an error.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    /**
     * Null until a dispatch has created a file.
     */
    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
