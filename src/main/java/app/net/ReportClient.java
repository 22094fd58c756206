package app.net;

import com.alipay.sdk.m.d0.a;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Sends reports through the Alipay SDK's data-report RPC client (its com.alipay.sdk.m.d0.a).
 */
public class ReportClient {
  private final a rpc;

  ReportClient(a rpc) {
    this.rpc = rpc;
  }

  /**
   * Blocks until the gateway answers; null when no answer came.
   */
  public DataReportResult report(DataReportRequest request) {
    return rpc.a(request);
  }

  /**
   * Sends the text to the gateway's log service; true when the answer says success.
   */
  public boolean verify(String content) {
    return rpc.logCollect(content);
  }
}
