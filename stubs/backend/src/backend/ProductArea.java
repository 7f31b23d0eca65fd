package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The product shop (module.product): banners, categories, sub-categories and products of the
 * catalogue in data/products.json; the bill of the cart the app sends (prods: [{pid, pQntity,
 * prodIds for a combo}]), the orders created from it, the user's orders and their cancelling, and
 * the products that may replace those of a combo.
 */
final class ProductArea implements Backend.Area {

  static final String PLACED = "Placed";
  static final String CANCELLED = "Cancelled";

  private JsonObject catalogue;
  private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
  private final Map<String, JsonObject> orders = new LinkedHashMap<>();
  private int nextOrder = 70001;

  @Override
  public void register(Backend b) {
    Store store = b.store;
    catalogue = store.data("products").getAsJsonObject();
    for (JsonElement e : catalogue.getAsJsonArray("products")) {
      JsonObject p = e.getAsJsonObject();
      products.put(p.get("id").getAsInt(), p);
    }
    for (JsonObject p : products.values()) {
      p.addProperty("totalPrice_for_customer", p.has("comboProductsMap") ? comboPrice(p) : p.get("price_for_customer").getAsInt());
    }

    b.on("GET", "product-sell-to-customer/banners", r -> Backend.ok(ContentArea.absolute(r, catalogue.get("banners"))));
    b.on("GET", "product-sell-to-customer/footer-banners", r -> Backend.ok(ContentArea.absolute(r, catalogue.get("footerBanners"))));

    b.on("GET", "product-sell-to-customer/categories", r -> {
      JsonArray visible = new JsonArray();
      for (JsonElement e : catalogue.getAsJsonArray("categories")) {
        JsonObject c = e.getAsJsonObject();
        if (c.get("status").getAsBoolean() && c.get("visible_to_customer").getAsBoolean()) {
          visible.add(c);
        }
      }
      return Backend.ok(ContentArea.absolute(r, visible));
    });

    b.on("GET", "product-sell-to-customer/sub-categories", r -> {
      int cid = r.intParam("cid", -1);
      if (cid < 0) {
        return Backend.fail(422, "cid is required");
      }
      JsonArray list = new JsonArray();
      for (JsonElement e : catalogue.getAsJsonArray("subCategories")) {
        JsonObject s = e.getAsJsonObject();
        if (s.get("catid").getAsInt() == cid && s.get("isStatus").getAsBoolean() && s.get("isVisible_to_customer").getAsBoolean()) {
          list.add(s);
        }
      }
      return Backend.ok(list);
    });

    // Filtered by whichever of cid and scid the app sends.
    b.on("GET", "product-sell-to-customer/products", r -> {
      int cid = r.intParam("cid", -1);
      int scid = r.intParam("scid", -1);
      JsonArray list = new JsonArray();
      for (JsonObject p : products.values()) {
        if ((cid < 0 || p.get("pCategoryId").getAsInt() == cid) && (scid < 0 || p.get("pSubcategoryId").getAsInt() == scid)) {
          list.add(p);
        }
      }
      return Backend.ok(ContentArea.absolute(r, list));
    });

    b.on("POST", "product-sell-to-customer/order-summary", r -> {
      Object bill = bill(r);
      return bill instanceof String ? Backend.fail(422, (String) bill) : Backend.ok(bill);
    });

    b.onUser("POST", "product-sell-to-customer/create-order", r -> {
      Object bill = bill(r);
      if (bill instanceof String) {
        return Backend.fail(422, (String) bill);
      }
      String lat = r.param("latitude");
      String lng = r.param("longitude");
      if (AddressArea.point(lat, lng) == null) {
        return Backend.fail(422, "Please add a delivery address");
      }
      int mode = r.intParam("payment_mode", 0);
      boolean cashOnDelivery = mode == 1;
      String txn = r.param("payment_source_id");
      if (!cashOnDelivery && (txn == null || txn.isEmpty())) {
        return Backend.fail(402, "Payment not received. Please pay to place the order");
      }
      JsonObject summary = (JsonObject) bill;
      JsonObject order = new JsonObject();
      String oid;
      synchronized (this) {
        oid = String.valueOf(nextOrder++);
      }
      order.addProperty("oid", oid);
      order.addProperty("userId", store.userOf(r).get("id").getAsInt());
      order.addProperty("created_at", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
      order.addProperty("payable", summary.get("payable").getAsInt());
      order.addProperty("status", PLACED);
      order.addProperty("payment_mode", mode);
      order.addProperty("payment_source", cashOnDelivery ? "cod" : r.param("payment_source"));
      if (!cashOnDelivery) {
        order.addProperty("payment_source_id", txn);
        order.addProperty("payment_source_txnid", r.param("payment_source_txnid"));
      }
      order.add("summary", summary);
      order.add("prods", summary.get("prods"));
      JsonObject address = new JsonObject();
      for (String k : new String[] {"addressid", "address", "address1", "landmark", "city", "state", "pincode", "latitude", "longitude"}) {
        address.addProperty(k, r.param(k));
      }
      order.add("address", address);
      synchronized (this) {
        orders.put(oid, order);
      }
      String message = cashOnDelivery
          ? "Your order #" + oid + " is placed. Please pay Rs " + summary.get("payable").getAsInt() + " on delivery"
          : "Your order #" + oid + " is placed";
      JsonObject answer = Backend.ok(order);
      answer.addProperty("message", message);
      return answer;
    });

    b.onUser("GET", "product-sell-to-customer/my-order", r -> {
      int userId = store.userOf(r).get("id").getAsInt();
      JsonArray list = new JsonArray();
      synchronized (this) {
        for (JsonObject o : orders.values()) {
          if (o.get("userId").getAsInt() == userId) {
            list.add(o);
          }
        }
      }
      return Backend.ok(list);
    });

    b.onUser("GET", "product-sell-to-customer/cancel", r -> {
      int userId = store.userOf(r).get("id").getAsInt();
      String oid = r.param("oid");
      synchronized (this) {
        JsonObject order = oid == null ? null : orders.get(oid);
        if (order == null || order.get("userId").getAsInt() != userId) {
          return Backend.fail(404, "Order not found");
        }
        if (CANCELLED.equals(order.get("status").getAsString())) {
          return Backend.fail(400, "This order is already cancelled");
        }
        order.addProperty("status", CANCELLED);
      }
      return Backend.envelope("success", 200, "Your order #" + oid + " is cancelled");
    });

    // For each product of the combo: the products that may stand in for it, itself first.
    b.on("GET", "product-sell-to-customer/product-replace", r -> {
      JsonObject combo = products.get(r.intParam("pid", -1));
      if (combo == null || !combo.has("comboProductsMap")) {
        return Backend.fail(404, "No replacements for this product");
      }
      JsonArray list = new JsonArray();
      for (JsonElement e : catalogue.getAsJsonArray("replacements")) {
        JsonObject replacement = e.getAsJsonObject();
        int major = replacement.get("majorproductid").getAsInt();
        if (!memberIds(combo).contains(major)) {
          continue;
        }
        JsonArray choices = new JsonArray();
        for (JsonElement id : replacement.getAsJsonArray("productIds")) {
          JsonObject p = products.get(id.getAsInt());
          JsonObject choice = new JsonObject();
          choice.addProperty("productid", p.get("id").getAsInt());
          choice.addProperty("productname", p.get("name").getAsString());
          choice.addProperty("price", p.get("price_for_customer").getAsInt());
          choices.add(choice);
        }
        JsonObject item = new JsonObject();
        item.addProperty("majorproductid", major);
        item.add("products", choices);
        list.add(item);
      }
      return Backend.ok(list);
    });
  }

  /**
   * The bill of the cart in the request, or the reason it can't be billed. Prices are the
   * catalogue's; a combo costs the sum of the products it is made of (prodIds, when sent). Tax is
   * included in the prices; delivery is free from freeDeliveryAbove on.
   */
  private Object bill(Backend.Request r) {
    JsonElement prods = r.body.get("prods");
    if (prods == null || !prods.isJsonArray() || prods.getAsJsonArray().isEmpty()) {
      return "Cart is empty. Add products in cart to proceed";
    }
    float total = 0;
    JsonArray lines = new JsonArray();
    for (JsonElement e : prods.getAsJsonArray()) {
      JsonObject line = e.getAsJsonObject();
      JsonObject p = line.has("pid") ? products.get(line.get("pid").getAsInt()) : null;
      if (p == null) {
        return "A product in your cart is no longer available";
      }
      int qty = line.has("pQntity") ? line.get("pQntity").getAsInt() : 0;
      int min = Math.max(1, p.get("minOrderProductLimit").getAsInt());
      int max = p.get("maxOrderProductLimit").getAsInt();
      if (qty < min || (max > 0 && qty > max)) {
        return "Please order " + p.get("name").getAsString() + " in a quantity "
            + (max > 0 ? "from " + min + " to " + max : "of at least " + min);
      }
      int price = p.get("price_for_customer").getAsInt();
      if (line.has("prodIds") && p.has("comboProductsMap")) {
        price = 0;
        for (JsonElement id : line.getAsJsonArray("prodIds")) {
          JsonObject part = products.get(id.getAsInt());
          if (part == null) {
            return "A product in your cart is no longer available";
          }
          price += part.get("price_for_customer").getAsInt();
        }
      }
      JsonObject billed = line.deepCopy();
      billed.addProperty("name", p.get("name").getAsString());
      billed.addProperty("price", price);
      lines.add(billed);
      total += price * qty;
    }
    float gst = catalogue.get("gstPercent").getAsFloat();
    double tax = Math.round(total * gst / (100 + gst) * 100) / 100.0;
    int delivery = total >= catalogue.get("freeDeliveryAbove").getAsInt() ? 0 : catalogue.get("deliveryCharges").getAsInt();
    JsonObject summary = new JsonObject();
    summary.addProperty("total", total);
    summary.addProperty("taxTotal", tax);
    summary.addProperty("igst", "0.00");
    summary.addProperty("cgst", String.format(Locale.ROOT, "%.2f", tax / 2));
    summary.addProperty("sgst", String.format(Locale.ROOT, "%.2f", tax / 2));
    summary.addProperty("delivery_charges", delivery);
    summary.addProperty("payable", Math.round(total) + delivery);
    summary.add("prods", lines);
    return summary;
  }

  private static List<Integer> memberIds(JsonObject combo) {
    List<Integer> ids = new ArrayList<>();
    for (Map.Entry<String, JsonElement> group : combo.getAsJsonObject("comboProductsMap").entrySet()) {
      for (JsonElement m : group.getValue().getAsJsonArray()) {
        ids.add(m.getAsJsonObject().get("majorproductid").getAsInt());
      }
    }
    return ids;
  }

  private static int comboPrice(JsonObject combo) {
    int sum = 0;
    for (Map.Entry<String, JsonElement> group : combo.getAsJsonObject("comboProductsMap").entrySet()) {
      for (JsonElement m : group.getValue().getAsJsonArray()) {
        sum += m.getAsJsonObject().get("price").getAsInt();
      }
    }
    return sum;
  }
}
