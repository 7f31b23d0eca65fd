/*
 * order/summary-new and userapi/create-order each build a Bill: every catalogue service costs
 * approxTime × persons × the per-minute rate (the service type's when the type is found), a
 * service's products count once, prime-time, transport, disposable, tip, plan and convenience
 * charges are added, and a coupon or else capped wallet credit comes off, the total floored at
 * zero. A Refused thrown in a wrapped handler becomes a failure envelope through Orders.refusing;
 * create-order's Bill is strict, so a coupon that no longer applies refuses the booking. Checksum
 * validation accepts only an ORDER_ID recorded by generation whose HMAC over order, amount and
 * user id matches.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Paying for a booking (module.service.payment, ThankYouActivity): the bill of the services the app
 * sends (order/summary-new: service charge from the catalogue's minutes and the chosen service
 * type's per-minute rate, products, prime-time and transport charges, the convenience fee and its
 * tax, tips, a coupon, wallet redemption), coupons (a bad code refused), the saved tip, the wallet
 * redemption policy, the referral code, the order itself (userapi/create-order, kept for the user;
 * the appointments area shows it), Paytm's checksums (the Paytm stand-in then answers unpaid), and
 * the thank-you banners. Seeded from data/payment.json; the services from the catalogue's data.
 */
final class PaymentArea implements Backend.Area {

  private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("EEE, d MMM yyyy", Locale.ENGLISH);

  /** The Paytm transactions whose checksum was issued: ORDER_ID to its state. */
  private final Map<String, String> transactions = new LinkedHashMap<>();

