/*
 * Process-wide singleton that turns report data into an RPC request, sends it through one shared
 * ReportClient, and converts the reply back to an ApiResult. verify delegates to the same client.
 */
package app.net.service;

import app.net.ReportClient;
import app.net.ReportClientFactory;
import app.net.model.ApiResult;
import app.net.model.ReportConverter;
import app.net.model.ReportData;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class ReportServiceImpl implements ReportService {

  private static ReportService instance;

  private static ReportClient reporter;


  /**
   * A null context returns null. The first non-null call creates the client with its key; later
   * calls ignore both arguments and return the same instance.
   */
  public static ReportService getInstance(Context context, String key) {
    if (context == null) {
      return null;
    }
    if (instance == null) {
      reporter = ReportClientFactory.create(context, key);
      instance = new ReportServiceImpl();
    }
    return instance;
  }


  @Override
  public ApiResult send(ReportData request)
          throws InterruptedException {
    // reporter is static and set together with instance, so send works only after getInstance has
    // succeeded once.
    DataReportRequest req = ReportConverter.toRequest(request);
    return ReportConverter.toResult(reporter.report(req));
  }

  
  @Override
  public boolean verify(String jsonString)
          throws JSONException {
    boolean isOK = reporter.verify(jsonString);
    return isOK;
  }

}
