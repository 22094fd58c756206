package app.net.model;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.util.Map;

/**
 * Turns a ReportData into the gateway's report request, and the gateway's answer into an
 * ApiResult.
 */
public final class ReportConverter {

  private ReportConverter() {
  }

  public static DataReportRequest toRequest(ReportData data) {
    DataReportRequest request = new DataReportRequest();
    request.bizType = data.bizType;
    request.os = data.os;
    request.rpcVersion = data.rpcVersion;
    request.bizData = data.bizData;
    request.deviceData = data.deviceData;
    return request;
  }

  /**
   * A null answer (nothing came back) gives a result that did not succeed. The string values are
   * read from the answer's data under the ApiResult field names.
   */
  public static ApiResult toResult(DataReportResult answer) {
    ApiResult result = new ApiResult();
    if (answer == null) {
      return result;
    }
    result.succeeded = answer.success;
    if (answer.resultCode != null) {
      result.errorCode = answer.resultCode;
    }
    Map<String, String> data = answer.resultData;
    if (data != null) {
      result.requestId = data.get("requestId");
      result.sessionId = data.get("sessionId");
      result.traceId = data.get("traceId");
      result.statusCode = data.get("statusCode");
      result.reason = data.get("reason");
      if (data.get("payload") != null) {
        result.payload = data.get("payload");
      }
      result.authToken = data.get("authToken");
      result.extraCode = data.get("extraCode");
      result.timestamp = data.get("timestamp");
    }
    return result;
  }
}
