package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Addresses and locations: the user's saved addresses (module.address.AddressRepository), the
 * service eligibility of a location, decided by the hubs' areas (data/hubs.json: a polygon of
 * [lat, lng] points, or a centre and a radius in km), and the live location a user shares for an
 * order (AddAddressActivity; checked and acknowledged, the professional's side is not stood in for). Saved addresses are seeded from data/addresses.json.
 */
final class AddressArea implements Backend.Area {

  static final String NOT_SERVED = "Sorry! We are not serving at this location yet";

  private final Map<Integer, JsonObject> addresses = new LinkedHashMap<>();
  private JsonArray hubs;
  private int nextId = 1;

  @Override
  public void register(Backend b) {
    Store store = b.store;
    hubs = store.array("hubs");
    for (JsonElement e : store.array("addresses")) {
      JsonObject address = e.getAsJsonObject();
      locate(address);
      addresses.put(address.get("id").getAsInt(), address);
      nextId = Math.max(nextId, address.get("id").getAsInt() + 1);
    }

    b.onUser("GET", "userapi/address/all", r -> Backend.ok(of(userId(store, r))));

    b.onUser("POST", "userapi/address/add", r -> {
      String problem = missing(r);
      if (problem != null) {
        return Backend.fail(422, problem);
      }
      JsonObject hub = hubAt(r.param("latitude"), r.param("longitude"));
      if (hub == null) {
        return Backend.fail(400, NOT_SERVED);
      }
      JsonObject user = store.userOf(r);
      JsonObject address = new JsonObject();
      synchronized (this) {
        address.addProperty("id", nextId++);
      }
      address.addProperty("user_id", user.get("id").getAsInt());
      address.addProperty("name", user.get("nickName").getAsString());
      address.addProperty("created_at", System.currentTimeMillis());
      address.addProperty("status", true);
      // the first address of a user is the default
      address.addProperty("isDefault", of(user.get("id").getAsInt()).isEmpty());
      fill(address, r);
      synchronized (this) {
        addresses.put(address.get("id").getAsInt(), address);
      }
      JsonObject added = new JsonObject();
      added.addProperty("address_id", address.get("id").getAsInt());
      added.addProperty("hubid", address.get("hub_id").getAsString());
      JsonObject answer = Backend.ok(added);
      answer.addProperty("message", "Address added");
      return answer;
    });

    b.onUser("POST", "userapi/address/update", r -> {
      JsonObject address = own(store, r);
      if (address == null) {
        return Backend.fail(404, "Address not found");
      }
      String problem = missing(r);
      if (problem != null) {
        return Backend.fail(422, problem);
      }
      if (hubAt(r.param("latitude"), r.param("longitude")) == null) {
        return Backend.fail(400, NOT_SERVED);
      }
      synchronized (this) {
        fill(address, r);
      }
      JsonObject answer = Backend.ok(address);
      answer.addProperty("message", "Address updated");
      return answer;
    });

    b.onUser("POST", "userapi/address/default", r -> {
      JsonObject address = own(store, r);
      if (address == null) {
        return Backend.fail(404, "Address not found");
      }
      synchronized (this) {
        for (JsonObject a : of(address.get("user_id").getAsInt())) {
          a.addProperty("isDefault", a == address);
        }
      }
      return Backend.ok(address);
    });

    b.onUser("POST", "userapi/address/delete", r -> {
      JsonObject address = own(store, r);
      if (address == null) {
        return Backend.fail(404, "Address not found");
      }
      int userId = address.get("user_id").getAsInt();
      synchronized (this) {
        addresses.remove(address.get("id").getAsInt());
        List<JsonObject> left = of(userId);
        // the newest address left takes over as the default
        if (address.get("isDefault").getAsBoolean() && !left.isEmpty()) {
          left.get(left.size() - 1).addProperty("isDefault", true);
        }
      }
      JsonObject answer = Backend.ok(of(userId));
      answer.addProperty("message", "Address deleted");
      return answer;
    });

    // Whether a location is served. Success: object {hubid, hubName, city}, object2 {moveToHome:
    // the hub differs from the one the app is working in}. Not served: object is the list of the
    // cities served. No location at all: object {moveToManual: true}, so the app opens the map.
    b.on("POST", "eligible/address/validate", r -> {
      String lat = r.param("latitude");
      String lng = r.param("longitude");
      JsonObject user = store.userOf(r);
      String addressId = r.param("addressId");
      if ((empty(lat) || empty(lng)) && user != null && !empty(addressId)) {
        JsonObject saved = addresses.get(toInt(addressId));
        if (saved != null && saved.get("user_id").getAsInt() == user.get("id").getAsInt()) {
          lat = saved.getAsJsonObject("geoCode").get("lat").getAsString();
          lng = saved.getAsJsonObject("geoCode").get("lng").getAsString();
        }
      }
      if (empty(lat) || empty(lng) || point(lat, lng) == null) {
        JsonObject answer = Backend.fail(400, "Please choose your location");
        JsonObject manual = new JsonObject();
        manual.addProperty("moveToManual", true);
        answer.add("object", manual);
        return answer;
      }
      JsonObject hub = hubAt(lat, lng);
      if (hub == null) {
        JsonObject answer = Backend.fail(400, NOT_SERVED);
        JsonArray cities = new JsonArray();
        for (JsonElement h : hubs) {
          String city = h.getAsJsonObject().get("city").getAsString();
          if (!cities.contains(h.getAsJsonObject().get("city"))) {
            cities.add(city);
          }
        }
        answer.add("object", cities);
        return answer;
      }
      JsonObject served = new JsonObject();
      served.addProperty("hubid", hub.get("id").getAsString());
      served.addProperty("hubName", hub.get("name").getAsString());
      served.addProperty("city", hub.get("city").getAsString());
      JsonObject extra = new JsonObject();
      String current = r.hubId();
      extra.addProperty("moveToHome", current != null && !current.equals(hub.get("id").getAsString()));
      JsonObject answer = Backend.ok(served, extra);
      answer.addProperty("message", "We serve at " + hub.get("name").getAsString());
      return answer;
    });

    b.onUser("POST", "order/share-current-loaction-for-order", r -> {
      String orderId = r.param("orderId");
      double[] at = point(r.param("latitude"), r.param("logitude"));
      if (empty(orderId) || "null".equals(orderId) || at == null) {
        return Backend.fail(422, "Unable to find your location. Please try again");
      }
      return Backend.envelope("success", 200, "Your location has been shared with the professional");
    });
  }

  /** The hub whose area holds the point, or null. */
  JsonObject hubAt(String lat, String lng) {
    double[] p = point(lat, lng);
    if (p == null) {
      return null;
    }
    for (JsonElement e : hubs) {
      JsonObject hub = e.getAsJsonObject();
      if (hub.has("polygon") ? inside(p, hub.getAsJsonArray("polygon"))
          : km(p, point(hub.getAsJsonObject("center"))) <= hub.get("radiusKm").getAsDouble()) {
        return hub;
      }
    }
    return null;
  }

  private synchronized List<JsonObject> of(int userId) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject a : addresses.values()) {
      if (a.get("user_id").getAsInt() == userId) {
        list.add(a);
      }
    }
    return list;
  }

  private static int userId(Store store, Backend.Request r) {
    return store.userOf(r).get("id").getAsInt();
  }

  /** The user's own address that the request names by addressId, or null. */
  private synchronized JsonObject own(Store store, Backend.Request r) {
    JsonObject a = addresses.get(toInt(r.param("addressId")));
    return a != null && a.get("user_id").getAsInt() == userId(store, r) ? a : null;
  }

  private static String missing(Backend.Request r) {
    if (empty(r.param("address"))) {
      return "Please enter your house or flat number";
    }
    if (point(r.param("latitude"), r.param("longitude")) == null) {
      return "Please pick your location on the map";
    }
    return null;
  }

  /** Sets the address fields the app sends, and the hub of its location. */
  private void fill(JsonObject address, Backend.Request r) {
    for (String k : new String[] {"address", "address1", "landmark", "city", "state", "pincode"}) {
      String v = r.param(k);
      address.addProperty(k, v == null ? "" : v);
    }
    address.addProperty("country", "India");
    JsonObject geo = new JsonObject();
    geo.addProperty("lat", r.param("latitude"));
    geo.addProperty("lng", r.param("longitude"));
    geo.addProperty("placeId", r.param("placeId") == null ? "" : r.param("placeId"));
    geo.addProperty("formattedAddress", r.param("landmark"));
    address.add("geoCode", geo);
    address.addProperty("updated_at", System.currentTimeMillis());
    locate(address);
  }

  /** Sets hub_id and hub from the address's coordinates (0 and "" outside every hub). */
  private void locate(JsonObject address) {
    JsonObject geo = address.getAsJsonObject("geoCode");
    JsonObject hub = hubAt(geo.get("lat").getAsString(), geo.get("lng").getAsString());
    address.addProperty("hub_id", hub == null ? 0 : hub.get("id").getAsInt());
    address.addProperty("hub", hub == null ? "" : hub.get("name").getAsString());
  }

  // ---- geometry ----

  static double[] point(String lat, String lng) {
    try {
      double la = Double.parseDouble(lat);
      double ln = Double.parseDouble(lng);
      return Math.abs(la) <= 90 && Math.abs(ln) <= 180 && !(la == 0 && ln == 0) ? new double[] {la, ln} : null;
    } catch (NumberFormatException | NullPointerException e) {
      return null;
    }
  }

  private static double[] point(JsonObject latLng) {
    return new double[] {latLng.get("lat").getAsDouble(), latLng.get("lng").getAsDouble()};
  }

  /** Ray casting over the polygon's [lat, lng] corners. */
  static boolean inside(double[] p, JsonArray polygon) {
    boolean in = false;
    for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
      double yi = polygon.get(i).getAsJsonArray().get(0).getAsDouble();
      double xi = polygon.get(i).getAsJsonArray().get(1).getAsDouble();
      double yj = polygon.get(j).getAsJsonArray().get(0).getAsDouble();
      double xj = polygon.get(j).getAsJsonArray().get(1).getAsDouble();
      if ((yi > p[0]) != (yj > p[0]) && p[1] < (xj - xi) * (p[0] - yi) / (yj - yi) + xi) {
        in = !in;
      }
    }
    return in;
  }

  /** Great-circle distance in km. */
  static double km(double[] a, double[] b) {
    double dLat = Math.toRadians(b[0] - a[0]);
    double dLng = Math.toRadians(b[1] - a[1]);
    double h = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
    return 2 * 6371.0 * Math.asin(Math.sqrt(h));
  }

  private static boolean empty(String s) {
    return s == null || s.isEmpty();
  }

  private static int toInt(String s) {
    try {
      return s == null ? -1 : (int) Double.parseDouble(s);
    } catch (NumberFormatException e) {
      return -1;
    }
  }
}
