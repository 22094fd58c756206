/*
 * Converts between custom attachment objects and their JSON text. On the way out, an attachment's
 * packData map goes through packData to become a JSON string. On the way in, parse reads the
 * "type" code, builds the matching attachment and lets fromJson fill it through the parseData
 * chain. parserBean2Type does the reverse of that choice, reading the code from an object's class
 * rather than from its stored type field. The parser has no fields, so one instance can serve
 * every message.
 */
package com.netease.nim.uikit.message.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import android.util.Log;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.util.HashMap;

public class CustomMessageParser implements MsgAttachmentParser {
    /**
     * 将map转换成json
     */
    public static JSONObject packAllDate(HashMap<String, Object> data) {
        JSONObject object = new JSONObject();
            if (null != data) {
                for (HashMap.Entry<String, Object> entry : data.entrySet()) {
                    object.put(entry.getKey(), entry.getValue());
                }
            }
        return object;
    }


    public static String packData(HashMap<String, Object> data) {
        JSONObject object = new JSONObject();
        if (null != data) {
            for (HashMap.Entry<String, Object> entry : data.entrySet()) {
                // Values are put as they are, so a JSONArray made by JSON.toJSON stays a nested
                // array rather than becoming a string.
                object.put(entry.getKey(), entry.getValue());
            }
        }
        // fastjson leaves out entries whose value is null by default, so a field that was never
        // set is absent from the text.
        return object.toJSONString();
    }



    /**
     * Picks the code from the object's class, not from its customMessageType field. The instanceof
     * chain runs top to bottom and the first match wins.
     */
    public static int parserBean2Type(CustomAttachment customAttachment) {
        // 0 is returned for null input and for classes with no branch, such as
        // ChatRoomTipAttachment and StudyReportAttachment.
        int type = 0;
        // Subclasses pass their parent's test, so ClockTeamInvitedMsgAttachment stops here and
        // yields TEAM_INVITED, 2. A subclass that needs another code needs its own branch placed
        // above its parent's.
        if (customAttachment instanceof TeamInvitedMessageAttachment) {
            type = CustomAttachmentType.TEAM_INVITED;
        } else if (customAttachment instanceof WebMessageAttachment) {
            type = CustomAttachmentType.WEB_MSG;
        } else if (customAttachment instanceof DiaryImgAttachment) {
            type = CustomAttachmentType.DIARY_MSG;
        } else if (customAttachment instanceof ReviewImgAttachment) {
            type = CustomAttachmentType.REVIEW_MSG;
        } else if (customAttachment instanceof DiaryVideoAttachment) {
            type = CustomAttachmentType.DIARY_VIDEO_MSG;
        } else if (customAttachment instanceof ReviewVideoAttachment) {
            type = CustomAttachmentType.REVIEW_VIDEO_MSG;
        } else if (customAttachment instanceof DiaryWebAttachment) {
            type = CustomAttachmentType.DIARY_WEB_MSG;
        } else if (customAttachment instanceof ReviewWebAttachment) {
            type = CustomAttachmentType.REVIEW_WEB_MSG;
        } else if (customAttachment instanceof DiaryClassAttachment) {
            type = CustomAttachmentType.DIARY_CLASS_MSG;
        } else if (customAttachment instanceof ReviewClassAttachment) {
            type = CustomAttachmentType.REVIEW_CLASS_MSG;
        } else if (customAttachment instanceof DiaryFileAttachment) {
            type = CustomAttachmentType.DIARY_FILE_MSG;
        } else if (customAttachment instanceof ReviewFileAttachment) {
            type = CustomAttachmentType.REVIEW_FILE_MSG;
        } else if (customAttachment instanceof NewWebAttachment) {
            type = CustomAttachmentType.NEW_WEB_MSG;
        } else if (customAttachment instanceof ReviewTeamAttachment) {
            type = CustomAttachmentType.TEAM_REVOKE_MSG;
        } else if (customAttachment instanceof DayBookAttachment) {
            type = CustomAttachmentType.DAYBOOK_MSG;
        }
        else if(customAttachment instanceof LiveRoomAttachment){
            type = CustomAttachmentType.LIVE_ROOM;
        }
        else if (customAttachment instanceof GameWebAttachment) {
            type = CustomAttachmentType.GAME_WEB;
        }
        else if (customAttachment instanceof WordAttachment) {
            type = CustomAttachmentType.WORD_MSG;
        }
        else if (customAttachment instanceof VlogAttachment) {
            type = CustomAttachmentType.DIARY_VLOG_MSG;
        }
        else if (customAttachment instanceof ReviewVlogAttachment) {
            type = CustomAttachmentType.REVIEW_VLOG_MSG;
        }
        else if (customAttachment instanceof SpResourcesLiveAlbumMessageAttachment) {
            type = CustomAttachmentType.SP_RESOURCE_LIVE_ALBUM;
        }
        else if(customAttachment instanceof SpResourcesAnswerMessageAttachment){
            type = CustomAttachmentType.SP_RESOURCE_ANSWER;
        }
        else if(customAttachment instanceof SpResourcesStudyRoomMessageAttachment){
            type = CustomAttachmentType.SP_RESOURCE_STUDY_ROOM;
        }
        else if(customAttachment instanceof TreeHoleAttachment){
            type = CustomAttachmentType.TREE_HOLE;
        }
        return type;
    }