  @Override
  public void register(Backend b) {
    Store store = b.store;
    Orders orders = Orders.of(store);

    b.onUser("POST", "order/summary-new", Orders.refusing(r ->
        Backend.ok(new Bill(store, orders, store.userOf(r), r, false).summary())));

    b.onUser("POST", "userapi/couponCode", Orders.refusing(r -> {
      JsonObject user = store.userOf(r);
      String code = r.param("couponCode");
      int discount = coupon(store, orders, user, code, r.intParam("amount", 0), r.param("cat_id"));
      JsonObject applied = new JsonObject();
      applied.addProperty("couponcode", code.trim().toUpperCase(Locale.ROOT));
      applied.addProperty("discount", String.valueOf(discount));
      applied.addProperty("message", "You saved Rs. " + discount);
      JsonObject answer = Backend.ok(applied);
      answer.addProperty("message", "Coupon applied! You saved Rs. " + discount + " on this booking");
      return answer;
    }));

    // The tip added to every booking from now on (0 for none).
    b.onUser("POST", "userapi/tip", r -> {
      int amount = r.intParam("amount", -1);
      if (amount < 0) {
        return Backend.fail(422, "Please enter a valid tip amount");
      }
      store.userOf(r).addProperty("autoTip", amount);
      return Backend.envelope("success", 200, amount > 0 ? "Tip of Rs. " + amount + " saved" : "Tip removed");
    });

    b.on("GET", "service", r -> {
      JsonObject service = Orders.service(r.param("serviceid"));
      if (service == null) {
        return Backend.fail(404, "Service not found");
      }
      JsonObject description = new JsonObject();
      description.addProperty("service_id", Orders.num(service, "id"));
      description.add("bulletPoints", new JsonArray());
      JsonObject found = new JsonObject();
      found.add("services", service);
      found.add("description", description);
      return Backend.ok(found);
    });

    // Whether the user already gave a referral code.
    b.onUser("GET", "userapi/{id}", r -> {
      JsonObject user = store.userOf(r);
      JsonObject status = new JsonObject();
      status.addProperty("isReferCodeExist", user.has("referredBy"));
      status.addProperty("reference_id", "REF" + user.get("id").getAsInt());
      return Backend.ok(status);
    });

    b.onUser("POST", "userapi/check-and-update-refercode", r -> {
      JsonObject user = store.userOf(r);
      String code = r.param("referCode") == null ? "" : r.param("referCode").trim().toUpperCase(Locale.ROOT);
      if (user.has("referredBy")) {
        return Backend.fail(409, "A referral code has already been applied to your account");
      }
      if (code.equals("REF" + user.get("id").getAsInt())) {
        return Backend.fail(422, "You can't use your own referral code");
      }
      if (!referrerExists(store, code)) {
        return Backend.fail(404, "Invalid referral code");
      }
      user.addProperty("referredBy", code);
      int bonus = store.data("payment").getAsJsonObject().get("referralBonus").getAsInt();
      int balance = walletBalance(user) + bonus;
      user.addProperty("walletBalance", balance);
      JsonObject credited = new JsonObject();
      credited.addProperty("newBalance", balance);
      JsonObject answer = Backend.ok(credited);
      answer.addProperty("message", "Referral code applied! Rs. " + bonus + " added to your wallet");
      return answer;
    });

    b.on("GET", "userapi/user/wallet-redeem-policy", r -> {
      JsonObject policy = store.data("payment").getAsJsonObject().getAsJsonObject("walletPolicy");
      JsonArray amounts = new JsonArray();
      int from = 0;
      for (JsonElement e : policy.getAsJsonArray("slabs")) {
        JsonObject slab = e.getAsJsonObject();
        JsonObject amount = new JsonObject();
        amount.addProperty("key", slab.get("upTo").isJsonNull() ? "Above _" + (from - 1) : "_" + from + " - _" + slab.get("upTo").getAsInt());
        amount.addProperty("value", "_" + slab.get("max").getAsInt());
        amounts.add(amount);
        from = slab.get("upTo").isJsonNull() ? from : slab.get("upTo").getAsInt() + 1;
      }
      JsonObject details = new JsonObject();
      details.add("heading", policy.get("heading"));
      details.add("subheading", policy.get("subheading"));
      details.add("bookingAmounts", amounts);
      return Backend.ok(details);
    });

    // Redeeming (isChecked) or giving back the wallet on this booking: the wallet and a coupon don't go together.
    b.onUser("POST", "userapi/redeem-wallet", r -> {
      JsonObject user = store.userOf(r);
      boolean redeem = Boolean.parseBoolean(r.param("isChecked"));
      int amount = r.intParam("amount", 0);
      int transport = r.intParam("transport_charge", 0);
      int bill = amount + transport;
      int balance = walletBalance(user);
      JsonObject result = new JsonObject();
      result.addProperty("amount", String.valueOf(amount));
      result.addProperty("transport_charge", String.valueOf(transport));
      String message;
      if (!redeem) {
        result.addProperty("is_wallet_redeem", false);
        result.addProperty("wallet_redeem_amount", "0");
        result.addProperty("is_insufficient", false);
        result.addProperty("coupan_discount", r.param("coupan_discount") == null ? "0" : r.param("coupan_discount"));
        result.addProperty("total_amount", String.valueOf(r.intParam("total_amount", bill)));
        message = "Wallet amount removed from this booking";
      } else if (balance <= 0) {
        result.addProperty("is_wallet_redeem", false);
        result.addProperty("wallet_redeem_amount", "0");
        result.addProperty("is_insufficient", true);
        result.addProperty("coupan_discount", r.param("coupan_discount") == null ? "0" : r.param("coupan_discount"));
        result.addProperty("total_amount", String.valueOf(r.intParam("total_amount", bill)));
        message = "Insufficient wallet balance!";
      } else {
        int redeemed = Math.min(Math.min(balance, walletCap(store, amount)), bill);
        result.addProperty("is_wallet_redeem", true);
        result.addProperty("wallet_redeem_amount", String.valueOf(redeemed));
        result.addProperty("is_insufficient", false);
        result.addProperty("coupan_discount", "0");
        result.addProperty("total_amount", String.valueOf(bill - redeemed));
        message = "Rs. " + redeemed + " redeemed from your wallet";
      }
      JsonObject answer = Backend.ok(result);
      answer.addProperty("message", message);
      return answer;
    });

    b.onUser("POST", "userapi/create-order", Orders.refusing(r -> {
      JsonObject user = store.userOf(r);
      Bill bill = new Bill(store, orders, user, r, true);
      boolean online = "1".equals(r.param("paymentMode"));
      String txnId = r.param("payment_source_txnid");
      if (online && (txnId == null || txnId.isEmpty())) {
        throw new Orders.Refused(402, "Payment not received for this booking");
      }
      String date = r.param("booking_date");
      int sid = r.intParam("spid", -1);
      JsonObject professional = SlotsArea.check(store, orders, r.hubId(), bill.consult, date, sid, null);
      JsonObject order = bill.order(store, r, user);
      order.addProperty("status", Orders.ASSIGNED);
      order.addProperty("hubId", r.hubId() == null ? "" : r.hubId());
      order.addProperty("bookingDate", date);
      order.addProperty("bookingTime", SlotsArea.slot(store, sid).get("slot").getAsString());
      order.addProperty("sid", sid);
      order.addProperty("hour", SlotsArea.slot(store, sid).get("hour").getAsInt());
      order.add("professional", professional);
      order.addProperty("paymentCode", Orders.str(r.body, "payment_mode"));
      order.addProperty("paymentMode", paymentMode(r));
      order.addProperty("txnId", txnId == null ? "" : txnId);
      orders.add(order);
      if (bill.wallet > 0) {
        user.addProperty("walletBalance", walletBalance(user) - bill.wallet);
      }
      if (bill.consult) {
        JsonObject meeting = new JsonObject();
        meeting.addProperty("id", 8_000_000_000L + order.get("oid").getAsInt());
        meeting.addProperty("oid", order.get("oid").getAsInt());
        meeting.addProperty("join_url", store.data("consultation").getAsJsonObject().get("meetingBaseUrl").getAsString()
            + meeting.get("id").getAsLong());
        meeting.addProperty("duration", bill.minutes);
        order.add("meeting", meeting);
      }
      JsonObject placed = new JsonObject();
      placed.addProperty("oid", order.get("oid").getAsString());
      placed.addProperty("doid", order.get("doid").getAsString());
      placed.addProperty("spname", professional.get("name").getAsString());
      placed.addProperty("joinurl", order.has("meeting") ? order.getAsJsonObject("meeting").get("join_url").getAsString() : "");
      placed.addProperty("date", SHOWN_DATE.format(LocalDate.parse(date)) + ", " + order.get("bookingTime").getAsString());
      JsonObject answer = Backend.ok(placed);
      answer.addProperty("message", "Your booking is confirmed");
      return answer;
    }));

    // Paytm: the server signs the transaction the app will start, and checks it back.
    b.onUser("POST", "userapi/checksum/generate", r -> {
      int amount = r.intParam("finalAmount", 0);
      if (amount <= 0) {
        return Backend.fail(422, "Invalid amount");
      }
      JsonObject user = store.userOf(r);
      String orderId = "YMPT" + r.param("orderId");
      JsonObject txn = new JsonObject();
      txn.addProperty("ORDER_ID", orderId);
      txn.addProperty("TXN_AMOUNT", String.valueOf(amount));
      txn.addProperty("CALLBACK_URL", store.data("payment").getAsJsonObject().get("paytmCallbackUrl").getAsString() + orderId);
      txn.addProperty("CHECKSUMHASH", checksum(store, orderId, amount, user));
      synchronized (transactions) {
        transactions.put(orderId, "initiated");
      }
      return Backend.ok(txn);
    });
    b.onUser("POST", "userapi/checksum/validate", r -> {
      JsonElement map = r.body.get("paramMap");
      JsonObject txn = map == null ? null : map.isJsonObject() ? map.getAsJsonObject() : parse(map.getAsString());
      String orderId = txn == null ? null : Orders.str(txn, "ORDER_ID");
      synchronized (transactions) {
        if (orderId == null || !transactions.containsKey(orderId)
            || !checksum(store, orderId, Orders.num(txn, "TXN_AMOUNT"), store.userOf(r)).equals(Orders.str(txn, "CHECKSUMHASH"))) {
          return Backend.fail(400, "Checksum mismatch");
        }
        transactions.put(orderId, "validated");
      }
      return Backend.envelope("success", 200, "Checksum verified");
    });

    b.on("GET", "thank-you/banners", r -> Backend.ok(store.data("payment").getAsJsonObject().get("thankYouBanners")));
  }

