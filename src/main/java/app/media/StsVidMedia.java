/*
 * Media source named by a vid plus an access key id, key secret, security token and region, with
 * an optional PlayConfig. Unlike MediaBase, it lets callers set quality and the forceQuality flag
 * together in one call.
 */
package app.media;

import app.player.PlayConfig;

public class StsVidMedia extends MediaBase {
  private String vid;
  private String accessKeyId;
  private String accessKeySecret;
  private String securityToken;
  private String region;
  /**
   * Stays null until setPlayConfig is called, and getPlayConfig maps that case to an empty string.
   */
  private PlayConfig playConfig = null;

  public String getAccessKeyId() {
    return this.accessKeyId;
  }

  public String getAccessKeySecret() {
    return this.accessKeySecret;
  }

  /**
   * Returns whatever the config's genConfig produces, so an unset config yields "" rather than a
   * null-pointer failure.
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

  public String getSecurityToken() {
    return this.securityToken;
  }

  public String getVid() {
    return this.vid;
  }

  public void setAccessKeyId(String accessKeyId) {
    this.accessKeyId = accessKeyId;
  }

  public void setAccessKeySecret(String accessKeySecret) {
    this.accessKeySecret = accessKeySecret;
  }

  public void setPlayConfig(PlayConfig playConfig) {
    this.playConfig = playConfig;
  }

  /**
   * Both values are written together, so changing quality also overwrites the force flag.
   */
  public void setQuality(String quality, boolean forceQuality) {
    this.quality = quality;
    this.forceQuality = forceQuality;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public void setSecurityToken(String securityToken) {
    this.securityToken = securityToken;
  }

  public void setVid(String vid) {
    this.vid = vid;
  }
}
