/*
 * Result holder that pairs a ResultCode with a message and an extra string, all null until set.
 */
package app.result;

public class Response {
  private ResultCode code;
  private String msg;
  private String extra;

  public ResultCode getCode() {
    return this.code;
  }

  public String getExtra() {
    return extra;
  }

  public String getMsg() {
    return this.msg;
  }

  public void setCode(ResultCode code) {
    this.code = code;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }
}
