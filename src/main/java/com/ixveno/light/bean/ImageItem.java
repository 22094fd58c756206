/*
 * Describes one image in a selectable list: its file path, size, an optional id and a selected
 * flag. Identity is the path alone, because equals and hashCode both read only imagePath.
 * Collections therefore find or drop duplicates by path, whatever the size, id or selection state.
 */
package com.ixveno.light.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /**
     * 图片的文件地址
     */
    private String imagePath;
    /**
     * 图片文件大小
     */
    private long fileSize;
    /**
     * 是否选中
     */
    private boolean isSelected = false;
    private String imageId;

    private static final long serialVersionUID = -4812609926340683568L;

    public ImageItem() {
    }

    public ImageItem(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Example: two items built with new ImageItem("a.jpg"), one selected and one not, are equal.
     * Two items with null paths are also equal. A subclass instance never equals an ImageItem,
     * because getClass must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        //this == o:先检查是否具有同一个引用,如果是直接返回true;
        if (this == o) {
            return true;
        }

        // 只有同一个类的对象才按图片地址比较
        if (o != null) {
            if (ImageItem.class == o.getClass()) {
                ImageItem imageItem = (ImageItem) o;
                return imagePath != null ? imagePath.equals(imageItem.imagePath)
                        : imageItem.imagePath == null;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals. Changing imagePath on an item held in a HashSet, or
        // used as a HashMap key, changes this hash, and the item can then no longer be found
        // there.
        return imagePath != null ? imagePath.hashCode() : 0;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
