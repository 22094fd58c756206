/*
 * Integer codes stored in each attachment's "type" field, and CustomMessageParser.parse maps each
 * one to an attachment class. Codes must stay distinct, because that switch would not compile with
 * duplicate case labels.
 */
package com.netease.nim.uikit.message.attachment;

public interface CustomAttachmentType {

    int WEB_MSG = 3;

    int TEAM_INVITED = 2;

    /**
     * CHATROOM_TIP and STUDY_REPORT have no branch in parserBean2Type, which returns 0 for their
     * classes.
     */
    int CHATROOM_TIP = 100;

    int STUDY_REPORT = 1111;

    int WORD_MSG = 10001;

    int DIARY_MSG = 4;

    int REVIEW_MSG = 5;

    int DIARY_VIDEO_MSG = 6;

    int REVIEW_VIDEO_MSG = 7;

    int DIARY_WEB_MSG = 8;

    int REVIEW_WEB_MSG = 9;

    int DIARY_CLASS_MSG = 10;

    int REVIEW_CLASS_MSG = 11;

    int DIARY_FILE_MSG = 12;

    int REVIEW_FILE_MSG = 13;

    int NEW_WEB_MSG=14;

    int TEAM_REVOKE_MSG=15;

    int DAYBOOK_MSG=16;

    int LIVE_ROOM=17;

    int GAME_WEB=18;

    int DIARY_VLOG_MSG=19;

    int REVIEW_VLOG_MSG=20;

    int SP_RESOURCE_LIVE_ALBUM=21;

    int SP_RESOURCE_ANSWER=22;

    int SP_RESOURCE_STUDY_ROOM=23;

    int TREE_HOLE=24;

}
