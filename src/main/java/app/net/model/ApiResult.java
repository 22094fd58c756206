/*
 * Result of a report request; it turns the transport flag, error code and auth token into one of
 * three status codes.
 */
package app.net.model;

/**
 * 上报请求返回结果
 */
public class ApiResult extends ResultBase {

  public static final int STATUS_FAILED = 1;
  public static final int STATUS_RETRY = 2;
  public static final int STATUS_KEY_ERROR = 3;
 
  	/**
   * key异常
   */
  public static final String APPKEY_ERROR = "APPKEY_ERROR";
 
  public static final String SUCCESS = "SUCCESS";
  
  public String requestId;

  public String sessionId;

  public String traceId;
  

  public String statusCode;

  public String reason;

  public String payload = "";


  public String authToken;
  
  public String extraCode;
  
  
  public String timestamp;
  

  /**
   * With succeeded true and a blank authToken the result is RETRY (2); with a token it is FAILED
   * (1). With succeeded false, errorCode "APPKEY_ERROR" gives KEY_ERROR (3), and any other code
   * gives RETRY.
   */
  public int resolveStatus() {
    if (succeeded) {
      if (app.util.CommonUtils.isBlank(authToken)) {
        return STATUS_RETRY;
      }
      return STATUS_FAILED;
    } else {
      if (APPKEY_ERROR.equals(errorCode)) {
        return STATUS_KEY_ERROR;
      }
      return STATUS_RETRY;
    }
  }

  /**
   * Independent of resolveStatus; only a statusCode of exactly "1" counts.
   */
  public boolean isSuccess() {
    return "1".equals(statusCode);
  }

public String getExtraCode() {
	// Null reads as "0".
	return extraCode == null ? "0" : extraCode;
}
  
}
