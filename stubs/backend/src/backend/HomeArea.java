package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;

/**
 * The home screen's calls (module.home.Repository, HomeActivity, HomeFragment, UpdateManager,
 * SearchServiceActivity): banners, main categories (whose message carries the app version the
 * server asks for), the bottom navigation's main category, slider and footer banners, customer
 * reviews, the products tile, the location tracker and the service search (over the catalogue,
 * data/catalogue.json). Lists are those of the hub the app sends (an item lists its hubs); the seed
 * data is data/home.json.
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

    // The services of the hub's catalogue (data/catalogue.json) whose name or heading holds the
    // text, ignoring case, each with the ids its deep link needs.
    b.on("GET", "services/search", r -> {
      String text = r.param("text");
      if (text == null || text.trim().isEmpty()) {
        return Backend.fail(422, "Please enter a service to search");
      }
      String needle = text.trim().toLowerCase(Locale.ROOT);
      JsonArray found = new JsonArray();
      for (JsonElement c : store.data("catalogue").getAsJsonObject().getAsJsonArray("categories")) {
        JsonObject category = c.getAsJsonObject();
        if (!category.get("status").getAsBoolean() || !inHub(category.getAsJsonArray("hubs"), r.param("hubid"))) {
          continue;
        }
        for (JsonElement sub : category.getAsJsonArray("subcategories")) {
          for (JsonElement h : sub.getAsJsonObject().getAsJsonArray("headings")) {
            JsonObject heading = h.getAsJsonObject();
            for (JsonElement e : heading.getAsJsonArray("services")) {
              JsonObject service = e.getAsJsonObject();
              if (service.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle)
                  || heading.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                JsonObject hit = new JsonObject();
                hit.addProperty("id", service.get("id").getAsString());
                hit.addProperty("name", service.get("name").getAsString());
                hit.addProperty("catId", category.get("id").getAsString());
                hit.addProperty("subCatId", sub.getAsJsonObject().get("id").getAsString());
                hit.addProperty("subHeading", heading.get("name").getAsString());
                hit.addProperty("subHeadingId", heading.get("id").getAsInt());
                hit.addProperty("deeplinkCode", 1);
                found.add(hit);
              }
            }
          }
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
