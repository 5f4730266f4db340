/*
 * Body of the find call, pairing scanned access points with a location and its accuracy. The
 * nested classes are inner, non-static classes.
 */
package com.prirerel.woorldssdk.server;

import java.util.List;

public class WifiAndLocationData {

  public class NetworkInfo {

    public class Location {

      public double longitude;
      public double latitude;
      public float accuracy;
    }

    public Location networkLocation;
  }

  public List<AccessPointInfo> wifiNodes;
  public NetworkInfo networkInfo;
}
