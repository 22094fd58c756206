/*
 * Media source for one URI whose quality is fixed to "AUTO" and forced from construction.
 */
package app.media;

public class AutoQualityMedia extends MediaBase {
  private String uri;

  public AutoQualityMedia() {
    this.quality = "AUTO";
    this.forceQuality = true;
  }

  public String getUri() {
    return uri;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }
}
