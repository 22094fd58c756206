package com.ixveno.light.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixveno.light.activity.HelpActivity;
import com.ixveno.light.activity.StartActivity;
import com.ixveno.light.activity.todo.NoticeActivity;
import com.ixveno.light.activity.todo.NoticeServiceActivity;
import com.ixveno.light.activity.vloglist.FreeLiveRecordActivity;
import com.ixveno.light.album.activity.todo.AlbumActivity;
import com.ixveno.light.live.activity.LiveManageActivity;
import com.ixveno.light.live.activity.PayLiveDetailActivity;
import com.ixveno.light.qa.activity.QaRoomListActivity;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationClickHandler {

    /**
     * The payload comes from the intent's data URI first, then from the "JMessageExtra" extra. The
     * method returns quietly when neither holds text or the JSON does not parse.
     */
    public static void handleOpenClick(Activity context, Intent intent) {
        if(intent == null){
            return;
        }
        String data = null;
        if(intent.getData() != null){
            data = intent.getData().toString();
        }
        if(TextUtils.isEmpty(data) && intent.getExtras() != null){
            data = intent.getExtras().getString("JMessageExtra");
        }
        if(TextUtils.isEmpty(data)){
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            String msgId = json.optString("msg_id");
            // The opt* getters turn missing keys into "" or 0. rom_type is narrowed to byte for
            // reportNotificationOpened.
            byte romType = (byte) json.optInt("rom_type");
            String nTitle = json.optString("n_title");
            String nContent = json.optString("n_content");
            String nExtras = json.optString("n_extras");

            JPushInterface.reportNotificationOpened(context, msgId, romType);

            jump(context, nExtras);
            return;
        } catch (JSONException e) {

        }
    }

    /**
     * Opens the screen of a tapped push notification. Its extras name the kind and id as a custom
     * push message does ({type, sub_type, id}), and each kind opens what NotificationHelper gives
     * the app's own notification of that kind: nothing for the kinds it posts without a target, the
     * app for any other kind.
     */
    public static void jump(Context context, String extras) {
        JSONObject json;
        try {
            json = new JSONObject(extras);
        } catch (JSONException e) {
            return;
        }
        String type = json.optString("type");
        int subType = json.optInt("sub_type");
        int id = json.optInt("id");
        Intent intent = null;
        switch (type) {
            case "like":
            case "reply_forward":
                intent = new Intent(context, NoticeActivity.class).putExtra("pageType", "like".equals(type) ? 1 : 0);
                break;
            case "service":
                if (subType == 10) {
                    intent = new Intent(context, StudyRoomDetailActivity.class).putExtra("roomId", id);
                } else if (subType == 24 || subType == 11) {
                    intent = new Intent(context, NoticeServiceActivity.class);
                } else if (subType == 21) {
                    intent = new Intent(context, FreeLiveRecordActivity.class);
                }
                if (intent != null) {
                    intent.putExtra("pageType", 0);
                }
                break;
            case "trade":
                if (subType != 25) {
                    intent = new Intent(context, NoticeServiceActivity.class).putExtra("pageType", 1);
                }
                break;
            case "live":
                if (subType != 18) {
                    intent = new Intent(context, subType == 7 ? LiveManageActivity.class : PayLiveDetailActivity.class)
                            .putExtra("liveId", String.valueOf(id));
                }
                break;
            case "album":
                intent = new Intent(context, AlbumActivity.class);
                break;
            case "question":
                intent = new Intent(context, QaRoomListActivity.class).putExtra("roomId", id);
                break;
            case "helper":
                intent = new Intent(context, HelpActivity.class);
                break;
            default:
                intent = new Intent(context, StartActivity.class).putExtra("intent_source", NotificationHelper.BROADCAST_CHANNEL_NEW_MSG);
        }
        if (intent != null) {
            // A receiver's context is no Activity, so the screen starts in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }



}
