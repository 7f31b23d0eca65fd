package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server side of a Paytm payment (core/misc/PayTmPayment): userapi/checksum/generate opens an
 * order for the amount and signs its parameters with the merchant key; userapi/checksum/validate
 * checks that the parameters the app hands back are the ones signed. The payment itself is the
 * Paytm SDK's (stubs/paytm), which answers unpaid.
 */
final class ChecksumArea implements Backend.Area {
  private final byte[] merchantKey = new byte[32];
  private long lastOrder;

  ChecksumArea() {
    new SecureRandom().nextBytes(merchantKey);
  }

  @Override
  public void register(Backend b) {
    b.onUser("POST", "userapi/checksum/generate", r -> {
      int amount = r.intParam("finalAmount", 0);
      if (amount <= 0) {
        return Backend.fail(422, "The amount to pay must be more than 0");
      }
      String orderId = nextOrderId();
      JsonObject params = new JsonObject();
      params.addProperty("ORDER_ID", orderId);
      params.addProperty("CUST_ID", String.valueOf(b.store.userOf(r).get("id").getAsInt()));
      params.addProperty("TXN_AMOUNT", String.valueOf(amount));
      params.addProperty("CALLBACK_URL", "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId);
      params.addProperty("CHECKSUMHASH", sign(params));
      return Backend.ok(params);
    });
    b.onUser("POST", "userapi/checksum/validate", r -> {
      JsonElement map = r.body.get("paramMap");
      if (map == null || !map.isJsonObject() || !map.getAsJsonObject().has("CHECKSUMHASH")) {
        return Backend.fail(422, "The payment parameters are missing");
      }
      JsonObject params = map.getAsJsonObject().deepCopy();
      String hash = params.remove("CHECKSUMHASH").getAsString();
      if (!hash.equals(sign(params))) {
        return Backend.fail(400, "Checksum mismatched");
      }
      return Backend.envelope("success", 200, "Checksum matched");
    });
  }

  private synchronized String nextOrderId() {
    lastOrder = Math.max(lastOrder + 1, System.currentTimeMillis());
    return "YM" + lastOrder;
  }

  /** HMAC-SHA256 over the parameters in name order, with the merchant key. */
  private String sign(JsonObject params) {
    StringBuilder text = new StringBuilder();
    params.keySet().stream().sorted().forEach(k -> text.append(k).append('=').append(params.get(k).getAsString()).append('|'));
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(merchantKey, "HmacSHA256"));
      return Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}
