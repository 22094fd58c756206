/*
 * Shared fields for media sources. Cover path and title have public setters, while quality and
 * forceQuality are protected and have no setter here, so only subclasses change them; quality
 * starts null.
 */
package app.media;

public class MediaBase {
  private String coverPath;
  private String title;
  protected String quality;
  protected boolean forceQuality = false;

  public String getCoverPath() {
    return coverPath;
  }

  public String getQuality() {
    return quality;
  }

  public String getTitle() {
    return title;
  }

  public boolean isForceQuality() {
    return forceQuality;
  }

  public void setCoverPath(String coverPath) {
    this.coverPath = coverPath;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
