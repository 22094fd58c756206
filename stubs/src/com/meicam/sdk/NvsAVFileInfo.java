// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: what a media file
// holds, read with Android's own MediaMetadataRetriever (or BitmapFactory for still images). The
// recordings of this stand-in's camera, MP4 files whose header tells their length and picture size
// and which hold no samples, are read from that header.
package com.meicam.sdk;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class NvsAVFileInfo {
    private static final int TIMESCALE = 1000;
    private static final int[] IDENTITY = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};

    private final long duration;
    private final NvsSize dimension;
    private final int rotation;
    final boolean image;
    /** A recording of this stand-in's camera: its frames are black. */
    final boolean blank;

    private NvsAVFileInfo(long duration, NvsSize dimension, int rotation, boolean image) {
        this(duration, dimension, rotation, image, false);
    }

    private NvsAVFileInfo(long duration, NvsSize dimension, int rotation, boolean image, boolean blank) {
        this.duration = duration;
        this.dimension = dimension;
        this.rotation = rotation;
        this.image = image;
        this.blank = blank;
    }

    /**
     * Writes a recording: an MP4 header (ftyp, moov with mvhd and one video trak's tkhd) of the
     * duration (µs) and picture size, with no samples. False when the file cannot be written.
     */
    static boolean writeRecording(String path, long duration, int width, int height) {
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
        try (FileOutputStream file = new FileOutputStream(path)) {
            int length = (int) (duration * TIMESCALE / 1_000_000);
            DataOutputStream out = new DataOutputStream(mvhd);
            out.writeInt(0); // version 0, no flags
            out.writeLong(0); // creation and modification times
            out.writeInt(TIMESCALE);
            out.writeInt(length);
            out.writeInt(0x10000); // rate 1.0
            out.writeShort(0x100); // volume 1.0
            out.write(new byte[10]);
            matrix(out);
            out.write(new byte[24]);
            out.writeInt(2); // next track id
            out = new DataOutputStream(tkhd);
            out.writeInt(3); // version 0, enabled and in the movie
            out.writeLong(0);
            out.writeInt(1); // track id
            out.writeInt(0);
            out.writeInt(length);
            out.write(new byte[16]); // reserved, layer, group, volume (0 for video), reserved
            matrix(out);
            out.writeInt(width << 16);
            out.writeInt(height << 16);
            file.write(box("ftyp", "isom\0\0\2\0isom".getBytes(StandardCharsets.ISO_8859_1)));
            file.write(box("moov", box("mvhd", mvhd.toByteArray()), box("trak", box("tkhd", tkhd.toByteArray()))));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void matrix(DataOutputStream out) throws IOException {
        for (int value : IDENTITY) {
            out.writeInt(value);
        }
    }

    private static byte[] box(String type, byte[]... contents) {
        int size = 8;
        for (byte[] content : contents) {
            size += content.length;
        }
        ByteBuffer box = ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.ISO_8859_1));
        for (byte[] content : contents) {
            box.put(content);
        }
        return box.array();
    }

    /** The info of a recording written by writeRecording; null for any other file (one with samples, or no MP4). */
    private static NvsAVFileInfo readRecording(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            ByteBuffer moov = null;
            for (long at = 0; at + 8 <= file.length(); ) {
                file.seek(at);
                long size = file.readInt() & 0xFFFFFFFFL;
                byte[] type = new byte[4];
                file.readFully(type);
                String name = new String(type, StandardCharsets.ISO_8859_1);
                if (size < 8 || (at == 0 && !name.equals("ftyp")) || name.equals("mdat") || at + size > file.length()) {
                    return null;
                }
                if (name.equals("moov")) {
                    byte[] content = new byte[(int) size - 8];
                    file.readFully(content);
                    moov = ByteBuffer.wrap(content);
                }
                at += size;
            }
            ByteBuffer mvhd = child(moov, "mvhd");
            ByteBuffer tkhd = child(child(moov, "trak"), "tkhd");
            if (mvhd == null || tkhd == null || mvhd.getInt(12) <= 0) {
                return null;
            }
            long duration = (mvhd.getInt(16) & 0xFFFFFFFFL) * 1_000_000 / mvhd.getInt(12);
            return new NvsAVFileInfo(duration, new NvsSize(tkhd.getInt(76) >>> 16, tkhd.getInt(80) >>> 16), 0, false, true);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The content of the first child box of the type. */
    private static ByteBuffer child(ByteBuffer parent, String type) {
        for (int at = 0; parent != null && at + 8 <= parent.limit(); ) {
            int size = parent.getInt(at);
            if (size < 8 || at + size > parent.limit()) {
                return null;
            }
            if (new String(parent.array(), at + 4, 4, StandardCharsets.ISO_8859_1).equals(type)) {
                return ByteBuffer.wrap(Arrays.copyOfRange(parent.array(), at + 8, at + size));
            }
            at += size;
        }
        return null;
    }

    /**
     * Null when the file is missing or is neither an image, a recording of this stand-in nor a media file
     * Android can read.
     */
    static NvsAVFileInfo read(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            return new NvsAVFileInfo(0, new NvsSize(bounds.outWidth, bounds.outHeight), 0, true);
        }
        NvsAVFileInfo recording = readRecording(path);
        if (recording != null) {
            return recording;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            long durationMs = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            NvsSize size = null;
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                size = new NvsSize((int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                        (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            }
            int degrees = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            return new NvsAVFileInfo(durationMs * 1000, size, degrees / 90, false);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is left to free.
            }
        }
    }

    private static long number(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * In microseconds; 0 for a still image.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * A fresh copy each call, or null when the file has no such video stream.
     */
    public NvsSize getVideoStreamDimension(int videoStreamIndex) {
        return videoStreamIndex != 0 || dimension == null ? null : new NvsSize(dimension.width, dimension.height);
    }

    /**
     * In quarter turns clockwise: 0, 1 (90°), 2 (180°) or 3 (270°).
     */
    public int getVideoStreamRotation(int videoStreamIndex) {
        return videoStreamIndex == 0 ? rotation : 0;
    }
}
