/*
 * Login request body. DeviceInfo and Data are inner, non-static classes, so each one needs an
 * enclosing LoginInfo instance, unlike SdkIdentity.
 */
package com.prirerel.woorldssdk.server;

import java.util.List;

public class LoginInfo {

  public static class SdkIdentity {
    public String userId;
    public String sdkKey;
  }

  public class DeviceInfo {
    public String deviceId;
    public String deviceType;
    public String deviceOs;
    public int deviceVersion;
    public boolean deviceScanAlways;
  }

  public class Data {
    public List<SdkIdentity> sdk_identities;
    public DeviceInfo deviceInfo;
  }

  public Data data;
}
