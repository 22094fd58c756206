/*
 * Serializable holder that bundles an IM message, a Context, a View, a contact id and an int type,
 * next to a set of public REFRESH_* int codes. The constructor fills every field except authorTId.
 * Every field except context also has a setter.
 */
package com.netease.nim.uikit.message;

import android.content.Context;
import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public class RefreshModel implements Serializable {
    /**
     * The REFRESH_* codes, spread over the class, take each value from 1 to 19 exactly once, so a
     * new code needs a value outside that range to stay distinct.
     */
    public static final int REFRESH_CHAT_CONTACT = 2;

    public static final int REFRESH_SHOW_MORE_POP = 3;
    public static final int REFRESH_TO_FORWORD = 8;
    public static final int REFRESH_TO_STUDY_DIARY = 9;
    public static final int REFRESH_TO_AVATAR_CLICK = 19;

    public static final int REFRESH_TO_TEAM=4;
    public static final int REFRESH_TO_PlAYVIEDO=5;
    public static final int REFRESH_TO_WEB = 6;
    public static final int REFRESH_TO_SELECT_CONTACT = 7;
    private String contactID;
    /**
     * This is a free int, and nothing here checks it against the REFRESH_* codes.
     */
    private int type;
    /**
     * The constructor does not set this, so it reads 0 until setAuthorTId is called.
     */
    private int authorTId;
    private IMMessage imMessage;
    private View view;
    private Context context;
    public static final int REFRESH_SHOW_IMG=1;
    public static final int REFRESH_TO_VLOG=10;
    public static final int REFRESH_TO_SP_RESOURCE_LIVE_FREE=11;
    public static final int REFRESH_TO_SP_RESOURCE_LIVE_PAY=12;
    public static final int REFRESH_TO_SP_RESOURCE_ALBUM_IMAGE_TEXT=13;
    public static final int REFRESH_TO_SP_RESOURCE_ALBUM_VIDEO=14;
    public static final int REFRESH_TO_SP_RESOURCE_ALBUM_MEDIA=15;
    public static final int REFRESH_TO_SP_RESOURCE_ANSWER=16;
    public static final int REFRESH_TO_SP_RESOURCE_STUDY_ROOM=17;
    public static final int REFRESH_TO_TREE_HOLE = 18;

    /**
     * The argument order (message, context, type, view, contact id) differs from the field order,
     * and no argument is checked for null.
     */
    public RefreshModel(IMMessage imMessage, Context context, int type, View view, String contactID) {
        this.imMessage = imMessage;
        this.context = context;
        this.type = type;
        this.view = view;
        this.contactID = contactID;
    }

    public String getContactID() {
        return contactID;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public int getAuthorTId() {
        return authorTId;
    }

    public void setAuthorTId(int authorTId) {
        this.authorTId = authorTId;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Context has no setter, so the value passed to the constructor stays for the object's whole
     * life.
     */
    public Context getContext() {
        return context;
    }
}
