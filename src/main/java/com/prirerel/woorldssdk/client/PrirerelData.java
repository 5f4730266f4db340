package com.prirerel.woorldssdk.client;

import com.prirerel.woorldssdk.server.PrirerelResponse;

/**
* PrirerelData holds a PrirerelResponse from the server together with
* the plugin version.
*/
public class PrirerelData {

  public PrirerelResponse serverData;
  /**
   * Kept beside serverData, which carries only what the server sent.
   */
  public int pluginVersion;
}
