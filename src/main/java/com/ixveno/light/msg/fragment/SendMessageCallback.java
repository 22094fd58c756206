/*
 * Receives the result of sending a chat message. On success it saves the message's channel locally
 * for the fragment's target and, if reduceReminder is set, lowers that team's reminder count.
 * Failures and exceptions both go to the fragment's blacklist-aware failure handler with
 * resendMessage.
 */
package com.ixveno.light.msg.fragment;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.light.greet.GreetModel;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.db.entity.IMTeam;

class SendMessageCallback implements RequestCallback<Void> {

    final YunXinMessageFragment fragment;

    final IMMessage message;

    final boolean reduceReminder;

    /**
     * Passed to the failure handler in place of message on both failure paths.
     */
    final IMMessage resendMessage;

    SendMessageCallback(YunXinMessageFragment fragment, IMMessage message, boolean reduceReminder, IMMessage resendMessage) {
        this.fragment = fragment;
        this.message = message;
        this.reduceReminder = reduceReminder;
        this.resendMessage = resendMessage;
    }

    @Override
    public void onFailed(int code) {
        fragment.sendFailWithBlackList(code, resendMessage);
    }

    @Override
    public void onSuccess(Void param) {
        YunXinMessageFragment.doSaveChannel2Local(message, fragment.targetId);
        if (reduceReminder){
            IMTeam imTeam = IMTeamDaoImpl.getInstance().getIMTeam(fragment.targetId);
            // With no locally stored team for this target, the reminder count is left alone but
            // the send still counts as a success.
            if(null != imTeam){
                GreetModel.obtain().reminderCountDecrease(imTeam.getGroupID());
            }
        }
        if (fragment.logEnabled) {
            if (message.getMsgType() == MsgTypeEnum.text) {
                message.getContent();
            } else if (message.getMsgType() == MsgTypeEnum.audio) {

            }
        }
    }

    @Override
    public void onException(Throwable exception) {
        // Exceptions carry no server code, so RES_EXCEPTION is used to share the failure path.
        fragment.sendFailWithBlackList(ResponseCode.RES_EXCEPTION, resendMessage);
    }

}