    @Override
    public MsgAttachment parse(String json) {
        BaseCustomAttachment attachment = null;
        try {
            // Logs the whole raw payload at error level on every call.
            Log.e("消息的数据", "" + json);
            JSONObject data = JSON.parseObject(json);
            // getInteger returns an Integer, so a missing "type" unboxes null and throws. Null,
            // empty or non-object text also fails here or on the line above, and the catch turns
            // all of these into a null result.
            int type = data.getInteger("type");
            // TEAM_INVITED always builds the plain TeamInvitedMessageAttachment, never its Clock,
            // Common or Contract subclasses.
            switch (type) {
                case CustomAttachmentType.TEAM_INVITED:
                    attachment = new TeamInvitedMessageAttachment();
                    break;
                case CustomAttachmentType.TEAM_REVOKE_MSG:
                    attachment = new ReviewTeamAttachment();
                    break;
                case CustomAttachmentType.STUDY_REPORT:
                    attachment = new StudyReportAttachment();
                    break;
                case CustomAttachmentType.CHATROOM_TIP:
                    attachment = new ChatRoomTipAttachment();
                    break;
                case CustomAttachmentType.DIARY_MSG:
                    attachment = new DiaryImgAttachment();
                    break;
                case CustomAttachmentType.REVIEW_MSG:
                    attachment = new ReviewImgAttachment();
                    break;
                case CustomAttachmentType.DIARY_VIDEO_MSG:
                    attachment = new DiaryVideoAttachment();
                    break;
                case CustomAttachmentType.REVIEW_VIDEO_MSG:
                    attachment = new ReviewVideoAttachment();
                    break;
                case CustomAttachmentType.DIARY_WEB_MSG:
                    attachment = new DiaryWebAttachment();
                    break;
                case CustomAttachmentType.REVIEW_WEB_MSG:
                    attachment = new ReviewWebAttachment();
                    break;
                case CustomAttachmentType.DIARY_CLASS_MSG:
                    attachment = new DiaryClassAttachment();
                    break;
                case CustomAttachmentType.REVIEW_CLASS_MSG:
                    attachment = new ReviewClassAttachment();
                    break;
                case CustomAttachmentType.DIARY_FILE_MSG:
                    attachment = new DiaryFileAttachment();
                    break;
                case CustomAttachmentType.REVIEW_FILE_MSG:
                    attachment = new ReviewFileAttachment();
                    break;
                case CustomAttachmentType.WEB_MSG:
                    attachment = new WebMessageAttachment();
                    break;
                case CustomAttachmentType.NEW_WEB_MSG:
                    attachment = new NewWebAttachment();
                    break;
                case CustomAttachmentType.WORD_MSG:
                    attachment = new WordAttachment();
                    break;
                case CustomAttachmentType.DAYBOOK_MSG:
                    attachment = new DayBookAttachment();
                    break;
                case CustomAttachmentType.LIVE_ROOM:
                    attachment = new LiveRoomAttachment();
                    break;
                case CustomAttachmentType.GAME_WEB:
                    attachment = new GameWebAttachment();
                    break;
                case CustomAttachmentType.DIARY_VLOG_MSG:
                    attachment = new VlogAttachment();
                    break;
                case CustomAttachmentType.REVIEW_VLOG_MSG:
                    attachment = new ReviewVlogAttachment();
                    break;
                case CustomAttachmentType.SP_RESOURCE_LIVE_ALBUM:
                    attachment = new SpResourcesLiveAlbumMessageAttachment();
                    break;
                case CustomAttachmentType.SP_RESOURCE_ANSWER:
                    attachment = new SpResourcesAnswerMessageAttachment();
                    break;
                case CustomAttachmentType.SP_RESOURCE_STUDY_ROOM:
                    attachment = new SpResourcesStudyRoomMessageAttachment();
                    break;
                case CustomAttachmentType.TREE_HOLE:
                    attachment = new TreeHoleAttachment();
                    break;
                // Unknown codes, including 0 and 1, leave attachment null.
                default:
                    break;
            }

            if (attachment != null) {
                // The already parsed object is passed on, so the text is parsed only once.
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            Log.e("错误", e.getMessage() + "");

        }
        return attachment;
    }
}
