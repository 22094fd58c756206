/*
 * Represents one picked media entry: a content uri plus size, duration, MIME type, trim points,
 * cover and video paths, and edit data. It moves between three forms. valueOf builds it from a
 * MediaStore cursor row and picks the content uri by MIME type. writeToParcel and the Parcel
 * constructor pass it between components. toJson and parseJson turn it into JSON text and back,
 * and their list versions wrap each item's JSON as a string element of an array. Identity in
 * equals, hashCode and containItem rests on uri alone.
 */
package com.ixveno.light.matisse.internal.entity;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.post.bean.VideoEditBO;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.util.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Item implements Parcelable {
    public static final Creator<Item> CREATOR = new ItemCreator();
    public static final String ITEM_DISPLAY_NAME_CAPTURE = "Capture";
    /**
     * Marks the capture entry; isCapture compares id against this value, -1.
     */
    public static final long ITEM_ID_CAPTURE = -1L;
    public long duration;
    public String filePath;
    public String coverPath;
    public long id;
    public Uri uri;
    public long size;
    public String imageEditStr;
    public String mimeType;
    public long trimIn;
    public long trimOut;
    public VideoEditBO videoEditBO;
    public String videoPath;
    public String originVideoPath;
    /**
     * Starts true on every construction path; the Parcel constructor overwrites it from the stored
     * 1 or 0 flag.
     */
    public boolean originVideo = true;
    public Uri editUri;
    public Uri previewUri;


    /**
     * Returns null both when the key is absent and when it holds JSON null, so fields that toJson
     * wrote as null read back as null.
     */
    private static String getJsonString(JsonObject object, String key) {
        if (object.has(key)) {
            JsonElement element = object.get(key);
            if (element != null && !element.isJsonNull()) {
                return element.getAsString();
            }
        }
        return null;
    }

    public static Item parseJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            JsonObject object = (new JsonParser()).parse(json).getAsJsonObject();
            Item item = new Item();
            String uriPath = getJsonString(object, "uriPath");
            if (!TextUtils.isEmpty(uriPath)) {
                item.uri = Uri.fromFile(new File(uriPath));
            }

            uriPath = getJsonString(object, "editUriPath");
            if (!TextUtils.isEmpty(uriPath)) {
                item.editUri = Uri.fromFile(new File(uriPath));
            }

            // size, duration, trimIn and trimOut are read with no presence check, so these keys
            // must exist; the instance toJson always writes them.
            item.size = object.get("size").getAsLong();
            item.duration = object.get("duration").getAsLong();
            item.filePath = getJsonString(object, "filePath");
            item.coverPath = getJsonString(object, "coverPath");
            item.videoPath = getJsonString(object, "videoPath");
            item.mimeType = getJsonString(object, "mimeType");
            item.trimIn = object.get("trimIn").getAsLong();
            item.trimOut = object.get("trimOut").getAsLong();
            // videoEditBO is stored as a nested JSON string and is turned back into a VideoEditBO
            // only when that string is non-empty.
            uriPath = getJsonString(object, "videoEditBO");
            if (!TextUtils.isEmpty(uriPath)) {
                item.videoEditBO = (VideoEditBO) JsonUtils.toBean(uriPath, VideoEditBO.class);
            }

            item.imageEditStr = getJsonString(object, "imageEditStr");
            // None of these fields is in the JSON: id stays 0, so isCapture is false, originVideo
            // stays true, and originVideoPath and previewUri stay null.
            return item;
        }
    }

    public static ArrayList<Item> parseJsonArray(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            // Expects an array whose elements are strings, each holding one item's JSON object,
            // which is the shape the static toJson produces. Empty input returns null, not an
            // empty list, and an element holding an empty string adds a null entry.
            ArrayList items = new ArrayList();
            JsonArray array = (new JsonParser()).parse(json).getAsJsonArray();

            for (int i = 0; i < array.size(); ++i) {
                items.add(parseJson(array.get(i).getAsString()));
            }

            return items;
        }
    }

    public static String toJson(Context context, List<Item> items) {
        // Each item's JSON object text is added as a string element, not as a nested object, so
        // one item gives ["{...}"], which parseJsonArray reads back. An empty list gives "[]".
        JsonArray array = new JsonArray();
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {
            Item item = (Item) iterator.next();
            array.add(item.toJson(context));
        }

        return array.toString();
    }

    public static Item valueOf(Cursor cursor) {
        // Reads _id, mime_type, _size and duration from the cursor's current row; filePath is set
        // to an empty string rather than read.
        long id = cursor.getLong(cursor.getColumnIndex("_id"));
        String mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
        long size = cursor.getLong(cursor.getColumnIndex("_size"));
        long duration = cursor.getLong(cursor.getColumnIndex("duration"));
        String filePath = "";

        return new Item(id, mimeType, size, duration, filePath);
    }

    // 1-based position of this item's uri in the list, or Integer.MAX_VALUE if absent
    public int containItem(List<Uri> uris) {
        int position = Integer.MAX_VALUE;
        Iterator<Uri> iterator = uris.iterator();

        // The loop runs to the end without stopping. For a match it takes uris.indexOf, which
        // gives the first equal element. Example: uris [a, b] with this uri equal to b gives
        // indexOf 1, so the result is 2.
        while (iterator.hasNext()) {
            Uri u = iterator.next();

            if (u.compareTo(uri) == 0) {
                position = uris.indexOf(u) + 1;
            }
        }

        return position;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        } else {
            Item other = (Item) obj;

            // Only the uris are compared; id, paths and edit state are ignored. hashCode also uses
            // only uri, so the two stay consistent.
            return uri.compareTo(other.uri) == 0;
        }
    }

    public Uri getContentUri() {
        return uri;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getDuration() {
        return duration;
    }

    public Uri getEditUri() {
        return editUri;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getOriginVideoPath() {
        return originVideoPath;
    }

    public String getPath(Context context) {
        // Returns an empty string when uri is null; otherwise FileUtil.getPathFromUri resolves the
        // path.
        return uri == null ? "" : FileUtil.getPathFromUri(context, uri);
    }

    public String getRealPath(Context context) {
        // Prefers the edited media: resolves editUri when it is set and otherwise falls back to
        // getPath.
        return editUri == null ? getPath(context) : FileUtil.getPathFromUri(context, editUri);
    }

    public long getSize() {
        return size;
    }

    public Uri getUri() {
        return uri;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int hashCode() {
        // Only uri feeds the hash, as in equals. For example, two items with the same uri but
        // different sizes share a hash.
        int result = 31 + uri.hashCode();

        return result;
    }

    public boolean isCapture() {
        // True only for the ITEM_ID_CAPTURE value, -1.
        return id == -1L;
    }

    public boolean isGif() {
        return MimeType.isGif(mimeType);
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isOriginVideo() {
        return originVideo;
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEditUri(Uri editUri) {
        this.editUri = editUri;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setOriginVideo(boolean originVideo) {
        this.originVideo = originVideo;
    }

    public void setOriginVideoPath(String originVideoPath) {
        this.originVideoPath = originVideoPath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @NonNull
    public String toString() {
        return "Item{id=" + id + ", mimeType=\'" + mimeType + '\'' + ", uri=" + uri + ", size=" + size + ", duration=" + duration + ", filePath=\'" + filePath + '\'' + ", coverPath=\'" + coverPath + '\'' + ", videoPath=\'" + videoPath + '\'' + ", originVideoPath=\'" + originVideoPath + '\'' + ", isOriginVideo=" + originVideo + '}';
    }

    public String toJson(Context context) {
        // editUriPath and videoEditBO are added only when set. Every other key is always written,
        // and null strings are stored as JSON null. id, originVideoPath, originVideo and
        // previewUri are not written at all.
        JsonObject object = new JsonObject();

        // Holds getPath's result, which is an empty string when uri is null; parseJson skips an
        // empty uriPath and leaves uri null.
        object.addProperty("uriPath", getPath(context));
        if (editUri != null) {
            object.addProperty("editUriPath", FileUtil.getPathFromUri(context, editUri));
        }
        object.addProperty("size", size);
        object.addProperty("duration", duration);
        object.addProperty("filePath", filePath);
        object.addProperty("coverPath", coverPath);
        object.addProperty("videoPath", videoPath);
        object.addProperty("mimeType", mimeType);
        object.addProperty("trimIn", trimIn);
        object.addProperty("trimOut", trimOut);
        if (videoEditBO != null) {
            object.addProperty("videoEditBO", JsonUtils.toStr(videoEditBO));
        }
        object.addProperty("imageEditStr", imageEditStr);
        return object.toString();
    }

    private Item(long id, String mimeType, long size, long duration, String filePath) {
        this.id = id;
        this.mimeType = mimeType;
        if (isImage()) {
            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        } else if (isVideo()) {
            uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        } else {
            uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
        }

        this.size = size;
        this.duration = duration;
        this.filePath = filePath;
        // String paths start out empty rather than null, unlike items built by parseJson or by the
        // public constructors.
        this.coverPath = "";
        this.videoPath = "";
        this.originVideoPath = "";
        this.originVideo = true;
    }

    Item(Parcel source) {
        // Fields are read in exactly the order writeToParcel writes them, and editUri appears
        // twice in both, so a field added to one method must go at the same position in the other.
        // originVideoPath is not in the parcel, so it is null after reading.
        this.id = source.readLong();
        this.mimeType = source.readString();
        this.uri = (Uri) source.readParcelable(Uri.class.getClassLoader());
        this.editUri = (Uri) source.readParcelable(Uri.class.getClassLoader());
        this.size = source.readLong();
        this.duration = source.readLong();
        this.filePath = source.readString();
        this.coverPath = source.readString();
        this.videoPath = source.readString();
        this.originVideo = source.readInt() == 1;
        this.editUri = (Uri) source.readParcelable(Uri.class.getClassLoader());
        this.previewUri = (Uri) source.readParcelable(Uri.class.getClassLoader());
        this.trimIn = source.readLong();
        this.trimOut = source.readLong();
        this.imageEditStr = source.readString();
        this.videoEditBO = source.readParcelable(VideoEditBO.class.getClassLoader());
    }

    public Item(Uri uri) {
        // Only uri is set. id stays 0, the other references stay null and originVideo stays true.
        this.uri = uri;
    }

    public Item() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout that the Parcel constructor reads; originVideo is
        // written as the int 1 or 0.
        dest.writeLong(this.id);
        dest.writeString(this.mimeType);
        dest.writeParcelable(this.uri, flags);
        dest.writeParcelable(this.editUri, flags);
        dest.writeLong(this.size);
        dest.writeLong(this.duration);
        dest.writeString(this.filePath);
        dest.writeString(this.coverPath);
        dest.writeString(this.videoPath);
        dest.writeInt(this.originVideo ? 1 : 0);
        dest.writeParcelable(this.editUri, flags);
        dest.writeParcelable(this.previewUri, flags);
        dest.writeLong(this.trimIn);
        dest.writeLong(this.trimOut);
        dest.writeString(this.imageEditStr);
        dest.writeParcelable(this.videoEditBO, flags);
    }
}
