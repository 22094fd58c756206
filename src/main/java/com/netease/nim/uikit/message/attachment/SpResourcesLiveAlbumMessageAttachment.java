/*
 * Message attachment for a shared album or paid Live resource, carrying id, title, numeric type,
 * image URL, content, price string, state, author id and version. packData and parseData mirror
 * each other over the key constants. Some static getKey methods expose key strings so other code
 * can read or build the same map. getTips derives the display label from resourcesType, while
 * sms_Id and _ID live only on the object and are never packed or parsed.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class SpResourcesLiveAlbumMessageAttachment extends CustomAttachment {
    private static final String KEY_RESOURCES_ID = "resourcesId";
    private static final String KEY_RESOURCES_TITLE = "resourcesTitle";
    private static final String KEY_RESOURCES_TYPE = "resourcesType";
    private static final String KEY_RESOURCES_AVATAR = "imageUrl";
    private static final String KEY_RESOURCES_CONTENT = "resourcesContent";
    private static final String KEY_RESOURCES_PRICE = "resourcesPrice";
    private static final String KEY_RESOURCES_VERSION = "version";
    private static final String KEY_RESOURCES_STATE = "resourcesState";
    private static final String KEY_RESOURCES_AUTHOR_T_ID = "authorTId";


    private long sms_Id;
    private String resourcesId;
    private String resourcesTitle;
    private int resourcesType;
    private String imageUrl;
    private String resourcesContent;
    private String resourcesPrice;
    private String version;
    private int resourcesState;
    private int authorTId;
    private Long _ID;

    public SpResourcesLiveAlbumMessageAttachment() {
    }
    /**
     * Fills every field except resourcesState and authorTId, which stay 0. The primitive _ID
     * argument is boxed into the Long field, so an object built here never has a null _ID.
     */
    public SpResourcesLiveAlbumMessageAttachment(long sms_Id, long _ID,String resourcesId, String resourcesTitle, int resourcesType, String imageUrl, String resourcesContent, String resourcesPrice, String version) {
        this.sms_Id = sms_Id;
        this._ID = _ID;
        this.resourcesId = resourcesId;
        this.resourcesTitle = resourcesTitle;
        this.resourcesType = resourcesType;
        this.imageUrl = imageUrl;
        this.resourcesContent = resourcesContent;
        this.resourcesPrice = resourcesPrice;
        this.version = version;

    }

    public long getSms_Id() {
        return sms_Id;
    }

    public void setSms_Id(long sms_Id) {
        this.sms_Id = sms_Id;
    }

    public String getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(String resourcesId) {
        this.resourcesId = resourcesId;
    }

    public String getResourcesTitle() {
        return resourcesTitle;
    }

    public void setResourcesTitle(String resourcesTitle) {
        this.resourcesTitle = resourcesTitle;
    }

    public int getResourcesType() {
        return resourcesType;
    }

    public void setResourcesType(int resourcesType) {
        this.resourcesType = resourcesType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Maps resourcesType to its label: 23 is the picture-text album, 25 the audio album, 24 the
     * video album and 21 the paid Live. Any other type, for example 22, matches no case and
     * returns the empty string, so callers can get a blank tip.
     */
    public String getTips(){
        String tip = "";
        switch (getResourcesType()) {
            case 23:
                tip = "图文专辑";
                break;
            case 25:
                tip =  "音频专辑";
                break;
            case 24:
                tip =  "视频专辑";
                break;
            case 21:
                tip =  "付费Live";
                break;
        }
        return  tip;
    }

    public Long get_ID() {
        return _ID;
    }

    public void set_ID(Long _ID) {
        this._ID = _ID;
    }

    /**
     * Static accessors return the raw key strings for the id, title, type, avatar, content and
     * version keys. The price, state and author keys have no accessor here.
     */
    public static String getKeyResourcesConten() {
        return KEY_RESOURCES_CONTENT;
    }

    public static String getKeyResourcesAvatar() {
        return KEY_RESOURCES_AVATAR;
    }

    public static String getKeyResourcesId() {
        return KEY_RESOURCES_ID;
    }


    public static String getKeyResourcesType() {
        return KEY_RESOURCES_TYPE;
    }

    public static String getKeyResourcesTitle() {
        return KEY_RESOURCES_TITLE;
    }

    public static String getKeyResourcesVersion() {
        return KEY_RESOURCES_VERSION;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    public String getResourcesContent() {
        return resourcesContent;
    }

    public void setResourcesContent(String resourcesContent) {
        this.resourcesContent = resourcesContent;
    }

    public String getResourcesPrice() {
        return resourcesPrice;
    }

    public void setResourcesPrice(String resourcesPrice) {
        this.resourcesPrice = resourcesPrice;
    }


    public int getResourcesState() {
        return resourcesState;
    }

    public void setResourcesState(int resourcesState) { this.resourcesState = resourcesState; }

    public int getAuthorTId() {
        return authorTId;
    }

    public void setAuthorTId(int authorTId) { this.authorTId = authorTId; }


    /**
     * version is always put, as null when it was never set. resourcesPrice is packed as a string,
     * not a number, and is parsed back with getString.
     */
    @Override
    public HashMap<String, Object> packData() {
        HashMap map = super.packData();
        map.put(KEY_RESOURCES_ID, resourcesId);
        map.put(KEY_RESOURCES_TITLE, resourcesTitle);
        map.put(KEY_RESOURCES_TYPE, resourcesType);
        map.put(KEY_RESOURCES_AVATAR, imageUrl);
        map.put(KEY_RESOURCES_CONTENT, resourcesContent);
        map.put(KEY_RESOURCES_PRICE, resourcesPrice);
        map.put(KEY_RESOURCES_VERSION, version);
        map.put(KEY_RESOURCES_STATE, resourcesState);
        map.put(KEY_RESOURCES_AUTHOR_T_ID, authorTId);
        return map;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setResourcesId(data.getString(KEY_RESOURCES_ID));
        setResourcesTitle(data.getString(KEY_RESOURCES_TITLE));
        // resourcesType, resourcesState and authorTId come back as Integer and are unboxed into
        // int setters, so an absent key throws NullPointerException, whereas absent string keys
        // just leave null.
        setResourcesType(data.getInteger(KEY_RESOURCES_TYPE));
        setImageUrl(data.getString(KEY_RESOURCES_AVATAR));
        setResourcesContent(data.getString(KEY_RESOURCES_CONTENT));
        setResourcesPrice(data.getString(KEY_RESOURCES_PRICE));
        setResourcesState(data.getInteger(KEY_RESOURCES_STATE));
        setAuthorTId(data.getInteger(KEY_RESOURCES_AUTHOR_T_ID));
        // Only version is guarded, which leaves the existing value in place when the key is
        // missing.
        if (data.containsKey(KEY_RESOURCES_VERSION)) {
            setVersion(data.getString(KEY_RESOURCES_VERSION));
        }
    }

}
