/*
 * Describes a single image by url, file name, pixel size, id, a gif flag, a share url and whether
 * it is local. The three-argument constructor fills only id, url and isLocal. Width and height
 * stay 0, the other strings null and isGif false until setters run. There is no equals override,
 * so two instances with identical fields are still distinct in collections.
 */
package com.ixveno.lightlibrary.bean.diary;

import java.io.Serializable;

public class ImageBO implements Serializable {

    private static final long serialVersionUID = -2957456458629457654L;

    private int width;

    private int height;

    private String url;

    private String fileName;

    private int id;
    /** 是否显示为gif */
    private boolean isGif;
    private String shareImgUrl;
    /**
     * The boolean accessors drop the is prefix on the write side: setGif and setLocal write isGif
     * and isLocal, and isGif() and isLocal() read them.
     */
    private boolean isLocal;

    public ImageBO(int id, String url, boolean isLocal) {
        super();
        this.id = id;
        this.url = url;
        this.isLocal = isLocal;
    }

    public ImageBO() {

    }

    public String getFileName() {
        return fileName;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public boolean isGif() {
        return isGif;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setGif(boolean isGif) {
        this.isGif = isGif;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "ImageBO{" + "id=" + id + ", isGif=" + isGif + ", width=" + width + ", height=" + height + ", url='" + url + '\'' + ", isLocal=" + isLocal + '}';
    }
}