  // ---- the bill ----

  /** The bill of a booking, from the services and choices the app sends. */
  static final class Bill {
    final boolean consult;
    final JsonArray services = new JsonArray();
    int minutes;
    int serviceCharge;
    int productCost;
    int primeTimeCharge;
    int transport;
    int disposable;
    int tip;
    int subscriptionFee;
    int coupon;
    String couponCode = "";
    int wallet;
    double convenienceFee;
    double convenienceTax;
    boolean prime;
    boolean firstTime;
    String serviceType = "";
    int perMinCharge;
    int total;
    private final JsonObject config;

    /** strict: a coupon that no longer applies is refused rather than left out. */
    Bill(Store store, Orders orders, JsonObject user, Backend.Request r, boolean strict) {
      config = store.data("payment").getAsJsonObject();
      consult = SlotsArea.consult(r);
      JsonObject type = SlotsArea.serviceType(store, r.param("service_type_id"));
      if (type != null) {
        serviceType = type.get("heading").getAsString();
      }
      Map<String, Boolean> productsCounted = new LinkedHashMap<>();
      for (JsonElement e : Orders.array(r.body, "orderServiceRequests")) {
        JsonObject request = e.getAsJsonObject();
        String id = Orders.str(request, "service_id");
        JsonObject service = Orders.service(id);
        if (service == null) {
          throw new Orders.Refused(404, "This service is no longer available");
        }
        int persons = Math.max(1, Orders.num(request, "persons"));
        int rate = type != null ? type.get("perMinCharge").getAsInt() : Orders.num(service, "perMinCharge");
        int time = Orders.num(service, "approxTime");
        int charge = time * persons * rate;
        int products = productsCounted.containsKey(id) ? 0 : Orders.num(service, "productsAmount");
        productsCounted.put(id, true);
        perMinCharge = rate;
        minutes += time * persons;
        serviceCharge += charge;
        productCost += products;
        JsonObject line = new JsonObject();
        line.addProperty("service_id", id);
        line.add("name", service.get("name"));
        line.add("shortDesc", service.get("shortDesc"));
        line.add("catId", service.get("catId"));
        line.add("subCatId", service.get("subCatId"));
        line.addProperty("persons", persons);
        line.addProperty("minutes", time * persons);
        line.addProperty("perMinCharge", rate);
        line.addProperty("charge", charge);
        line.addProperty("productCost", products);
        services.add(line);
      }
      if (services.isEmpty()) {
        throw new Orders.Refused(422, "Please add a service to your booking");
      }
      JsonObject slot = SlotsArea.slot(store, r.intParam("spid", -1));
      primeTimeCharge = slot == null ? 0 : Orders.num(slot, "charges");
      transport = consult ? 0 : SlotsArea.transportCharge(store, r.hubId());
      disposable = consult ? 0 : config.get("disposableCharge").getAsInt();
      String tipParam = r.param("tip");
      tip = tipParam == null || tipParam.isEmpty() ? Orders.num(user, "autoTip") : Math.max(0, r.intParam("tip", 0));
      String subscriptionId = r.param("subscriptionId");
      if (subscriptionId != null && !subscriptionId.isEmpty()) {
        subscriptionFee = planAmount(store, subscriptionId);
      }
      prime = (user.has("subscriptionActive") && user.get("subscriptionActive").getAsBoolean()) || subscriptionFee > 0;
      firstTime = orders.ofUser(user).isEmpty();
      if (!consult && !prime) {
        convenienceFee = config.get("convenienceFee").getAsInt();
        convenienceTax = Math.round(convenienceFee * config.get("taxPercent").getAsInt()) / 100.0;
      }
      int beforeDiscounts = subtotal();
      String code = r.param("coupon_added");
      if (code != null && !code.trim().isEmpty() && !consult) {
        try {
          coupon = coupon(store, orders, user, code, beforeDiscounts, r.param("categoryId"));
          couponCode = code.trim().toUpperCase(Locale.ROOT);
        } catch (Orders.Refused e) {
          if (strict) {
            throw e;
          }
        }
      }
      if (coupon == 0 && Boolean.parseBoolean(r.param("isWalletRedeem"))) {
        int asked = r.intParam("walletRedeemAmount", 0);
        wallet = Math.max(0, Math.min(Math.min(asked, walletBalance(user)), walletCap(store, serviceCharge + productCost + primeTimeCharge)));
      }
      total = Math.max(0, beforeDiscounts - coupon - wallet);
    }

