// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * This stub declares only a handful of the methods of the SDK's MsgService; the real interface has
 * many more, such as sendMessageReceipt.
 */
public interface MsgService {
    AbortableFuture<Void> sendMessage(IMMessage message, boolean resend);

    AbortableFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    AbortableFuture<Void> sendCustomNotification(CustomNotification notification);

    AbortableFuture<Void> revokeMessage(IMMessage message);

    void deleteChattingHistory(IMMessage message);

    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    void clearServerHistory(String sessionId, SessionTypeEnum sessionType);

    AbortableFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    AbortableFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit);

    AbortableFuture<List<RecentContact>> queryRecentContacts();

    void deleteRecentContact(RecentContact recent);

    void updateRecent(RecentContact recent);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
