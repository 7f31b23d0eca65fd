package dorlelor.app.com.yesmadamservices.module.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The professional's live position for an order, opened with the extras the order tracks list
 * puts: her position comes from orders/{id}/sp/location, the route and ETA from the directions
 * endpoint, and once she is at the door the screen says so, writes orders/{id}/sp and closes.
 * Google Maps can't draw here (no Play services), so the screen gets a map whose drawing calls go
 * nowhere; its own code runs as it does on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SpLocationActivityTest {
  private static final int ORDER = 7301;
  private static final String HOME_LAT = "28.5700";
  private static final String HOME_LNG = "77.3200";
  private AppRunner runner;
  private SpLocationActivity screen;

  @Before
  public void setUp() throws Exception {
    FreshApp.reset();
    runner = new AppRunner();
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    Intent it = new Intent(runner.app, SpLocationActivity.class);
    it.putExtra("ORDER_ID", ORDER);
    it.putExtra("SP_NAME", "Riya");
    it.putExtra("CALL_NUMBER", "9811112222");
    it.putExtra("OTP", "4821");
    it.putExtra("DESTINATION_ADDRESS", "B-12, Sector 18, Noida");
    it.putExtra("DESTINATION_LATITUDE", HOME_LAT);
    it.putExtra("DESTINATION_LONGITUDE", HOME_LNG);
    screen = (SpLocationActivity) runner.launch(it);
    screen.onMapReady(inertMap());
  }

  @After
  public void tearDown() {
    FirebaseDatabase.getInstance().getReference("orders/" + ORDER).removeValue();
    runner.stop();
  }

  private static void locate(double lat, double lng) {
    FirebaseDatabase.getInstance().getReference("orders/" + ORDER + "/sp/location")
        .setValue(new SpLocationActivity.LocationDetails(lat, lng, "sp"));
  }

  @Test
  public void showsTheRouteAndEtaThenClosesOnArrival() {
    TextView distanceAndTime = screen.findViewById(R.id.distance_and_time);
    assertEquals("OTP: 4821", ((TextView) screen.findViewById(R.id.otp)).getText().toString());
    assertEquals(View.GONE, distanceAndTime.getVisibility());

    // About 2.2 km north of the door: 7 minutes at city speed.
    locate(28.5900, 77.3200);
    AppRunner.waitFor(() -> distanceAndTime.getVisibility() == View.VISIBLE);
    assertTrue(distanceAndTime.getText().toString(), distanceAndTime.getText().toString().startsWith("7 mins away, arriving in "));
    assertEquals("28.59,77.32", runner.backend.received("maps/api/directions/json").get(0).query.get("origin"));

    // At the door.
    locate(28.5702, 77.3200);
    AppRunner.waitFor(screen::isFinishing);
    AtomicReference<DataSnapshot> sp = new AtomicReference<>();
    FirebaseDatabase.getInstance().getReference("orders/" + ORDER + "/sp").addValueEventListener(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot snapshot) {
        sp.set(snapshot);
      }

      @Override
      public void onCancelled(DatabaseError error) {
      }
    });
    AppRunner.waitFor(() -> sp.get() != null);
    assertEquals(true, sp.get().child("arrived").getValue());
    assertTrue("the location is replaced", !sp.get().child("location").exists());
  }

  /**
   * A GoogleMap over a delegate that answers every call with nothing (an inert object for an
   * interface, a zero, or null), with the factories of camera updates and marker icons set up the
   * same way.
   */
  private static GoogleMap inertMap() throws Exception {
    setStatic(CameraUpdateFactory.class, ICameraUpdateFactoryDelegate.class);
    setStatic(BitmapDescriptorFactory.class, com.google.android.gms.internal.maps.zze.class);
    return new GoogleMap(inert(IGoogleMapDelegate.class));
  }

  private static void setStatic(Class<?> owner, Class<?> type) throws Exception {
    for (Field f : owner.getDeclaredFields()) {
      if (f.getType() == type) {
        f.setAccessible(true);
        f.set(null, inert(type));
      }
    }
  }

  private static <T> T inert(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      Class<?> r = method.getReturnType();
      if (method.getName().equals("equals")) {
        return proxy == args[0];
      } else if (method.getName().equals("hashCode")) {
        return System.identityHashCode(proxy);
      } else if (r == boolean.class) {
        return false;
      } else if (r == int.class || r == float.class || r == long.class || r == double.class) {
        return r == int.class ? (Object) 0 : r == float.class ? (Object) 0f : r == long.class ? (Object) 0L : (Object) 0d;
      } else if (r.isInterface()) {
        return inert(r);
      }
      return null;
    }));
  }
}
