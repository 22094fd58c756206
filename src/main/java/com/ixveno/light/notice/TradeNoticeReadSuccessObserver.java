/*
 * Success observer for NoticeRepository.setTradeNoticeRead. It ignores the BaseBean payload and
 * runs the caller's no-argument callback on success.
 */
package com.ixveno.light.notice;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function0;

public final class TradeNoticeReadSuccessObserver extends BaseObserver<BaseBean>
{
    final Function0 callback;

    TradeNoticeReadSuccessObserver(Function0 callback)
    {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseBean t)
    {
        callback.invoke();
    }
}
