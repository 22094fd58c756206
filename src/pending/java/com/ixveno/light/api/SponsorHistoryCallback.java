package com.ixveno.light.api;

import com.ixveno.light.bean.SponsorHistoryBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import d.f.a.l_2;
import d.f.b.v;

/**
 * Turns SponsorHistoryBean results into onSuccessCallback or onErrorCallback calls. A null body is
 * sent to v.throwNpe instead.
 */
public final class SponsorHistoryCallback extends BaseObserver<SponsorHistoryBean> {

    SponsorHistoryCallback(l_2 onSuccessCallback, l_2 onErrorCallback) {
        this.onSuccessCallback = onSuccessCallback;

        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public void onError(Throwable e) {
        v.checkParameterIsNotNull(e, "e");
        // Checked as non-null, then forwarded unchanged to onErrorCallback.
        this.onErrorCallback.invoke(e);

    }

    @Override
    public void onSuccess(SponsorHistoryBean t) {
        if (t != null) {
            this.onSuccessCallback.invoke(t);
        } else {
            v.throwNpe();
        }

    }

    final l_2 onSuccessCallback;
    final l_2 onErrorCallback;
}
