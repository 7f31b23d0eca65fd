/*
 * Stores pushes in the notification table and reads them back through Push, first through the
 * notifications screen and then through direct repository calls. The screen tests deliver pushes,
 * open the list, and check the newest-first order, seen marking on view and delete-all emptying
 * both table and screen; a push arriving after the screen is destroyed stays new. The rule tests
 * call the repository directly for insert replacement and stamping, for single seen and delete,
 * and for which callback hears fetch and clear. Repository work finishes asynchronously, so every
 * check waits on the stored rows or on a Heard callback.
 */
package dorlelor.app.com.yesmadamservices.module.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.AppState;
import dorlelor.app.com.yesmadamservices.Push;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * NotificationRepository over the Room table: the notifications screen lists the stored pushes
 * newest first, marks them seen, and delete-all empties it; then the repository's own rules.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationRepositoryTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    // Resets app state before the runner is built, so the table starts from that reset state for
    // each test.
    AppState.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  /**
   * Lays the list out at 1080 by 1920 so rows are created, then reads each created row's title;
   * rows outside that area would not be counted.
   */
  private static List<String> titles(RecyclerView rows) {
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < rows.getChildCount(); i++) {
      titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.vTitle)).getText().toString());
    }
    return titles;
  }

  @Test
  public void theNotificationsScreenListsPushesNewestFirstMarksThemSeenAndDeletesAll() throws Exception {
    Push.deliver(Map.of("gcm_title", "First", "gcm_alert", "one"));
    AppRunner.waitFor(() -> Push.stored().size() == 1);
    // A 5 ms gap gives the second push a later timestamp, making the newest-first order certain.
    Thread.sleep(5);
    Push.deliver(Map.of("gcm_title", "Second", "gcm_alert", "two"));
    AppRunner.waitFor(() -> Push.stored().size() == 2);

    Activity screen = runner.launch(new Intent(runner.app, NotificationsActivity.class));
    RecyclerView rows = screen.findViewById(R.id.recyclerView);
    AppRunner.waitFor(() -> titles(rows).size() == 2);
    assertEquals(List.of("Second", "First"), titles(rows));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.delete).getVisibility());
    // Opening the screen marks every stored row as no longer new.
    AppRunner.waitFor(() -> Push.stored().stream().noneMatch(NotificationTable::isNewNotification));

    screen.findViewById(R.id.delete).performClick();
    // The dialog's buttons read "No" (positive) and "Yes" (negative).
    ShadowDialog.getLatestDialog().findViewById(R.id.vNegative).performClick();

    // Delete-all empties the table first; the screen then shows its no-data view.
    AppRunner.waitFor(() -> Push.stored().isEmpty());
    AppRunner.waitFor(() -> screen.findViewById(R.id.vContainerNoData).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, screen.findViewById(R.id.delete).getVisibility());
  }

  @Test
  public void aPushAfterTheScreenIsClosedStaysUnread() {
    ActivityController<NotificationsActivity> screen = Robolectric.buildActivity(NotificationsActivity.class,
        new Intent(runner.app, NotificationsActivity.class)).setup();
    // The screen is fully torn down before the push arrives.
    screen.pause().stop().destroy();

    Push.deliver(Map.of("gcm_title", "Later", "gcm_alert", "after the screen"));
    AppRunner.waitFor(() -> Push.stored().size() == 1);
    // Allows 500 ms for any late work from the closed screen before the flag is checked.
    AppRunner.idle(Duration.ofMillis(500));
    assertTrue(Push.stored().get(0).isNewNotification());
  }

  // ---- rules ----

  private static NotificationTable row(String id, String title) {
    // Sets only id and title, leaving the new flag and the timestamp to the repository.
    NotificationTable row = new NotificationTable();
    row.setId(id);
    row.setTitle(title);
    return row;
  }

  /** A callback that keeps what the repository reports. */
  private static final class Heard implements NotificationRepository.Callback {
    /**
     * Atomics make values set by the callbacks visible to the waits on the test thread, whatever
     * thread the callbacks run on.
     */
    final AtomicReference<List<NotificationTable>> fetched = new AtomicReference<>();
    final AtomicBoolean cleared = new AtomicBoolean();
    final AtomicBoolean added = new AtomicBoolean();

    @Override
    public void onClearNotifications() {
      cleared.set(true);
    }

    @Override
    public void onFetchNotifications(List<NotificationTable> rows) {
      fetched.set(rows);
    }

    @Override
    public void onNewNotification() {
      added.set(true);
    }
  }

  @Test
  public void anInsertedRowIsNewStampedNowAndReplacesOneOfTheSameId() {
    Heard heard = new Heard();
    NotificationRepository repository = NotificationRepository.getInstance(heard);
    NotificationTable old = row("n1", "Old");
    // Timestamp 1 and a seen flag are given so the test can show that insert overrides both.
    old.setTimeStamp(1);
    old.setNewNotification(false);
    long before = System.currentTimeMillis();

    repository.insert(old);
    // The first insert is awaited, so the second cannot overtake it.
    AppRunner.waitFor(heard.added::get);
    // Same id n1 with a new title: the table keeps one row, now titled New.
    repository.insert(row("n1", "New"));
    AppRunner.waitFor(() -> "New".equals(Push.stored().get(0).getTitle()));

    List<NotificationTable> rows = Push.stored();
    assertEquals(1, rows.size());
    assertTrue(rows.get(0).isNewNotification());
    // The row's timestamp is at least the time taken just before the inserts, so insert stamped it
    // with the current time.
    assertTrue(rows.get(0).getTimeStamp() >= before);
  }

  @Test
  public void oneRowCanBeMarkedSeenAndOneDeleted() {
    // A null callback is accepted for insert, seen marking and delete.
    NotificationRepository repository = NotificationRepository.getInstance(null);
    repository.insert(row("a", "A"));
    repository.insert(row("b", "B"));
    AppRunner.waitFor(() -> Push.stored().size() == 2);

    repository.setSeen("a");
    AppRunner.waitFor(() -> Push.stored().stream().anyMatch(r -> r.getId().equals("a") && !r.isNewNotification()));
    // Only the named row is marked seen; b keeps its new flag.
    assertTrue(Push.stored().stream().filter(r -> r.getId().equals("b")).findFirst().get().isNewNotification());

    // Delete is passed the row as read back from the table.
    repository.delete(Push.stored().stream().filter(r -> r.getId().equals("b")).findFirst().get());
    AppRunner.waitFor(() -> Push.stored().size() == 1);
    assertEquals("a", Push.stored().get(0).getId());
  }

  @Test
  public void fetchingAndClearingAnswerTheLastCallbackGiven() {
    Heard first = new Heard();
    Heard last = new Heard();
    NotificationRepository.getInstance(first);
    NotificationRepository repository = NotificationRepository.getInstance(last);
    // The null passed third does not displace last, as the waits on last below show.
    NotificationRepository.getInstance(null);
    repository.insert(row("a", "A"));
    AppRunner.waitFor(() -> Push.stored().size() == 1);

    repository.getAllNotifications();
    AppRunner.waitFor(() -> last.fetched.get() != null);
    assertEquals("A", last.fetched.get().get(0).getTitle());
    repository.deleteAll();
    AppRunner.waitFor(last.cleared::get);

    // The first callback hears neither the fetch nor the clear.
    assertFalse(first.cleared.get());
    assertEquals(null, first.fetched.get());
    assertTrue(Push.stored().isEmpty());
  }
}
