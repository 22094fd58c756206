/*
 * Adds a comment id, comment text, a name and a revoke type to the diary attachment. It is the
 * parent of the other Review attachments in this package, which call its packData and parseData
 * before handling their own keys. Its own packing adds only four entries to the parent's map.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class ReviewAttachment extends DiaryAttachment {

    private static final String KEY_DIARY_COMMENTID = "commentID";
    private static final String KEY_DIARY_DIARYCONTENT = "commentContent";
    /**
     * The key and the field are both spelled dairyName, and the JSON must use that spelling for
     * parseData to find the value.
     */
    private static final String KEY_DIARY_REVIEWNAME = "dairyName";
    private static final String KEY_DIARY_REVOKETYPE = "revokeType";

    private int commentID;
    private String commentContent;
    private String dairyName;
    private int revokeType;

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentID() {
        return commentID;
    }

    public String getDairyName() {
        return dairyName;
    }

    public int getRevokeType() {
        return revokeType;
    }

    @Override
    public HashMap packData() {
        HashMap data = super.packData();
        data.put(KEY_DIARY_DIARYCONTENT, getCommentContent());
        data.put(KEY_DIARY_REVIEWNAME, getDairyName());
        data.put(KEY_DIARY_REVOKETYPE, getRevokeType());
        data.put(KEY_DIARY_COMMENTID, getCommentID());
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        setDairyName(data.getString(KEY_DIARY_REVIEWNAME));
        setCommentContent(data.getString(KEY_DIARY_DIARYCONTENT));
        // getIntValue turns an absent or null entry into 0, so revokeType and commentID never fail
        // on missing keys, unlike the getInteger reads in some subclasses.
        setRevokeType(data.getIntValue(KEY_DIARY_REVOKETYPE));
        setCommentID(data.getIntValue(KEY_DIARY_COMMENTID));
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentID(int commentID) {
        this.commentID = commentID;
    }

    public void setDairyName(String dairyName) {
        this.dairyName = dairyName;
    }

    public void setRevokeType(int revokeType) {
        this.revokeType = revokeType;
    }
}
