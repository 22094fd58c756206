package com.ixveno.light.vlog.dataInfo;

import com.ixveno.light.vlog.data.FilterItem;

import java.io.Serializable;

/**
 * A filter or border effect over the whole vlog: a built-in effect named by fxId, or an effect
 * package (file, licence and asset type kept so it can be installed again) whose id is fxId.
 */
public class VideoClipFxData implements Serializable, Cloneable {
    /** The same codes as FilterItem's filter modes; 0 is no filter. */
    public static final int FXMODE_BUILTIN = FilterItem.FILTERMODE_BUILTIN;
    public static final int FXMODE_PACKAGE = FilterItem.FILTERMODE_PACKAGE;

    private String fxId;
    private int fxMode;
    private float fxIntensity = 1.0f;
    private String m_filePath;
    private int m_assetType;
    private String m_licFilePath;

    public String getFxId() {
        return fxId;
    }

    public void setFxId(String fxId) {
        this.fxId = fxId;
    }

    public int getFxMode() {
        return fxMode;
    }

    public void setFxMode(int fxMode) {
        this.fxMode = fxMode;
    }

    public float getFxIntensity() {
        return fxIntensity;
    }

    public void setFxIntensity(float fxIntensity) {
        this.fxIntensity = fxIntensity;
    }

    public String getM_filePath() {
        return m_filePath;
    }

    public void setM_filePath(String filePath) {
        m_filePath = filePath;
    }

    public int getM_assetType() {
        return m_assetType;
    }

    public void setM_assetType(int assetType) {
        m_assetType = assetType;
    }

    public String getM_licFilePath() {
        return m_licFilePath;
    }

    public void setM_licFilePath(String licFilePath) {
        m_licFilePath = licFilePath;
    }

    @Override
    public VideoClipFxData clone() {
        try {
            return (VideoClipFxData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
