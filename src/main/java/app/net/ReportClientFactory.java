package app.net;

import android.content.Context;

import com.alipay.sdk.m.d0.c;

/**
 * Builds the report client for a gateway address. The SDK keeps one client per process, so the
 * first address given is the one used.
 */
public final class ReportClientFactory {

  private ReportClientFactory() {
  }

  public static ReportClient create(Context context, String gatewayUrl) {
    return new ReportClient(c.a(context, gatewayUrl));
  }
}
