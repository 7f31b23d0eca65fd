package dorlelor.app.com.yesmadamservices;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity;
import dorlelor.app.com.yesmadamservices.module.user.WelcomeActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher, against the back end's stand-in. Also the README's start command, which
 * prints the screen the user reaches and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void firstStartShowsWelcome() {
    Activity reached = runner.start();
    System.out.println("Reached " + reached.getClass().getSimpleName() + ": " + AppRunner.texts(reached));
    assertEquals(WelcomeActivity.class, reached.getClass());
  }
}
