/*
 * Models one file or folder entry with its type tag, urls, name, size, upload time, icon paths, a
 * file count, an optional ImageBO and a status. Instances compare equal by the id field alone, so
 * the same entry can be matched across separate loads whatever its other fields hold. The class
 * declares TYPE_DIR, TYPE_IMAGE and TYPE_VIDEO string constants beside the free-form type field,
 * and setType accepts any string without checking it.
 */
package com.ixveno.lightlibrary.bean.diary;

import java.io.Serializable;

public class FileBO implements Serializable {
    public static final String TYPE_DIR = "folder";

    public static final String TYPE_IMAGE = "image";

    public static final String TYPE_VIDEO = "video";

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as later
     * field changes stay compatible.
     */
    private static final long serialVersionUID = -400344868406596099L;

    private String coverUrl;
    private String originalUrl;
    /**
     * 文件类型
     */
    private String type;

    /** 服务器返回的id */
    private int file_id;

    /**
     * 文件路径
     */
    private String fileUrl;

    /**
     * 文件名称
     */
    private String name;

    /**
     * 文件大小
     */
    private double size;

    /**
     * 文件上传时间
     */
    private long postTime;

    private String smallIconFile;
    private String iconFile;

    private int fileNum;

    /**
     * Null until setImage is called, and getImage returns it without any fallback.
     */
    private ImageBO image;
    private int status;
    /**
     * The sole identity key: equals compares only this value, and file_id plays no part in it.
     */
    private int id;

    /**
     * Returns true for the same instance. Returns false for null or any other runtime class,
     * subclasses included, because it checks getClass rather than instanceof. Otherwise only id is
     * compared, so two entries with id 7 but different names and urls are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FileBO.class != o.getClass()) {
            return false;
        }
        return id == ((FileBO) o).id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getFileNum() {
        return fileNum;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getFile_id() {
        return file_id;
    }

    public String getIconFile() {
        return iconFile;
    }

    public int getId() {
        return id;
    }

    public ImageBO getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public long getPostTime() {
        return postTime;
    }

    public double getSize() {
        return size;
    }

    public String getSmallIconFile() {
        return smallIconFile;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return id ^ id >>> 32;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFile_id(int file_id) {
        this.file_id = file_id;
    }

    public void setIconFile(String iconFile) {
        this.iconFile = iconFile;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(ImageBO image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setSmallIconFile(String smallIconFile) {
        this.smallIconFile = smallIconFile;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