    private int subtotal() {
      return serviceCharge + productCost + primeTimeCharge + transport + (int) Math.round(convenienceFee + convenienceTax)
          + disposable + tip + subscriptionFee;
    }

    /** The "object" of order/summary-new, as OrderSummaryApi reads it. */
    JsonObject summary() {
      JsonObject s = new JsonObject();
      s.addProperty("total", total);
      s.add("ccode", null);
      s.addProperty("servicecharge", serviceCharge);
      s.addProperty("productcost", productCost);
      s.addProperty("premiumcharges", 0);
      s.addProperty("primetimecharge", primeTimeCharge);
      s.addProperty("transpotationcharge", transport);
      s.addProperty("disposable", disposable);
      s.addProperty("tip", tip);
      s.addProperty("subscriptionFee", subscriptionFee);
      s.addProperty("couponDiscount", coupon);
      s.addProperty("walletRedeemAmount", wallet);
      // GST is included in the prices: the part of the total that is tax, half central, half state.
      double tax = Math.round(total * config.get("taxPercent").getAsInt() * 100.0 / (100 + config.get("taxPercent").getAsInt())) / 100.0;
      s.addProperty("taxTotal", String.format(Locale.ROOT, "%.2f", tax));
      s.addProperty("cgst", String.format(Locale.ROOT, "%.2f", tax / 2));
      s.addProperty("sgst", String.format(Locale.ROOT, "%.2f", tax / 2));
      s.addProperty("igst", "0.00");
      int standardFee = config.get("convenienceFee").getAsInt();
      JsonObject convenience = new JsonObject();
      convenience.addProperty("isConvenienceApplicable", convenienceFee > 0);
      convenience.addProperty("convenienceFee", convenienceFee + convenienceTax);
      convenience.addProperty("convenienceFeeSubscriptionActive", prime);
      convenience.addProperty("displayConvenienceFee", prime && !consult ? String.valueOf(standardFee) : "0");
      s.add("convenienceFee", convenience);
      JsonObject breakUp = new JsonObject();
      double shownFee = prime && !consult ? standardFee : convenienceFee;
      double shownTax = prime && !consult ? Math.round(standardFee * config.get("taxPercent").getAsInt()) / 100.0 : convenienceTax;
      breakUp.addProperty("amount", shownFee);
      breakUp.addProperty("tax", config.get("taxPercent").getAsInt());
      breakUp.addProperty("taxAmount", shownTax);
      breakUp.addProperty("finalAmount", shownFee + shownTax);
      s.add("convenienceFeeBreakUpResponse", breakUp);
      s.addProperty("covidSelfTest", false);
      s.addProperty("covidSelfTestApplicable", false);
      s.addProperty("covidSelfTestAmount", 0);
      s.addProperty("stealDealVisible", false);
      s.addProperty("stealDealAmount", 0);
      JsonObject extra = new JsonObject();
      extra.addProperty("cashback", 0);
      extra.addProperty("firstTimeCustomer", firstTime);
      extra.add("tipList", config.get("tips"));
      JsonObject stealDeal = new JsonObject();
      stealDeal.addProperty("stealDeal", false);
      extra.add("stealDealMap", stealDeal);
      JsonObject cashback = new JsonObject();
      cashback.addProperty("cashbackActive", false);
      extra.add("cashbackMap", cashback);
      s.add("extraDetails", extra);
      return s;
    }

