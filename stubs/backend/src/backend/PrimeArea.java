package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * YM Prime membership: the plans of a hub with their FAQ, the banners, the user's subscriptions
 * (active and past) and buying a plan after its payment. Seeded from data/prime.json: plans (each
 * with the hubs it is sold in), faq, banners, footerBanners and past subscriptions.
 */
final class PrimeArea implements Backend.Area {
  private static final long DAY = 24L * 60 * 60 * 1000;

  private final List<JsonObject> subscriptions = new ArrayList<>();
  private final Set<String> usedTransactions = new HashSet<>();
  private int nextSubscriptionId = 1;

  @Override
  public void register(Backend b) {
    Store store = b.store;
    JsonObject seed = store.data("prime").getAsJsonObject();
    for (JsonElement e : seed.getAsJsonArray("subscriptions")) {
      JsonObject s = e.getAsJsonObject();
      subscriptions.add(s);
      nextSubscriptionId = Math.max(nextSubscriptionId, s.get("id").getAsInt() + 1);
    }

    // The plans sold in the hub the app asks for (hid), with the FAQ in object2; none for another hub.
    b.on("GET", "subscription/ym-prime", r -> {
      String hub = r.hubId();
      JsonArray plans = new JsonArray();
      for (JsonElement e : seed.getAsJsonArray("plans")) {
        JsonObject plan = e.getAsJsonObject();
        if (hub != null && soldIn(plan, hub)) {
          plans.add(plain(plan));
        }
      }
      JsonObject object2 = new JsonObject();
      object2.add("faq", seed.get("faq").deepCopy());
      return Backend.ok(plans, object2);
    });
    b.on("GET", "subscription/ym-prime/banners", r -> Backend.ok(seed.get("banners").deepCopy()));
    b.on("GET", "subscription/ym-prime/footer-banners", r -> Backend.ok(seed.get("footerBanners").deepCopy()));

    // The user's subscriptions, newest first, each with its plan, days left and whether it still runs.
    b.onUser("GET", "subscription/ym-prime/active", r -> {
      int userId = store.userOf(r).get("id").getAsInt();
      JsonArray list = new JsonArray();
      synchronized (subscriptions) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
          JsonObject s = subscriptions.get(i);
          if (s.get("customerId").getAsInt() == userId) {
            list.add(view(s, plan(seed, s.get("subscriptionId").getAsInt())));
          }
        }
      }
      return Backend.ok(list);
    });

    // Buying a plan once its payment went through: the plan starts now and runs for its duration.
    b.onUser("POST", "subscription/ym-prime/avail", r -> {
      JsonObject user = store.userOf(r);
      JsonObject plan = plan(seed, r.intParam("subscriptionId", 0));
      if (plan == null) {
        return Backend.fail(404, "This plan is no longer available");
      }
      String txnId = r.param("payment_source_txnid");
      if (txnId == null || txnId.isBlank()) {
        return Backend.fail(402, "Payment not received for this plan");
      }
      synchronized (subscriptions) {
        if (!usedTransactions.add(txnId)) {
          return Backend.fail(409, "This payment has already been used");
        }
        ZonedDateTime start = ZonedDateTime.now(ZoneId.of("Asia/Kolkata"));
        JsonObject s = new JsonObject();
        s.addProperty("id", nextSubscriptionId++);
        s.addProperty("customerId", user.get("id").getAsInt());
        s.addProperty("subscriptionId", plan.get("id").getAsInt());
        s.addProperty("subscriptionTypeCode", plan.get("durationTypeCode").getAsInt());
        s.addProperty("startAt", start.toInstant().toEpochMilli());
        s.addProperty("endAt", end(start, plan).toInstant().toEpochMilli());
        s.addProperty("totalSaving", 0);
        s.addProperty("totalService", 0);
        s.addProperty("payment_source_id", r.param("payment_source_id"));
        s.addProperty("payment_source_txnid", txnId);
        s.addProperty("payment_source_txndate", r.param("payment_source_txndate"));
        subscriptions.add(s);
        // userapi/home/extra reads this flag for subscriptionActive.
        user.addProperty("subscriptionActive", true);
        JsonObject answer = Backend.ok(view(s, plan));
        answer.addProperty("message", "Welcome to YM Prime! Your " + plan.get("duration").getAsInt() + " "
            + plan.get("durationType").getAsString() + " plan is active now");
        return answer;
      }
    });
  }

  private static boolean soldIn(JsonObject plan, String hub) {
    for (JsonElement h : plan.getAsJsonArray("hubIds")) {
      if (h.getAsString().equals(hub)) {
        return true;
      }
    }
    return false;
  }

  /** The plan as the app reads it (without the hubs it is sold in). */
  private static JsonObject plain(JsonObject plan) {
    JsonObject p = plan.deepCopy();
    p.remove("hubIds");
    return p;
  }

  private static JsonObject plan(JsonObject seed, int id) {
    for (JsonElement e : seed.getAsJsonArray("plans")) {
      if (e.getAsJsonObject().get("id").getAsInt() == id) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  /** durationType names the unit: day(s), month(s) or year(s). */
  private static ZonedDateTime end(ZonedDateTime start, JsonObject plan) {
    int n = plan.get("duration").getAsInt();
    String unit = plan.get("durationType").getAsString().toLowerCase();
    if (unit.startsWith("year")) {
      return start.plusYears(n);
    }
    if (unit.startsWith("day")) {
      return start.plusDays(n);
    }
    return start.plusMonths(n);
  }

  /** A subscription as ActivePlanApi's PlanObject reads it: status and days left as of now. */
  private static JsonObject view(JsonObject s, JsonObject plan) {
    long now = System.currentTimeMillis();
    long startAt = s.get("startAt").getAsLong();
    long endAt = s.get("endAt").getAsLong();
    JsonObject v = new JsonObject();
    for (String k : new String[] {"id", "customerId", "subscriptionId", "subscriptionTypeCode", "startAt", "endAt",
        "totalSaving", "totalService"}) {
      v.add(k, s.get(k));
    }
    v.addProperty("status", endAt > now);
    v.addProperty("daysLeft", endAt > now ? (int) ((endAt - now + DAY - 1) / DAY) : 0);
    ZoneId zone = ZoneId.of("Asia/Kolkata");
    v.addProperty("totalMonth", ChronoUnit.MONTHS.between(Instant.ofEpochMilli(startAt).atZone(zone),
        Instant.ofEpochMilli(Math.min(now, endAt)).atZone(zone)));
    if (plan != null) {
      v.add("ymPrime", plain(plan));
    }
    return v;
  }
}
