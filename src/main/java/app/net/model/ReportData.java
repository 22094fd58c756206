package app.net.model;

import java.util.Map;

/**
 * One data report: its kind, the reporting OS and protocol version, the business values and the
 * device values.
 */
public class ReportData {
  public String bizType;
  public String os;
  public String rpcVersion;
  public Map<String, String> bizData;
  public Map<String, String> deviceData;
}
