package dorlelor.app.com.yesmadamservices.module.address;

import android.location.Address;
import android.location.Geocoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's geocoding service, which a JVM host lacks: a few known places, found
 * by a part of their name, and the nearest of them (within 3 km) for a point.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
  public static final String NOIDA = "Sector 18, Noida, Uttar Pradesh 201301, India";
  public static final String MUMBAI = "Bandra West, Mumbai, Maharashtra 400050, India";

  private static final Object[][] PLACES = {
      {NOIDA, 28.5700, 77.3210, "Noida", "Uttar Pradesh", "201301"},
      {MUMBAI, 19.0596, 72.8295, "Mumbai", "Maharashtra", "400050"},
  };

  /** The threads that looked up a point, so that a test can wait until their answers are posted. */
  static final List<Thread> POINT_LOOKUPS = Collections.synchronizedList(new ArrayList<>());

  /** Whether a point was looked up since the list was cleared, and every such lookup has ended. */
  static boolean pointLookupsEnded() {
    synchronized (POINT_LOOKUPS) {
      return !POINT_LOOKUPS.isEmpty() && POINT_LOOKUPS.stream().noneMatch(Thread::isAlive);
    }
  }

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  @Implementation
  protected List<Address> getFromLocationName(String name, int maxResults) {
    List<Address> found = new ArrayList<>();
    for (Object[] place : PLACES) {
      if (found.size() < maxResults && ((String) place[0]).toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
        found.add(address(place, (double) place[1], (double) place[2]));
      }
    }
    return found;
  }

  @Implementation
  protected List<Address> getFromLocation(double lat, double lng, int maxResults) {
    POINT_LOOKUPS.add(Thread.currentThread());
    List<Address> found = new ArrayList<>();
    for (Object[] place : PLACES) {
      double dLat = (double) place[1] - lat;
      double dLng = ((double) place[2] - lng) * Math.cos(Math.toRadians(lat));
      if (Math.sqrt(dLat * dLat + dLng * dLng) * 111 < 3) {
        found.add(address(place, lat, lng));
      }
    }
    return found;
  }

  private static Address address(Object[] place, double lat, double lng) {
    Address address = new Address(Locale.getDefault());
    address.setAddressLine(0, (String) place[0]);
    address.setLatitude(lat);
    address.setLongitude(lng);
    address.setLocality((String) place[3]);
    address.setAdminArea((String) place[4]);
    address.setPostalCode((String) place[5]);
    address.setCountryName("India");
    return address;
  }
}
