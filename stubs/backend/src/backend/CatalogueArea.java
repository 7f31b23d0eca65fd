package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * The service catalogue: a hub's categories (of a main category), their sub-categories, the
 * services of a sub-category under its headings (or its consultation service), a service's
 * description, a category's top, footer and slider banners, and the home-care products offered
 * with a category; and the booking summary's professional sheets. Seeded from data/catalogue.json;
 * a category is served in the hubs it lists.
 */
final class CatalogueArea implements Backend.Area {

  @Override
  public void register(Backend b) {
    Store store = b.store;

    // object {token, categories}: the hub's categories, of one main category when mcid is sent.
    b.on("GET", "userapi/categories", r -> {
      String hub = r.hubId();
      int mcid = r.intParam("mcid", 0);
      JsonArray categories = new JsonArray();
      for (JsonObject c : categories(store)) {
        if (servedIn(c, hub) && (mcid == 0 || c.get("mcid").getAsInt() == mcid)) {
          categories.add(category(c));
        }
      }
      JsonObject object = new JsonObject();
      object.addProperty("token", "catalogue-" + (hub == null ? "0" : hub));
      object.add("categories", categories);
      return Backend.ok(object);
    });

    // object: the sub-categories {id, subCat, httppath} of categoryId.
    b.on("POST", "userapi/subcategories", r -> {
      JsonObject c = category(store, r.param("categoryId"), r.hubId());
      if (c == null) {
        return Backend.fail(404, "Services of this category are not available at your location");
      }
      JsonArray subCategories = new JsonArray();
      for (JsonElement e : c.getAsJsonArray("subcategories")) {
        JsonObject s = e.getAsJsonObject();
        JsonObject sub = new JsonObject();
        sub.add("id", s.get("id"));
        sub.add("subCat", s.get("subCat"));
        sub.add("httppath", s.get("httppath"));
        subCategories.add(sub);
      }
      return Backend.ok(subCategories);
    });

    // object {serviceObject, headerObject}: each heading as a heading row followed by its services,
    // and the headings with the position of their row; with consult=true, the sub-category's
    // consultation service instead.
    b.on("POST", "userapi/products", r -> {
      JsonObject c = category(store, r.param("categoryId"), r.hubId());
      JsonObject sub = c == null ? null : find(c.getAsJsonArray("subcategories"), r.param("subCategoryId"));
      if (sub == null) {
        return Backend.fail(404, "Services of this category are not available at your location");
      }
      JsonArray services = new JsonArray();
      JsonArray headers = new JsonArray();
      if (Boolean.parseBoolean(r.param("consult"))) {
        if (sub.has("consultation")) {
          services.addAll(sub.getAsJsonArray("consultation"));
        }
      } else {
        for (JsonElement e : sub.getAsJsonArray("headings")) {
          JsonObject heading = e.getAsJsonObject();
          JsonObject header = new JsonObject();
          header.add("name", heading.get("name"));
          header.addProperty("position", services.size());
          header.add("subHeadingId", heading.get("id"));
          headers.add(header);
          JsonObject row = new JsonObject();
          row.addProperty("id", heading.get("id").getAsString());
          row.add("name", heading.get("name"));
          row.add("headValue", heading.get("name"));
          row.addProperty("isHeading", true);
          row.add("catId", c.get("id"));
          row.add("subCatId", sub.get("id"));
          services.add(row);
          services.addAll(heading.getAsJsonArray("services"));
        }
      }
      JsonObject object = new JsonObject();
      object.add("serviceObject", services);
      object.add("headerObject", headers);
      return Backend.ok(object);
    });

    // object {banner_url, is_banner, bulletPoints}: the details of serviceid.
    b.on("GET", "userapi/description", r -> {
      String id = r.param("serviceid");
      if (service(store, id) == null) {
        return Backend.fail(404, "No such service");
      }
      JsonObject descriptions = store.data("catalogue").getAsJsonObject().getAsJsonObject("descriptions");
      if (descriptions.has(id)) {
        return Backend.ok(descriptions.get(id));
      }
      JsonObject none = new JsonObject();
      none.addProperty("banner_url", "");
      none.addProperty("is_banner", false);
      none.add("bulletPoints", new JsonArray());
      return Backend.ok(none);
    });

    b.on("GET", "category-banners/top", r -> {
      JsonObject c = category(store, r.param("cid"), r.hubId());
      return Backend.ok(c == null ? new JsonArray() : banners(c.getAsJsonArray("topBanners")));
    });

    // object: the footer banners; object2 {sliderBanners}.
    b.on("GET", "category-banners/bottom", r -> {
      JsonObject c = category(store, r.param("cid"), r.hubId());
      JsonObject extra = new JsonObject();
      extra.add("sliderBanners", c == null ? new JsonArray() : banners(c.getAsJsonArray("sliderBanners")));
      return Backend.ok(c == null ? new JsonArray() : banners(c.getAsJsonArray("footerBanners")), extra);
    });

    // object: the home-care products {pid, name, httppath, price} offered with category cid.
    b.on("GET", "homecare/products", r -> {
      JsonObject c = category(store, r.param("cid"), r.hubId());
      return Backend.ok(c == null ? new JsonArray() : c.getAsJsonArray("homecare"));
    });

    registerProfessionals(b);
  }

