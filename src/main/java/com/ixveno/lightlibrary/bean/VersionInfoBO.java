/*
 * Holds the result of an update check: whether a newer build exists, plus its name, code,
 * description, importance, package path, size and fingerprint, with four String constants for
 * importance levels.
 */
package com.ixveno.lightlibrary.bean;

import java.io.Serializable;

/**
 * <p>
 * 检查版本更新返回 VO
 * </p>
 */
public class VersionInfoBO extends BaseBean implements Serializable {

    /**
     * 重要
     */
    public static final String IMPORTANCE_LEVEL_IMPORTANCE = "important";

    /**
     * 紧急
     */
    public static final String IMPORTANCE_LEVEL_EMERGENCY = "emergency";

    /**
     * 普通
     */
    public static final String IMPORTANCE_LEVEL_NORMAL = "normal";

    /**
     * 严重
     */
    public static final String IMPORTANCE_LEVEL_FATAL = "fatal";

    /**
     * Fixed so Java serialization accepts instances written by earlier builds of the class;
     * changing it makes deserializing those fail.
     */
    private static final long serialVersionUID = 5167285787452461328L;
    private boolean hasNew;
    private String versionName;
    private int versioncode;
    private String description;
    private String importance;
    private String apkPath;
    /**
     * size is an int, so values above Integer.MAX_VALUE (2147483647) cannot be held.
     */
    private int size;
    private String fingerprint;

    /**
     * The boolean field hasNew is read through isHasNew, so JavaBeans naming exposes it as the
     * property hasNew.
     */
    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImportance() {
        return importance;
    }

    /**
     * Stores any String; it is not checked against the four IMPORTANCE_LEVEL constants, so callers
     * should compare with equals and expect null or other values.
     */
    public void setImportance(String importance) {
        this.importance = importance;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public String toString() {
        return "";
    }
}
