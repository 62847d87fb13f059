/*
 * Stands in for the app's REST services, which can't be had here: the app's own API
 * (ApiGeneralInterface through AppApiClient: verifyResellerCode, checkInvitesProcessed, logEvent,
 * and the SMS service, sendSMS, which spends the business's SMS credits in the Firestore stand-in),
 * the country service (ApiInterface through ApiClient: getCountryByIP, getCountryByID) and the help
 * centre's API (knowledge base and chats, answered by HelpCentreStub). A small
 * HTTP server on this machine (127.0.0.1) that answers from its own data below. start() takes a
 * free port and points the app's settings (AppApiClient.URL_PROPERTY, ApiClient.URL_PROPERTY) at
 * it; main() serves on the clients' default port, 8765.
 */
package com.synevik.stubserver;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RestStubServer {

  /** One country as the country service answers it (the fields of CountryCodes). */
  static final class Country {
    final String code;
    final String name;
    final String dial_code;
    final String currencySymbol;
    final String currency;

    Country(String code, String name, String dialCode, String currencySymbol, String currency) {
      this.code = code;
      this.name = name;
      this.dial_code = dialCode;
      this.currencySymbol = currencySymbol;
      this.currency = currency;
    }
  }

  /** The server's own data: countries by code. */
  static final Map<String, Country> COUNTRIES = new LinkedHashMap<>();
  /** Address ranges (first address, last address, country code). */
  static final List<String[]> IP_RANGES = new ArrayList<>();
  /** Reseller codes (upper case) and the reseller ids they belong to. */
  static final Map<String, String> RESELLERS = new LinkedHashMap<>();
  /** Users (uid) whose staff invites are still waiting to be processed; every other user's are done. */
  static final java.util.Set<String> PENDING_INVITES = new java.util.HashSet<>();

  static {
    addCountry(new Country("IN", "India", "+91", "₹", "INR"));
    addCountry(new Country("US", "United States", "+1", "$", "USD"));
    addCountry(new Country("GB", "United Kingdom", "+44", "£", "GBP"));
    addCountry(new Country("AE", "United Arab Emirates", "+971", "د.إ", "AED"));
    addCountry(new Country("SA", "Saudi Arabia", "+966", "﷼", "SAR"));
    addCountry(new Country("KE", "Kenya", "+254", "KSh", "KES"));
    // Documentation ranges (RFC 5737) stand for addresses in each country.
    IP_RANGES.add(new String[] {"192.0.2.0", "192.0.2.255", "US"});
    IP_RANGES.add(new String[] {"198.51.100.0", "198.51.100.255", "GB"});
    IP_RANGES.add(new String[] {"203.0.113.0", "203.0.113.255", "AE"});
    RESELLERS.put("ELNV-1001", "rsl_1001");
    RESELLERS.put("ELNV-2002", "rsl_2002");
    PENDING_INVITES.add("invited-user");
  }

  private static void addCountry(Country country) {
    COUNTRIES.put(country.code, country);
  }

  /** The system property (and environment variable) naming the country of this machine's own address. */
  public static final String LOCAL_COUNTRY = "pos.stub.local.country";
  /** The port the app's clients use when no setting names another (ApiClient.DEFAULT_URL). */
  public static final int DEFAULT_PORT = 8765;
  /** The settings that AppApiClient and ApiClient read their base URLs from. */
  static final String APP_API_URL_PROPERTY = "pos.app.api.url";
  static final String GEO_API_URL_PROPERTY = "pos.geo.api.url";

  /** The setting the help SDK's API clients read their base URL from. */
  static final String HELP_API_URL_PROPERTY = "pos.help.api.url";

  private final Gson gson = new Gson();
  private final HelpCentreStub helpCentre = new HelpCentreStub();
  private final HttpServer server;
  private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
  /** The text messages sent, each as "to: message", oldest first (the SMS service's outbox). */
  private final List<String> sentSms = Collections.synchronizedList(new ArrayList<>());

  private RestStubServer(HttpServer server) {
    this.server = server;
  }

  /**
   * Starts the server on 127.0.0.1 with a free port and points the app's API settings at it.
   */
  public static RestStubServer start() throws IOException {
    return start(0);
  }

  public static RestStubServer start(int port) throws IOException {
    HttpServer http = HttpServer.create(
        new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    RestStubServer stub = new RestStubServer(http);
    http.createContext("/", stub::handle);
    http.start();
    stub.pointAppAtThis();
    return stub;
  }

  public int getPort() {
    return server.getAddress().getPort();
  }

  /** Base URL of the services, with the trailing slash Retrofit needs. */
  public String getBaseUrl() {
    return "http://127.0.0.1:" + getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  /**
   * Adds a help-centre chat with one message from support (a test's own data); answers its id.
   */
  public int addHelpChat(String subject, String supportMessage) {
    return helpCentre.addChat(null, subject, supportMessage);
  }

  /** The same, for the help-centre user registered under userId (the app's user id). */
  public int addHelpChat(String userId, String subject, String supportMessage) {
    return helpCentre.addChat(userId, subject, supportMessage);
  }

  /** The texts of a help-centre chat's messages as the server keeps them, oldest first. */
  public List<String> helpChatMessages(int chatId) {
    return helpCentre.messageTexts(chatId);
  }

  /** The votes kept for a knowledge-base article, each its type (as the SDK sends it), oldest first. */
  public List<Integer> articleVotes(int articleId) {
    return helpCentre.votesOf(articleId);
  }

  /** The text messages the SMS service has sent, each as "to: message", oldest first. */
  public List<String> getSentSms() {
    return new ArrayList<>(sentSms);
  }

  /** The requests received so far, each as "METHOD /path". */
  public List<String> getRequests() {
    return new ArrayList<>(requests);
  }

  private void pointAppAtThis() {
    System.setProperty(APP_API_URL_PROPERTY, getBaseUrl());
    System.setProperty(GEO_API_URL_PROPERTY, getBaseUrl());
    System.setProperty(HELP_API_URL_PROPERTY, getBaseUrl());
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      URI uri = exchange.getRequestURI();
      String path = uri.getPath();
      requests.add(exchange.getRequestMethod() + " " + path);
      String name = path.substring(path.lastIndexOf('/') + 1);
      Map<String, String> query = parseQuery(uri.getRawQuery());
      byte[] raw = readBody(exchange.getRequestBody());
      String body = new String(raw, StandardCharsets.UTF_8);
      String auth = exchange.getRequestHeaders().getFirst("Authorization");
      String token = auth != null && auth.startsWith("Bearer ") ? auth.substring("Bearer ".length()).trim() : null;
      if (path.startsWith("/api/v1/files")) {
        helpFile(exchange, path, raw, token);
        return;
      }
      HelpCentreStub.Reply help = helpCentre.handle(exchange.getRequestMethod(), path, query, body, token);
      if (help != null) {
        send(exchange, help.status, help.body);
        return;
      }
      switch (name) {
        case "verifyResellerCode":
          verifyResellerCode(exchange, query, body);
          break;
        case "checkInvitesProcessed":
          checkInvitesProcessed(exchange, query.get("uid"));
          break;
        case "sendSMS":
          sendSms(exchange, body);
          break;
        case "getCountryByIP":
          getCountryByIP(exchange);
          break;
        case "getCountryByID":
          getCountryByID(exchange, query.get("id"));
          break;
        case "logEvent":
          if (!hasBearer(exchange)) {
            send(exchange, 401, error("UNAUTHENTICATED", "A Bearer token is required"));
            break;
          }
          JsonObject ok = new JsonObject();
          ok.addProperty("success", "true");
          send(exchange, 200, ok);
          break;
        default:
          send(exchange, 404, error("NOT_FOUND", "No such service: " + path));
      }
    } catch (RuntimeException e) {
      send(exchange, 500, error("INTERNAL", String.valueOf(e.getMessage())));
    } finally {
      exchange.close();
    }
  }

  /**
   * A signed-in caller (Bearer token) sends {"resellerCode": code}: a known code answers 200 with
   * the reseller, an unknown one 404.
   */
  private void verifyResellerCode(HttpExchange exchange, Map<String, String> query, String body)
      throws IOException {
    if (!hasBearer(exchange)) {
      send(exchange, 401, error("UNAUTHENTICATED", "A Bearer token is required"));
      return;
    }
    String code = null;
    if (!body.isEmpty()) {
      JsonObject json = JsonParser.parseString(body).getAsJsonObject();
      if (json.has("resellerCode") && !json.get("resellerCode").isJsonNull()) {
        code = json.get("resellerCode").getAsString();
      }
    }
    if (code == null) {
      code = query.get("resellerCode");
    }
    if (query.get("uid") == null || query.get("uid").isEmpty()) {
      send(exchange, 400, error("INVALID_ARGUMENT", "uid is required"));
      return;
    }
    if (code == null || code.trim().isEmpty()) {
      send(exchange, 400, error("INVALID_ARGUMENT", "resellerCode is required"));
      return;
    }
    String normalized = code.trim().toUpperCase(Locale.ROOT);
    String resellerId = RESELLERS.get(normalized);
    if (resellerId == null) {
      send(exchange, 404, error("NOT_FOUND", "Reseller code not registered"));
      return;
    }
    JsonObject payload = new JsonObject();
    payload.addProperty("resellerId", resellerId);
    payload.addProperty("resellerCode", normalized);
    JsonObject reply = new JsonObject();
    reply.addProperty("success", "true");
    reply.add("payload", payload);
    send(exchange, 200, reply);
  }

  /** Whether the user's staff invites are processed: {"processed": true|false}. */
  private void checkInvitesProcessed(HttpExchange exchange, String uid) throws IOException {
    if (!hasBearer(exchange)) {
      send(exchange, 401, error("UNAUTHENTICATED", "A Bearer token is required"));
      return;
    }
    if (uid == null || uid.isEmpty()) {
      send(exchange, 400, error("INVALID_ARGUMENT", "uid is required"));
      return;
    }
    JsonObject reply = new JsonObject();
    reply.addProperty("processed", !PENDING_INVITES.contains(uid));
    send(exchange, 200, reply);
  }

  /**
   * A signed-in caller sends {"businessId", "to", "message"}: with an SMS credit left (the
   * business's sms.left), the message goes to the outbox and one credit is spent; with none, 402.
   */
  private void sendSms(HttpExchange exchange, String body) throws IOException {
    if (!hasBearer(exchange)) {
      send(exchange, 401, error("UNAUTHENTICATED", "A Bearer token is required"));
      return;
    }
    JsonObject json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    String businessId = json.has("businessId") ? json.get("businessId").getAsString() : "";
    String to = json.has("to") ? json.get("to").getAsString() : "";
    if (businessId.isEmpty() || to.isEmpty() || !json.has("message")) {
      send(exchange, 400, error("INVALID_ARGUMENT", "businessId, to and message are required"));
      return;
    }
    DocumentReference business = FirebaseFirestore.getInstance().document("business/" + businessId);
    Object left = business.get().getResult().get("sms.left");
    if (!(left instanceof Number) || ((Number) left).longValue() <= 0) {
      send(exchange, 402, error("NO_CREDITS", "The business has no SMS left"));
      return;
    }
    business.update("sms.left", FieldValue.increment(-1));
    sentSms.add(to + ": " + json.get("message").getAsString());
    JsonObject reply = new JsonObject();
    reply.addProperty("success", "true");
    reply.addProperty("left", ((Number) left).longValue() - 1);
    send(exchange, 200, reply);
  }

  /** The country of the caller's address; this machine's own address maps to LOCAL_COUNTRY. */
  private void getCountryByIP(HttpExchange exchange) throws IOException {
    String forwarded = exchange.getRequestHeaders().getFirst("X-Forwarded-For");
    InetAddress caller = exchange.getRemoteAddress().getAddress();
    String address = forwarded != null ? forwarded.split(",")[0].trim() : caller.getHostAddress();
    String code = null;
    if (forwarded == null && (caller.isLoopbackAddress() || caller.isAnyLocalAddress())) {
      code = localCountry();
    } else {
      long ip = ipv4(address);
      for (String[] range : IP_RANGES) {
        if (ip >= ipv4(range[0]) && ip <= ipv4(range[1])) {
          code = range[2];
          break;
        }
      }
    }
    Country country = code == null ? null : COUNTRIES.get(code);
    if (country == null) {
      send(exchange, 404, error("NOT_FOUND", "No country for address " + address));
    } else {
      send(exchange, 200, gson.toJsonTree(country));
    }
  }

  /** An unknown code answers with error 404 in the body, which the app checks. */
  private void getCountryByID(HttpExchange exchange, String id) throws IOException {
    Country country = id == null ? null : COUNTRIES.get(id.trim().toUpperCase(Locale.ROOT));
    if (country == null) {
      JsonObject reply = new JsonObject();
      reply.addProperty("error", 404);
      reply.addProperty("message", "Unknown country " + id);
      send(exchange, 200, reply);
    } else {
      send(exchange, 200, gson.toJsonTree(country));
    }
  }

  private static String localCountry() {
    String value = System.getProperty(LOCAL_COUNTRY);
    if (value == null || value.isEmpty()) {
      value = System.getenv("POS_STUB_LOCAL_COUNTRY");
    }
    return value == null || value.isEmpty() ? "IN" : value.trim().toUpperCase(Locale.ROOT);
  }

  private static long ipv4(String address) {
    String[] parts = address.split("\\.");
    if (parts.length != 4) {
      return -1;
    }
    long value = 0;
    for (String part : parts) {
      value = value * 256 + Integer.parseInt(part);
    }
    return value;
  }

  private static boolean hasBearer(HttpExchange exchange) {
    String auth = exchange.getRequestHeaders().getFirst("Authorization");
    return auth != null && auth.startsWith("Bearer ") && auth.length() > "Bearer ".length()
        && !auth.equals("Bearer null");
  }

  private static JsonObject error(String code, String message) {
    JsonObject reply = new JsonObject();
    reply.addProperty("success", "false");
    reply.addProperty("errorCode", code);
    reply.addProperty("errorMessage", message);
    return reply;
  }

  private void send(HttpExchange exchange, int status, Object json) throws IOException {
    byte[] bytes = gson.toJson(json instanceof JsonObject ? json : gson.toJsonTree(json))
        .getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /**
   * The help chat's files: POST api/v1/files stores the upload's "file" part, GET api/v1/files/{id}
   * answers its bytes.
   */
  private void helpFile(HttpExchange exchange, String path, byte[] raw, String token) throws IOException {
    if ("POST".equals(exchange.getRequestMethod())) {
      HelpCentreStub.Reply reply = helpCentre.storeFile(token,
          exchange.getRequestHeaders().getFirst("Content-Type"), raw, getBaseUrl());
      send(exchange, reply.status, reply.body);
      return;
    }
    String id = path.substring(path.lastIndexOf('/') + 1);
    HelpCentreStub.StoredFile file = id.matches("\\d+") ? helpCentre.file(Integer.parseInt(id)) : null;
    if (file == null) {
      send(exchange, 404, error("NOT_FOUND", "No file " + id));
      return;
    }
    exchange.getResponseHeaders().set("Content-Type", file.type);
    exchange.sendResponseHeaders(200, file.bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(file.bytes);
    }
  }

  private static byte[] readBody(InputStream in) throws IOException {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    byte[] chunk = new byte[4096];
    int n;
    while ((n = in.read(chunk)) > 0) {
      buffer.write(chunk, 0, n);
    }
    return buffer.toByteArray();
  }

  private static Map<String, String> parseQuery(String raw) {
    Map<String, String> values = new LinkedHashMap<>();
    if (raw == null || raw.isEmpty()) {
      return values;
    }
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      values.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
          URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    return values;
  }

  /** Runs the server on its own: the port is the first argument (default: DEFAULT_PORT). */
  public static void main(String[] args) throws Exception {
    RestStubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    System.out.println("REST stand-in listening on " + stub.getBaseUrl());
    Thread.currentThread().join();
  }
}
