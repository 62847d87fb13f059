/*
 * Stands in for the help centre's REST API (the help SDK's KbApi and HcApi, which can't be had
 * here): the knowledge base (categories, articles, search, article votes), the registration of the
 * app's user (a device session whose token the SDK sends as Bearer) and that user's chats (list,
 * start a chat, one chat, its messages, send a message with a file, read, rate/close, unread
 * count) and the files the chat uploads, answered from this class's own data; sent messages, new
 * chats and files are kept for later calls. Calls without a
 * token are the anonymous visitor's. RestStubServer hands it every request under /kb/v1/ and /api/v1/ and points the setting
 * pos.help.api.url at itself.
 */
package com.synevik.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HelpCentreStub {

  /** An answer: HTTP status and JSON body. */
  static final class Reply {
    final int status;
    final JsonElement body;

    Reply(int status, JsonElement body) {
      this.status = status;
      this.body = body;
    }
  }

  static final class Category {
    final int id;
    final String title;
    final String slug;
    final int position;
    final String description;

    Category(int id, String title, String slug, int position, String description) {
      this.id = id;
      this.title = title;
      this.slug = slug;
      this.position = position;
      this.description = description;
    }
  }

  static final class Article {
    final int id;
    final int categoryId;
    final int position;
    final String title;
    final String content;

    Article(int id, int categoryId, int position, String title, String content) {
      this.id = id;
      this.categoryId = categoryId;
      this.position = position;
      this.title = title;
      this.content = content;
    }
  }

  /** A user registered by the SDK (POST api/v1/devices), with the token of its session. */
  static final class User {
    final int id;
    final String userId;
    final String token;
    String name;
    String email;

    User(int id, String userId, String token) {
      this.id = id;
      this.userId = userId;
      this.token = token;
    }
  }

  static final class Chat {
    final int id;
    /** The registered user's id (User.id) the chat belongs to; 0 for the anonymous visitor. */
    int owner;
    final String subject;
    int status = 1;
    int rating;
    int unread;
    final List<JsonObject> messages = new ArrayList<>();

    Chat(int id, String subject) {
      this.id = id;
      this.subject = subject;
    }
  }

  /** A file uploaded for the chat (POST api/v1/files): its name, type and bytes. */
  static final class StoredFile {
    final String name;
    final String type;
    final byte[] bytes;

    StoredFile(String name, String type, byte[] bytes) {
      this.name = name;
      this.type = type;
      this.bytes = bytes;
    }
  }

  private final Gson gson = new Gson();
  final Map<Integer, StoredFile> files = new LinkedHashMap<>();
  final Map<Integer, Category> categories = new LinkedHashMap<>();
  final Map<Integer, Article> articles = new LinkedHashMap<>();
  final Map<Integer, JsonObject> votes = new LinkedHashMap<>();
  final Map<Integer, Chat> chats = new LinkedHashMap<>();
  final Map<String, User> usersById = new LinkedHashMap<>();
  final Map<String, User> usersByToken = new LinkedHashMap<>();
  private int nextVoteId = 1;
  private int nextChatId = 2;
  private int nextMessageId = 2;

  HelpCentreStub() {
    categories.put(1, new Category(1, "Getting started", "getting-started", 1,
        "Set up your business and make the first sale"));
    categories.put(2, new Category(2, "Printers", "printers", 2,
        "Connect receipt printers over Bluetooth, USB or the network"));
    articles.put(11, new Article(11, 1, 1, "Create your business",
        "<p>Open <b>Create business</b>, enter the name, type and country, then save.</p>"));
    articles.put(12, new Article(12, 1, 2, "Make your first sale",
        "<p>Add items to the counter, tap <b>Charge</b> and pick how the customer pays.</p>"));
    articles.put(21, new Article(21, 2, 1, "Add a Bluetooth printer",
        "<p>Pair the printer in the phone's settings, then add it under <b>Printers</b>.</p>"));
    Chat welcome = new Chat(1, "Welcome");
    welcome.unread = 1;
    welcome.messages.add(message(1, 1, "Hello! How can we help you today?", false));
    chats.put(welcome.id, welcome);
  }

  synchronized int addChat(String userId, String subject, String supportMessage) {
    Chat chat = new Chat(nextChatId++, subject);
    if (userId != null) {
      User user = usersById.get(userId);
      if (user == null) {
        user = new User(usersById.size() + 1, userId, java.util.UUID.randomUUID().toString());
        usersById.put(userId, user);
        usersByToken.put(user.token, user);
      }
      chat.owner = user.id;
    }
    chat.unread = 1;
    chat.messages.add(message(nextMessageId++, chat.id, supportMessage, false));
    chats.put(chat.id, chat);
    return chat.id;
  }

  synchronized List<String> messageTexts(int chatId) {
    List<String> texts = new ArrayList<>();
    Chat chat = chats.get(chatId);
    if (chat != null) {
      for (JsonObject message : chat.messages) {
        texts.add(message.get("text").getAsString());
      }
    }
    return texts;
  }

  synchronized List<Integer> votesOf(int articleId) {
    List<Integer> types = new ArrayList<>();
    for (JsonObject vote : votes.values()) {
      if (vote.get("article").getAsInt() == articleId) {
        types.add(vote.get("type").getAsInt());
      }
    }
    return types;
  }

  /** Answers a request under /kb/v1/ or /api/v1/; null when the path is none of its own. */
  synchronized Reply handle(String method, String path, Map<String, String> query, String body,
      String token) {
    String[] parts = path.replaceAll("^/+|/+$", "").split("/");
    if (parts.length < 3) {
      return null;
    }
    String area = parts[0] + "/" + parts[1];
    String resource = parts[2];
    Integer id = parts.length > 3 ? parseId(parts[3]) : null;
    String action = parts.length > 4 ? parts[4] : null;
    if (area.equals("kb/v1")) {
      return knowledgeBase(method, resource, id, action, query, body);
    }
    if (area.equals("api/v1")) {
      if (resource.equals("devices") && parts.length == 3 && "POST".equals(method)) {
        return registerDevice(body);
      }
      int owner = 0;
      if (token != null) {
        User user = usersByToken.get(token);
        if (user == null) {
          return new Reply(401, error("UNAUTHENTICATED", "Unknown session"));
        }
        owner = user.id;
      }
      if (resource.equals("chats") && parts.length == 4 && parts[3].equals("unread")) {
        return unreadCount(owner);
      }
      return chatApi(method, resource, id, action, query, body, owner);
    }
    return null;
  }

  private Reply knowledgeBase(String method, String resource, Integer id, String action,
      Map<String, String> query, String body) {
    switch (resource) {
      case "categories":
        if (id == null) {
          JsonArray list = new JsonArray();
          for (Category category : categories.values()) {
            list.add(category(category));
          }
          return ok(data(list));
        }
        Category category = categories.get(id);
        return category == null ? notFound("No category " + id) : ok(data(category(category)));
      case "articles":
        Article article = id == null ? null : articles.get(id);
        if (article == null) {
          return notFound("No article " + id);
        }
        if ("preview".equals(action)) {
          JsonObject preview = new JsonObject();
          preview.addProperty("id", article.id);
          preview.addProperty("name", article.title);
          preview.addProperty("text", plainText(article.content));
          return ok(preview);
        }
        return ok(data(article(article, true)));
      case "search":
        String text = query.getOrDefault("searchQuery", "").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        if (!text.isEmpty()) {
          for (Article each : articles.values()) {
            if (each.title.toLowerCase(Locale.ROOT).contains(text)
                || plainText(each.content).toLowerCase(Locale.ROOT).contains(text)) {
              found.add(article(each, false));
            }
          }
        }
        return ok(data(found));
      case "votes":
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (!request.has("article") || !articles.containsKey(request.get("article").getAsInt())) {
          return new Reply(422, error("INVALID_ARGUMENT", "A known article is required"));
        }
        int voteId;
        if ("PUT".equals(method) && id != null) {
          if (!votes.containsKey(id)) {
            return notFound("No vote " + id);
          }
          voteId = id;
        } else {
          voteId = nextVoteId++;
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("id", voteId);
        vote.addProperty("article", request.get("article").getAsInt());
        vote.addProperty("type", request.has("type") ? request.get("type").getAsInt() : 0);
        votes.put(voteId, vote);
        JsonObject reply = data(vote);
        JsonObject message = new JsonObject();
        message.addProperty("text", "Thank you for your feedback");
        reply.add("message", message);
        return ok(reply);
      default:
        return notFound("No such knowledge-base resource: " + resource);
    }
  }

  /** Registers the user of the body's userId (again: same user, same session) and answers its session. */
  private Reply registerDevice(String body) {
    JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    if (!request.has("userId") || request.get("userId").isJsonNull()) {
      return new Reply(422, error("INVALID_ARGUMENT", "A userId is required"));
    }
    String userId = request.get("userId").getAsString();
    User user = usersById.get(userId);
    if (user == null) {
      user = new User(usersById.size() + 1, userId, java.util.UUID.randomUUID().toString());
      usersById.put(userId, user);
      usersByToken.put(user.token, user);
    }
    if (request.has("name") && !request.get("name").isJsonNull()) {
      user.name = request.get("name").getAsString();
    }
    if (request.has("email") && !request.get("email").isJsonNull()) {
      user.email = request.get("email").getAsString();
    }
    JsonObject reply = new JsonObject();
    reply.addProperty("id", user.id);
    reply.addProperty("userId", user.userId);
    reply.addProperty("name", user.name);
    reply.addProperty("email", user.email);
    reply.addProperty("token", user.token);
    return ok(reply);
  }

  private Reply chatApi(String method, String resource, Integer id, String action,
      Map<String, String> query, String body, int owner) {
    if (!resource.equals("chats")) {
      return null;
    }
    if (id == null) {
      if ("GET".equals(method)) {
        // Newest first, paged by limit and offset as the SDK asks.
        List<Chat> ordered = new ArrayList<>();
        for (Chat chat : chats.values()) {
          if (chat.owner == owner) {
            ordered.add(chat);
          }
        }
        java.util.Collections.reverse(ordered);
        JsonArray list = new JsonArray();
        for (Chat chat : page(ordered, query)) {
          list.add(chat(chat));
        }
        return ok(data(list));
      }
      if ("POST".equals(method)) {
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String text = request.has("text") ? request.get("text").getAsString().trim() : "";
        String subject = request.has("subject") ? request.get("subject").getAsString() : text;
        Chat chat = new Chat(nextChatId++, subject.length() > 60 ? subject.substring(0, 60) : subject);
        chat.owner = owner;
        if (!text.isEmpty()) {
          chat.messages.add(message(nextMessageId++, chat.id, text, true));
        }
        chats.put(chat.id, chat);
        return ok(data(chat(chat)));
      }
      return notFound("No such chat call");
    }
    Chat chat = chats.get(id);
    if (chat == null || chat.owner != owner) {
      return notFound("No chat " + id);
    }
    if (action == null) {
      if ("PATCH".equals(method)) {
        JsonObject update = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (update.has("status")) {
          chat.status = update.get("status").getAsInt();
        }
        if (update.has("rating")) {
          chat.rating = update.get("rating").getAsInt();
        }
        return ok(new JsonObject());
      }
      return ok(data(chat(chat)));
    }
    switch (action) {
      case "messages":
        if ("POST".equals(method)) {
          JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
          String text = request.has("text") ? request.get("text").getAsString().trim() : "";
          if (text.isEmpty()) {
            return new Reply(422, error("INVALID_ARGUMENT", "A message needs a text"));
          }
          if (chat.status == 5) {
            return new Reply(422, error("CHAT_CLOSED", "Chat " + chat.id + " is closed"));
          }
          JsonObject sent = message(nextMessageId++, chat.id, text, true);
          if (request.has("attachments")) {
            sent.add("attachments", request.get("attachments"));
          }
          chat.messages.add(sent);
          return ok(data(sent));
        }
        JsonArray list = new JsonArray();
        for (JsonObject message : page(chat.messages, query)) {
          list.add(message);
        }
        return ok(data(list));
      case "read":
        chat.unread = 0;
        return ok(new JsonObject());
      default:
        return notFound("No such chat call: " + action);
    }
  }

  /**
   * Stores the "file" part of a registered user's multipart upload and answers it as the SDK reads
   * it (FileUploadResponse): id, name, where it is read, its original name, type and length.
   */
  synchronized Reply storeFile(String token, String contentType, byte[] raw, String baseUrl) {
    if (token == null || !usersByToken.containsKey(token)) {
      return new Reply(401, error("UNAUTHENTICATED", "Unknown session"));
    }
    java.util.regex.Matcher boundary = java.util.regex.Pattern.compile("boundary=\"?([^\";]+)")
        .matcher(contentType == null ? "" : contentType);
    String text = new String(raw, java.nio.charset.StandardCharsets.ISO_8859_1);
    int start = text.indexOf("\r\n\r\n");
    if (!boundary.find() || start < 0) {
      return new Reply(422, error("INVALID_ARGUMENT", "A multipart file is required"));
    }
    String headers = text.substring(0, start);
    int end = text.indexOf("\r\n--" + boundary.group(1), start + 4);
    java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
    java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(headers);
    if (end < 0 || !name.find()) {
      return new Reply(422, error("INVALID_ARGUMENT", "A multipart file is required"));
    }
    StoredFile file = new StoredFile(name.group(1), type.find() ? type.group(1).trim() : "application/octet-stream",
        java.util.Arrays.copyOfRange(raw, start + 4, end));
    int id = files.size() + 1;
    files.put(id, file);
    JsonObject reply = new JsonObject();
    reply.addProperty("id", id);
    reply.addProperty("name", file.name);
    reply.addProperty("url", baseUrl + (baseUrl.endsWith("/") ? "" : "/") + "api/v1/files/" + id);
    reply.addProperty("originalFiletype", file.name);
    reply.addProperty("format", file.type);
    reply.addProperty("fileLength", file.bytes.length);
    return ok(reply);
  }

  synchronized StoredFile file(int id) {
    return files.get(id);
  }

  /** Answers GET /api/v1/chats/unread: how many chats have messages not read yet. */
  synchronized Reply unreadCount(int owner) {
    int count = 0;
    for (Chat chat : chats.values()) {
      if (chat.owner == owner && chat.unread > 0) {
        count++;
      }
    }
    JsonObject value = new JsonObject();
    value.addProperty("count", count);
    return ok(data(value));
  }

  private JsonObject category(Category category) {
    JsonObject json = gson.toJsonTree(category).getAsJsonObject();
    JsonArray list = new JsonArray();
    for (Article article : articles.values()) {
      if (article.categoryId == category.id) {
        list.add(article(article, false));
      }
    }
    json.add("articles", list);
    json.add("sections", new JsonArray());
    return json;
  }

  private JsonObject article(Article article, boolean withContent) {
    JsonObject json = new JsonObject();
    json.addProperty("id", article.id);
    json.addProperty("title", article.title);
    json.addProperty("categoryId", article.categoryId);
    json.addProperty("position", article.position);
    if (withContent) {
      json.addProperty("content", article.content);
    }
    return json;
  }

  private static JsonObject chat(Chat chat) {
    JsonObject json = new JsonObject();
    json.addProperty("id", chat.id);
    json.addProperty("status", chat.status);
    json.addProperty("subject", chat.subject);
    json.addProperty("unreadCount", chat.unread);
    if (!chat.messages.isEmpty()) {
      JsonObject last = chat.messages.get(chat.messages.size() - 1);
      json.addProperty("lastMessage", last.get("text").getAsString());
    }
    return json;
  }

  private static JsonObject message(int id, int chatId, String text, boolean fromUser) {
    JsonObject json = new JsonObject();
    json.addProperty("id", id);
    json.addProperty("chatId", chatId);
    json.addProperty("text", text);
    json.addProperty("fromUser", fromUser);
    json.addProperty("createdAt", java.time.Instant.now().toString());
    return json;
  }

  /** The part of a list that the limit and offset of the query ask for (all of it without them). */
  private static <T> List<T> page(List<T> all, Map<String, String> query) {
    int offset = Math.max(0, parseInt(query.get("offset"), 0));
    int limit = parseInt(query.get("limit"), all.size());
    if (offset >= all.size() || limit <= 0) {
      return new ArrayList<>();
    }
    return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
  }

  private static int parseInt(String value, int fallback) {
    Integer parsed = value == null ? null : parseId(value);
    return parsed == null ? fallback : parsed;
  }

  private static String plainText(String html) {
    return html == null ? "" : html.replaceAll("<[^>]*>", "").trim();
  }

  private static Integer parseId(String value) {
    try {
      return Integer.valueOf(value);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private static JsonObject data(JsonElement value) {
    JsonObject json = new JsonObject();
    json.add("data", value);
    return json;
  }

  private static Reply ok(JsonElement body) {
    return new Reply(200, body);
  }

  private static Reply notFound(String message) {
    return new Reply(404, error("NOT_FOUND", message));
  }

  private static JsonObject error(String code, String message) {
    JsonObject reply = new JsonObject();
    reply.addProperty("success", "false");
    reply.addProperty("errorCode", code);
    reply.addProperty("errorMessage", message);
    return reply;
  }
}
