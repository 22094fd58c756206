/*
 * Serializable image entry holding an id, a file path, a size and a selection flag. Identity is
 * the path alone: equals and hashCode ignore id, size and selection. Two items for the same path
 * therefore match in sets, maps and list lookups even when only one of them is selected.
 */
package com.ixveno.light.post.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /**
     * Fixed explicitly, so the serialized form does not depend on a computed value that changes
     * with the class shape.
     */
    private static final long serialVersionUID = -4812609926340683568L;
    private long fileSize;
    private String imageId;
    private String imagePath;
    /**
     * Selection state is mutable and excluded from equality, so toggling it does not move an item
     * within a hash set.
     */
    private boolean isSelected = false;

    public ImageItem() {
    }

    public ImageItem(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageId() {
        return this.imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Agrees with equals: every item with a null path hashes to 0, and otherwise the hash is the
     * path's.
     */
    public int hashCode() {
        return this.imagePath != null ? this.imagePath.hashCode() : 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals an ImageItem.
        if (other != null && ImageItem.class == other.getClass()) {
            ImageItem imageItem = (ImageItem) other;
            // Two null paths count as equal; a null path never equals a non-null one.
            if (this.imagePath != null) {
                return this.imagePath.equals(imageItem.imagePath);
            }
            if (imageItem.imagePath != null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }
}
