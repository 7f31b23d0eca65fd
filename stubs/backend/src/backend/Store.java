package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The back end's state, in memory: the users (seeded from data/users.json), their sessions and
 * one-time passwords, and the seed data of every area (data/NAME.json, read on demand).
 */
public final class Store {
  private final Path data;
  private final SecureRandom random = new SecureRandom();
  private final Map<String, JsonObject> usersByMobile = new LinkedHashMap<>();
  private final Map<String, String> mobileByToken = new LinkedHashMap<>();
  private final Map<String, String> otpByMobile = new LinkedHashMap<>();
  private int nextUserId = 1000;

  Store(Path data) {
    this.data = data;
    for (JsonElement e : data("users").getAsJsonArray()) {
      JsonObject user = e.getAsJsonObject();
      usersByMobile.put(user.get("mobile").getAsString(), user);
      nextUserId = Math.max(nextUserId, user.get("id").getAsInt() + 1);
    }
  }

  /** A fresh copy of data/NAME.json. */
  public synchronized JsonElement data(String name) {
    try {
      return JsonParser.parseString(Files.readString(data.resolve(name + ".json"), StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public JsonArray array(String name) {
    return data(name).getAsJsonArray();
  }

  // ---- users and sessions ----

  public synchronized JsonObject user(String mobile) {
    return mobile == null ? null : usersByMobile.get(mobile);
  }

  /** The logged-in user the request's bearer token names, or null. */
  public synchronized JsonObject userOf(Backend.Request request) {
    String token = request.token();
    return token == null ? null : user(mobileByToken.get(token));
  }

  public synchronized JsonObject addUser(String mobile, String name, String email, String gender) {
    JsonObject user = new JsonObject();
    user.addProperty("id", nextUserId++);
    user.addProperty("mobile", mobile);
    user.addProperty("nickName", name);
    user.addProperty("email", email);
    user.addProperty("gender", gender == null || gender.isEmpty() ? "Female" : gender);
    user.addProperty("created_at", System.currentTimeMillis());
    user.addProperty("firstTimeRegistered", true);
    usersByMobile.put(mobile, user);
    return user;
  }

  /** Issues a new one-time password for a mobile (a real server would send it by SMS). */
  public synchronized String issueOtp(String mobile) {
    String otp = String.format("%04d", random.nextInt(10000));
    otpByMobile.put(mobile, otp);
    System.out.println("OTP for " + mobile + ": " + otp);
    return otp;
  }

  /** The one-time password last issued for a mobile, or null. */
  public synchronized String otp(String mobile) {
    return otpByMobile.get(mobile);
  }

  /** Checks the OTP; on a match it is used up and a session token comes back, else null. */
  public synchronized String verifyOtp(String mobile, String otp) {
    if (otp == null || !otp.equals(otpByMobile.get(mobile)) || user(mobile) == null) {
      return null;
    }
    otpByMobile.remove(mobile);
    return login(mobile);
  }

  public synchronized String login(String mobile) {
    String token = UUID.randomUUID().toString();
    mobileByToken.put(token, mobile);
    return token;
  }

  /** Ends every session of a mobile: its token then gets 401, as an expired session does. */
  public synchronized void logout(String mobile) {
    mobileByToken.values().removeIf(mobile::equals);
  }
}
