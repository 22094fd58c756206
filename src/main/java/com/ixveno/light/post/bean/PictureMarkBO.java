/*
 * Serializable description of a picture mark, holding a type code, an image resource id, default
 * text and a name. All four are given to the single constructor, so there is no no-argument way to
 * create one, and each can be replaced later through its setter.
 */
package com.ixveno.light.post.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Changing the class
 * can then stop older serialized copies from being read.
 */
public class PictureMarkBO implements Serializable {
    private int imgResId;
    private String markDefaultText;
    private String markName;
    private int markType;

    /**
     * Stores the arguments as given, with no null or range checks; any int is accepted for
     * markType and imgResId.
     */
    public PictureMarkBO(int markType, int imgResId, String markDefaultText, String markName) {
        this.markType = markType;
        this.imgResId = imgResId;
        this.markDefaultText = markDefaultText;
        this.markName = markName;
    }

    public int getMarkType() {
        return this.markType;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public int getImgResId() {
        return this.imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public String getMarkDefaultText() {
        return this.markDefaultText;
    }

    public void setMarkDefaultText(String markDefaultText) {
        this.markDefaultText = markDefaultText;
    }

    public String getMarkName() {
        return this.markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }
}
