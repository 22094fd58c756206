package com.ixveno.lightlibrary.util;

import com.netease.nimlib.sdk.RequestCallback;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.LocalTeamUpdateBean;

/**
 * Wraps a team-update send: a successful send posts the bean as event 110002, while failure and
 * exception post nothing.
 */
final class TeamUpdateCallback implements RequestCallback<Void> {
    final LocalTeamUpdateBean bean;

    TeamUpdateCallback(LocalTeamUpdateBean bean) {
        this.bean = bean;
    }

    @Override
    public void onSuccess(Void v) {
        // Result of the type check is not used; the event is posted for every update type
        bean.getType().equals(LocalTeamUpdateBean.FileDynamic.uploadFile.toString());
        EventBusHelper.post(new EventMessage<LocalTeamUpdateBean>(110002, bean));
    }

    @Override
    public void onFailed(int i) {
    }

    @Override
    public void onException(Throwable throwable) {
    }
}
