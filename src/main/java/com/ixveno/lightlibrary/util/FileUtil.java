package com.ixveno.lightlibrary.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * File helpers: saving bitmaps and bytes, copying, moving, naming and locating files.
 */
public class FileUtil {

    private static final Random random = new Random();

    public static boolean isSDCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Free space on external storage in MB.
     */
    public static long getSDFreeSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return statFs.getAvailableBytes() / 1024 / 1024;
    }

    /**
     * True for a path on this device, false for an http(s) address.
     */
    public static boolean isLocal(String url) {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://");
    }

    public static boolean checkFile(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * Deletes the file, or the folder with everything in it. True when nothing is left there.
     */
    public static boolean deleteFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete() || !file.exists();
    }

    public static boolean copyFile(String fromPath, String toPath) {
        try (InputStream in = new FileInputStream(fromPath)) {
            return writeStream(in, new File(toPath));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Moves the file into dir under the same name and returns the new path, or the old path when
     * the move fails.
     */
    public static String rename(String fromPath, String dir) {
        File from = new File(fromPath);
        File to = new File(dir, from.getName());
        to.getParentFile().mkdirs();
        if (from.renameTo(to)) {
            return to.getAbsolutePath();
        }
        if (copyFile(fromPath, to.getAbsolutePath())) {
            from.delete();
            return to.getAbsolutePath();
        }
        return fromPath;
    }

    public static String saveBitmap2File(Bitmap bitmap, String path) {
        return saveBitmap2File(bitmap, path, false);
    }

    /**
     * Writes the bitmap as JPEG (PNG when the path ends in .png) and returns the path, or null
     * when writing fails. recycle frees the bitmap afterwards.
     */
    public static String saveBitmap2File(Bitmap bitmap, String path, boolean recycle) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Saves the bitmap to tmpPath, then moves it into folder named by its MD5, so the same image
     * always gets the same file. Returns the final path, or null when saving fails.
     */
    public static String saveBitmap2MD5File(Bitmap bitmap, String tmpPath, String folder) {
        if (saveBitmap2File(bitmap, tmpPath) == null) {
            return null;
        }
        File tmp = new File(tmpPath);
        File target = new File(folder, Md5Utils.getFileMD5(tmp) + ".jpg");
        target.getParentFile().mkdirs();
        if (target.exists()) {
            target.delete();
        }
        return tmp.renameTo(target) ? target.getAbsolutePath() : tmp.getAbsolutePath();
    }

    /**
     * A new, empty JPEG file named prefix_time_random.jpg in the app's cache folder.
     */
    public static File createRandomJpegFile(String prefix, Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, prefix + "_" + System.currentTimeMillis() + "_" + random.nextInt(10000) + ".jpg");
        try {
            dir.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static boolean decoderBase64File(String base64, String savePath) {
        try {
            return writeBytes(Base64.decode(base64, Base64.DEFAULT), new File(savePath));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean convertBytes2File(Context context, byte[] bytes, String path) {
        return bytes != null && writeBytes(bytes, new File(path));
    }

    /**
     * A file name unique to the uploader and moment: id_time_random.
     */
    public static String genFileName(String id) {
        return id + "_" + System.currentTimeMillis() + "_" + random.nextInt(10000);
    }

    public static String genFileName(int id) {
        return genFileName(String.valueOf(id));
    }

    /**
     * The same uploader and content always give the same name: uid_md5 plus the file's
     * extension.
     */
    public static String getFileUniqueName(int uid, File file) {
        String md5 = Md5Utils.getFileMD5(file);
        if (md5.isEmpty()) {
            return genFileName(uid);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return uid + "_" + md5 + (dot > 0 ? name.substring(dot) : "");
    }

    /**
     * A content:// Uri for the file through the app's FileProvider from Android N on, a file:// Uri
     * before.
     */
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The file path behind a file:// or media content:// Uri, or null when it has none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean writeBytes(byte[] bytes, File file) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean writeStream(InputStream in, File file) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        }
    }
}
