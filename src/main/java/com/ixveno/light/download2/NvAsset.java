package com.ixveno.light.download2;

import android.text.TextUtils;

/**
 * An effect package (filter, transition, sticker, caption style, frame) the vlog editor can put on
 * a timeline. Bundled packages ship in the APK assets ("assets:/..." paths, reservedFilePath);
 * others lie in app storage (localFilePath). packageId is the id the engine gave it when installed.
 */
public class NvAsset {
    /** Asset types as the vlog code numbers them. */
    public static final int ASSET_FILTER = 2;
    public static final int ASSET_TRANSITION = 5;
    public static final int ASSET_FRAME = 253;
    /** Engine package types (NvsAssetPackageManager). */
    private static final int PACKAGE_TYPE_VIDEOFX = 0;
    private static final int PACKAGE_TYPE_VIDEOTRANSITION = 1;
    private static final int PACKAGE_TYPE_ANIMATEDSTICKER = 3;

    public String id;
    public String name;
    public String coverUrl;
    /** The ratio codes (TimelineUtil.RATIO_*) the package suits, or-ed together. */
    public int aspectRatio;
    public int categoryId;
    public int assetType;
    public boolean isBundled;
    public int status;
    public String packageId;
    public String packageFilePath;
    public String licenseFilePath;
    public String localFilePath;
    public String reservedFilePath;

    public boolean isReserved() {
        return !TextUtils.isEmpty(reservedFilePath);
    }

    /** The engine package type for assetType: filters and frames are video effects, the rest stickers. */
    public int getPackageType() {
        switch (assetType) {
            case ASSET_FILTER:
            case ASSET_FRAME:
                return PACKAGE_TYPE_VIDEOFX;
            case ASSET_TRANSITION:
                return PACKAGE_TYPE_VIDEOTRANSITION;
            default:
                return PACKAGE_TYPE_ANIMATEDSTICKER;
        }
    }
}
