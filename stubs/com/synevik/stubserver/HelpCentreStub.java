/*
 * Stands in for the help centre's REST API (the help SDK's KbApi and HcApi, which can't be had
 * here): the knowledge base (categories, articles, search, article votes) and the user's chats
 * (list, one chat, its messages, read, rate/close, unread count), answered from this class's own
 * data. RestStubServer hands it every request under /kb/v1/ and /api/v1/ and points the setting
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

  static final class Chat {
    final int id;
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

  private final Gson gson = new Gson();
  final Map<Integer, Category> categories = new LinkedHashMap<>();
  final Map<Integer, Article> articles = new LinkedHashMap<>();
  final Map<Integer, JsonObject> votes = new LinkedHashMap<>();
  final Map<Integer, Chat> chats = new LinkedHashMap<>();
  private int nextVoteId = 1;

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

  /** Answers a request under /kb/v1/ or /api/v1/; null when the path is none of its own. */
  synchronized Reply handle(String method, String path, Map<String, String> query, String body) {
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
      if (resource.equals("chats") && parts.length == 4 && parts[3].equals("unread")) {
        return unreadCount();
      }
      return chatApi(method, resource, id, action, query, body);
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

  private Reply chatApi(String method, String resource, Integer id, String action,
      Map<String, String> query, String body) {
    if (!resource.equals("chats")) {
      return null;
    }
    if (id == null) {
      if ("GET".equals(method)) {
        JsonArray list = new JsonArray();
        for (Chat chat : chats.values()) {
          list.add(chat(chat));
        }
        return ok(data(list));
      }
      return notFound("No such chat call");
    }
    Chat chat = chats.get(id);
    if (chat == null) {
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
        JsonArray list = new JsonArray();
        for (JsonObject message : chat.messages) {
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

  /** Answers GET /api/v1/chats/unread: how many chats have messages not read yet. */
  synchronized Reply unreadCount() {
    int count = 0;
    for (Chat chat : chats.values()) {
      if (chat.unread > 0) {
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
    return json;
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
