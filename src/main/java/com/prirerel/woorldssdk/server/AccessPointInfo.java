/*
 * One scanned access point, sent to the server inside WifiAndLocationData. Jackson drops
 * connectedObject and isp when they are null.
 */
package com.prirerel.woorldssdk.server;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.prirerel.woorldssdk.client.WoorldInfo;

public class AccessPointInfo {

  public enum EncryptionType {
    None,
    Unknown
  }

  public String ssid;
  public String bssid;
  public int powerLevel;
  public EncryptionType encryptionType;
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public String connectedObject;
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public String isp;

  @JsonIgnore
  public WoorldInfo mWorldInfo;

  @JsonIgnore
  public int mNetworkId;

  /**
   * Leaves out connectedObject and isp, and labels encryptionType as mEncryptionType.
   */
  @Override
  public String toString() {
    return "AccessPointInfo [ssid=" + ssid +
        ", bssid=" + bssid +
        ", powerLevel=" + powerLevel +
        ", mEncryptionType=" + encryptionType +
        ", mWorldInfo=" + mWorldInfo +
        ", mNetworkId=" + mNetworkId + "]";
  }
}
