package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Directions (core/GoogleApi: maps/api/directions/json?origin=lat,lng&destination=lat,lng), in the
 * shape of Google's Directions API that DirectionsModel reads. There are no roads here: the route
 * is the straight line from origin to destination (an encoded two-point polyline), its distance
 * the great-circle distance, and its duration that distance at a fixed city speed.
 */
final class MapsArea implements Backend.Area {

  /** Average city speed, km/h. */
  static final double CITY_SPEED_KMH = 20;

  @Override
  public void register(Backend b) {
    b.on("GET", "maps/api/directions/json", r -> {
      double[] from = point(r.param("origin"));
      double[] to = point(r.param("destination"));
      JsonObject answer = new JsonObject();
      answer.add("routes", new JsonArray());
      if (from == null || to == null) {
        answer.addProperty("status", "INVALID_REQUEST");
        return answer;
      }
      int metres = (int) Math.round(distance(from, to));
      int seconds = (int) Math.round(metres / (CITY_SPEED_KMH * 1000 / 3600));

      JsonObject leg = new JsonObject();
      leg.add("distance", textValue(distanceText(metres), metres));
      leg.add("duration", textValue(durationText(seconds), seconds));
      leg.add("start_location", latLng(from));
      leg.add("end_location", latLng(to));
      JsonArray legs = new JsonArray();
      legs.add(leg);
      JsonObject polyline = new JsonObject();
      polyline.addProperty("points", encode(from, to));
      JsonObject route = new JsonObject();
      route.add("overview_polyline", polyline);
      route.add("legs", legs);
      answer.getAsJsonArray("routes").add(route);
      answer.addProperty("status", "OK");
      return answer;
    });
  }

  /** "lat,lng" to {lat, lng}, or null when it isn't one. */
  private static double[] point(String s) {
    if (s == null) {
      return null;
    }
    String[] parts = s.split(",");
    try {
      return parts.length == 2 ? new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** Great-circle distance in metres (haversine, mean earth radius). */
  static double distance(double[] a, double[] b) {
    double dLat = Math.toRadians(b[0] - a[0]);
    double dLng = Math.toRadians(b[1] - a[1]);
    double h = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
    return 2 * 6371009 * Math.asin(Math.sqrt(h));
  }

  static String distanceText(int metres) {
    return metres < 1000 ? metres + " m" : String.format(java.util.Locale.US, "%.1f km", metres / 1000.0);
  }

  static String durationText(int seconds) {
    int minutes = Math.max(1, (int) Math.round(seconds / 60.0));
    String mins = (minutes % 60) + ((minutes % 60) == 1 ? " min" : " mins");
    if (minutes < 60) {
      return mins;
    }
    int hours = minutes / 60;
    return hours + (hours == 1 ? " hour " : " hours ") + mins;
  }

  private static JsonObject textValue(String text, int value) {
    JsonObject o = new JsonObject();
    o.addProperty("text", text);
    o.addProperty("value", value);
    return o;
  }

  private static JsonObject latLng(double[] p) {
    JsonObject o = new JsonObject();
    o.addProperty("lat", p[0]);
    o.addProperty("lng", p[1]);
    return o;
  }

  /** Google's encoded polyline of the given points. */
  static String encode(double[]... points) {
    StringBuilder out = new StringBuilder();
    long lastLat = 0;
    long lastLng = 0;
    for (double[] p : points) {
      long lat = Math.round(p[0] * 1e5);
      long lng = Math.round(p[1] * 1e5);
      encode(lat - lastLat, out);
      encode(lng - lastLng, out);
      lastLat = lat;
      lastLng = lng;
    }
    return out.toString();
  }

  private static void encode(long v, StringBuilder out) {
    v = v < 0 ? ~(v << 1) : v << 1;
    while (v >= 0x20) {
      out.append((char) ((0x20 | (v & 0x1f)) + 63));
      v >>= 5;
    }
    out.append((char) (v + 63));
  }
}
