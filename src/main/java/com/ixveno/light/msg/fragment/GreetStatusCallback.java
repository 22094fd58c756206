/*
 * Checks whether a greeting has been answered, sends a reply through GreetModel when it has not,
 * and then passes the message to takoIn.
 */
package com.ixveno.light.msg.fragment;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.light.greet.GreetModel;
import com.ixveno.light.msg.bean.GreetStatusBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class GreetStatusCallback extends BaseObserver<GreetStatusBean> {

    final YunXinMessageFragment fragment;

    final IMMessage message;

    GreetStatusCallback(YunXinMessageFragment fragment,IMMessage message){
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onSuccess(GreetStatusBean bean) {
        // The constant is on the left, so a null status counts as not yet replied and triggers a
        // reply.
        if(!GreetStatusBean.BEENREPLYED.equals(bean.getData().getStatus())){
            GreetModel.obtain().replyGreet(fragment.greetSessionId,message.getContent(),message.getUuid(),new ReplyGreetCallback(this));
        }
        // Runs in both branches, before the reply request answers.
        fragment.takoIn(message);
    }
}
