package backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Push and analytics: the FCM tokens the app registers (userapi/fcm, one per user, the last one
 * kept), the pushes it reports as received (userapi/notification?dateAndTime=...), the app's own
 * event log (track-event/save), kept in memory, whose answers the app does not read; and whether
 * the signed-in user has yet to book (is-first-time-user: no order of theirs in {@link Orders}).
 */
final class NotifyArea implements Backend.Area {

  private final Map<String, String> fcmTokens = new LinkedHashMap<>();
  private final List<JsonObject> notifications = new ArrayList<>();
  private final List<JsonObject> events = new ArrayList<>();

  @Override
  public void register(Backend b) {
    b.on("POST", "userapi/fcm", r -> {
      String userId = r.param("userId");
      String fcm = r.param("fcm");
      if (userId == null || userId.isEmpty() || fcm == null || fcm.isEmpty()) {
        return Backend.fail(422, "userId and fcm are needed");
      }
      synchronized (fcmTokens) {
        fcmTokens.put(userId, fcm);
      }
      return Backend.envelope("success", 200, "Token saved");
    });

    b.on("POST", "userapi/notification", r -> {
      // The app sends "dd-MM-yyyy HH:mm:ss" unencoded; the JVM's HttpURLConnection (Volley's stack
      // here) sends the space as it is, where Android's encodes it, and the JDK's server ends the
      // request's path at that space: so the time may be missing here.
      String when = r.query.get("dateAndTime");
      if (when == null || !when.matches("\\d{2}-\\d{2}-\\d{4}( \\d{2}:\\d{2}:\\d{2})?")) {
        return Backend.fail(422, "dateAndTime (dd-MM-yyyy HH:mm:ss) is needed");
      }
      JsonObject received = new JsonObject();
      received.addProperty("dateAndTime", when);
      JsonObject user = b.store.userOf(r);
      if (user != null) {
        received.addProperty("userId", user.get("id").getAsString());
      }
      synchronized (notifications) {
        notifications.add(received);
      }
      return Backend.envelope("success", 200, "Notification received");
    });

    b.on("POST", "track-event/save", r -> {
      String event = r.param("event");
      if (event == null || event.isEmpty()) {
        return Backend.fail(422, "event is needed");
      }
      JsonObject saved = new JsonObject();
      saved.addProperty("event", event);
      saved.addProperty("trackingToken", r.param("trackingToken"));
      saved.add("attributes", r.body.has("attributes") ? r.body.get("attributes") : new JsonObject());
      synchronized (events) {
        events.add(saved);
      }
      return Backend.envelope("success", 200, "Event saved");
    });

    // Read as FirstTimeUserResponse: the flag beside status and message.
    b.on("GET", "is-first-time-user", r -> {
      JsonObject user = b.store.userOf(r);
      JsonObject answer = Backend.envelope("success", 200, "success");
      answer.addProperty("isFirstTimeUser", user == null || Orders.of(b.store).ofUser(user).isEmpty());
      return answer;
    });
  }
}