  /**
   * The booking summary's professional sheets: a professional looked up by code to add to the
   * user's professionals (kept on the user as favoriteSps), and the WhatsApp message that refers
   * a professional who served the user. Professionals are those of data/slots.json.
   */
  static void registerProfessionals(Backend b) {
    Store store = b.store;
    // object {error, errorMsg, serviceTypeResponse}: the professional with that code, and why she can't be added.
    b.onUser("GET", "favorite-sp", r -> {
      JsonObject found = new JsonObject();
      JsonObject p = professional(store, "referCode", r.param("code"));
      if (p == null) {
        found.addProperty("error", true);
        found.addProperty("errorMsg", "No professional has this code");
        return Backend.ok(found);
      }
      JsonObject c = category(store, r.param("cid"), r.param("hid"));
      JsonObject sp = SlotsArea.asServiceProvider(p);
      sp.addProperty("categoryNames", c == null ? "" : c.get("category").getAsString());
      sp.add("perMinCharge", SlotsArea.config(store).getAsJsonArray("serviceTypes").get(0).getAsJsonObject().get("perMinCharge"));
      found.add("serviceTypeResponse", sp);
      String error = !p.get("hubId").getAsString().equals(r.param("hid")) ? "This professional doesn't serve your location"
          : favorites(store.userOf(r)).contains(p.get("referCode")) ? "Already one of your professionals" : "";
      found.addProperty("error", !error.isEmpty());
      found.addProperty("errorMsg", error);
      return Backend.ok(found);
    });
    b.onUser("POST", "favorite-sp/add", r -> {
      JsonObject p = professional(store, "referCode", r.param("code"));
      if (p == null) {
        return Backend.fail(404, "No professional has this code");
      }
      JsonArray favorites = favorites(store.userOf(r));
      if (!favorites.contains(p.get("referCode"))) {
        favorites.add(p.get("referCode"));
      }
      return Backend.envelope("success", 200, p.get("name").getAsString() + " is added to your professionals");
    });
    // object {spReferCode, whatsAppMsg}: the message that shares the link to book professional sid.
    b.onUser("POST", "sp-refers/share", r -> {
      JsonObject p = professional(store, "id", r.param("sid"));
      String link = r.param("link");
      if (p == null || link == null || link.isEmpty()) {
        return Backend.fail(422, "Please choose a professional to refer");
      }
      JsonObject c = category(store, r.param("cid"), r.param("hid"));
      JsonObject refer = new JsonObject();
      refer.add("spReferCode", p.get("referCode"));
      refer.addProperty("whatsAppMsg", "I booked " + p.get("name").getAsString()
          + (c == null ? "" : " for " + c.get("category").getAsString()) + " on Yes Madam and loved it. Book her with my link: " + link);
      return Backend.ok(refer);
    });
  }

  static JsonObject professional(Store store, String key, String value) {
    for (JsonElement e : SlotsArea.config(store).getAsJsonArray("professionals")) {
      if (e.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(String.valueOf(value))) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  /** The codes of the user's own professionals. */
  static JsonArray favorites(JsonObject user) {
    if (!user.has("favoriteSps")) {
      user.add("favoriteSps", new JsonArray());
    }
    return user.getAsJsonArray("favoriteSps");
  }

  static List<JsonObject> categories(Store store) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement e : store.data("catalogue").getAsJsonObject().getAsJsonArray("categories")) {
      list.add(e.getAsJsonObject());
    }
    list.sort((x, y) -> Integer.compare(x.get("sort").getAsInt(), y.get("sort").getAsInt()));
    return list;
  }

  /** The category with that id when it is served in the hub, else null. */
  static JsonObject category(Store store, String id, String hub) {
    for (JsonObject c : categories(store)) {
      if (c.get("id").getAsString().equals(id)) {
        return servedIn(c, hub) ? c : null;
      }
    }
    return null;
  }

  /** A service of the catalogue (listed or consultation) by its id, or null. */
  static JsonObject service(Store store, String id) {
    for (JsonObject c : categories(store)) {
      for (JsonElement s : c.getAsJsonArray("subcategories")) {
        JsonObject sub = s.getAsJsonObject();
        for (JsonElement h : sub.getAsJsonArray("headings")) {
          JsonObject found = find(h.getAsJsonObject().getAsJsonArray("services"), id);
          if (found != null) {
            return found;
          }
        }
        JsonObject found = sub.has("consultation") ? find(sub.getAsJsonArray("consultation"), id) : null;
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static boolean servedIn(JsonObject category, String hub) {
    for (JsonElement h : category.getAsJsonArray("hubs")) {
      if (h.getAsString().equals(hub)) {
        return true;
      }
    }
    return false;
  }

  private static JsonObject find(JsonArray items, String id) {
    for (JsonElement e : items) {
      if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  /** The category as the app's Category reads it (without its sub-categories and banners). */
  private static JsonObject category(JsonObject c) {
    JsonObject category = new JsonObject();
    for (String key : new String[] {"id", "category", "image", "checkout_minute", "sort", "status",
        "consultation_required", "onlyConsultancy", "created_at", "created_by"}) {
      category.add(key, c.get(key));
    }
    return category;
  }

  /** Banners with the fields every banner has, whatever the data file leaves out. */
  private static JsonArray banners(JsonArray seed) {
    JsonArray banners = new JsonArray();
    for (JsonElement e : seed) {
      JsonObject banner = e.getAsJsonObject().deepCopy();
      banner.addProperty("status", true);
      if (!banner.has("outbound_url")) {
        banner.addProperty("outbound_url", "");
      }
      if (!banner.has("bannerContentImages")) {
        banner.add("bannerContentImages", new JsonArray());
      }
      if (!banner.has("bannerContentImage")) {
        banner.add("bannerContentImage", new JsonArray());
      }
      banners.add(banner);
    }
    return banners;
  }
}
