/*
 * Stands in for the phone's media store: install creates an in-memory SQLite table, registers
 * Gallery under the MediaStore authority and must run before any add method or app query. The add
 * methods write real files, record their rows through the private insert helper and, for video and
 * audio, register the metadata and stream the Robolectric media shadows will report. Provider
 * queries filter the same table by the URI's media kind, and rows the app inserts get their media
 * type from the URI. Deletes and updates are refused.
 */
package com.ixveno.light.vlog;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * The phone's media store for tests: the MediaStore provider, answering the app's queries on files,
 * images, video and audio from an in-memory table of files that a test wrote and added, or that the
 * app added. Videos and audio that a test adds also get the metadata and the stream that Android's
 * media readers report for them.
 */
public final class Gallery extends ContentProvider {
    /**
     * Static so the add helpers and the provider instance Robolectric creates share one table; it
     * is null until install, and each install replaces it with an empty one.
     */
    private static SQLiteDatabase files;

    /** An empty media store; files that hold no image do not decode as one. */
    public static void install() {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A null path makes SQLite keep the database in memory only.
        files = SQLiteDatabase.create(null);
        files.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, media_type INTEGER,"
                + " mime_type TEXT, bucket_id TEXT, bucket_display_name TEXT, duration INTEGER, _size INTEGER,"
                + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER, width INTEGER, height INTEGER,"
                + " orientation INTEGER DEFAULT 0, title TEXT, artist TEXT)");
        // Queries through a content resolver on MediaStore URIs now reach this class.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** A PNG photo of the given size in folder dir. */
    public static File addImage(File dir, String name, int width, int height) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        // A new BufferedImage has all-zero pixels, so the file is a black PNG of exactly the
        // requested size.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        insert(file, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/png", 0, width, height);
        return file;
    }

    /** A 1280x720 video of durationMs with one video stream. */
    public static File addVideo(File dir, String name, long durationMs) throws IOException {
        // The filler bytes double as the single video track the media extractor will return.
        File file = write(dir, name, 200_000);
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720);
        // MediaFormat durations are in microseconds, so 3000 ms is stored as 3,000,000.
        format.setLong(MediaFormat.KEY_DURATION, durationMs * 1000);
        ShadowMediaExtractor.addTrack(source, format, Files.readAllBytes(file.toPath()));
        insert(file, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, "video/mp4", durationMs, 1280, 720);
        return file;
    }

    /** An audio file of durationMs. */
    public static File addAudio(File dir, String name, long durationMs) throws IOException {
        File file = write(dir, name, 50_000);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        insert(file, MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO, "audio/mpeg", durationMs, 0, 0);
        return file;
    }

    /**
     * Writes size bytes of filler; the pattern mixes in the name's hash, so files with different
     * names differ in content.
     */
    private static File write(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = (byte) (i * 7 + name.hashCode());
        }
        Files.write(file.toPath(), data);
        return file;
    }

    private static void insert(File file, int mediaType, String mimeType, long durationMs, int width, int height) {
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", file.getName());
        row.put("media_type", mediaType);
        row.put("mime_type", mimeType);
        // The bucket is the hash of the parent path, so files in one folder share a bucket named
        // after that folder, such as Camera.
        row.put("bucket_id", String.valueOf(file.getParent().hashCode()));
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("duration", durationMs);
        row.put("_size", file.length());
        // Seconds now plus the count of rows already present, so each row added this way gets a
        // larger date_added than the ones before it, even within one second.
        row.put("date_added", System.currentTimeMillis() / 1000 + files.compileStatement("SELECT COUNT(*) FROM files").simpleQueryForLong());
        row.put("date_modified", row.getAsLong("date_added"));
        // datetaken is kept in milliseconds, the other dates in seconds.
        row.put("datetaken", row.getAsLong("date_added") * 1000);
        row.put("title", file.getName());
        row.put("width", width);
        row.put("height", height);
        files.insert("files", null, row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** content://media/external/{file | images/media | video/media | audio/media}[/id] */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables("files");
        String kind = uri.getPathSegments().get(1);
        if (kind.equals("images")) {
            query.appendWhere("media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        } else if (kind.equals("video")) {
            query.appendWhere("media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        } else if (kind.equals("audio")) {
            query.appendWhere("media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);
        }
        return query.query(files, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** A row the app adds (a video it recorded) to files, images, video or audio. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Works on a copy of the values; only media_type is set here, from the URI's kind, with 0
        // for file.
        ContentValues row = new ContentValues(values);
        String kind = uri.getPathSegments().get(1);
        row.put("media_type", kind.equals("images") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : kind.equals("video") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                : kind.equals("audio") ? MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO : 0);
        // The new row's id is appended to the URI it was inserted under, such as video/media/5.
        return ContentUris.withAppendedId(uri, files.insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletion is not supported and throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates are not supported and throw.
        throw new UnsupportedOperationException();
    }
}
