package backend;

import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sign-in and the user's own data: login, registration, OTP, profile (its fields, dates and
 * photo), home extras.
 */
final class UserArea implements Backend.Area {

  /** The profile photos uploaded, by user id. */
  private final Map<Integer, byte[]> photos = new ConcurrentHashMap<>();

  @Override
  public void register(Backend b) {
    Store store = b.store;
    // A known mobile gets an OTP; an unknown one gets status_code 400, which sends the app to registration.
    b.on("POST", "userapi/login", r -> {
      String mobile = r.param("mobile");
      if (mobile == null || !mobile.matches("\\d{10}")) {
        return Backend.fail(422, "Please enter a valid mobile number");
      }
      if (store.user(mobile) == null) {
        return Backend.envelope("success", 400, "Please register to continue");
      }
      store.issueOtp(mobile);
      return Backend.envelope("success", 200, "OTP sent to " + mobile);
    });
    b.on("POST", "userapi/register", r -> {
      String mobile = r.param("mobile");
      String name = r.param("nickName");
      if (mobile == null || !mobile.matches("\\d{10}") || name == null || name.isBlank()) {
        return Backend.fail(422, "Name and a valid mobile number are needed");
      }
      if (store.user(mobile) != null) {
        return Backend.fail(409, "This mobile number is already registered");
      }
      JsonObject user = store.addUser(mobile, name, r.param("email"), r.param("gender"));
      store.issueOtp(mobile);
      JsonObject registered = new JsonObject();
      registered.addProperty("user_id", user.get("id").getAsString());
      registered.addProperty("name", name);
      return Backend.ok(registered);
    });
    // The session token comes back in `message`, the user in `object`.
    b.on("POST", "userapi/otp/verification", r -> {
      String mobile = r.param("mobile");
      String token = store.verifyOtp(mobile, r.param("otp"));
      if (token == null) {
        return Backend.fail(401, "Invalid OTP");
      }
      JsonObject answer = Backend.ok(profile(store.user(mobile)));
      answer.addProperty("message", token);
      store.user(mobile).addProperty("firstTimeRegistered", false);
      return answer;
    });
    b.on("GET", "userapi/resendOTP", r -> {
      String mobile = r.param("username");
      if (store.user(mobile) == null) {
        return Backend.fail(404, "Unknown mobile number");
      }
      store.issueOtp(mobile);
      return Backend.envelope("success", 200, "OTP sent again to " + mobile);
    });
    b.onUser("POST", "userapi/user", r -> Backend.ok(profile(store.userOf(r))));
    b.on("POST", "userapi/home/extra", r -> {
      JsonObject extra = store.data("home_extra").getAsJsonObject();
      JsonObject user = store.userOf(r);
      boolean subscribed = user != null && user.has("subscriptionActive") && user.get("subscriptionActive").getAsBoolean();
      extra.addProperty("subscriptionActive", subscribed);
      return Backend.ok(extra);
    });

    // The profile form (ProfileActivity) and the gender question (GenderDialog): the fields sent
    // are stored, those not sent are kept. Dates come as dd-MM-yyyy and are kept as yyyy-MM-dd.
    b.onUser("POST", "userapi/update", r -> {
      JsonObject user = store.userOf(r);
      String name = r.param("name");
      String email = r.param("email");
      if (r.body.has("name") && (name == null || name.isBlank())) {
        return Backend.fail(422, "Please enter your name");
      }
      if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
        return Backend.fail(422, "Please enter a valid email");
      }
      String dob;
      String anniversary;
      try {
        dob = date(r, "dateofbirth");
        anniversary = date(r, "anniversarydate");
      } catch (ParseException e) {
        return Backend.fail(422, "Please enter dates as dd-MM-yyyy");
      }
      synchronized (store) {
        if (name != null) {
          user.addProperty("nickName", name.trim());
        }
        if (email != null) {
          user.addProperty("email", email.trim());
        }
        keep(user, "gender", r.param("gender"));
        keep(user, "matrimonyStatus", r.body.has("matrimonyStatus") ? str(r, "matrimonyStatus") : null);
        keep(user, "dob", dob);
        keep(user, "anniversaryDate", anniversary);
      }
      JsonObject answer = Backend.ok(profile(user));
      answer.addProperty("message", "Your profile has been updated");
      return answer;
    });

