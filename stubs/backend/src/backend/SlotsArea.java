package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Booking a time (module.service.slots, SlotsDialog, RescheduleActivity): the bookable dates
 * (v1/calendar) with the cancellation-fee info, the slots of a date (v1/slots), the prime-time and
 * transport checks, the service types a user may choose (userapi/serviceType, with her own
 * professionals and the category's services recommended beside the cart) and the professionals
 * who served the user (sp-refers), and the check of an order before payment (userapi/check-order).
 * A slot is offered while a professional of the hub (for an online consultation, a doctor) is free
 * at it: an order placed takes one, so a slot whose professionals are all booked is no longer
 * offered. Seeded from data/slots.json and data/consultation.json.
 */
final class SlotsArea implements Backend.Area {

  @Override
  public void register(Backend b) {
    Store store = b.store;
    Orders orders = Orders.of(store);

    b.on("POST", "v1/calendar", Orders.refusing(r -> calendar(store, r.hubId(), consult(r), r.intParam("id", 0),
        Boolean.parseBoolean(r.param("isServiceType")))));
    b.onUser("POST", "v1/calendar/for-reschedule-order", Orders.refusing(r -> {
      JsonObject order = changeable(store, orders, r);
      return calendar(store, Orders.str(order, "hubId"), order.get("consult").getAsBoolean(),
          Orders.num(order, "serviceTypeId"), true);
    }));

    b.on("POST", "v1/slots", Orders.refusing(r -> slots(store, orders, r.hubId(), consult(r), r.param("date"), null)));
    b.onUser("POST", "v1/slots/for-reschedule-order", Orders.refusing(r -> {
      JsonObject order = changeable(store, orders, r);
      String date = r.param("date") != null ? r.param("date") : r.param("booking_date");
      return slots(store, orders, Orders.str(order, "hubId"), order.get("consult").getAsBoolean(), date,
          order.get("oid").getAsString());
    }));

    // The slot chosen for a new booking: still free? Its transport charge comes back.
    b.on("POST", "prime-time/new", Orders.refusing(r -> {
      int sid = r.intParam("spid", -1);
      check(store, orders, r.hubId(), consult(r), r.param("booking_date"), sid, null);
      JsonObject charges = new JsonObject();
      charges.addProperty("transportCharges", String.valueOf(consult(r) ? 0 : transportCharge(store, r.hubId())));
      charges.addProperty("primeTimeCharges", Orders.num(slot(store, sid), "charges"));
      return Backend.ok(charges);
    }));

    // The new slot of a reschedule: free? A prime-time slot asks the user to agree to its charge.
    b.onUser("POST", "prime-time/check-prime-time", Orders.refusing(r -> {
      JsonObject order = changeable(store, orders, r);
      int sid = r.intParam("spid", -1);
      check(store, orders, Orders.str(order, "hubId"), order.get("consult").getAsBoolean(), r.param("date"), sid,
          order.get("oid").getAsString());
      int charge = Orders.num(slot(store, sid), "charges");
      JsonObject flag = new JsonObject();
      flag.addProperty("flag", charge > 0);
      JsonObject answer = Backend.ok(flag);
      answer.addProperty("message", charge > 0
          ? "This is a prime time slot: Rs. " + charge + " extra will be charged. Do you want to continue?" : "");
      return answer;
    }));

    // The service types, then the user's own professionals; object2 recommends the category's
    // services under headings (mainSubCategoryIds) that the cart doesn't hold.
    b.on("POST", "userapi/serviceType", r -> {
      JsonArray types = config(store).getAsJsonArray("serviceTypes");
      JsonObject standard = types.get(0).getAsJsonObject();
      JsonObject user = store.userOf(r);
      for (JsonElement code : user == null ? new JsonArray() : CatalogueArea.favorites(user)) {
        JsonObject sp = asServiceProvider(CatalogueArea.professional(store, "referCode", code.getAsString()));
        sp.addProperty("isService", false);
        for (String key : new String[] {"serviceTypeId", "serviceTypeCode", "perMinCharge"}) {
          sp.add(key, standard.get(key));
        }
        types.add(sp);
      }
      JsonArray recommended = new JsonArray();
      JsonArray inCart = Orders.array(r.body, "mainSubCategoryIds");
      JsonObject c = CatalogueArea.category(store, r.param("categoryId"), r.hubId());
      for (JsonElement sub : c == null ? new JsonArray() : c.getAsJsonArray("subcategories")) {
        for (JsonElement h : sub.getAsJsonObject().getAsJsonArray("headings")) {
          boolean held = false;
          for (JsonElement id : inCart) {
            held |= id.getAsString().equals(h.getAsJsonObject().get("id").getAsString());
          }
          if (!held) {
            recommended.addAll(h.getAsJsonObject().getAsJsonArray("services"));
          }
        }
      }
      JsonObject extra = new JsonObject();
      extra.addProperty("exclusiveCashbackActive", false);
      extra.addProperty("heading1", "");
      extra.addProperty("heading2", "");
      extra.add("recommandedServices", recommended);
      return Backend.ok(types, extra);
    });

    // The professionals who served the user, to refer.
    b.onUser("POST", "sp-refers", r -> {
      JsonArray served = new JsonArray();
      List<Integer> seen = new ArrayList<>();
      for (JsonObject o : orders.ofUser(store.userOf(r))) {
        if (Orders.completed(o) && o.has("professional")) {
          JsonObject p = o.getAsJsonObject("professional");
          if (!seen.contains(p.get("id").getAsInt())) {
            seen.add(p.get("id").getAsInt());
            served.add(asServiceProvider(p));
          }
        }
      }
      return Backend.ok(served);
    });

    // The order as it stands before payment: services, a date and a slot still free.
    b.onUser("POST", "userapi/check-order", Orders.refusing(r -> {
      if (Orders.array(r.body, "orderServiceRequests").isEmpty()) {
        throw new Orders.Refused(422, "Please add a service to your booking");
      }
      check(store, orders, r.hubId(), consult(r), r.param("booking_date"), r.intParam("spid", -1), null);
      return Backend.envelope("success", 200, "Slot available");
    }));

    // Logged only: the user asked to be called, or refused the transport charge.
    b.on("POST", "call-us-details", r -> Backend.envelope("success", 200, "We will call you shortly"));
    b.on("POST", "click-cancel-on-transpotation-dailog", r -> Backend.envelope("success", 200, "success"));
  }

  // ---- dates and slots ----

  private static JsonObject calendar(Store store, String hubId, boolean consult, int serviceTypeId, boolean isServiceType) {
    pool(store, hubId, consult);
    JsonArray days = new JsonArray();
    DateTimeFormatter day = DateTimeFormatter.ofPattern("d", Locale.ENGLISH);
    DateTimeFormatter shortDay = DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH);
    DateTimeFormatter shortMonth = DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH);
    for (LocalDate date : dates(store)) {
      JsonObject d = new JsonObject();
      d.addProperty("day", day.format(date));
      d.addProperty("shortDay", shortDay.format(date));
      d.addProperty("shortMonth", shortMonth.format(date));
      d.addProperty("date", date.toString());
      d.addProperty("isServiceType", isServiceType);
      d.addProperty("st_sid", serviceTypeId);
      days.add(d);
    }
    JsonObject cancellation = config(store).getAsJsonObject("cancellation").deepCopy();
    // The fee applies to bookings in the first days of the calendar.
    JsonArray showDates = new JsonArray();
    int feeDays = cancellation.get("feeDays").getAsInt();
    for (int i = 0; i < feeDays && i < days.size(); i++) {
      showDates.add(days.get(i).getAsJsonObject().get("date"));
    }
    cancellation.remove("feeDays");
    cancellation.add("showDates", showDates);
    return Backend.ok(days, cancellation);
  }

  private static JsonObject slots(Store store, Orders orders, String hubId, boolean consult, String date, String exceptOid) {
    if (!dates(store).contains(parse(date))) {
      throw new Orders.Refused(422, "Please choose a date from the calendar");
    }
    JsonArray groups = new JsonArray();
    for (JsonElement g : config(store).getAsJsonArray("slotGroups")) {
      JsonArray times = new JsonArray();
      for (JsonElement s : g.getAsJsonObject().getAsJsonArray("slots")) {
        JsonObject slot = s.getAsJsonObject();
        if (!past(date, slot) && free(store, orders, hubId, consult, date, slot.get("sid").getAsInt(), exceptOid) != null) {
          times.add(slot);
        }
      }
      if (!times.isEmpty()) {
        JsonObject group = new JsonObject();
        group.add("heading", g.getAsJsonObject().get("heading"));
        group.add("slotTimings", times);
        groups.add(group);
      }
    }
    return Backend.ok(groups);
  }

  // ---- rules shared with the payment and appointment areas ----

  static JsonObject config(Store store) {
    return store.data("slots").getAsJsonObject();
  }

  /** The calendar's dates: today and the days after it. */
  static List<LocalDate> dates(Store store) {
    List<LocalDate> dates = new ArrayList<>();
    int days = config(store).get("calendarDays").getAsInt();
    for (int i = 0; i < days; i++) {
      dates.add(LocalDate.now().plusDays(i));
    }
    return dates;
  }

  /** A slot by its id, or null. */
  static JsonObject slot(Store store, int sid) {
    for (JsonElement g : config(store).getAsJsonArray("slotGroups")) {
      for (JsonElement s : g.getAsJsonObject().getAsJsonArray("slots")) {
        if (s.getAsJsonObject().get("sid").getAsInt() == sid) {
          JsonObject slot = s.getAsJsonObject().deepCopy();
          slot.add("heading", g.getAsJsonObject().get("heading"));
          return slot;
        }
      }
    }
    return null;
  }

  /** The service type a user chose (its id), or null. */
  static JsonObject serviceType(Store store, String id) {
    for (JsonElement e : config(store).getAsJsonArray("serviceTypes")) {
      if (e.getAsJsonObject().get("serviceTypeId").getAsString().equals(id)) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  static int transportCharge(Store store, String hubId) {
    JsonObject charges = config(store).getAsJsonObject("transportCharges");
    return hubId != null && charges.has(hubId) ? charges.get(hubId).getAsInt() : 0;
  }

  /**
   * Refuses a booking at a date and slot that isn't offered (unknown, past, or with no one free);
   * otherwise returns the professional (or doctor) who will serve it.
   */
  static JsonObject check(Store store, Orders orders, String hubId, boolean consult, String date, int sid, String exceptOid) {
    JsonObject slot = slot(store, sid);
    if (slot == null || !dates(store).contains(parse(date))) {
      throw new Orders.Refused(422, "Please choose a date and a time slot");
    }
    JsonObject professional = past(date, slot) ? null : free(store, orders, hubId, consult, date, sid, exceptOid);
    if (professional == null) {
      throw new Orders.Refused(409, "This slot is no longer available. Please choose another slot.");
    }
    return professional;
  }

  /** The professional as the app's Objectslot reads a service provider. */
  static JsonObject asServiceProvider(JsonObject p) {
    JsonObject sp = new JsonObject();
    sp.addProperty("id", p.get("id").getAsString());
    sp.addProperty("heading", p.get("name").getAsString());
    sp.add("image", p.get("image"));
    sp.add("rating", p.get("rating"));
    sp.add("code", p.get("referCode"));
    sp.add("referCode", p.get("referCode"));
    return sp;
  }

  private static JsonObject free(Store store, Orders orders, String hubId, boolean consult, String date, int sid, String exceptOid) {
    List<Integer> busy = orders.busy(date, sid, exceptOid);
    for (JsonObject p : pool(store, hubId, consult)) {
      if (!busy.contains(p.get("id").getAsInt())) {
        return p;
      }
    }
    return null;
  }

  /** Who can serve a booking: the hub's professionals, or for a consultation the doctors. */
  private static List<JsonObject> pool(Store store, String hubId, boolean consult) {
    List<JsonObject> pool = new ArrayList<>();
    if (consult) {
      for (JsonElement e : store.data("consultation").getAsJsonObject().getAsJsonArray("doctors")) {
        pool.add(e.getAsJsonObject());
      }
      return pool;
    }
    if (hubId == null || hubId.isEmpty()) {
      throw new Orders.Refused(422, "Please choose your address first");
    }
    for (JsonElement e : config(store).getAsJsonArray("professionals")) {
      if (e.getAsJsonObject().get("hubId").getAsString().equals(hubId)) {
        pool.add(e.getAsJsonObject());
      }
    }
    if (pool.isEmpty()) {
      throw new Orders.Refused(404, "Sorry! We are not serving at this location yet");
    }
    return pool;
  }

  private static boolean past(String date, JsonObject slot) {
    return LocalDate.now().toString().equals(date) && slot.get("hour").getAsInt() <= LocalTime.now().getHour();
  }

  private static LocalDate parse(String date) {
    try {
      return LocalDate.parse(date);
    } catch (RuntimeException e) {
      return null;
    }
  }

  static boolean consult(Backend.Request r) {
    return Boolean.parseBoolean(r.param("consult"));
  }

  /** The user's order named by oid (or order_id) that may still be moved. */
  private static JsonObject changeable(Store store, Orders orders, Backend.Request r) {
    String oid = r.param("oid") != null ? r.param("oid") : r.param("order_id");
    JsonObject order = orders.of(store.userOf(r), oid);
    if (order == null) {
      throw new Orders.Refused(404, "Order not found");
    }
    if (!Orders.changeable(order)) {
      throw new Orders.Refused(422, "This booking can no longer be rescheduled");
    }
    return order;
  }
}
