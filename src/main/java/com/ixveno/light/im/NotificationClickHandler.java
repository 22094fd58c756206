package com.ixveno.light.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixveno.light.activity.StartActivity;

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
                intent = NotificationHelper.likeOrForwardTarget(context, "reply_forward".equals(type));
                break;
            case "service":
                intent = NotificationHelper.serviceTarget(context, id, subType);
                break;
            case "trade":
                intent = NotificationHelper.payTarget(context, subType);
                break;
            case "live":
                intent = NotificationHelper.liveTarget(context, id, subType);
                break;
            case "album":
                intent = NotificationHelper.albumTarget(context);
                break;
            case "question":
                intent = NotificationHelper.qaTarget(context, id);
                break;
            case "helper":
                intent = NotificationHelper.helperTarget(context);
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
