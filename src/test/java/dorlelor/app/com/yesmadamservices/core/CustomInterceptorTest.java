/*
 * Checks the coroutine-based Retrofit client against the local back end that AppRunner starts.
 * Each test resets AppState and starts its own runner, and fetchProfile builds a client through
 * Api.Companion.create and blocks on getUserProfile. One test reads back the headers the back end
 * received. The others cause a 401, a stopped server and a wrong base URL, and expect a UserApi
 * envelope with status_code 0 and a message in place of a thrown exception. The runner is stopped
 * after each test, so no two tests share a server.
 */
package dorlelor.app.com.yesmadamservices.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import backend.Backend;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.AppState;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.module.user.UserApi;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Retrofit client (core/Api.kt) with CustomInterceptor: the session and device headers, and
 * every failure turned into the app's envelope; a 401 also ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomInterceptorTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    // The reset comes before the runner starts, so state left by an earlier test is gone by the
    // time the app comes up.
    AppState.reset();
    runner = new AppRunner();
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  /** The user's profile, fetched as the app's repositories do: a suspend call through Api.create(). */
  private static UserApi fetchProfile() throws InterruptedException {
    Api api = Api.Companion.create();
    // runBlocking lets the Java test call the suspend function: the lambda passes the continuation
    // straight through, and the call returns only once the envelope is ready, whether it was read
    // from a response or built from a failure.
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.getUserProfile(continuation));
  }

  @Test
  public void aCallCarriesTheSessionAndDeviceHeadersAndReadsTheEnvelope() throws Exception {
    AppState.logIn(runner.backend, "9876543210");
    App.getInstance().setHubId("1");

    UserApi profile = fetchProfile();

    assertEquals("success", profile.getStatus());
    assertEquals(101, profile.getUser().getUser_id());
    Backend.Request sent = runner.backend.received("userapi/user").get(0);
    // The expected value is the word Bearer, a space and the token the login just stored, so it is
    // read back from App rather than written out.
    assertEquals("Bearer " + App.getInstance().getAuthToken(), sent.headers.get("authorization"));
    assertEquals("1", sent.headers.get("x-hubid"));
    // Both the hyphen and the underscore spelling of the hub header carry the hub id set above.
    assertEquals("1", sent.headers.get("x_hubid"));
    assertTrue(sent.headers.get("os").startsWith("Android"));
    assertFalse(sent.headers.get("timezone").isEmpty());
    assertEquals("application/json", sent.headers.get("accept"));
  }

  // ---- rules ----

  @Test
  public void a401BecomesAnEnvelopeAndLogsOut() throws Exception {
    AppState.logIn(runner.backend, "9876543210");
    // Ending the session on the back end only leaves the app holding a token the server no longer
    // accepts, so the next call gets a 401.
    runner.backend.store.logout("9876543210");

    UserApi answer = fetchProfile();

    assertEquals(0, answer.getStatus_code());
    assertEquals("", answer.getStatus());
    assertEquals("Unauthorized", answer.getMessage());
    // The logout and the login screen come after the envelope is returned, so the main looper runs
    // briefly before they are checked.
    AppRunner.idle(Duration.ofMillis(10));
    assertFalse(User.INSTANCE.isLoggedIn());
    Intent login = shadowOf(runner.app).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
  }

  @Test
  public void anUnreachableServerBecomesAnEnvelopeWithAMessage() throws Exception {
    // With the runner stopped before the call, the connection fails.
    runner.stop();

    UserApi answer = fetchProfile();

    assertEquals(0, answer.getStatus_code());
    assertEquals("Server is unreachable, please try again later.", answer.getMessage());
  }

  @Test
  public void anUnknownPathBecomesAnEnvelopeWithTheReason() throws Exception {
    // The extra path segment makes the profile route miss, so the server answers 404 and the
    // message is that status's reason phrase.
    App.getInstance().setBaseUrl(runner.backend.baseUrl() + "nowhere/");

    UserApi answer = fetchProfile();

    assertEquals(0, answer.getStatus_code());
    assertEquals("Not Found", answer.getMessage());
  }
}
