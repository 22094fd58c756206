/*
 * Each path is handled in turn by compress, which checks the file size, decodes at a power-of-two
 * sample size and writes a JPEG at quality 80 to the target directory or the app cache. The
 * returned list keeps the order of the input paths and holds the original file wherever no new one
 * was written.
 */
package com.ixveno.light.post.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnRenameListener;

/**
 * Shrinks pictures before upload: ImageLoader.with(context).ignoreBy(kb).setTargetDir(dir)
 * .load(paths).get(). A picture is scaled down by powers of two until its longer side is at most
 * 1920 px and written again as a JPEG; pictures of at most ignoreBy KB are kept as they are.
 */
public final class ImageLoader {
    private static final int MAX_SIDE = 1920;

    private ImageLoader() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        /**
         * With this default, files of 102400 bytes or less are returned as they are.
         */
        private int ignoreByKb = 100;
        private String targetDir;
        private List<String> paths = new ArrayList<>();
        private OnRenameListener renameListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder load(List<String> paths) {
            this.paths = paths;
            return this;
        }

        public Builder setRenameListener(OnRenameListener renameListener) {
            this.renameListener = renameListener;
            return this;
        }

        /**
         * Stops at the first IOException, so one failing path loses the results for all of the
         * paths.
         */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(compress(path));
            }
            return files;
        }

        /**
         * The picture decoded at a reduced size, as compress would write it.
         */
        public Bitmap getBitmap(String path) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            // For example, a 4000x3000 picture gets sample 4 and decodes to about 1000x750.
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
            return BitmapFactory.decodeFile(path, options);
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            // The comparison is in bytes: with ignoreBy(100), a 102400-byte file is kept and a
            // 102401-byte file is compressed.
            if (source.length() <= ignoreByKb * 1024L) {
                return source;
            }
            Bitmap bitmap = getBitmap(path);
            // A file that BitmapFactory cannot decode gives null, and the original file is
            // returned unchanged.
            if (bitmap == null) {
                return source;
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // A name from the listener is used as given, with no .jpg added; otherwise the name is
            // the current millis, an underscore, a number from 0 to 999 and .jpg.
            String name = renameListener != null ? renameListener.rename(path)
                    : System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg";
            File target = new File(dir, name);
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                // The bitmap is recycled even if writing fails, because nothing uses it after this
                // method.
                bitmap.recycle();
            }
            return target;
        }

        private static int sampleSize(int width, int height) {
            int sample = 1;
            // The check uses integer division: for a longer side of 3841, 3841/2 = 1920 is not
            // over the limit, so the sample stays 2.
            while (Math.max(width, height) / sample > MAX_SIDE) {
                sample *= 2;
            }
            return sample;
        }
    }
}
