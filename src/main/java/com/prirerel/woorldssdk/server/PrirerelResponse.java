/*
 * Reply to the find call, adding worlds and a server host.
 */
package com.prirerel.woorldssdk.server;

import com.prirerel.woorldssdk.client.WoorldInfo;

import java.util.List;

public class PrirerelResponse extends Response {

  public List<WoorldInfo> wifiWorlds;
  public String serverHost;
}
