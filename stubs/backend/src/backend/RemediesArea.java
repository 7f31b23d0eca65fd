package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Home remedies (module/home/Remedies), from data/remedies.json: the categories
 * (remedies/categories), the sub-categories of one (remedies/sub-categories?cid) and the remedies
 * of a sub-category (remedies?cid&scid), each with its image and bullet points. Every list is in
 * "object"; a category or sub-category with nothing in it answers an empty list.
 */
final class RemediesArea implements Backend.Area {

  @Override
  public void register(Backend b) {
    JsonObject data = b.store.data("remedies").getAsJsonObject();

    b.on("GET", "remedies/categories", r -> Backend.ok(data.getAsJsonArray("categories")));

    b.on("GET", "remedies/sub-categories", r -> {
      int cid = r.intParam("cid", -1);
      JsonArray list = new JsonArray();
      for (JsonElement e : data.getAsJsonArray("subCategories")) {
        JsonObject s = e.getAsJsonObject();
        if (s.get("categoryId").getAsInt() == cid) {
          list.add(without(s, "categoryId"));
        }
      }
      return Backend.ok(ContentArea.absolute(r, list));
    });

    b.on("GET", "remedies", r -> {
      int cid = r.intParam("cid", -1);
      int scid = r.intParam("scid", -1);
      JsonArray list = new JsonArray();
      for (JsonElement e : data.getAsJsonArray("remedies")) {
        JsonObject m = e.getAsJsonObject();
        if (m.get("categoryId").getAsInt() == cid && m.get("subCategoryId").getAsInt() == scid) {
          list.add(without(m, "categoryId", "subCategoryId"));
        }
      }
      return Backend.ok(ContentArea.absolute(r, list));
    });
  }

  private static JsonObject without(JsonObject o, String... keys) {
    JsonObject copy = o.deepCopy();
    for (String k : keys) {
      copy.remove(k);
    }
    return copy;
  }
}
