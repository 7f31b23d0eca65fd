/*
 * Exercises the Volley client in two ways. First, SettingsActivity's own profile request is
 * inspected on the local back end. Second, direct new Api() calls use a Callback that writes an
 * Answer into an AtomicReference, which await polls. On the screen path a 401 shows an "Error 401"
 * dialog whose OK button ends the session and opens login. On the direct path the tests check a
 * post's JSON body and a get's query. They also check that a 401 or an unreachable server reaches
 * the callback as a null response with an error message.
 */
package dorlelor.app.com.yesmadamservices.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import backend.Backend;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.AppState;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.home.menu.SettingsActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Volley client (core/api/Api over ApiVolley): the session and device headers on every
 * request, the common parameters, the answers and failures as its callers get them, and a 401
 * that ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    AppState.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void aScreensRequestCarriesTheSessionAndDeviceHeaders() {
    AppState.logIn(runner.backend, "9876543210");
    App.getInstance().setHubId("1");

    runner.launch(new Intent(runner.app, SettingsActivity.class));

    // SettingsActivity requests the user profile as it opens, so the test waits for that request
    // instead of calling the client itself.
    AppRunner.waitFor(() -> !runner.backend.received("userapi/user").isEmpty());
    Backend.Request sent = runner.backend.received("userapi/user").get(0);
    assertEquals("POST", sent.method);
    assertEquals("Bearer " + App.getInstance().getAuthToken(), sent.headers.get("authorization"));
    assertEquals("1", sent.headers.get("x-hubid"));
    assertEquals("1", sent.headers.get("x_hubid"));
    assertTrue(sent.headers.get("os").startsWith("Android"));
    assertFalse(sent.headers.get("timezone").isEmpty());
    assertTrue(sent.headers.get("content-type").startsWith("application/json"));
  }

  @Test
  public void anExpiredSessionOnAScreenEndsInLogout() {
    AppState.logIn(runner.backend, "9876543210");
    // Ending the session only on the back end makes the app's stored token stale, so the screen's
    // request gets a 401.
    runner.backend.store.logout("9876543210");

    runner.launch(new Intent(runner.app, SettingsActivity.class));

    // The dialog appears only once the 401 answer arrives, so the test waits for it by its title.
    AppRunner.waitFor(() -> error401() != null);
    // The session ends only when OK is tapped, so the checks below come after the click and a
    // short looper run.
    error401().findViewById(R.id.vOk).performClick();
    AppRunner.idle(Duration.ofMillis(10));

    assertFalse(User.INSTANCE.isLoggedIn());
    assertEquals("", App.getInstance().getAuthToken());
    Intent next = shadowOf(runner.app).getNextStartedActivity();
    // Started intents are drained until the login screen appears; if none matches, the loop stops
    // at null.
    while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
      next = shadowOf(runner.app).getNextStartedActivity();
    }
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
  }

  /** The app's message dialog telling of the 401, once shown. */
  private static Dialog error401() {
    // getShownDialogs also returns dialogs that were later dismissed, so isShowing is checked
    // along with the title; a dialog without a vTitle view is skipped.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      TextView title = dialog.findViewById(R.id.vTitle);
      if (dialog.isShowing() && title != null && title.getText().toString().equals("Error 401")) {
        return dialog;
      }
    }
    return null;
  }

  // ---- rules ----

  /** What a caller's Callback gets. */
  private static final class Answer {
    String url;
    String response;
    String error;
  }

  private static Answer await(AtomicReference<Answer> answer) {
    // Polls until the callback has run, then returns the Answer it stored.
    AppRunner.waitFor(() -> answer.get() != null);
    return answer.get();
  }

  private static Api.Callback into(AtomicReference<Answer> answer) {
    // The fourth argument, tag, is ignored, and each call replaces any earlier Answer, so one
    // AtomicReference serves one request.
    return (url, response, error, tag) -> {
      Answer a = new Answer();
      a.url = url;
      a.response = response;
      a.error = error;
      answer.set(a);
    };
  }

  @Test
  public void aPostSendsItsParametersAsJsonAndTheEnvelopeComesBack() throws Exception {
    AppState.logIn(runner.backend, "9876543210");
    App.getInstance().setHubId("1");
    // getBasicParams fills the user id under both spellings, the mobile, hubid, platform and
    // country from the session and hub set above; fcm is added on top.
    HashMap<String, Object> params = ApiHelper.getBasicParams(runner.app);
    params.put("fcm", "fcm-token-1");
    AtomicReference<Answer> answer = new AtomicReference<>();

    // The path keeps its leading slash, still reaches userapi/fcm, and comes back to the callback
    // exactly as passed.
    new Api().post("/userapi/fcm", params, into(answer));

    Answer a = await(answer);
    assertEquals("/userapi/fcm", a.url);
    assertEquals("success", new JSONObject(a.response).getString("status"));
    Backend.Request sent = runner.backend.received("userapi/fcm").get(0);
    assertEquals("101", sent.param("userId"));
    assertEquals("101", sent.param("user_id"));
    assertEquals("9876543210", sent.param("mobile"));
    assertEquals("1", sent.param("hubid"));
    assertEquals("Android", sent.param("platform"));
    assertEquals("India", sent.param("country"));
  }

  @Test
  public void aGetAppendsItsQueryAndGetsTheRawAnswer() throws Exception {
    AtomicReference<Answer> answer = new AtomicReference<>();

    // The query string, leading ? included, is appended as given, and the callback gets the
    // response body unparsed.
    new Api().get("userapi/resendOTP", "?username=9876543210&messagehash=x", into(answer));

    Answer a = await(answer);
    assertEquals("userapi/resendOTP", a.url);
    assertEquals(200, new JSONObject(a.response).getInt("status_code"));
    assertEquals("9876543210", runner.backend.received("userapi/resendOTP").get(0).query.get("username"));
  }

  @Test
  public void a401WithoutAScreenReachesTheCallerAndKeepsTheSession() {
    AppState.logIn(runner.backend, "9876543210");
    runner.backend.store.logout("9876543210");
    AtomicReference<Answer> answer = new AtomicReference<>();

    // With no screen there is no dialog, so the 401 reaches the callback as the generic message
    // and the user stays logged in.
    new Api().post("userapi/user", new HashMap<String, Object>(), into(answer));

    Answer a = await(answer);
    assertNull(a.response);
    assertEquals("Server may temporarily down or Network too slow. Please try again later", a.error);
    assertTrue(User.INSTANCE.isLoggedIn());
  }

  @Test
  public void withoutTheAuthTokenTheHeaderIsEmpty() {
    AppState.logIn(runner.backend, "9876543210");
    AtomicReference<Answer> answer = new AtomicReference<>();

    // disableAuthToken(true) returns the Api, so the call chains; the authorization header is then
    // absent or empty, and getOrDefault treats both alike.
    new Api().disableAuthToken(true).post("userapi/login", new HashMap<>(java.util.Map.of("mobile", "9876543210")), into(answer));

    await(answer);
    assertEquals("", runner.backend.received("userapi/login").get(0).headers.getOrDefault("authorization", ""));
  }

  @Test
  public void anUnreachableServerGivesTheCallerAMessageAndNoAnswer() {
    // Stopping the runner makes the connection fail, and the caller gets the same generic message
    // as for the 401 above.
    runner.stop();
    AtomicReference<Answer> answer = new AtomicReference<>();

    new Api().get("userapi/resendOTP", "?username=9876543210", into(answer));

    Answer a = await(answer);
    assertNull(a.response);
    assertEquals("Server may temporarily down or Network too slow. Please try again later", a.error);
  }
}
