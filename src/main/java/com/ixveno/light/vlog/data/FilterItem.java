package com.ixveno.light.vlog.data;

/**
 * One entry of a filter or transition list: "none", a built-in effect named by filterId/filterName,
 * or an effect package (bundled with the app or downloaded) whose id is packageId. The icon is a
 * drawable (imageId) or an image URL.
 */
public class FilterItem {
    public static final int FILTERMODE_NO = 0;
    public static final int FILTERMODE_BUILTIN = 1;
    public static final int FILTERMODE_BUNDLE = 2;
    public static final int FILTERMODE_PACKAGE = 3;

    private int filterMode = FILTERMODE_NO;
    private String filterName;
    private String filterId;
    private String packageId;
    private int imageId;
    private String imageUrl;
    /** The built-in "Cartoon" effect, drawn with strokes only and/or in grey. */
    private boolean isCartoon;
    private boolean strokenOnly;
    private boolean grayScale;

    public int getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean getIsCartoon() {
        return isCartoon;
    }

    public void setCartoon(boolean cartoon) {
        isCartoon = cartoon;
    }

    public boolean getStrokenOnly() {
        return strokenOnly;
    }

    public boolean getGrayScale() {
        return grayScale;
    }
}