    /** The order this bill becomes, less its slot and payment. */
    JsonObject order(Store store, Backend.Request r, JsonObject user) {
      JsonObject o = new JsonObject();
      o.addProperty("userId", user.get("id").getAsInt());
      o.addProperty("customerName", user.get("nickName").getAsString());
      o.addProperty("categoryId", Orders.str(r.body, "categoryId"));
      o.addProperty("addressId", Orders.str(r.body, "addressid"));
      o.addProperty("address", Orders.str(r.body, "address"));
      o.addProperty("landmark", Orders.str(r.body, "landmark"));
      o.addProperty("lat", Orders.str(r.body, "latitude"));
      o.addProperty("lng", Orders.str(r.body, "longitude"));
      o.addProperty("serviceTypeId", Orders.str(r.body, "service_type_id"));
      o.addProperty("serviceType", serviceType);
      o.addProperty("perMinCharge", perMinCharge);
      o.add("services", services);
      o.addProperty("minutes", minutes);
      o.addProperty("serviceCharge", serviceCharge);
      o.addProperty("productCost", productCost);
      o.addProperty("primeTimeCharge", primeTimeCharge);
      o.addProperty("transportCharges", transport);
      o.addProperty("convenienceFee", (int) Math.round(convenienceFee + convenienceTax));
      o.addProperty("disposable", disposable);
      o.addProperty("tip", tip);
      o.addProperty("subscriptionAmount", subscriptionFee);
      o.addProperty("couponCode", couponCode);
      o.addProperty("couponDiscount", coupon);
      o.addProperty("walletRedeemAmount", wallet);
      o.addProperty("total", total);
      o.addProperty("consult", consult);
      if (r.body.has("consultForm")) {
        o.add("consultForm", r.body.get("consultForm"));
      }
      o.addProperty("additionalComment", Orders.str(r.body, "additionalComment"));
      o.addProperty("reschedules", 0);
      return o;
    }
  }

