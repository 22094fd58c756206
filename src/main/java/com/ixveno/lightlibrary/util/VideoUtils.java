/*
 * Helpers for media on the device: they read a video's duration and a cover frame through
 * MediaMetadataRetriever, find or insert MediaStore video rows, and decode the first audio track
 * with MediaExtractor and MediaCodec. getVideoUriByPath joins findVideoUri and
 * insertVideoIntoSystemDb, reusing an existing row when one exists. refreshSystemGallery builds
 * its row through buildVideoValues and mimeTypeFor, inserts it, and then hands the file to
 * MediaScanner. Each retriever is released through releaseRetriever in a finally block, so it is
 * freed even when setDataSource fails.
 */
package com.ixveno.lightlibrary.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ixveno.lightlibrary.BaseApplication;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class VideoUtils {

    /**
     * 根据视频路径获取视频的Uri
     *
     * @param context
     * @param path
     * @return 未找到时返回null
     */
    private static Uri findVideoUri(Context context, String path) {
        // Looks for a row whose DATA column equals the exact path; only the _ID of the first match
        // is used.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.Video.Media.DATA + "= ?",
                new String[]{path},
                null);
        Uri uri = null;
        // With no match the cursor is empty and uri stays null, which callers treat as "not yet in
        // the store".
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    cursor.getLong(cursor
                            .getColumnIndex(MediaStore.Video.Media._ID)));
        }
        cursor.close();
        return uri;
    }

    public static long getDuration(final String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String durationStr;
        try {
            mmr.setDataSource(videoPath);
            durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            releaseRetriever(mmr);
        }
        // The duration metadata is milliseconds held as text, so "5230" gives 5230; a missing
        // value makes Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(durationStr);
    }

    /**
     * 根据视频路径获得视频第一帧作为封面
     *
     * @param path 视频文件路径
     * @return Bitmap
     */
    public static Bitmap getFirstFrame(String path) {
        // A null or empty path returns null before any retriever is created.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Both http and https sources use the header-map overload with an empty map; anything
            // else is treated as a local file path.
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap());
            } else {
                retriever.setDataSource(path);
            }
            // The no-argument call lets the retriever pick a representative frame, and it can
            // return null.
            return retriever.getFrameAtTime();
        } finally {
            releaseRetriever(retriever);
        }
    }

    /**
     * 将路径参数传来的视频文件的Uri导入到系统多媒体数据库中
     *
     * @param path    视频文件路径
     * @param context 上下文
     * @return 添加到数据库后的Uri
     */
    public static Uri getVideoUriByPath(Context context, String path) {
        Uri uri = findVideoUri(context, path);
        File file = new File(path);
        // An existing row wins; otherwise a new row is inserted with the file name used as both
        // title and description.
        return uri != null ? uri : insertVideoIntoSystemDb(path, file.getName(), file.getName(), context);
    }

    /**
     * 解码文件中第一条音轨的全部数据
     *
     * @param path
     */
    public static void getVolumeWave(String path) {
        MediaCodec mediaCodec = null;
        MediaExtractor mediaExtractor = null;
        try {
            mediaExtractor = new MediaExtractor();
            // 通过path获取数据源
            mediaExtractor.setDataSource(path);
            // 获取轨道数量
            int count = mediaExtractor.getTrackCount();
            // 遍历当前轨道
            for (int i = 0; i < count; i++) {
                // 获取每个轨道对应的输出格式
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);
                // 得到具体的对应类型
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                // 找到第一条音轨后开始使用mediaCodec解码
                if (mime.startsWith("audio")) {
                    // 选择当前轨道
                    mediaExtractor.selectTrack(i);
                    // 获取当前解码器
                    mediaCodec = MediaCodec.createDecoderByType(mime);
                    // 配置解码器
                    mediaCodec.configure(trackFormat, null, null, 0);
                    // Only the first audio track is selected and configured; later audio tracks
                    // are ignored.
                    break;
                }
            }
            // When there is no audio track there is no decoder, so the method returns early and
            // the finally block still releases the extractor.
            if (mediaCodec == null) {
                return;
            }
            // The input and output buffer arrays are fetched once, after start(), and indexed by
            // the values the dequeue calls return.
            mediaCodec.start();
            ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
            ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // 开始解码
            boolean sawOutputEOS = false;
            boolean sawInputEOS = false;

            while (!sawOutputEOS) {
                // 从输入队列取出可用空间
                int inputIndex = sawInputEOS ? -1 : mediaCodec.dequeueInputBuffer(10 * 1000);
                if (inputIndex >= 0) {
                    ByteBuffer inputBuffer = inputBuffers[inputIndex];
                    // 把指定通道中的数据按偏移量读取到ByteBuffer中：sampleSize 就是此次读取的数据大小
                    int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);

                    // 将当前帧有效数据放入到输入队列中
                    if (sampleSize < 0) {
                        // A negative sample size means the extractor has run out, so an empty
                        // buffer carrying the end-of-stream flag is queued exactly once.
                        mediaCodec.queueInputBuffer(inputIndex, 0, 0, 0,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        sawInputEOS = true;
                    } else {
                        mediaCodec.queueInputBuffer(inputIndex, 0, sampleSize,
                                mediaExtractor.getSampleTime(), 0);
                        // 取下一帧
                        mediaExtractor.advance();
                    }
                }

                // 获取可用的已经解码的输出队列，如果没有立即返回，可以传入一个时间，实现类似于阻塞的效果
                int index = mediaCodec.dequeueOutputBuffer(bufferInfo, 10 * 1000);
                // 当返回正常时，将解码的数据就保存在bufferInfo中
                if (index >= 0) {
                    // 获取index处的解码后数据
                    ByteBuffer outputBuffer = outputBuffers[index];
                    // The copy length is the size the codec reported for this output buffer.
                    byte[] bytes = new byte[bufferInfo.size];
                    // 将数据传入bytes
                    outputBuffer.get(bytes);
                    // 用完之后释放资源
                    mediaCodec.releaseOutputBuffer(index, false);

                    // The loop ends only when the decoder passes the end-of-stream flag through;
                    // negative indices, such as a timeout, simply go round again.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        sawOutputEOS = true;
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            // Any exception, including a track with no MIME type or a failure to create the
            // decoder, is swallowed, and whatever was created is released here.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
        }
    }

    /**
     * 将视频文件的Uri导入到系统多媒体数据库中
     *
     * @param path        视频路径
     * @param title       视频名
     * @param discription 描述
     * @param context     上下文
     * @return
     */
    public static Uri insertVideoIntoSystemDb(String path, String title, String discription, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, title);
        values.put(MediaStore.Video.Media.DESCRIPTION, discription);
        // The MIME type is always video/mp4, whatever the file's extension.
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATA, path);
        ContentResolver contentResolver = context.getContentResolver();
        //返回插入视频文件路径，可以直接用于设置视频缩略图使用
        return contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 刷新系统相册
     *
     * @param path 视频文件
     */
    public static void refreshSystemGallery(File path) {
        // Each call inserts a new row without looking for an existing one, unlike
        // getVideoUriByPath.
        ContentResolver resolver = BaseApplication.app.getApplicationContext().getContentResolver();
        // The value is in seconds; the date taken column receives it in milliseconds.
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        ContentValues values = buildVideoValues(path, currentTimeSeconds);
        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The scan gets the absolute path and a fixed video/mp4 type, even when the inserted row
        // was given video/3gpp.
        MediaScanner.scanFile(path.getAbsolutePath(), "video/mp4");
    }

    /**
     * 刷新系统相册其中的一部分参数
     *
     * @param path
     * @param currentTimeSeconds
     * @return
     */
    private static ContentValues buildVideoValues(File path, long currentTimeSeconds) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, path.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, path.getName());
        // The type comes from the path suffix, so a .3gp file is stored as video/3gpp.
        String mimeType = mimeTypeFor(path.getPath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // DATE_TAKEN is in milliseconds while the added and modified columns stay in seconds, so 5
        // seconds is stored as 5000 here.
        values.put(MediaStore.Video.Media.DATE_TAKEN, currentTimeSeconds * 1000L);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, currentTimeSeconds);
        values.put(MediaStore.Video.Media.DATE_ADDED, currentTimeSeconds);
        values.put(MediaStore.MediaColumns.DATA, path.getAbsolutePath());
        // File.length() gives the size in bytes, or 0 when the file does not exist.
        values.put(MediaStore.MediaColumns.SIZE, path.length());
        return values;
    }

    /**
     * 获得一个视频文件在某一帧的截图
     *
     * @param context
     * @param uri     文件uri
     * @return
     */
    public static Bitmap getFirstFrame(Context context, Uri uri) {
        // Reads the video through the context for the given Uri, with the same frame choice and
        // release as the path overload.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(context, uri);
            return media.getFrameAtTime();
        } finally {
            releaseRetriever(media);
        }
    }

    /**
     * Wraps release so that callers' finally blocks need no try of their own; an IOException from
     * release is dropped.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release(); // declares IOException since API 29
        } catch (java.io.IOException ignored) {
        }
    }

    private static String mimeTypeFor(String absolutePath) {
        // Matching ignores case and needs no dot: "CLIP.MP4" gives video/mp4, "a.3GP" gives
        // video/3gpp, and anything else falls back to video/mp4.
        absolutePath = absolutePath.toLowerCase();
        String mimeType;
        // Only a 3gp ending changes the result; this branch and the fallback produce the same
        // type.
        if (absolutePath.endsWith("mp4") || absolutePath.endsWith("mpeg4")) {
            mimeType = "video/mp4";
        } else if (absolutePath.endsWith("3gp")) {
            mimeType = "video/3gpp";
        } else {
            mimeType = "video/mp4";
        }
        return mimeType;
    }
}
