/*
 * Holds a game card's titles, image, link, name and numeric id on top of the base custom
 * attachment, and converts them to and from a key-value map. packData writes the fields directly
 * into the map the parent returns. parseData first lets the parent parse, then fills each field
 * through its setter. The map keys are the constant values, not the field names, so renaming a
 * field leaves the stored format unchanged while editing a constant changes it.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

/**
 * 游戏自定义消息
 */

public class GameWebAttachment extends CustomAttachment{

    private static final String KEY_MAINTITLE = "mainTitle";
    private static final String KEY_SUBTITLE = "subTitle";
    private static final String KEY_URL_IMAGEURL = "urlImage";
    private static final String KEY_GMAE_URL = "gameUrl";
    private static final String KEY_GAME_NAME = "gameName";
    private static final String KEY_GAME_ID = "gameID";

    private String mainTitle;
    private String subTitle;
    private String urlImage;
    private String gameUrl;
    private String gameName;
    private long gameID;

    public long getGameID() {
        return gameID;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUrlImage() {
        return urlImage;
    }

    @Override
    public HashMap packData() {
        HashMap data = super.packData();
        data.put(KEY_MAINTITLE, mainTitle);
        data.put(KEY_URL_IMAGEURL, urlImage);
        data.put(KEY_SUBTITLE, subTitle);
        data.put(KEY_GMAE_URL, gameUrl);
        data.put(KEY_GAME_NAME, gameName);
        data.put(KEY_GAME_ID, gameID);
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setMainTitle(data.getString(KEY_MAINTITLE));
        setUrlImage(data.getString(KEY_URL_IMAGEURL));
        setSubTitle(data.getString(KEY_SUBTITLE));
        setGameUrl(data.getString(KEY_GMAE_URL));
        setGameName(data.getString(KEY_GAME_NAME));
        // gameID must be present. getLong returns a boxed Long that is unboxed into setGameID's
        // long, so a missing key throws a NullPointerException, whereas each missing string key
        // just gives null.
        setGameID(data.getLong(KEY_GAME_ID));
    }

    public void setGameID(long gameID) {
        this.gameID = gameID;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }
}
