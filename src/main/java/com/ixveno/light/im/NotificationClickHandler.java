package com.ixveno.light.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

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

    public static void jump(Context context, String extras) {
        //TODO 跳转逻辑
    }



}
