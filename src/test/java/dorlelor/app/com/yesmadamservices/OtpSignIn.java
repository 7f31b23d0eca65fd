package dorlelor.app.com.yesmadamservices;

import static org.junit.Assert.assertEquals;

import dorlelor.app.com.yesmadamservices.module.user.LoginModel;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.module.user.UserApi;
import dorlelor.app.com.yesmadamservices.module.user.UserRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Signs a known user in the way the app's login screens do, through UserRepository: userapi/login
 * issues an OTP, which is read where a phone would get it by SMS (the back end's store), and
 * userapi/otp/verification stores the token and the profile in the app.
 */
public final class OtpSignIn {
  public static final String MOBILE = "9876543210";

  private OtpSignIn() {
  }

  public static void signIn(AppRunner runner, String mobile) throws InterruptedException {
    UserRepository repository = new UserRepository();
    LoginModel login = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> repository.login(mobile, false, continuation));
    assertEquals(String.valueOf(login.getMessage()), "success", login.getStatus());
    String otp = runner.backend.store.otp(mobile);
    UserApi verified = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> repository.verifyOtp(otp, mobile, continuation));
    assertEquals("success", verified.getStatus());
    assertEquals(true, User.INSTANCE.isLoggedIn());
  }
}
