/*
 * Media source named by a vid with a play-auth string and region, plus an optional PlayConfig.
 * Quality and forceQuality are set together through one method.
 */
package app.media;

import app.player.PlayConfig;

public class VidMedia extends MediaBase {
  private String vid;
  private String playAuth;
  private String region;
  private PlayConfig playConfig = null;

  public String getPlayAuth() {
    return this.playAuth;
  }

  /**
   * With no config set this returns an empty string, and otherwise it returns what the config's
   * genConfig produces.
   */
  public String getPlayConfig() {
    if (this.playConfig == null) {
      return "";
    }
    return this.playConfig.genConfig();
  }

  public String getRegion() {
    return this.region;
  }

  public String getVid() {
    return this.vid;
  }

  public void setPlayAuth(String playAuth) {
    this.playAuth = playAuth;
  }

  public void setPlayConfig(PlayConfig playConfig) {
    this.playConfig = playConfig;
  }

  /**
   * Overwrites both inherited fields, replacing any earlier force flag.
   */
  public void setQuality(String quality, boolean forceQuality) {
    this.quality = quality;
    this.forceQuality = forceQuality;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public void setVid(String vid) {
    this.vid = vid;
  }
}
