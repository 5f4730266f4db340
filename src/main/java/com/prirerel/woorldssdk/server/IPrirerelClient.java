/*
 * Each call is asynchronous: Retrofit turns the body into JSON, posts it to the path and hands the
 * parsed reply to the callback.
 */
package com.prirerel.woorldssdk.server;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The Retrofit interface definition to the Prirerel server API.
 */
public interface IPrirerelClient {

  @POST("/api/device_login")
  void login(@Body LoginInfo loginInfo, Callback<LoginResponse> callback);

  @POST("/api/find")
  void getPrirerel(@Body WifiAndLocationData scanData, Callback<PrirerelResponse> callback);

  @POST("/api/track")
  void track(@Body CustomEvent event, Callback<Response> callback);
}
