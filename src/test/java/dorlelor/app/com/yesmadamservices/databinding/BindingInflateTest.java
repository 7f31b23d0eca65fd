/*
 * Walks every static int in R.layout and keeps the layouts for which the generated mapper maps the
 * tag layout/<name>_0 back to the same id. It inflates each on a new Robolectric AppCompatActivity
 * and checks three things: a binding came back, it is an instance of the class bindingClassName
 * derives, and its concrete class is that name plus Impl. Failures are collected with their
 * deepest cause, so one run reports every broken layout. The test also fails if no layout matched
 * at all.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dorlelor.app.com.yesmadamservices.DataBinderMapperImpl;
import dorlelor.app.com.yesmadamservices.R;

/**
 * Inflates every layout that the app's DataBinderMapperImpl knows, the way the app does (screens
 * through setContentView, the rest through inflate), and checks that each yields its own binding.
 * A binding layout whose views don't match its *BindingImpl (a missing id, a view of another
 * type, a missing binding_N or layout/&lt;name&gt;_0 tag, a misplaced include) fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

  @Test
  public void everyBindingLayoutInflatesToItsBinding() throws Exception {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    List<String> failures = new ArrayList<>();
    int checked = 0;
    for (Field field : R.layout.class.getFields()) {
      // Skips any R.layout field that is not a static int layout id.
      if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
        continue;
      }
      String name = field.getName();
      int layoutId = field.getInt(null);
      // Layouts without a matching binding tag are skipped, not failed.
      if (mapper.getLayoutId("layout/" + name + "_0") != layoutId) {
        continue;
      }
      checked++;
      String bindingName = bindingClassName(name);
      try {
        ViewDataBinding binding = inflate(name, layoutId);
        assertNotNull(name + ": no binding", binding);
        // The abstract binding class is looked up in this test's own package.
        Class<?> abstractBinding = Class.forName(getClass().getPackage().getName() + "." + bindingName);
        assertTrue(name + ": " + binding.getClass().getName() + " is no " + bindingName,
            abstractBinding.isInstance(binding));
        assertEquals(name, bindingName + "Impl", binding.getClass().getSimpleName());
      } catch (Throwable t) {
        Throwable cause = t;
        // Walks the cause chain to its root and stops at a cause that points to itself. Wrapped
        // inflate errors are reported with the error underneath.
        while (cause.getCause() != null && cause.getCause() != cause) {
          cause = cause.getCause();
        }
        failures.add(name + ": " + t + (cause != t ? " (cause: " + cause + ")" : ""));
      }
    }
    assertTrue("the mapper knows no layout", checked > 0);
    assertTrue(failures.size() + " of " + checked + " binding layouts fail:\n" + String.join("\n", failures),
        failures.isEmpty());
  }

  private static ViewDataBinding inflate(String name, int layoutId) {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // Layouts with either of these two prefixes are set as the content view, as a screen sets
    // them; all others inflate against the content view without being attached.
    if (name.startsWith("activity_") || name.startsWith("acitivty_")) {
      return DataBindingUtil.setContentView(activity, layoutId);
    }
    ViewGroup parent = activity.findViewById(android.R.id.content);
    return DataBindingUtil.inflate(activity.getLayoutInflater(), layoutId, parent, false);
  }

  /** row_tip -> RowTipBinding, slots_ -> SlotsBinding: the data binding compiler's naming. */
  private static String bindingClassName(String layout) {
    StringBuilder sb = new StringBuilder();
    // Each underscore-separated part gets an upper-case first letter. Empty parts, from a doubled
    // or trailing underscore, add nothing, so a__b becomes ABBinding.
    for (String part : layout.split("_")) {
      if (!part.isEmpty()) {
        sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    return sb.append("Binding").toString();
  }
}
