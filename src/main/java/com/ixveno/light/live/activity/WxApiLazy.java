package com.ixveno.light.live.activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WxApiLazy
    extends Lambda<IWXAPI>
    implements Function0<IWXAPI> {
    @Override
    public final IWXAPI invoke() {
        // The third argument, true, asks the SDK to check the app signature.
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        // Registration uses the same app id the API object was created with.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        return wxApi;
    }

    WxApiLazy(final LiveOpenActivity activity) {
        super(0);
        this.activity = activity;
    }

    final LiveOpenActivity activity;
}
