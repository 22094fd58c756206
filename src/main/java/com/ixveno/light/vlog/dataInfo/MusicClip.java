/*
 * Describes a music track placed on the timeline. It adds song metadata, source locations, a cover
 * image, the original trim points and playback flags to the timing and volume values kept in
 * ClipSettings. Values go in and out only through plain setters and getters, with no checks. clone
 * builds a new MusicClip and copies values one by one through these accessors, together with
 * inherited ones such as in and out points, volume and fade durations, so the copy can be edited
 * without changing the source's scalar values.
 */
package com.ixveno.light.vlog.dataInfo;

import android.graphics.Bitmap;

public class MusicClip extends ClipSettings{
    private String m_title = null;
    private String m_artist = null;

    private String m_imagePath = null;
    private String m_fileUrl = null;
    private String m_assetPath = null;
    private String m_exoPlayerPath;
    private Bitmap m_image = null;
    /**
     * The original out point and trim values are kept apart from the current timing values in
     * ClipSettings, so the pre-edit values can still be read back; they change only through their
     * own setters.
     */
    private long m_originalOutPoint = 0;
    private long m_originalTrimIn = 0;
    private long m_originalTrimOut = 0;
    private int m_mimeType = 0;
    private String m_album;
    /**
     * m_prepare and m_play are plain flags that clone copies, so a copied clip starts with the
     * same prepare and play state as its source.
     */
    private boolean m_prepare = false;
    private boolean m_isHttpMusic = false;

    public String getAlbum() {
        return m_album;
    }

    public String getArtist() {
        return m_artist;
    }

    public String getAssetPath() {
        return m_assetPath;
    }

    public String getExoPlayerPath() {
        return m_exoPlayerPath;
    }

    public int getExtraMusic() {
        return m_extraMusic;
    }

    public long getExtraMusicLeft() {
        return m_extraMusicLeft;
    }

    public String getFileUrl() {
        return m_fileUrl;
    }

    public Bitmap getImage() {
        return m_image;
    }

    public String getImagePath() {
        return m_imagePath;
    }

    public String getLrcPath() {
        return m_lrcPath;
    }

    public int getMimeType() {
        return m_mimeType;
    }

    public long getOriginalOutPoint() {
        return m_originalOutPoint;
    }

    public long getOriginalTrimIn() {
        return m_originalTrimIn;
    }

    public long getOriginalTrimOut() {
        return m_originalTrimOut;
    }

    public String getTitle() {
        return m_title;
    }

    public boolean isAsset() {
        return m_isAsset;
    }

    public boolean isHttpMusic() {
        return m_isHttpMusic;
    }

    public boolean isPlay() {
        return m_play;
    }

    public boolean isPrepare() {
        return m_prepare;
    }

    public void setAlbum(String album) {
        this.m_album = album;
    }

    public void setArtist(String artist) {
        this.m_artist = artist;
    }

    public void setAssetPath(String assetPath) {
        this.m_assetPath = assetPath;
    }

    public void setExoplayerPath(String exoplayerPath) {
        this.m_exoPlayerPath = exoplayerPath;
    }

    public void setExtraMusic(int extraMusic) {
        this.m_extraMusic = extraMusic;
    }

    public void setExtraMusicLeft(long extraMusicLeft) {
        this.m_extraMusicLeft = extraMusicLeft;
    }

    public void setFileUrl(String fileUrl) {
        this.m_fileUrl = fileUrl;
    }

    public void setImage(Bitmap image) {
        this.m_image = image;
    }

    public void setImagePath(String imagePath) {
        this.m_imagePath = imagePath;
    }

    public void setIsAsset(boolean isAsset) {
        this.m_isAsset = isAsset;
    }

    public void setIsHttpMusic(boolean isHttpMusic) {
        this.m_isHttpMusic = isHttpMusic;
    }

    public void setLrcPath(String lrcPath) {
        this.m_lrcPath = lrcPath;
    }

    public void setMimeType(int mimeType) {
        this.m_mimeType = mimeType;
    }

    public void setOriginalOutPoint(long originalOutPoint) {
        this.m_originalOutPoint = originalOutPoint;
    }

    public void setOriginalTrimIn(long originalTrimIn) {
        this.m_originalTrimIn = originalTrimIn;
    }

    public void setOriginalTrimOut(long originalTrimOut) {
        this.m_originalTrimOut = originalTrimOut;
    }

    public void setPlay(boolean play) {
        this.m_play = play;
    }

    public void setPrepare(boolean prepare) {
        this.m_prepare = prepare;
    }

    public void setTitle(String title) {
        this.m_title = title;
    }

    /**
     * These fields are declared below the methods, but like all field initializers they are set
     * before any constructor body runs, so a new clip starts as not an asset, not playing, and
     * with zero extra music.
     */
    private boolean m_isAsset = false;
    private boolean m_play = false;

    private int m_extraMusic = 0;
    private long m_extraMusicLeft = 0;

    private String m_lrcPath = "";

    @Override
    public MusicClip clone() {
        MusicClip dst = new MusicClip();
        dst.setFileUrl(this.getFileUrl());
        dst.setFilePath(this.getFilePath());
        dst.setDuration(this.getDuration());
        dst.setArtist(this.getArtist());
        dst.setImage(this.getImage());
        dst.setImagePath(this.getImagePath());
        dst.setTitle(this.getTitle());
        dst.setTrimIn(this.getTrimIn());
        dst.setTrimOut(this.getTrimOut());
        dst.setMimeType(this.getMimeType());
        dst.setIsAsset(this.isAsset());
        dst.setPrepare(this.isPrepare());
        dst.setPlay(this.isPlay());
        dst.setIsHttpMusic(this.isHttpMusic());
        dst.setAssetPath(this.getAssetPath());
        dst.setInPoint(this.getInPoint());
        dst.setOutPoint(this.getOutPoint());
        dst.setVolume(this.getVolume());
        dst.setOriginalInPoint(this.getOriginalInPoint());
        dst.setOriginalOutPoint(this.getOriginalOutPoint());
        dst.setOriginalTrimIn(this.getOriginalTrimIn());
        dst.setOriginalTrimOut(this.getOriginalTrimOut());
        dst.setExtraMusic(this.getExtraMusic());
        dst.setExtraMusicLeft(this.getExtraMusicLeft());
        dst.setFadeInDuration(this.getFadeInDuration());
        dst.setFadeOutDuration(this.getFadeOutDuration());
        dst.setLrcPath(this.getLrcPath());
        return dst;
    }

}
