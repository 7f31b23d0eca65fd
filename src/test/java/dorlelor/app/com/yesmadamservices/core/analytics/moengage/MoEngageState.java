package dorlelor.app.com.yesmadamservices.core.analytics.moengage;

import com.moengage.core.internal.CoreController;
import com.moengage.core.internal.SdkInstanceManager;
import com.moengage.core.internal.SdkInstanceRegistry;
import com.moengage.core.internal.model.Event;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the app has told MoEngage: the default instance's device and user attributes and the
 * events it has not batched yet, as MoEngage's server would get them. Read off the stand-in's
 * controller, which keeps them for that server.
 */
public final class MoEngageState {

  private MoEngageState() {}

  private static CoreController controller() {
    return SdkInstanceRegistry.INSTANCE.getHandler(SdkInstanceManager.INSTANCE.getDefaultInstance());
  }

  @SuppressWarnings("unchecked")
  private static <T> T field(String name) {
    try {
      Field field = CoreController.class.getDeclaredField(name);
      field.setAccessible(true);
      return (T) field.get(controller());
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  public static Map<String, Object> deviceAttributes() {
    return field("deviceAttributes");
  }

  public static Map<String, Object> userAttributes() {
    return field("userAttributes");
  }

  /** The event tracked last, not yet batched. */
  public static Event lastEvent() {
    synchronized (controller()) {
      List<Event> events = field("pendingEvents");
      return events.get(events.size() - 1);
    }
  }

  /** The names of the events tracked and not yet batched, oldest first. */
  public static List<String> events() {
    List<String> names = new ArrayList<>();
    synchronized (controller()) {
      for (Event event : MoEngageState.<List<Event>>field("pendingEvents")) {
        names.add(event.getName());
      }
    }
    return names;
  }
}
