/*
 * Plain holder for an access key id, key secret, security token and region, each set and read on
 * its own with no checks.
 */
package app.media;

public class Credentials {
  /**
   * No field has a default, so each getter returns null until its setter has been called.
   */
  private String accessKeyId;
  private String accessKeySecret;
  private String securityToken;
  private String region;

  public String getAccessKeyId() {
    return this.accessKeyId;
  }

  public String getAccessKeySecret() {
    return this.accessKeySecret;
  }

  public String getRegion() {
    return this.region;
  }

  public String getSecurityToken() {
    return this.securityToken;
  }

  public void setAccessKeyId(String accessKeyId) {
    this.accessKeyId = accessKeyId;
  }

  public void setAccessKeySecret(String accessKeySecret) {
    this.accessKeySecret = accessKeySecret;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public void setSecurityToken(String securityToken) {
    this.securityToken = securityToken;
  }
}
