package backend;

import com.google.gson.JsonObject;

/** Sign-in and the user's own data: login, registration, OTP, profile, home extras. */
final class UserArea implements Backend.Area {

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
