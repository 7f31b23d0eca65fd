package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * The user's wallet, referral rewards, gift vouchers and CashKaro invite-and-earn (a scratch card
 * per order, whose cashback goes to a Paytm number). Seeded from data/rewards.json.
 */
final class RewardsArea implements Backend.Area {
  private final SecureRandom random = new SecureRandom();
  private final List<JsonObject> rewards = new ArrayList<>();
  private final List<JsonObject> purchases = new ArrayList<>();
  private final List<JsonObject> invites = new ArrayList<>();
  private final Set<String> usedTransactions = new HashSet<>();
  private int nextPurchaseId = 1;

  @Override
  public void register(Backend b) {
    Store store = b.store;
    JsonObject seed = store.data("rewards").getAsJsonObject();
    seed.getAsJsonArray("rewards").forEach(e -> rewards.add(e.getAsJsonObject()));
    JsonObject cashKaro = seed.getAsJsonObject("cashKaro");
    cashKaro.getAsJsonArray("invites").forEach(e -> invites.add(e.getAsJsonObject()));

    // ---- wallet: the balance in object, its value and expiry text in object2 ----
    b.onUser("POST", "userapi/user/wallet", r -> {
      JsonObject wallet = wallet(store, store.userOf(r));
      int value = wallet.get("value").getAsInt();
      JsonObject details = new JsonObject();
      details.addProperty("value", value);
      long expireAt = wallet.get("expireAt").getAsLong();
      details.addProperty("expireAt", value > 0 && expireAt > 0 ? "Expires on " + date(expireAt) : "");
      return Backend.ok(value, details);
    });

    // ---- referral rewards of the logged-in user: entries and their total ----
    b.onUser("GET", "rewards/{id}", r -> {
      JsonObject user = store.userOf(r);
      String id = r.path.substring(r.path.lastIndexOf('/') + 1);
      if (!id.equals(user.get("id").getAsString())) {
        return Backend.fail(403, "You can see only your own rewards");
      }
      JsonArray entries = new JsonArray();
      int total = 0;
      synchronized (rewards) {
        for (JsonObject reward : rewards) {
          if (reward.get("user_ref_id").getAsString().equals(id)) {
            entries.add(reward.deepCopy());
            total += reward.get("amount").getAsInt();
          }
        }
      }
      JsonObject data = new JsonObject();
      data.addProperty("total", total);
      data.add("orderRefEntries", entries);
      return Backend.ok(data);
    });

    // ---- gift vouchers: the list (with a logged-in user's purchases in object2), and buying one ----
    b.on("GET", "gift-vouchers", r -> {
      JsonObject user = store.userOf(r);
      return Backend.ok(seed.get("giftVouchers").deepCopy(), user == null ? null : purchasesOf(user));
    });
    b.onUser("POST", "gift-vouchers", r -> {
      JsonObject user = store.userOf(r);
      JsonObject voucher = byId(seed.getAsJsonArray("giftVouchers"), r.intParam("voucherId", 0));
      if (voucher == null) {
        return Backend.fail(404, "This voucher is no longer available");
      }
      String address = r.param("address");
      if (voucher.get("type").getAsInt() == 1 && (address == null || address.isBlank())) {
        return Backend.fail(422, "Please add the address to deliver " + voucher.get("name").getAsString() + " to");
      }
      String txnId = r.param("paymentSourceTxnid");
      if (txnId == null || txnId.isBlank()) {
        return Backend.fail(402, "Payment not received for this voucher");
      }
      synchronized (purchases) {
        if (!usedTransactions.add(txnId)) {
          return Backend.fail(409, "This payment has already been used");
        }
        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", nextPurchaseId++);
        purchase.addProperty("userId", user.get("id").getAsInt());
        purchase.addProperty("voucherId", voucher.get("id").getAsInt());
        purchase.addProperty("name", voucher.get("name").getAsString());
        purchase.addProperty("value", voucher.get("value").getAsInt());
        for (String k : new String[] {"address", "locality", "mobile", "paymentSourceId", "paymentSourceTxnid",
            "paymentSourceTxndate"}) {
          purchase.addProperty(k, r.param(k));
        }
        purchase.addProperty("created_at", System.currentTimeMillis());
        purchases.add(purchase);
        JsonObject answer = Backend.ok(purchase);
        answer.addProperty("message", "Thank you! Your " + voucher.get("name").getAsString() + " is booked"
            + (voucher.get("type").getAsInt() == 1 ? " and will be delivered to " + address : ""));
        return answer;
      }
    });

    // ---- CashKaro ----
    b.on("GET", "cashkro/is-cashkroenabled", r -> Backend.ok(cashKaro.get("enabled").getAsBoolean()));

    // One invite per order of the user: a gift card to scratch, or, once scratched, the cashback,
    // the code to share and how long it stays valid.
    b.onUser("GET", "cashkro/invite-and-earn", r -> {
      String userId = store.userOf(r).get("id").getAsString();
      JsonArray list = new JsonArray();
      synchronized (invites) {
        for (JsonObject invite : invites) {
          if (invite.get("userId").getAsString().equals(userId)) {
            list.add(inviteView(invite, cashKaro));
          }
        }
      }
      return Backend.ok(list);
    });

    // Scratching the gift card of an order: the cashback is drawn once and kept; the code's validity
    // starts now.
    b.onUser("POST", "cashkro/scratch-card-response", r -> {
      JsonObject invite = inviteOf(store.userOf(r), r.param("oid"));
      if (invite == null) {
        return Backend.fail(404, "No gift card for this order");
      }
      synchronized (invites) {
        if (!scratched(invite)) {
          JsonArray amounts = cashKaro.getAsJsonArray("amounts");
          invite.addProperty("cashback_amount", amounts.get(random.nextInt(amounts.size())).getAsString());
          invite.addProperty("code", "CK" + invite.get("oid").getAsString());
          invite.addProperty("timestamp", System.currentTimeMillis());
        }
      }
      JsonObject details = new JsonObject();
      details.addProperty("wamount", invite.get("cashback_amount").getAsInt());
      JsonObject answer = Backend.ok(details);
      answer.add("details", details);
      return answer;
    });

    // The Paytm number the cashback of a scratched card goes to.
    b.onUser("POST", "cashkro/add-paytm-number", r -> {
      String number = r.param("mnumber");
      if (number == null || !number.trim().matches("[6-9]\\d{9}")) {
        return Backend.fail(422, "Please enter a valid Paytm number");
      }
      JsonObject invite = inviteOf(store.userOf(r), r.param("oid"));
      if (invite == null) {
        return Backend.fail(404, "No gift card for this order");
      }
      synchronized (invites) {
        if (!scratched(invite)) {
          return Backend.fail(409, "Scratch the gift card of this order first");
        }
        invite.addProperty("paytm_number", number.trim());
      }
      return Backend.envelope("success", 200,
          "Paytm number " + number.trim() + " saved. The cashback will be sent to it");
    });
  }

