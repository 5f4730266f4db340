/*
 * Command-line client that logs in with an SDK key, asks the server for worlds matching the SSIDs
 * given on the command line, then reports how many worlds it found as a custom event. All three
 * calls go through one Retrofit proxy of IPrirerelClient, and print wraps each job's handler so
 * every reply's status line is logged first. Both executors run tasks inline, so each call and its
 * callback finish before main moves on, and that is what lets the count from find reach the track
 * event.
 */
import com.prirerel.woorldssdk.client.WoorldInfo;
import com.prirerel.woorldssdk.server.AccessPointInfo;
import com.prirerel.woorldssdk.server.CustomEvent;
import com.prirerel.woorldssdk.server.IPrirerelClient;
import com.prirerel.woorldssdk.server.LoginInfo;
import com.prirerel.woorldssdk.server.LoginResponse;
import com.prirerel.woorldssdk.server.Response;
import com.prirerel.woorldssdk.server.WifiAndLocationData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.function.Consumer;
import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.JacksonConverter;

/**
 * Runs the three jobs. Usage: WoorldsExample ENDPOINT SDK_KEY SSID...
 */
public class WoorldsExample {

  /**
   * Written by the find callback and read when the track event is built; stays 0 if find fails.
   */
  static int worldsFound;

  /**
   * On success logs the status fields every Response carries, then hands the reply to more; on
   * failure only the error message is printed and more is skipped.
   */
  static <T extends Response> Callback<T> print(String job, Consumer<T> more) {
    return new Callback<T>() {
      public void success(T reply, retrofit.client.Response response) {
        System.out.println(job + ": status=" + reply.status + " res_code=" + reply.res_code + " msg=" + reply.msg);
        more.accept(reply);
      }

      public void failure(RetrofitError error) {
        System.out.println(job + " failed: " + error.getMessage());
      }
    };
  }

  public static void main(String[] args) {
    IPrirerelClient client = new RestAdapter.Builder().setEndpoint(args[0])
        .setConverter(new JacksonConverter()).setExecutors(Runnable::run, Runnable::run)
        .build().create(IPrirerelClient.class);

    LoginInfo login = new LoginInfo();
    // Data and DeviceInfo are inner classes, so they need an outer LoginInfo instance, unlike the
    // nested SdkIdentity.
    login.data = login.new Data();
    LoginInfo.SdkIdentity identity = new LoginInfo.SdkIdentity();
    identity.sdkKey = args[1];
    login.data.sdk_identities = Collections.singletonList(identity);
    login.data.deviceInfo = login.new DeviceInfo();
    login.data.deviceInfo.deviceId = "example-device";
    client.login(login, print("login", reply -> {
      for (LoginResponse.SdkInfo sdk : reply.sdksInfo) {
        System.out.println("  " + sdk.sdkKey + " " + sdk.name + " " + sdk.permissionLevel);
      }
    }));

    WifiAndLocationData scan = new WifiAndLocationData();
    scan.wifiNodes = new ArrayList<>();
    for (int i = 2; i < args.length; i++) {
      AccessPointInfo ap = new AccessPointInfo();
      ap.ssid = args[i];
      // Builds a made-up BSSID from the argument index, e.g. args[2] gets 02:00:00:00:00:02.
      ap.bssid = "02:00:00:00:00:0" + i;
      ap.powerLevel = -50;
      ap.encryptionType = AccessPointInfo.EncryptionType.None;
      scan.wifiNodes.add(ap);
    }
    client.getPrirerel(scan, print("find", reply -> {
      System.out.println("  serverHost=" + reply.serverHost);
      worldsFound = reply.wifiWorlds.size();
      for (WoorldInfo world : reply.wifiWorlds) {
        System.out.println("  " + world.id + " " + world.displayName + " " + world.woorldType
            + " inWoorld=" + world.inWoorld + " " + world.notificationMessage);
      }
    }));

    CustomEvent event = new CustomEvent();
    event.name = "worlds_found";
    event.sdk_key = args[1];
    event.data = new HashMap<>();
    event.data.put("worlds", worldsFound);
    client.track(event, print("track", reply -> { }));
  }
}
