/*
 * Connects the host activity to a map fragment and turns map gestures into coordinates. The
 * constructor looks up the marker views in the callback's activity and registers itself with the
 * `R.id.map` fragment, both as drag listener and as map-ready callback. When the map is ready it
 * is stored, the my-location button is set up (or the location permissions are requested), and the
 * camera moves to a fixed starting point at zoom 15. When a drag is released, the screen point
 * kept in centerX/centerY is turned into a LatLng and sent to the callback. onWindowFocusChanged
 * must run before drags report a useful point, because the centre stays at -1,-1 until then.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.misc.MapWrapperLayout;

public class MapManager implements MapWrapperLayout.OnDragListener, OnMapReadyCallback {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Request code handed to the activity's permission request; the result comes back to the
     * activity, not to this class.
     */
    private static final int REQUEST_PERMISSIONS = 1111;
    private final Callback mCallback;
    private final View vMarkerParentView;
    private final AppCompatImageView vMarkerImageView;
    /**
     * Screen point used as the map centre; -1 until onWindowFocusChanged copies in the marker
     * parent's pivot.
     */
    private int centerX = -1;
    private int centerY = -1;
    private GoogleMap googleMap;

    public MapManager(Callback callback) {
        mCallback = callback;
        vMarkerParentView = findViewById(R.id.marker_view_incl);
        vMarkerImageView = findViewById(R.id.marker_icon_view);

        // googleMap is still null in the constructor, so the fragment is always looked up here.
        // The fragment found under R.id.map must be a CustomMapFragment, or the cast throws.
        if (googleMap == null) {
            CustomMapFragment mapFragment = (CustomMapFragment)
                    mCallback.getActivity().getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.setOnDragListener(this);
            mapFragment.getMapAsync(this);
        }
    }

    public void enableMyLocationButtonOnMap() {
        // Both fine and coarse location must already be granted; if either is missing, permission
        // for both is requested and the map's location layer stays off.
        if (ContextCompat.checkSelfPermission(mCallback.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mCallback.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);

            googleMap.setOnMyLocationButtonClickListener(() -> {
                mCallback.onMapReady();
                // Returning false keeps the map's default button behaviour, which moves the camera
                // to the device location; the callback's onMapReady is then invoked again.
                return false;
            });
        } else {
            ActivityCompat.requestPermissions(mCallback.getActivity(), PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    public <T extends View> T findViewById(int id) {
        return mCallback.getActivity().findViewById(id);
    }

    public LatLng getLatLongFromCenterOfMap() {
        // Returns null until onMapReady has stored the map, and callers skip the point in that
        // case.
        Projection centroidProjection = googleMap != null ? googleMap.getProjection() : null;
        if (centroidProjection != null) {
            return centroidProjection.fromScreenLocation(new Point(centerX, centerY));
        }
        return null;
    }

    /**
     * The camera move runs 300 ms later and reads googleMap at that time; a map that is not ready
     * by then (no Google Play services) stays where it is.
     */
    public void moveCamera(LatLng latLng) {
        if (latLng == null) return;
        try {
            vMarkerParentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (googleMap == null) return;
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(15.0F));
                }
            }, 300);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDrag(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            LatLng latLng = getLatLongFromCenterOfMap();
            if (latLng != null) mCallback.onMapDrag(latLng);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        enableMyLocationButtonOnMap();
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The map style is read from the raw map_style resource, using the marker view's context.
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(vMarkerParentView.getContext(), R.raw.map_style));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(28.535500, 77.391000)));
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(15.0F));
        mCallback.onMapReady();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        centerX = (int) vMarkerParentView.getPivotX();
        centerY = (int) vMarkerParentView.getPivotY();
    }

    /**
     * If convertToLatLng returns null, moveCamera returns at once and the camera does not move.
     */
    public void setLocationOnMap(String latitude, String longitude) {
        moveCamera(AddressManager.convertToLatLng(latitude, longitude));
    }

    public interface Callback {
        void onMapReady();

        void onMapDrag(LatLng latLng);

        AppCompatActivity getActivity();
    }
}
