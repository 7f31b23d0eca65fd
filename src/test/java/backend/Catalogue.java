package backend;

import com.google.gson.JsonObject;

/** The stand-in's catalogue, for tests that put a service in the cart as the app's service list does. */
public final class Catalogue {
  private Catalogue() {
  }

  /** A copy of the catalogue's service with that id, or null. */
  public static JsonObject service(String id) {
    return Orders.service(id);
  }
}
