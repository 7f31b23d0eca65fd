/*
 * Opens the FAQ and About us screens on a reset app with user consent marked as shown, then clicks
 * through their expandable entries. In the FAQ list each question container toggles its own answer
 * and closes the one open before it. About us does the same with its section headers. The
 * assertions compare exact texts, so a wording change in the app's resources breaks them.
 */
package dorlelor.app.com.yesmadamservices.module.faq;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FAQ and About us, from the drawer, built from the app's own strings; one entry open at a time. */
@RunWith(RobolectricTestRunner.class)
public class FaqAndAboutUsTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    // Resetting before the runner is built makes every test begin from the same app state.
    FreshApp.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  private static View answer(RecyclerView list, int position) {
    // getChildAt indexes laid-out children, not adapter positions; it matches the position here
    // only because the list shows its first rows from the top with no scrolling.
    return list.getChildAt(position).findViewById(R.id.answer);
  }

  @Test
  public void faqOpensOneAnswerAtATime() {
    Activity faq = runner.launch(new Intent(runner.app, FaqActivity.class));
    RecyclerView list = faq.findViewById(R.id.faq);
    assertEquals(4, list.getAdapter().getItemCount());
    assertEquals("Booking", ((TextView) list.getChildAt(0).findViewById(R.id.question)).getText().toString());
    assertEquals(View.GONE, answer(list, 0).getVisibility());

    list.getChildAt(0).findViewById(R.id.question_container).performClick();
    // The expansion may be posted to the main looper, so the UI idles briefly before visibility is
    // read.
    AppRunner.idle(java.time.Duration.ofMillis(100));
    assertEquals(View.VISIBLE, answer(list, 0).getVisibility());
    assertEquals("Choose a service, pick a date and a slot, and confirm. You can pay after the service or online.",
        ((TextView) answer(list, 0)).getText().toString());

    // Opening the second question must collapse the first.
    list.getChildAt(1).findViewById(R.id.question_container).performClick();
    AppRunner.idle(java.time.Duration.ofMillis(100));
    assertEquals(View.GONE, answer(list, 0).getVisibility());
    assertEquals(View.VISIBLE, answer(list, 1).getVisibility());

    // A second click on the open entry closes it, which leaves no entry open.
    list.getChildAt(1).findViewById(R.id.question_container).performClick();
    AppRunner.idle(java.time.Duration.ofMillis(100));
    assertEquals(View.GONE, answer(list, 1).getVisibility());
  }

  @Test
  public void aboutUsOpensOneSectionAtATime() {
    Activity about = runner.launch(new Intent(runner.app, AboutUsActivity.class));
    assertEquals("We bring salon and wellness services home, done by trained professionals.",
        ((TextView) about.findViewById(R.id.description)).getText().toString());
    assertEquals(View.GONE, about.findViewById(R.id.apart_label).getVisibility());

    // The About us sections change on the click itself, so no idling is needed between click and
    // assertion.
    about.findViewById(R.id.apart).performClick();
    assertEquals(View.VISIBLE, about.findViewById(R.id.apart_label).getVisibility());
    assertEquals("What sets us apart", ((TextView) about.findViewById(R.id.apart_label)).getText().toString());

    // Opening beliefs collapses the apart section and shows both of the beliefs point containers.
    about.findViewById(R.id.beliefs).performClick();
    assertEquals(View.GONE, about.findViewById(R.id.apart_label).getVisibility());
    assertEquals(View.VISIBLE, about.findViewById(R.id.beliefs_points_container_1).getVisibility());
    assertEquals(View.VISIBLE, about.findViewById(R.id.beliefs_points_container_2).getVisibility());
  }
}
