/*
 * Tests the IPrirerelClient Retrofit interface against a local MockWebServer: each test queues a
 * canned JSON reply, makes one call, then checks both the JSON posted and how the reply was mapped
 * onto the model classes. Inline executors make each call finish, callback included, before it
 * returns, so a Result can be asserted right away.
 */
package com.prirerel.woorldssdk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prirerel.woorldssdk.client.WoorldInfo;
import java.util.Collections;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.JacksonConverter;

public class IPrirerelClientTest {

  /**
   * Records whichever callback fired, while the field of the one that did not fire stays null,
   * which the last test checks with assertNull.
   */
  static class Result<T> implements Callback<T> {
    T reply;
    RetrofitError error;

    public void success(T reply, retrofit.client.Response response) { this.reply = reply; }

    public void failure(RetrofitError error) { this.error = error; }
  }

  @Rule public final MockWebServer server = new MockWebServer();
  private IPrirerelClient client;

  @Before
  public void setUp() {
    client = new RestAdapter.Builder()
        .setEndpoint("http://" + server.getHostName() + ":" + server.getPort())
        .setConverter(new JacksonConverter())
        .setExecutors(Runnable::run, Runnable::run)
        .build().create(IPrirerelClient.class);
  }

  private void reply(String json) {
    server.enqueue(new MockResponse().setBody(json));
  }

  /**
   * Blocks until the next recorded request, fails the test if it went to another path, and parses
   * its body as JSON for field checks.
   */
  private JsonNode sent(String path) throws Exception {
    RecordedRequest request = server.takeRequest();
    assertEquals(path, request.getPath());
    return new ObjectMapper().readTree(request.getBody().readUtf8());
  }

  @Test
  public void loginSendsIdentitiesAndReadsSdkInfo() throws Exception {
    // The reply uses the JSON names key and permissionLevel, and the asserts below expect them to
    // end up in sdkKey and the extended enum constant.
    reply("{\"sdksInfo\":[{\"key\":\"k1\",\"permissionLevel\":\"extended\"}]}");
    LoginInfo login = new LoginInfo();
    login.data = login.new Data();
    LoginInfo.SdkIdentity identity = new LoginInfo.SdkIdentity();
    identity.sdkKey = "k1";
    login.data.sdk_identities = Collections.singletonList(identity);
    Result<LoginResponse> result = new Result<>();
    client.login(login, result);

    assertEquals("k1", sent("/api/device_login").at("/data/sdk_identities/0/sdkKey").asText());
    LoginResponse.SdkInfo sdk = result.reply.sdksInfo.get(0);
    assertEquals("k1", sdk.sdkKey);
    assertEquals(LoginResponse.PermissionLevel.extended, sdk.permissionLevel);
  }

  @Test
  public void findLeavesOutClientFieldsAndMapsWorldKeys() throws Exception {
    // Server-side names _id, type, notification, notif_msg and InWoorld are expected to land on
    // id, woorldType, notificationEnabled, notificationMessage and inWoorld.
    reply("{\"wifiWorlds\":[{\"_id\":\"w1\","
        + "\"type\":\"Premium\",\"notification\":true,\"notif_msg\":\"Hi\",\"InWoorld\":true,"
        + "\"location\":{\"longitude\":2.5}}]}");
    AccessPointInfo ap = new AccessPointInfo();
    ap.ssid = "Cafe";
    ap.encryptionType = AccessPointInfo.EncryptionType.None;
    ap.mWorldInfo = new WoorldInfo();
    ap.mNetworkId = 7;
    WifiAndLocationData scan = new WifiAndLocationData();
    scan.wifiNodes = Collections.singletonList(ap);
    Result<PrirerelResponse> result = new Result<>();
    client.getPrirerel(scan, result);

    JsonNode node = sent("/api/find").at("/wifiNodes/0");
    // mWorldInfo and mNetworkId are set above, so their absence shows they are excluded from the
    // request JSON, not just skipped as null.
    for (String key : new String[] {"connectedObject", "isp", "mWorldInfo", "mNetworkId"}) {
      assertFalse(key, node.has(key));
    }
    WoorldInfo world = result.reply.wifiWorlds.get(0);
    assertEquals("w1", world.id);
    assertEquals(WoorldInfo.WoorldType.Premium, world.woorldType);
    assertTrue(world.notificationEnabled);
    assertEquals("Hi", world.notificationMessage);
    assertTrue(world.inWoorld);
    assertEquals(2.5, world.location.longitude, 0);
  }

  @Test
  public void trackHandsOnRefusalsAndHttpErrors() throws Exception {
    // A 200 reply with status false is a normal success to Retrofit, so the refusal arrives
    // through success with its message intact.
    reply("{\"status\":false,\"msg\":\"unknown sdk key\"}");
    CustomEvent event = new CustomEvent();
    event.sdk_key = "k1";
    Result<Response> refused = new Result<>();
    client.track(event, refused);

    assertEquals("k1", sent("/api/track").path("sdk_key").asText());
    assertFalse(refused.reply.status);
    assertEquals("unknown sdk key", refused.reply.msg);

    // A 500 with no body goes to failure instead, and the error keeps the HTTP response for its
    // status code.
    server.enqueue(new MockResponse().setResponseCode(500));
    Result<Response> failed = new Result<>();
    client.track(event, failed);
    assertNull(failed.reply);
    assertEquals(500, failed.error.getResponse().getStatus());
  }
}
