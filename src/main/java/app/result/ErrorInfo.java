/*
 * Error record that pairs an ErrorCode with an optional number and message.
 */
package app.result;

public class ErrorInfo {
  private ErrorCode code;
  /**
   * The getters return -1 and null until the matching setter is called.
   */
  private long extraValue = -1;
  private String extraMsg = null;

  public ErrorCode getCode() {
    return this.code;
  }

  public String getExtraMsg() {
    return extraMsg;
  }

  public long getExtraValue() {
    return extraValue;
  }

  public void setCode(ErrorCode code) {
    this.code = code;
  }

  public void setExtraMsg(String extraMsg) {
    this.extraMsg = extraMsg;
  }

  public void setExtraValue(long extraValue) {
    this.extraValue = extraValue;
  }
}
