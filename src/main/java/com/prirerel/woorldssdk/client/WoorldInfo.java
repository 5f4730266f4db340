/*
 * Jackson-bound record of one world as the server returns it, with nested enum, location and
 * sub-domain types. Most fields read JSON keys of the same name, and @JsonProperty renames the few
 * whose keys differ.
 */
package com.prirerel.woorldssdk.client;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class WoorldInfo {

  public enum WoorldType {
    Undefined,
    Premium,
    Free,
    Automatic,
    Manual
  }

  public static class Location {
    public double longitude;
    public double latitude;
  }

  public static class SubDomain {
    public String id;
    public String name;
    public boolean inSubDomain;
  }

  public String worldName;
  public String displayName;
  public String ssid;
  /**
   * By default Jackson matches enum constants by exact name and case, so the "type" value must
   * spell one of them.
   */
  @JsonProperty("type")
  public WoorldType woorldType;
  public String bannerUrl;
  public String imageUrl;
  public String localImageUrl;
  public String linkUrl;
  @JsonProperty("_id") public String id;
  public int score;
  @JsonProperty("notification") public boolean notificationEnabled;
  @JsonProperty("notif_msg") public String notificationMessage;
  public String owner;
  public long lastUpdate;
  public List<String> subDomains;
  public List<SubDomain> subPrirerel;
  @JsonProperty("InWoorld") public boolean inWoorld;
  public Location location;
}
