/*
 * Parses one custom push message and dispatches it by its type string. Each known type adds one to
 * the unread count of its channel in IMChannelHelper, then shows that type's notification. An
 * unknown or missing type only shows a generic push notification and leaves every channel count
 * unchanged. A message that is not a JSON object is logged and dropped.
 */
package com.ixveno.light.receiver;

import android.content.Context;
import android.util.Log;

import com.ixveno.light.im.NotificationHelper;
import com.ixveno.lightlibrary.db.IMChannelHelper;
import com.ixveno.lightlibrary.db.entity.IMChannel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One custom push message: a JSON object {type, sub_type, id, title, content}. The message counts
 * as unread on its to-do channel and is shown as a notification of its kind.
 */
final class JPushMessageTask implements Runnable {
    final JPushReceiver receiver;
    final String message;
    final Context context;

    JPushMessageTask(JPushReceiver receiver, String message, Context context) {
        this.receiver = receiver;
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        JSONObject json;
        try {
            // JSONObject throws on malformed text and on a root that is not an object, such as an
            // array.
            json = new JSONObject(message);
        } catch (JSONException e) {
            Log.e("jiguang-msg:", "not a JSON message: " + message);
            return;
        }
        // optString and optInt return empty text and 0 for missing keys, so a message without a
        // type falls to the default branch.
        String type = json.optString("type");
        int subType = json.optInt("sub_type");
        int id = json.optInt("id");
        String title = json.optString("title");
        String content = json.optString("content");
        switch (type) {
            case "like":
                countUnread(IMChannel.TYPE_LIKE, content);
                // The last argument tells likes (false) apart from reply-forward messages (true),
                // which share one notification method.
                NotificationHelper.showLikeOrForWardReplyNotification(context, title, content, id, false);
                break;
            case "reply_forward":
                countUnread(IMChannel.TYPE_COMMENT_SHARE, content);
                NotificationHelper.showLikeOrForWardReplyNotification(context, title, content, id, true);
                break;
            case "service":
                countUnread(IMChannel.TYPE_NOTIFICATION_SERVICE, content);
                NotificationHelper.showServiceNotification(context, title, content, id, subType);
                break;
            case "trade":
                countUnread(IMChannel.TYPE_NOTIFICATION_PAY, content);
                NotificationHelper.showPayNotification(context, title, content, id, subType);
                break;
            case "live":
                countUnread(IMChannel.TYPE_LIVE, content);
                NotificationHelper.showLiveNotification(context, title, content, id, subType);
                break;
            case "album":
                countUnread(IMChannel.TYPE_ALBUM, content);
                NotificationHelper.showAlbumNotification(context, title, content, id);
                break;
            case "question":
                countUnread(IMChannel.TYPE_QUESTION, content);
                NotificationHelper.showQANotification(context, title, content, id);
                break;
            case "helper":
                countUnread(IMChannel.TYPE_HELP, content);
                NotificationHelper.showLittleHelperNotification(context, title, content, id);
                break;
            default:
                NotificationHelper.showPushMsgNotification(context, id, title, content);
        }
    }

    /**
     * Reads the stored count and writes it back one higher, with the current time and this content
     * as the channel's latest entry. For example, 4 unread becomes 5.
     */
    private void countUnread(int channelType, String content) {
        int unread = IMChannelHelper.INSTANCE.getChannel(channelType).getUnReadCount() + 1;
        IMChannelHelper.INSTANCE.updateChannel(channelType, System.currentTimeMillis(), content, unread, null);
    }
}
