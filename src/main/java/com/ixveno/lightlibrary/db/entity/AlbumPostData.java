/*
 * Mutable holder for one album post: an id, the album number, a title, a description, a cover
 * path, and two text fields carrying media and folder details as plain strings. Only the
 * seven-argument constructor fills every field. The no-argument constructor leaves every reference
 * null and albumId at zero, so callers must fill it through the setters.
 */
package com.ixveno.lightlibrary.db.entity;

public class AlbumPostData {
    /**
     * Boxed Long so it can stay null until an id is assigned; after the empty constructor, setId
     * is the only way to fill it.
     */
    private Long id;
    private int albumId;//相册id
    private String title;//相册名字
    /**
     * Stored verbatim as one string; this class never parses or checks the media list.
     */
    private String mediaData;//媒体 json 包括 类型 图片 视频 有序
    private String fileBO;//相册图片文件夹信息
    private String content;//作品描述信息
    private String coverPath;

    /**
     * Every argument is assigned in declaration order; title, mediaData, fileBO, content and
     * coverPath are all Strings, so swapped arguments compile without error.
     */
    public AlbumPostData(Long id, int albumId, String title, String mediaData, String fileBO, String content, String coverPath) {
        this.id = id;
        this.albumId = albumId;
        this.title = title;
        this.mediaData = mediaData;
        this.fileBO = fileBO;
        this.content = content;
        this.coverPath = coverPath;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getContent() {
        return content;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getFileBO() {
        return fileBO;
    }

    public Long getId() {
        return id;
    }

    public String getMediaData() {
        return mediaData;
    }

    public String getTitle() {
        return title;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setFileBO(String fileBO) {
        this.fileBO = fileBO;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMediaData(String mediaData) {
        this.mediaData = mediaData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AlbumPostData() {
    }

}
