/*
 * Contract for sending report data and getting a parsed result, and for checking a JSON string.
 */
package app.net.service;

import app.net.model.ApiResult;
import app.net.model.ReportData;

import org.json.JSONException;

public interface ReportService {

  /**
   * 发送上报数据并返回解析后的结果
   */
  ApiResult send(ReportData request)
          throws InterruptedException;
  
  boolean verify(String jsonString)
          throws JSONException;
  
}
