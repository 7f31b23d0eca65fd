package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The service orders of one back end: placed by the app (PaymentArea, userapi/create-order), listed,
 * shown, rescheduled, cancelled and rated (AppointmentsArea), and the slots they take (SlotsArea).
 * Seeded from the "orders" of data/appointments.json, whose "bookingDayOffset" (days from today)
 * stands for a booking date. Status codes are the app's (OrderTrackManager): 1 placed, 3 professional
 * assigned, 7 on the way, 8 service started, 5 completed, 13 cancelled.
 */
final class Orders {

  static final int PLACED = 1;
  static final int ASSIGNED = 3;
  static final int JOURNEY_STARTED = 7;
  static final int JOB_STARTED = 8;
  static final int COMPLETED = 5;
  static final int CANCELLED = 13;

  private static final Map<Store, Orders> BY_STORE = new WeakHashMap<>();

  private final List<JsonObject> orders = new ArrayList<>();
  private final SecureRandom random = new SecureRandom();
  private int nextId = 5001;

  /** The orders of the back end that owns this store. */
  static synchronized Orders of(Store store) {
    return BY_STORE.computeIfAbsent(store, Orders::new);
  }

  private Orders(Store store) {
    for (JsonElement e : store.data("appointments").getAsJsonObject().getAsJsonArray("orders")) {
      JsonObject order = e.getAsJsonObject();
      if (order.has("bookingDayOffset")) {
        order.addProperty("bookingDate", LocalDate.now().plusDays(order.get("bookingDayOffset").getAsInt()).toString());
        order.remove("bookingDayOffset");
      }
      orders.add(order);
      nextId = Math.max(nextId, order.get("oid").getAsInt() + 1);
    }
  }

  /** Stores a new order: gives it its id, display id and start-job OTP. */
  synchronized JsonObject add(JsonObject order) {
    int oid = nextId++;
    order.addProperty("oid", oid);
    order.addProperty("doid", "YM" + oid);
    order.addProperty("otp", String.format("%04d", random.nextInt(10000)));
    order.addProperty("orderDate", System.currentTimeMillis());
    orders.add(order);
    return order;
  }

  synchronized JsonObject get(String oid) {
    for (JsonObject o : orders) {
      if (o.get("oid").getAsString().equals(oid)) {
        return o;
      }
    }
    return null;
  }

  /** The order, if it is the user's. */
  synchronized JsonObject of(JsonObject user, String oid) {
    JsonObject o = oid == null ? null : get(oid.trim());
    return o != null && o.get("userId").getAsInt() == user.get("id").getAsInt() ? o : null;
  }

  /** The user's orders, newest first. */
  synchronized List<JsonObject> ofUser(JsonObject user) {
    List<JsonObject> mine = new ArrayList<>();
    for (JsonObject o : orders) {
      if (o.get("userId").getAsInt() == user.get("id").getAsInt()) {
        mine.add(0, o);
      }
    }
    return mine;
  }

  /** Orders still to be served (neither completed nor cancelled). */
  static boolean active(JsonObject order) {
    int s = order.get("status").getAsInt();
    return s != COMPLETED && s != 6 && !cancelled(order);
  }

  static boolean cancelled(JsonObject order) {
    int s = order.get("status").getAsInt();
    return s >= 13 && s <= 16;
  }

  static boolean completed(JsonObject order) {
    int s = order.get("status").getAsInt();
    return s == COMPLETED || s == 6;
  }

  /** Before the professional sets out, an order may still be moved or cancelled. */
  static boolean changeable(JsonObject order) {
    int s = order.get("status").getAsInt();
    return s == PLACED || s == ASSIGNED;
  }

  /** The ids of the professionals booked at a date and slot by active orders, but one order. */
  synchronized List<Integer> busy(String date, int sid, String exceptOid) {
    List<Integer> ids = new ArrayList<>();
    for (JsonObject o : orders) {
      if (active(o) && o.has("professional") && date.equals(o.get("bookingDate").getAsString())
          && o.get("sid").getAsInt() == sid && !o.get("oid").getAsString().equals(exceptOid)) {
        ids.add(o.getAsJsonObject("professional").get("id").getAsInt());
      }
    }
    return ids;
  }

  // ---- the service catalogue ----

  /**
   * A service of the catalogue by its id: an object with that "id" and an "approxTime", found in
   * the seed data files (the catalogue belongs to the service area's data), or null.
   */
  static JsonObject service(String id) {
    if (id == null) {
      return null;
    }
    Path dir = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
    try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
      for (Path file : files) {
        JsonObject found = find(com.google.gson.JsonParser.parseString(Files.readString(file)), id);
        if (found != null) {
          return found.deepCopy();
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return null;
  }

  private static JsonObject find(JsonElement e, String id) {
    if (e.isJsonArray()) {
      for (JsonElement x : e.getAsJsonArray()) {
        JsonObject found = find(x, id);
        if (found != null) {
          return found;
        }
      }
    } else if (e.isJsonObject()) {
      JsonObject o = e.getAsJsonObject();
      if (o.has("approxTime") && o.has("id") && o.get("id").isJsonPrimitive() && o.get("id").getAsString().equals(id)) {
        return o;
      }
      for (Map.Entry<String, JsonElement> x : o.entrySet()) {
        JsonObject found = find(x.getValue(), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  // ---- small helpers shared by the areas ----

  static int num(JsonObject o, String key) {
    JsonElement e = o.get(key);
    if (e == null || e.isJsonNull()) {
      return 0;
    }
    try {
      return (int) Math.round(Double.parseDouble(e.getAsString()));
    } catch (NumberFormatException | UnsupportedOperationException ex) {
      return 0;
    }
  }

  static String str(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static JsonArray array(JsonObject body, String key) {
    JsonElement e = body.get(key);
    if (e == null || e.isJsonNull()) {
      return new JsonArray();
    }
    if (e.isJsonArray()) {
      return e.getAsJsonArray();
    }
    try {
      JsonElement parsed = com.google.gson.JsonParser.parseString(e.getAsString());
      return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
    } catch (RuntimeException ex) {
      return new JsonArray();
    }
  }

  /** Answers a Refused with its failure envelope. */
  static Backend.Handler refusing(Backend.Handler handler) {
    return r -> {
      try {
        return handler.handle(r);
      } catch (Refused e) {
        return e.answer();
      }
    };
  }

  /** A request turned away with the message the app shows. */
  static final class Refused extends RuntimeException {
    final int code;

    Refused(int code, String message) {
      super(message);
      this.code = code;
    }

    JsonObject answer() {
      return Backend.fail(code, getMessage());
    }
  }
}
