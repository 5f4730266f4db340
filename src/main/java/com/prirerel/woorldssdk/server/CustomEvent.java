/*
 * Body of the track call, carrying free-form named data.
 */
package com.prirerel.woorldssdk.server;

import java.util.HashMap;

public class CustomEvent {

  public String name;
  public String sdk_key;
  public HashMap<String, Object> data;
}
