package com.ixveno.light.vlog.data;

import com.ixveno.light.download2.NvAsset;

/**
 * One cell of a sticker panel: the effect package, what kind of sticker it makes (assetType: 1, 2
 * and 4 compound captions, 3 animated stickers), how it was found (assetMode) and whether the cell
 * is chosen.
 */
public class AssetItem {
    private NvAsset asset;
    private int assetType;
    private int assetMode;
    private boolean isSelect;

    public NvAsset getAsset() {
        return asset;
    }

    public void setAsset(NvAsset asset) {
        this.asset = asset;
    }

    public int getAssetType() {
        return assetType;
    }

    public void setAssetType(int assetType) {
        this.assetType = assetType;
    }

    public int getAssetMode() {
        return assetMode;
    }

    public void setAssetMode(int assetMode) {
        this.assetMode = assetMode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
