// Stand-in for the Prirerel server, which cannot be had here; not the real server.
// Answers /api/device_login, /api/find and /api/track from the SDKs and worlds in a JSON file.
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PrirerelServer {

  static final ObjectMapper JSON = new ObjectMapper();
  static JsonNode registry;

  public static void main(String[] args) throws IOException {
    registry = JSON.readTree(new File(args[1]));
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
    for (String job : new String[] {"device_login", "find", "track"}) {
      server.createContext("/api/" + job, PrirerelServer::handle);
    }
    server.start();
  }

  /** Adds to out the entries of the registry's list whose key is one of values. */
  static int matching(String list, String key, Set<String> values, ArrayNode out) {
    for (JsonNode entry : registry.path(list)) {
      if (values.contains(entry.path(key).asText())) {
        out.add(entry);
      }
    }
    return out.size();
  }

  static Set<String> texts(JsonNode array, String key) {
    Set<String> values = new HashSet<>();
    array.forEach(node -> values.add(node.path(key).asText()));
    return values;
  }

  static void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    JsonNode body = JSON.readTree(exchange.getRequestBody());
    System.out.println(path + " " + body);
    ObjectNode reply = JSON.createObjectNode();
    boolean known = true;
    if (path.equals("/api/device_login")) {
      known = matching("sdks", "key", texts(body.at("/data/sdk_identities"), "sdkKey"), reply.putArray("sdksInfo")) > 0;
    } else if (path.equals("/api/find")) {
      matching("worlds", "ssid", texts(body.path("wifiNodes"), "ssid"), reply.putArray("wifiWorlds"));
      reply.put("serverHost", exchange.getRequestHeaders().getFirst("Host"));
    } else {
      known = matching("sdks", "key", Collections.singleton(body.path("sdk_key").asText()), JSON.createArrayNode()) > 0;
    }
    reply.put("status", known).put("res_code", known ? 301 : 401).put("msg", known ? null : "unknown sdk key");
    byte[] out = JSON.writeValueAsBytes(reply);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(200, out.length);
    exchange.getResponseBody().write(out);
    exchange.close();
  }
}