    // The dates asked for by AnniversaryAndDobDialog.
    b.onUser("POST", "userapi/dob-and-anniversary", r -> {
      JsonObject user = store.userOf(r);
      String dob;
      String anniversary;
      try {
        dob = date(r, "dob");
        anniversary = date(r, "anniversaryDate");
      } catch (ParseException e) {
        return Backend.fail(422, "Please enter dates as dd-MM-yyyy");
      }
      if (dob == null || dob.isEmpty()) {
        return Backend.fail(422, "Please enter your date of birth");
      }
      synchronized (store) {
        user.addProperty("dob", dob);
        keep(user, "anniversaryDate", anniversary);
      }
      return Backend.envelope("success", 200, "Thank you! We will make your special days special");
    });

    // The profile photo: fetched (its address in httpPath), uploaded as the multipart part "file",
    // deleted; the photo itself is served at profile/photo/{userId}.
    b.onUser("GET", "profile/fetch", r -> Backend.ok(profile(store.userOf(r))));
    b.onUser("POST", "profile/upload", r -> {
      JsonObject user = store.userOf(r);
      byte[] file = r.files.get("file");
      if (file == null || file.length == 0) {
        return Backend.fail(422, "Please choose a photo");
      }
      int id = user.get("id").getAsInt();
      photos.put(id, file);
      String host = r.headers.getOrDefault("host", "127.0.0.1");
      synchronized (store) {
        user.addProperty("filePath", "profile/photo/" + id);
        user.addProperty("httpPath", "http://" + host + "/profile/photo/" + id + "?v=" + System.currentTimeMillis());
        user.addProperty("uploadAt", System.currentTimeMillis());
      }
      JsonObject answer = Backend.ok(profile(user));
      answer.addProperty("message", "Profile picture uploaded");
      return answer;
    });
    b.onFile("GET", "profile/photo/{id}", r -> {
      byte[] photo = photos.get(Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1)));
      return photo == null ? null : new Backend.Download(photo, "image/jpeg", "profile.jpg");
    });
    b.onUser("GET", "profile/delete", r -> {
      JsonObject user = store.userOf(r);
      photos.remove(user.get("id").getAsInt());
      synchronized (store) {
        user.remove("filePath");
        user.remove("httpPath");
      }
      JsonObject answer = Backend.ok(profile(user));
      answer.addProperty("message", "Profile picture deleted");
      return answer;
    });
  }

  /** A date parameter as yyyy-MM-dd: null when not sent, "" when sent empty. */
  private static String date(Backend.Request r, String key) throws ParseException {
    if (!r.body.has(key) && !r.query.containsKey(key)) {
      return null;
    }
    String value = str(r, key);
    if (value.isEmpty() || value.equalsIgnoreCase("null")) {
      return "";
    }
    String pattern = value.matches("\\d{4}-\\d{2}-\\d{2}") ? "yyyy-MM-dd" : "dd-MM-yyyy";
    SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.ROOT);
    in.setLenient(false);
    return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(in.parse(value));
  }

  /** A parameter sent, as text; "" for JSON null. */
  private static String str(Backend.Request r, String key) {
    String v = r.param(key);
    return v == null ? "" : v.trim();
  }

  private static void keep(JsonObject user, String key, String value) {
    if (value != null) {
      user.addProperty(key, value);
    }
  }

  /** The user as the app's UserApi.User reads it. */
  static JsonObject profile(JsonObject user) {
    JsonObject p = user.deepCopy();
    p.addProperty("user_id", user.get("id").getAsInt());
    p.addProperty("name", user.get("nickName").getAsString());
    p.addProperty("mobile", Long.parseLong(user.get("mobile").getAsString()));
    p.addProperty("reference_id", "REF" + user.get("id").getAsInt());
    p.addProperty("message", "Use my code REF" + user.get("id").getAsInt() + " on your first booking");
    return p;
  }
}