  /**
   * The user's wallet, kept on the user (walletBalance, walletExpireAt in epoch ms) so that other
   * areas that spend it see the same balance; seeded from data/rewards.json on first use
   * (the balance expires the given number of days after the server starts using it).
   */
  static synchronized JsonObject wallet(Store store, JsonObject user) {
    if (!user.has("walletBalance")) {
      int value = 0;
      long expireAt = 0;
      JsonObject seeded = null;
      for (JsonElement e : store.data("rewards").getAsJsonObject().getAsJsonArray("wallets")) {
        if (e.getAsJsonObject().get("userId").getAsInt() == user.get("id").getAsInt()) {
          seeded = e.getAsJsonObject();
        }
      }
      if (seeded != null) {
        value = seeded.get("value").getAsInt();
        expireAt = System.currentTimeMillis() + seeded.get("expiresInDays").getAsLong() * 24 * 60 * 60 * 1000;
      }
      user.addProperty("walletBalance", value);
      user.addProperty("walletExpireAt", expireAt);
    }
    JsonObject wallet = new JsonObject();
    boolean expired = user.get("walletExpireAt").getAsLong() > 0
        && user.get("walletExpireAt").getAsLong() < System.currentTimeMillis();
    wallet.addProperty("value", expired ? 0 : user.get("walletBalance").getAsInt());
    wallet.addProperty("expireAt", user.get("walletExpireAt").getAsLong());
    return wallet;
  }

  private JsonArray purchasesOf(JsonObject user) {
    JsonArray list = new JsonArray();
    synchronized (purchases) {
      for (JsonObject p : purchases) {
        if (p.get("userId").getAsInt() == user.get("id").getAsInt()) {
          list.add(p.deepCopy());
        }
      }
    }
    return list;
  }

  private JsonObject inviteOf(JsonObject user, String oid) {
    synchronized (invites) {
      for (JsonObject invite : invites) {
        if (invite.get("oid").getAsString().equals(oid)
            && invite.get("userId").getAsString().equals(user.get("id").getAsString())) {
          return invite;
        }
      }
    }
    return null;
  }

  private static boolean scratched(JsonObject invite) {
    return invite.has("cashback_amount") && !invite.get("cashback_amount").getAsString().isEmpty();
  }

  /** An invite as CashKaroReferCodesApi.ObjectBean reads it. */
  private static JsonObject inviteView(JsonObject invite, JsonObject cashKaro) {
    JsonObject v = new JsonObject();
    v.addProperty("oid", invite.get("oid").getAsString());
    boolean scratched = scratched(invite);
    v.addProperty("code", scratched ? invite.get("code").getAsString() : "");
    v.addProperty("cashback_amount", scratched ? invite.get("cashback_amount").getAsString() : "");
    v.addProperty("paytm_number", invite.has("paytm_number") ? invite.get("paytm_number").getAsString() : "");
    v.addProperty("maxvalidity", cashKaro.get("maxValidityMinutes").getAsInt());
    v.addProperty("timestamp", scratched ? invite.get("timestamp").getAsLong() : 0);
    return v;
  }

  private static JsonObject byId(JsonArray list, int id) {
    for (JsonElement e : list) {
      if (e.getAsJsonObject().get("id").getAsInt() == id) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  private static String date(long millis) {
    SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
    return format.format(new Date(millis));
  }
}
