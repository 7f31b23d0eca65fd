package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Date;
import java.util.Locale;

/**
 * The user's appointments (module.service.appointment, module.appointment): the ongoing and past
 * orders (userapi/myappointments, built from the stored orders), an order's details, starting the
 * job when the professional has arrived, the professional's refer message, cancelling with a reason,
 * rescheduling to a free slot, feedback with the implicit options, the pending-feedback check, the
 * voice instructions uploaded for an order, the consultation concerns, the WhatsApp opt-in, and
 * home's booking strip (the latest order in progress, else the last completed order's service).
 * Seeded from data/appointments.json (with its orders) and data/consultation.json.
 */
final class AppointmentsArea implements Backend.Area {

  private static final int PAGE = 10;

  @Override
  public void register(Backend b) {
    Store store = b.store;
    Orders orders = Orders.of(store);

    // status 1: ongoing, 2: history; ten a page from page 0
    b.onUser("POST", "userapi/myappointments", r -> {
      boolean ongoing = !"2".equals(r.param("status"));
      int page = Math.max(0, r.intParam("page", 0));
      JsonArray list = new JsonArray();
      int index = 0;
      for (JsonObject o : orders.ofUser(store.userOf(r))) {
        if (Orders.active(o) == ongoing) {
          if (index >= page * PAGE && index < (page + 1) * PAGE) {
            list.add(appointment(store, o, ongoing));
          }
          index++;
        }
      }
      return Backend.ok(list);
    });

    b.onUser("GET", "userapi/myappointments/details", r -> {
      JsonObject order = orders.of(store.userOf(r), r.param("orderId"));
      return order == null ? Backend.fail(404, "Order not found") : Backend.ok(details(store, r, order));
    });

    // The user lets the professional who has arrived start the service.
    b.onUser("POST", "order/change-order-status", r -> {
      JsonObject order = orders.of(store.userOf(r), r.param("orderId"));
      if (order == null) {
        return Backend.fail(404, "Order not found");
      }
      if (order.get("status").getAsInt() != Orders.JOURNEY_STARTED) {
        return Backend.fail(422, "The service can be started once the professional has arrived");
      }
      order.addProperty("status", Orders.JOB_STARTED);
      order.addProperty("jobStartTime", now());
      return Backend.envelope("success", 200, "Your service has started");
    });

    b.onUser("POST", "userapi/myappointments/get-refer-message", r -> {
      JsonObject order = orders.of(store.userOf(r), r.param("oid"));
      if (order == null || !order.has("professional")) {
        return Backend.fail(404, "Order not found");
      }
      JsonObject p = order.getAsJsonObject("professional");
      JsonObject refer = new JsonObject();
      refer.add("spReferCode", p.get("referCode"));
      refer.addProperty("whatsAppMsg", "I loved my session with " + p.get("name").getAsString()
          + ". Book yours with code " + p.get("referCode").getAsString() + " and get a special discount. Download Yes Madam app now - "
          + r.param("link"));
      return Backend.ok(refer);
    });

    b.on("GET", "order/cancel-reasons", r -> Backend.ok(config(store).get("cancelReasons")));

    b.onUser("POST", "order/cancel", r -> {
      JsonObject order = orders.of(store.userOf(r), r.param("oid"));
      if (order == null) {
        return Backend.fail(404, "Order not found");
      }
      String reason = r.param("reason");
      if (reason == null || !config(store).getAsJsonArray("cancelReasons").contains(new JsonPrimitive(reason))) {
        return Backend.fail(422, "Please select reason for cancellation");
      }
      String comment = r.param("comment") == null ? "" : r.param("comment").trim();
      if (reason.equals("Others") && comment.length() < 5) {
        return Backend.fail(422, "Please specify a reason");
      }
      if (!Orders.changeable(order)) {
        return Backend.fail(422, "This booking can no longer be cancelled");
      }
      JsonObject policy = SlotsArea.config(store).getAsJsonObject("cancellation");
      int fee = hoursUntil(order) < policy.get("freeCancellationHours").getAsInt() ? policy.get("cancellationAmount").getAsInt() : 0;
      order.addProperty("status", Orders.CANCELLED);
      order.addProperty("cancelReason", reason);
      order.addProperty("cancelComment", comment);
      order.addProperty("cancellationFee", fee);
      return Backend.envelope("success", 200, fee > 0
          ? "Your booking has been cancelled. A cancellation fee of Rs. " + fee + " applies as it was due within "
              + policy.get("freeCancellationHours").getAsInt() + " hours."
          : "Your booking has been cancelled");
    });

    b.onUser("POST", "userapi/order/reschedule/new", Orders.refusing(r -> {
      String oid = r.param("order_id") != null ? r.param("order_id") : r.param("oid");
      JsonObject order = orders.of(store.userOf(r), oid);
      if (order == null) {
        return Backend.fail(404, "Order not found");
      }
      if (!rescheduleAvailable(store, order)) {
        return Backend.fail(422, "This booking can no longer be rescheduled");
      }
      String date = r.param("booking_date");
      int sid = r.intParam("sid", -1);
      JsonObject professional = SlotsArea.check(store, orders, Orders.str(order, "hubId"), order.get("consult").getAsBoolean(),
          date, sid, order.get("oid").getAsString());
      JsonObject slot = SlotsArea.slot(store, sid);
      int primeTime = Orders.num(slot, "charges");
      order.addProperty("total", Orders.num(order, "total") - Orders.num(order, "primeTimeCharge") + primeTime);
      order.addProperty("primeTimeCharge", primeTime);
      order.addProperty("bookingDate", date);
      order.addProperty("bookingTime", slot.get("slot").getAsString());
      order.addProperty("sid", sid);
      order.addProperty("hour", slot.get("hour").getAsInt());
      order.add("professional", professional);
      order.addProperty("reschedules", Orders.num(order, "reschedules") + 1);
      return Backend.envelope("success", 200, "Your booking has been rescheduled to " + date + ", " + slot.get("slot").getAsString());
    }));

    b.on("GET", "userapi/implicit-feedbacks", r -> {
      JsonObject answer = Backend.envelope("success", 200, "success");
      answer.add("options", config(store).get("feedbackOptions"));
      return answer;
    });

    b.onUser("POST", "userapi/feedback", r -> {
      JsonObject order = orders.of(store.userOf(r), r.param("order_id"));
      if (order == null) {
        return Backend.fail(404, "Order not found");
      }
      if (!Orders.completed(order)) {
        return Backend.fail(422, "Feedback can be given once the service is complete");
      }
      if (order.has("feedback")) {
        return Backend.fail(409, "You have already shared feedback for this booking");
      }
      double rating = rating(r.param("rating"));
      double hygiene = rating(r.param("hygiene_rating"));
      if (rating < 1 || hygiene < 1) {
        return Backend.fail(422, "Please rate the service and its hygiene from 1 to 5");
      }
      JsonObject feedback = new JsonObject();
      feedback.addProperty("rating", rating);
      feedback.addProperty("hygieneRating", hygiene);
      feedback.addProperty("comment", Orders.str(r.body, "comment"));
      feedback.addProperty("suggestion", Orders.str(r.body, "suggestion"));
      feedback.addProperty("hygieneImprovement", Orders.str(r.body, "hygiene_improvement"));
      feedback.addProperty("question", Orders.str(r.body, "service_feedback_question"));
      feedback.add("implicitCodes", Orders.array(r.body, "implicitCodes"));
      order.add("feedback", feedback);
      return Backend.envelope("success", 200, "Thank you for your feedback!");
    });

    // The latest completed booking of the user still waiting for feedback.
    b.onUser("GET", "order/is-feedback-remaining/{userId}", r -> {
      JsonObject remaining = new JsonObject();
      remaining.addProperty("isFeedbackRemaining", false);
      for (JsonObject o : orders.ofUser(store.userOf(r))) {
        if (Orders.completed(o)) {
          if (!o.has("feedback")) {
            remaining.addProperty("isFeedbackRemaining", true);
            remaining.addProperty("orderId", o.get("oid").getAsInt());
            remaining.add("beauticianName", o.getAsJsonObject("professional").get("name"));
          }
          break;
        }
      }
      return Backend.ok(remaining);
    });

    b.onUser("POST", "userapi/order/voice-instractions", r -> {
      JsonObject order = orders.of(store.userOf(r), r.param("orderId"));
      byte[] file = r.files.get("file");
      if (order == null) {
        return Backend.fail(404, "Order not found");
      }
      if (file == null || file.length == 0) {
        return Backend.fail(422, "No recording received");
      }
      order.addProperty("voiceInstructionsBytes", file.length);
      return Backend.envelope("success", 200, "Voice instructions saved for your professional");
    });

    // Home's booking strip: the user's latest order still to be served, with its start OTP.
    b.onUser("GET", "order/last-active-order", r -> {
      for (JsonObject o : orders.ofUser(store.userOf(r))) {
        if (Orders.active(o)) {
          JsonObject booking = new JsonObject();
          booking.addProperty("order_id", o.get("oid").getAsInt());
          booking.addProperty("order_status_code", o.get("status").getAsInt());
          booking.add("otpForStartJob", o.get("otp"));
          booking.addProperty("orderScheduleTime", Orders.str(o, "bookingDate") + " " + Orders.str(o, "bookingTime"));
          booking.addProperty("orderStartTime", Orders.str(o, "jobStartTime"));
          booking.addProperty("order_end_time", Orders.str(o, "jobCompleteTime"));
          return Backend.ok(booking);
        }
      }
      return Backend.fail(404, "No order in progress");
    });

    // Else the strip offers the service of the user's last completed order again.
    b.onUser("GET", "order/last-completed-order-service", r -> {
      for (JsonObject o : orders.ofUser(store.userOf(r))) {
        if (Orders.completed(o)) {
          JsonObject s = o.getAsJsonArray("services").get(0).getAsJsonObject();
          JsonObject service = Orders.service(Orders.str(s, "service_id"));
          JsonObject category = CatalogueArea.category(store, Orders.str(s, "catId"), Orders.str(o, "hubId"));
          JsonObject booking = new JsonObject();
          booking.addProperty("id", Orders.num(s, "service_id"));
          booking.addProperty("cat_id", Orders.num(s, "catId"));
          booking.addProperty("sub_cat_id", Orders.num(s, "subCatId"));
          booking.addProperty("catName", category == null ? "" : category.get("category").getAsString());
          booking.add("name", s.get("name"));
          booking.addProperty("finalTotalCost", Orders.str(s, "charge"));
          booking.addProperty("mrp", service == null ? 0 : Orders.num(service, "mrp"));
          booking.addProperty("img_path", "");
          return Backend.ok(booking);
        }
      }
      return Backend.fail(404, "No completed order");
    });

    b.on("GET", "userapi/concerns", r -> Backend.ok(store.data("consultation").getAsJsonObject().get("concerns")));

    // Each call turns the user's WhatsApp updates on or off.
    b.onUser("POST", "userapi/whatsapp-opt-in", r -> {
      JsonObject user = store.userOf(r);
      boolean optIn = !(user.has("whatsAppOptIn") && user.get("whatsAppOptIn").getAsBoolean());
      user.addProperty("whatsAppOptIn", optIn);
      return Backend.envelope("success", 200, optIn ? "You will get your booking updates on WhatsApp"
          : "You will no longer get booking updates on WhatsApp");
    });
  }

