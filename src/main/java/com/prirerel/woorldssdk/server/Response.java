/*
 * Status fields shared by the login, find and track replies.
 */
package com.prirerel.woorldssdk.server;

public class Response {

  final int WR_SUCCESS = 301;

  public boolean status;
  public int res_code;
  public String msg;
}
