package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.Waits;
import dorlelor.app.com.yesmadamservices.module.service.BookingSteps;
import java.time.Duration;

/** Steps on the appointment screens: the list the thank-you screen opens, an order's details. */
public final class AppointmentSteps {
  private AppointmentSteps() {
  }

  /** Books, then opens the appointments from the thank-you screen, on its Ongoing tab. */
  public static AppointmentsActivity bookAndOpenAppointments(AppRunner runner, String time) {
    Activity thanks = runner.launch(BookingSteps.book(runner, time));
    thanks.findViewById(R.id.checkAppointment).performClick();
    return (AppointmentsActivity) runner.next(thanks);
  }

  /** Waits until a list of the screen shows an order by its display id, and returns that text. */
  public static TextView awaitOrder(Activity screen, String displayId) {
    Waits.until(() -> UiSteps.findText(screen.getWindow().getDecorView(), displayId) != null);
    return UiSteps.findText(screen.getWindow().getDecorView(), displayId);
  }

  /** Taps an order's row and returns the details screen it opens. */
  public static AppointmentDetailsActivity openDetails(AppRunner runner, Activity screen, String displayId) {
    UiSteps.rowOf(awaitOrder(screen, displayId), R.id.firstLayout_rl).findViewById(R.id.firstLayout_rl).performClick();
    AppRunner.idle(Duration.ofMillis(50));
    AppointmentDetailsActivity details = (AppointmentDetailsActivity) runner.next(screen);
    awaitDetails(details);
    return details;
  }

  public static void awaitDetails(AppointmentDetailsActivity details) {
    androidx.recyclerview.widget.RecyclerView list = details.findViewById(R.id.list);
    Waits.until(() -> list.getChildCount() > 0);
  }
}