  private static JsonObject config(Store store) {
    return store.data("appointments").getAsJsonObject();
  }

  /** One row of the appointments list, as Objectappointment reads it. */
  private static JsonObject appointment(Store store, JsonObject o, boolean ongoing) {
    JsonObject a = new JsonObject();
    int status = o.get("status").getAsInt();
    a.addProperty("orderId", o.get("oid").getAsString());
    a.addProperty("doid", o.get("doid").getAsString());
    a.addProperty("userId", o.get("userId").getAsString());
    a.addProperty("orderDate", new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(new Date(o.get("orderDate").getAsLong())));
    a.add("paymentMode", o.get("paymentMode"));
    a.add("bookingDate", o.get("bookingDate"));
    a.add("bookingTime", o.get("bookingTime"));
    a.add("serviceProviderRating", o.get("serviceType"));
    a.addProperty("total", Orders.str(o, "total"));
    a.addProperty("totalMinutes", Orders.str(o, "minutes"));
    a.addProperty("productTotal", Orders.str(o, "productCost"));
    StringBuilder names = new StringBuilder();
    JsonArray serviceIds = new JsonArray();
    JsonArray subCategoryIds = new JsonArray();
    for (JsonElement e : o.getAsJsonArray("services")) {
      JsonObject s = e.getAsJsonObject();
      names.append(names.length() == 0 ? "" : ", ").append(Orders.str(s, "name"));
      serviceIds.add(Orders.num(s, "service_id"));
      if (!subCategoryIds.contains(new JsonPrimitive(Orders.num(s, "subCatId")))) {
        subCategoryIds.add(Orders.num(s, "subCatId"));
      }
    }
    a.addProperty("products", names.toString());
    a.addProperty("orderStatusCode", String.valueOf(status));
    a.addProperty("orderStatus", statusText(status));
    a.addProperty("categoryId", Orders.num(o, "categoryId"));
    a.add("serviceIds", serviceIds);
    a.add("subCategoryIds", subCategoryIds);
    a.addProperty("consult", o.get("consult").getAsBoolean());
    if (o.has("meeting")) {
      a.add("zoomResponseDb", o.get("meeting"));
    }
    if (ongoing && !o.get("consult").getAsBoolean()) {
      a.add("otpForStartJob", o.get("otp"));
    }
    JsonObject feedback = o.has("feedback") ? o.getAsJsonObject("feedback") : null;
    a.addProperty("is_feedback", feedback != null);
    if (feedback != null) {
      a.add("rating", feedback.get("rating"));
      a.add("hygiene_rating", feedback.get("hygieneRating"));
      a.add("feedback", feedback.get("comment"));
    }
    a.addProperty("showFeedback", Orders.completed(o) && feedback == null);
    JsonObject p = o.has("professional") ? o.getAsJsonObject("professional") : null;
    if (p != null) {
      a.add("spReferCode", p.get("referCode"));
    }
    a.addProperty("visible", Orders.completed(o) && p != null && p.has("referCode"));
    a.add("orderTrackResponse", tracker(o, p));
    a.addProperty("freeProduct", "");
    return a;
  }

