/*
 * Listens for an auto-search result and, when it carries a channel number, posts that number to
 * the view model's channel-number LiveData.
 */
package com.ixveno.light.treehole.intercom;

import android.text.TextUtils;

import com.ixveno.lightlibrary.bean.intercom.IntercomAutoSearchBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AutoSearchChannelHandler extends Lambda implements Function1 {
    final InterComChannelViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        invoke((IntercomAutoSearchBean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(IntercomAutoSearchBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // TextUtils.isEmpty treats null and "" alike, so neither one overwrites a channel number
        // already held in the LiveData.
        if (!TextUtils.isEmpty(it.getChannelNo())) {
            viewModel.getIntercomChannelNo().postValue(it.getChannelNo());
        }

    }

    AutoSearchChannelHandler(InterComChannelViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
