/*
 * One progress item pushed through DataObservable. A fileId of 0 means the upload is still
 * running; any other value, including -1 from image uploads, makes the subscriber report success.
 * isCompiling marks items sent during video compiling.
 */
package com.ixveno.light.diary.upload;

public class UploadProgress {
    private long fileId;
    private int progress;
    private boolean isCompiling = false;

    public UploadProgress(long fileId, int progress) {
        this.fileId = fileId;
        this.progress = progress;
    }

    public long getFileId() {
        return fileId;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isCompiling() {
        return isCompiling;
    }

    public void setCompiling(boolean compiling) {
        isCompiling = compiling;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