  /** How far the order has got, as OrderTracker reads it. */
  private static JsonObject tracker(JsonObject o, JsonObject p) {
    JsonObject t = new JsonObject();
    t.addProperty("orderId", o.get("oid").getAsInt());
    t.add("doid", o.get("doid"));
    if (p != null) {
      t.add("beauticianName", p.get("name"));
      t.add("beauticianMobile", p.get("mobile"));
      t.add("spImage", p.get("image"));
    }
    t.add("startTime", o.get("journeyStartTime"));
    t.add("jobStartTime", o.get("jobStartTime"));
    t.add("jobCompleteTime", o.get("jobCompleteTime"));
    JsonObject address = new JsonObject();
    address.addProperty("id", Orders.num(o, "addressId"));
    address.add("name", o.get("customerName"));
    address.add("address", o.get("address"));
    address.add("landmark", o.get("landmark"));
    address.addProperty("userId", o.get("userId").getAsInt());
    JsonObject geoCode = new JsonObject();
    geoCode.add("lat", o.get("lat"));
    geoCode.add("lng", o.get("lng"));
    geoCode.add("formattedAddress", o.get("landmark"));
    address.add("geoCode", geoCode);
    t.add("customerAddress", address);
    return t;
  }

  /** The details of one order, as Objectlist reads them. */
  private static JsonObject details(Store store, Backend.Request r, JsonObject o) {
    JsonObject p = o.has("professional") ? o.getAsJsonObject("professional") : null;
    JsonObject feedback = o.has("feedback") ? o.getAsJsonObject("feedback") : null;
    JsonObject v = new JsonObject();
    v.addProperty("orderId", o.get("oid").getAsString());
    v.addProperty("orderStatusCode", o.get("status").getAsString());
    v.add("name", o.get("customerName"));
    v.add("address", o.get("address"));
    v.add("landmark", o.get("landmark"));
    v.addProperty("hubId", Orders.str(o, "hubId"));
    v.addProperty("categoryid", Orders.str(o, "categoryId"));
    v.add("paymentMode", o.get("paymentMode"));
    v.add("bookingDate", o.get("bookingDate"));
    v.add("bookingTime", o.get("bookingTime"));
    v.add("serviceType", o.get("serviceType"));
    v.addProperty("totalMinutes", Orders.str(o, "minutes"));
    v.addProperty("serviceCharge", Orders.str(o, "serviceCharge"));
    v.addProperty("productCost", Orders.str(o, "productCost"));
    v.addProperty("transportCharges", Orders.str(o, "transportCharges"));
    v.addProperty("walletRedeemAmount", Orders.str(o, "walletRedeemAmount"));
    v.addProperty("couponDiscount", Orders.str(o, "couponDiscount"));
    v.addProperty("subscriptionAmount", Orders.num(o, "subscriptionAmount"));
    v.addProperty("stealDealAmount", 0);
    v.addProperty("total", Orders.str(o, "total"));
    v.addProperty("isSpFinal", p != null);
    v.addProperty("isRescheduleAvailable", rescheduleAvailable(store, o));
    v.addProperty("is_feedback", feedback != null);
    if (feedback != null) {
      v.add("rating", feedback.get("rating"));
      v.add("hygieneRating", feedback.get("hygieneRating"));
      v.add("feedback", feedback.get("comment"));
    }
    if (p != null) {
      v.add("previousBeautician", p.get("name"));
      JsonObject sp = new JsonObject();
      sp.add("b_rating", p.get("rating"));
      sp.add("httpPath", p.get("image"));
      sp.add("mobile", p.get("mobile"));
      sp.add("covid_dose_1", p.get("covid_dose_1"));
      sp.add("covid_dose_2", p.get("covid_dose_2"));
      sp.add("httpPath1", ContentArea.absolute(r, p.get("certificate_1")));
      sp.add("httpPath2", ContentArea.absolute(r, p.get("certificate_2")));
      v.add("serviceProvider", sp);
    }
    JsonArray services = new JsonArray();
    int line = 1;
    for (JsonElement e : o.getAsJsonArray("services")) {
      JsonObject s = e.getAsJsonObject();
      JsonObject os = new JsonObject();
      os.addProperty("id", o.get("oid").getAsString() + "-" + line++);
      os.add("service_id", s.get("service_id"));
      os.addProperty("minutes", Orders.str(s, "minutes"));
      os.addProperty("service_charge", Orders.str(s, "charge"));
      os.addProperty("product_cost", Orders.str(s, "productCost"));
      os.addProperty("total_product_cost", Orders.str(s, "productCost"));
      os.addProperty("total", String.valueOf(Orders.num(s, "charge") + Orders.num(s, "productCost")));
      os.addProperty("persons", Orders.str(s, "persons"));
      os.addProperty("perMinCharge", Orders.str(s, "perMinCharge"));
      os.addProperty("service_status_code", o.get("status").getAsString());
      os.addProperty("service_status", statusText(o.get("status").getAsInt()));
      JsonObject view = new JsonObject();
      view.add("serviceName", s.get("name"));
      view.add("heading", s.get("name"));
      view.add("shortDesc", s.get("shortDesc"));
      view.addProperty("approxTime", Orders.str(s, "minutes"));
      os.add("viewServices", view);
      services.add(os);
    }
    JsonObject d = new JsonObject();
    d.add("displayOrderId", o.get("doid"));
    d.add("viewOrder", v);
    d.add("orderServices", services);
    d.addProperty("spid", Orders.str(o, "serviceTypeId"));
    d.addProperty("userAddressId", Orders.str(o, "addressId"));
    d.addProperty("perMinCharge", Orders.str(o, "perMinCharge"));
    d.addProperty("convenienceFee", Orders.str(o, "convenienceFee"));
    d.addProperty("disposable", Orders.str(o, "disposable"));
    d.addProperty("primetimecharge", Orders.str(o, "primeTimeCharge"));
    d.addProperty("covidSelfTestAmount", 0);
    d.addProperty("isCancellationAvailable", Orders.changeable(o));
    JsonObject extra = new JsonObject();
    if (p != null) {
      extra.add("spReferCode", p.get("referCode"));
      extra.addProperty("whatsAppMsg", "Book " + p.get("name").getAsString() + " again with code "
          + p.get("referCode").getAsString() + " on the Yes Madam app");
    }
    JsonArray pics = new JsonArray();
    if (o.has("postPics")) {
      for (JsonElement e : o.getAsJsonArray("postPics")) {
        JsonObject pic = new JsonObject();
        pic.addProperty("httpPath", "http://" + r.headers.getOrDefault("host", "127.0.0.1") + "/" + e.getAsString());
        pics.add(pic);
      }
    }
    extra.add("postPics", pics);
    d.add("extraDetails", extra);
    if (o.has("rescheduleSpRequest")) {
      d.add("orderRescheduleSpRequest", o.get("rescheduleSpRequest"));
    }
    return d;
  }

