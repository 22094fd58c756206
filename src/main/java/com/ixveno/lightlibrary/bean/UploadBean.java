/*
 * Describes one file upload: its type and source codes, length, size, name prefix, error message,
 * ids, local path, avatar flags, video path, cover id and a link. All fields are mutable through
 * getters and setters, and toString prints most of them.
 */
package com.ixveno.lightlibrary.bean;

public class UploadBean {

    /**
     * 文件类型：5001图片 5002 视频
     */
    private int fileType;

    /**
     * fileSourceID : 动态类型，3001圈内 3003关注者 3004 自己可见
     */
    private long fileSourceID;

    /**
     * timeLength  (int long null) 视频返回视频的时长，图片以及音频返回NULL
     */
    private int timeLength;

    /**
     * 文件大小
     */
    private long size;

    /**
     * prefixString (string空) 图片及视频返回文件名前缀，音频返回空
     */
    private String prefix;

    /**
     * 错误类型，null为成功
     */
    private String errorMsg;

    /**
     * fileId
     */
    private int fileId;

    /**
     * Stored as a long and exposed as getSN and setSN, keeping the upper-case field name in both
     * accessors.
     */
    private long SN;

    /**
     * 上传文件路径
     */
    private String filePath;

    /***从何处提交发布的*/
    private int fileIntentType;

    /***文件标识*/
    private String modelName;


    /**
     * 是否更新头像
     */
    private boolean isUploadAvatar;

    /**
     * 是否更新微信默认头像
     */
    private boolean isUploadWeChatHead;
    /**
     * A second path beside filePath; the two are set separately, and neither is derived from the
     * other.
     */
    private String videoPath;
    /**
     * An int id, left at 0 when never set.
     */
    private int videoCoverId;

    private String url;//图片链接

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSourceID() {
        return fileSourceID;
    }

    /**
     * Per the field comment the codes are 5001 and 5002, but the int accepts any value and none is
     * checked.
     */
    public int getFileType() {
        return fileType;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPrefix() {
        return prefix;
    }

    public long getSN() {
        return SN;
    }

    public long getSize() {
        return size;
    }

    /**
     * Returns an int, so the field cannot hold the null that its comment describes for images and
     * audio; such files read as 0 unless set.
     */
    public int getTimeLength() {
        return timeLength;
    }

    public String getUrl() {
        return url;
    }

    public int getVideoCoverId() {
        return videoCoverId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * The field's is prefix is dropped only in the setter, so the accessor pair is isUploadAvatar
     * and setUploadAvatar.
     */
    public boolean isUploadAvatar() {
        return isUploadAvatar;
    }

    public boolean isUploadWeChatHead() {
        return isUploadWeChatHead;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSourceID(long fileSourceID) {
        this.fileSourceID = fileSourceID;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSN(long SN) {
        this.SN = SN;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public void setUploadAvatar(boolean uploadAvatar) {
        isUploadAvatar = uploadAvatar;
    }

    public void setUploadWeChatHead(boolean uploadWeChatHead) {
        isUploadWeChatHead = uploadWeChatHead;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoCoverId(int videoCoverId) {
        this.videoCoverId = videoCoverId;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Builds the text by concatenation, wrapping prefix, errorMsg and filePath in single quotes,
     * so a null prefix prints as prefix='null'. modelName, videoPath and url do not appear in the
     * output, while fileIntentType does.
     */
    @Override
    public String toString() {
        return "UploadBean{" +
                "fileType=" + fileType +
                ", fileSourceID=" + fileSourceID +
                ", timeLength=" + timeLength +
                ", size=" + size +
                ", prefix='" + prefix + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", fileId=" + fileId +
                ", SN=" + SN +
                ", isUploadAvatar=" + isUploadAvatar +
                ", isUploadWeChatHead=" + isUploadWeChatHead +
                ", filePath='" + filePath + '\'' +
                ", fileIntentType=" + fileIntentType +
                ", videoCoverId=" + videoCoverId +
                '}';
    }
}
