package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;

/**
 * The home screen's calls (module.home.Repository, HomeActivity, HomeFragment, UpdateManager,
 * SearchServiceActivity): banners, main categories (whose message carries the app version the
 * server asks for), the bottom navigation's main category, slider and footer banners, customer
 * reviews, the products tile, the location tracker and the service search. Lists are those of the
 * hub the app sends (an item lists its hubs); the seed data is data/home.json.
 */
final class HomeArea implements Backend.Area {

  @Override
  public void register(Backend b) {
    Store store = b.store;

    b.on("GET", "userapi/banner/all", r -> Backend.ok(ofHub(home(store), "banners", r.param("hubid"))));

    // The message carries the version the server asks for, as "versionCode|text" (UpdateManager
    // forces an update when the installed versionCode is lower).
    b.on("GET", "userapi/main-categories", r -> {
      JsonArray categories = new JsonArray();
      for (JsonElement e : ofHub(home(store), "mainCategories", r.param("hubid"))) {
        if (e.getAsJsonObject().get("status").getAsBoolean()) {
          categories.add(e);
        }
      }
      JsonObject answer = Backend.ok(categories);
      JsonObject version = home(store).getAsJsonObject("appVersion");
      answer.addProperty("message", version.get("versionCode").getAsInt() + "|" + version.get("message").getAsString());
      return answer;
    });

    // The main category of the bottom navigation's middle tab for a hub.
    b.on("GET", "bottom-services", r -> {
      String hub = r.param("hid");
      for (JsonElement e : home(store).getAsJsonArray("mainCategories")) {
        JsonObject category = e.getAsJsonObject();
        if (category.has("bottomTab") && inHub(category.getAsJsonArray("bottomTab"), hub)) {
          JsonObject tab = new JsonObject();
          tab.addProperty("id", category.get("id").getAsInt());
          tab.addProperty("name", category.get("category").getAsString());
          return Backend.ok(tab);
        }
      }
      return Backend.fail(404, "No main category for this hub");
    });

    b.on("GET", "footer/slider-banners", r -> Backend.ok(ofHub(home(store), "sliderBanners", r.param("hid"))));
    b.on("GET", "footer/banners", r -> Backend.ok(ofHub(home(store), "footerBanners", r.param("hid"))));
    b.on("GET", "customer-reviews", r -> Backend.ok(home(store).getAsJsonArray("reviews")));
    b.on("GET", "product-image/all", r -> Backend.ok(home(store).getAsJsonObject("products")));

    // The app reports where it is; nothing comes back to it.
    b.on("POST", "location-tracker", r -> Backend.envelope("success", 200, "Location saved"));

    // Services of the hub whose name or group holds the text, ignoring case.
    b.on("GET", "services/search", r -> {
      String text = r.param("text");
      if (text == null || text.trim().isEmpty()) {
        return Backend.fail(422, "Please enter a service to search");
      }
      String needle = text.trim().toLowerCase(Locale.ROOT);
      JsonArray found = new JsonArray();
      for (JsonElement e : ofHub(home(store), "services", r.param("hubid"))) {
        JsonObject service = e.getAsJsonObject();
        String name = service.get("name").getAsString().toLowerCase(Locale.ROOT);
        String group = service.get("subHeading").getAsString().toLowerCase(Locale.ROOT);
        if (name.contains(needle) || group.contains(needle)) {
          found.add(service);
        }
      }
      return Backend.ok(found);
    });
  }

  private static JsonObject home(Store store) {
    return store.data("home").getAsJsonObject();
  }

  /** The items of a list that name the hub among their hubs; with no hub, those of no hub. */
  private static JsonArray ofHub(JsonObject home, String list, String hub) {
    JsonArray result = new JsonArray();
    for (JsonElement e : home.getAsJsonArray(list)) {
      JsonArray hubs = e.getAsJsonObject().getAsJsonArray("hubs");
      boolean noHub = hub == null || hub.isEmpty() || hub.equals("null");
      if (noHub ? hubs.isEmpty() : inHub(hubs, hub)) {
        JsonObject item = e.getAsJsonObject().deepCopy();
        item.remove("hubs");
        result.add(item);
      }
    }
    return result;
  }

  private static boolean inHub(JsonArray hubs, String hub) {
    if (hub == null) {
      return false;
    }
    for (JsonElement h : hubs) {
      if (h.getAsString().equals(hub)) {
        return true;
      }
    }
    return false;
  }
}