  private static boolean rescheduleAvailable(Store store, JsonObject order) {
    return Orders.changeable(order) && Orders.num(order, "reschedules") < config(store).get("maxReschedules").getAsInt();
  }

  private static String statusText(int status) {
    switch (status) {
      case Orders.PLACED:
        return "Booking Confirmed";
      case Orders.ASSIGNED:
        return "Professional Assigned";
      case Orders.JOURNEY_STARTED:
        return "Professional On The Way";
      case Orders.JOB_STARTED:
        return "Service Started";
      case Orders.COMPLETED:
      case 6:
        return "Completed";
      default:
        return "Cancelled";
    }
  }

  private static long hoursUntil(JsonObject order) {
    LocalTime time;
    try {
      time = LocalTime.of(Orders.num(order, "hour"), 0);
    } catch (RuntimeException e) {
      time = LocalTime.MIDNIGHT;
    }
    LocalDateTime at = LocalDate.parse(order.get("bookingDate").getAsString()).atTime(time);
    return Duration.between(LocalDateTime.now(), at).toHours();
  }

  private static double rating(String value) {
    try {
      double v = Double.parseDouble(value);
      return v >= 1 && v <= 5 ? v : 0;
    } catch (RuntimeException e) {
      return 0;
    }
  }

  private static String now() {
    return new SimpleDateFormat("d MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date());
  }
}
