// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// Builds the messages that MsgService sends or stores.
package com.netease.nimlib.sdk.msg;

import android.graphics.BitmapFactory;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessage message = new IMMessage(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new IMMessage(sessionId, sessionType, MsgTypeEnum.tip);
    }

    /**
     * The picture is read only for its size; the url is the file itself, as the stand-in has no
     * upload server.
     */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        ImageAttachment attachment = new ImageAttachment();
        attachment.setPath(file.getPath());
        attachment.setUrl(file.toURI().toString());
        int dot = displayName.lastIndexOf(".");
        attachment.setExtension(dot >= 0 ? displayName.substring(dot + 1) : "");
        attachment.setWidth(options.outWidth);
        attachment.setHeight(options.outHeight);
        IMMessage message = new IMMessage(sessionId, sessionType, MsgTypeEnum.image);
        message.setAttachment(attachment);
        return message;
    }

    /**
     * Like an image message: the url is the file itself, as the stand-in has no upload server.
     */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        VideoAttachment attachment = new VideoAttachment();
        attachment.setPath(file.getPath());
        attachment.setUrl(file.toURI().toString());
        int dot = displayName.lastIndexOf(".");
        attachment.setExtension(dot >= 0 ? displayName.substring(dot + 1) : "");
        attachment.setVideo(duration, width, height);
        IMMessage message = new IMMessage(sessionId, sessionType, MsgTypeEnum.video);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        IMMessage message = new IMMessage(sessionId, sessionType, MsgTypeEnum.custom);
        message.setContent(content);
        message.setAttachment(attachment);
        return message;
    }

    /**
     * An empty message only marks a session and a time, as the anchor of a history query.
     */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        IMMessage message = new IMMessage(sessionId, sessionType, MsgTypeEnum.text);
        message.setTime(time);
        return message;
    }

    /**
     * A new message (own uuid) to another session with the body of the given one.
     */
    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        IMMessage forward = new IMMessage(sessionId, sessionType, message.getMsgType());
        forward.setContent(message.getContent());
        forward.setAttachment(message.getAttachment());
        forward.setRemoteExtension(message.getRemoteExtension());
        forward.setConfig(message.getConfig());
        return forward;
    }
}
