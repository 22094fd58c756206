/*
 * Data holder describing a playable stream by its URL, a timeline URL, cover path, title and
 * format.
 */
package app.media;

public class StreamInfo {
  private String url;
  private String timeLineUrl;
  private String coverPath;
  private String title;
  /**
   * Format starts as "m3u8" and keeps that value unless setFormat replaces it, while the other
   * fields stay null until set.
   */
  private String format = "m3u8";

  public String getCoverPath() {
    return coverPath;
  }

  public String getFormat() {
    return format;
  }

  public String getTimeLineUrl() {
    return timeLineUrl;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public void setCoverPath(String coverPath) {
    this.coverPath = coverPath;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public void setTimeLineUrl(String timeLineUrl) {
    this.timeLineUrl = timeLineUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
