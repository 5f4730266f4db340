/*
 * Login reply with settings for each SDK and the status fields of Response. Each SdkInfo reads
 * sdkKey from the JSON key "key".
 */
package com.prirerel.woorldssdk.server;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class LoginResponse extends Response {

  public enum PermissionLevel {
    normal,
    extended
  }

  public static class SdkInfo {

    @JsonProperty("key")
    public String sdkKey;
    public String name;
    public boolean isEnabled;
    public PermissionLevel permissionLevel;
    public String _id;
  }

  public List<SdkInfo> sdksInfo;
}
