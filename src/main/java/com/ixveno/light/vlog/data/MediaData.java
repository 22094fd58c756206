/*
 * Describes one video or image item with path, thumbnail path, duration, size, date, display name,
 * a boolean state and a position. Identity is the int id alone: equals and hashCode use only id,
 * so two items with the same id but different paths count as one in sets and maps. The string
 * getters return "" for null, and the setters store "" for null. The constructors store their
 * arguments as given.
 */
package com.ixveno.light.vlog.data;

import java.io.Serializable;
import java.util.Objects;

public class MediaData implements Serializable {

    /**
     * These constants are not final. TYPE_ALL has no initializer, so it holds 0.
     */
    public static int TYPE_VIDEO =1;
    public static int TYPE_IMAGE =2;
    public static int TYPE_ALL;
    public MediaData() {
    }

    /**
     * Unlike the other constructors, this one sets duration to -1 and leaves size at 0, so items
     * built here report getDuration() == -1.
     */
    public MediaData(int id, int type, String path, String thumbPath, long date, String displayName, boolean state) {
        this.id = id;
        this.type = type;
        this.path = path;
        this.thumbPath = thumbPath;
        this.date = date;
        this.displayName = displayName;
        this.state = state;
        this.duration = -1;
    }

    /**
     * Delegates with size 0. For example, (1, TYPE_VIDEO, p, t, 5000, 123, n, true) yields
     * duration 5000, size 0 and date 123.
     */
    public MediaData(int id, int type, String path, String thumbPath, long duration, long date, String displayName,boolean state) {
        this(id,type,path,thumbPath,duration,0,date,displayName,state);
    }

    public MediaData(int id, int type, String path, String thumbPath, long duration, long size, long date, String displayName,boolean state) {
        this.id = id;
        this.type = type;
        this.path = path;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.size = size;
        this.date = date;
        this.displayName = displayName;
        this.state = state;
    }

    //记录id
    private int id;
    private int type;
    private String path;
    private String thumbPath;
    /**
     * These initializers run before any constructor body, and each constructor then overwrites
     * duration.
     */
    private long duration = 0l;
    private long size = 0l;
    private String displayName;
    private long date;
    private boolean state;
    private int position;

    /**
     * An int overload; a call with an int argument picks this over setDuration(long), with the
     * same stored value after widening.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses an exact class match rather than instanceof, so a subclass instance never equals a
        // MediaData with the same id.
        if (obj == null || MediaData.class != obj.getClass())
            return false;
        MediaData book = (MediaData) obj;
        return this.id == book.id;
    }

    @Override
    public int hashCode() {
        // Hashes only id, so equal objects always share a hash code.
        return Objects.hash(id);
    }

    /**
     * Reads the same date field as getDate(), and setData writes that field.
     */
    public long getData() {
        return date;
    }

    public long getDate() {
        return date;
    }

    public String getDisplayName() {
        return displayName == null?"":displayName;
    }

    public long getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path == null?"":path;
    }

    public int getPosition() {
        return position;
    }

    public long getSize() {
        return size;
    }

    public String getThumbPath() {
        return thumbPath == null?"":thumbPath;
    }

    public int getType() {
        return type;
    }

    public boolean isState() {
        return state;
    }

    public void setData(long date) {
        this.date = date;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName==null?"":displayName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path==null?"":path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath==null?"":thumbPath;
    }

    public void setType(int type) {
        this.type = type;
    }
}