  // ---- rules ----

  /**
   * The discount of a coupon on a booking amount, or refused: an unknown code, a category it isn't
   * for, an amount under its minimum, or a first-booking coupon after the first booking.
   */
  static int coupon(Store store, Orders orders, JsonObject user, String code, int amount, String categoryId) {
    String wanted = code == null ? "" : code.trim();
    for (JsonElement e : store.data("payment").getAsJsonObject().getAsJsonArray("coupons")) {
      JsonObject c = e.getAsJsonObject();
      if (!c.get("code").getAsString().equalsIgnoreCase(wanted)) {
        continue;
      }
      JsonArray categories = c.getAsJsonArray("categories");
      if (!categories.isEmpty() && !categories.contains(new com.google.gson.JsonPrimitive(String.valueOf(categoryId)))) {
        throw new Orders.Refused(422, "This coupon is not valid for these services");
      }
      if (c.has("firstOrderOnly") && c.get("firstOrderOnly").getAsBoolean() && !orders.ofUser(user).isEmpty()) {
        throw new Orders.Refused(422, "This coupon is valid on your first booking only");
      }
      int minimum = c.get("minAmount").getAsInt();
      if (amount < minimum) {
        throw new Orders.Refused(422, "Add services worth Rs. " + (minimum - amount) + " more to use this coupon");
      }
      int discount = c.has("flat") ? c.get("flat").getAsInt()
          : Math.min(amount * c.get("percent").getAsInt() / 100, c.get("maxDiscount").getAsInt());
      return Math.min(discount, amount);
    }
    throw new Orders.Refused(404, "Invalid coupon code");
  }

  /** The most of the wallet a booking of this amount may use (data/payment.json walletPolicy). */
  static int walletCap(Store store, int amount) {
    for (JsonElement e : store.data("payment").getAsJsonObject().getAsJsonObject("walletPolicy").getAsJsonArray("slabs")) {
      JsonObject slab = e.getAsJsonObject();
      if (slab.get("upTo").isJsonNull() || amount <= slab.get("upTo").getAsInt()) {
        return slab.get("max").getAsInt();
      }
    }
    return 0;
  }

  /** The wallet is kept on the user (walletBalance), where the wallet's own area keeps it. */
  static int walletBalance(JsonObject user) {
    return Orders.num(user, "walletBalance");
  }

  private static boolean referrerExists(Store store, String code) {
    for (JsonElement e : store.array("users")) {
      if (code.equals("REF" + e.getAsJsonObject().get("id").getAsInt())) {
        return true;
      }
    }
    return false;
  }

  private static int planAmount(Store store, String id) {
    try {
      for (JsonElement e : store.data("prime").getAsJsonObject().getAsJsonArray("plans")) {
        if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
          return e.getAsJsonObject().get("amount").getAsInt();
        }
      }
    } catch (RuntimeException noPlans) {
      // without the Prime area's data, no plan is sold with a booking
    }
    throw new Orders.Refused(404, "This Prime plan is not available");
  }

  /** How the order is paid, in the words the appointments show. */
  private static String paymentMode(Backend.Request r) {
    switch (Orders.str(r.body, "payment_mode")) {
      case "1":
        return "Cash After Service";
      case "3":
        return "Paytm After Service";
      default:
        return "Paid Online";
    }
  }

  private static String checksum(Store store, String orderId, int amount, JsonObject user) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(store.data("payment").getAsJsonObject().get("paytmKey").getAsString()
          .getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
      byte[] sum = mac.doFinal((orderId + "|" + amount + "|" + user.get("id").getAsInt()).getBytes(StandardCharsets.UTF_8));
      return Base64.getEncoder().encodeToString(sum);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  private static JsonObject parse(String text) {
    try {
      return JsonParser.parseString(text).getAsJsonObject();
    } catch (RuntimeException e) {
      return null;
    }
  }
}
