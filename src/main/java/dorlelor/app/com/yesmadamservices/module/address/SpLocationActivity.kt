/*
 * Shows a map that follows a service provider's live location toward a customer destination for
 * one order. onCreate reads the order ID and display extras, then asks for the map. onMapReady
 * styles the map and parses the destination, and setupMap checks location permission before
 * attaching a Firebase listener on orders/<orderId>/sp/location. Each location snapshot recomputes
 * bounds and moves the markers. If the provider is within 60 metres, the screen declares arrival;
 * otherwise it asks GoogleApi for directions and draws the route, the ETA text and the snapped
 * markers. onPause detaches the listener and onResume reattaches it; arrival writes a status
 * object and closes the screen.
 */
package dorlelor.app.com.yesmadamservices.module.address

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.AppDialog
import dorlelor.app.com.yesmadamservices.core.GoogleApi
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld
import dorlelor.app.com.yesmadamservices.databinding.ActivitySpLocationBinding
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class SpLocationActivity : BaseActivityOld(), OnMapReadyCallback {

    /**
     * Each snapshot from the tracked location node drives one map update; this same instance is
     * what stopTracking removes.
     */
    private val spLocationListener: ValueEventListener =
        object : ValueEventListener {
            // A cancelled read, such as a denied database permission, ends the screen through the
            // failure dialog.
            override fun onCancelled(p0: DatabaseError) {
                showLocationFailureAndFinish()
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    // Fields missing from the snapshot keep the LocationDetails defaults.
                    val single = dataSnapshot.getValue(LocationDetails::class.java)
                    if (single != null) {
                        // Updates are dropped until onMapReady has set the map and
                        // processIfGpsRequired has set the destination.
                        if (map != null && destination != null) {
                            val spLocation = LatLng(single.latitude, single.longitude)
                            val builder = LatLngBounds.Builder()
                            destination?.let {
                                builder.include(it)
                            }
                            builder.include(spLocation)
                            // routeBounds must be built before setSpMarker, because the first
                            // setSpMarker call animates the camera to these bounds.
                            routeBounds = builder.build()
                            setSpMarker(spLocation)
                            setDestinationMarker(destination!!)

                            // Straight-line distance in metres. At 45 m the arrival path runs with
                            // no directions request; at 500 m a route is requested instead.
                            val distance = SphericalUtil.computeDistanceBetween(spLocation, destination!!)
                            if (distance <= 60) {
                                arrivedAtDestination()
                            } else {
                                // Every update above the threshold launches its own directions
                                // request.
                                getDirections(spLocation, destination)
                            }
                        }
                    }
                }
            }
        }

    /**
     * The activity finishes only when the user taps OK, not when the dialog appears.
     */
    internal fun showLocationFailureAndFinish() {
        Dialogs.appDialog(
            context,
            "Service provider's location temporarily unavailable! Please try after some time."
        )
            .setCallback(object : AppDialog.Callback() {
                override fun onClickOk() {
                    finish()
                }
            })
            .show()
    }

    /**
     * The listener is removed first so that no more location updates reach a closing screen.
     */
    internal fun arrivedAtDestination() {
        stopTracking()
        Dialogs.showToast(this, "Your service provider has arrived!")
        // setValue replaces everything under orders/<orderId>/sp, including the location child,
        // with this two-field object (source "app", arrived true).
        FirebaseDatabase.getInstance().getReference("orders/$orderId/sp").setValue(
            Status(
                arrived = true
            )
        )
        finish()
    }

    private val pathCovered by lazy { arrayListOf<LatLng>() }
    internal val api = GoogleApi.create()
    /**
     * 0 means the extra was missing; onCreate rejects any value <= 0.
     */
    private var orderId: Int = 0
    private var spMarker: Marker? = null
    private var destinationMarker: Marker? = null
    /**
     * Null until onMapReady runs.
     */
    internal var map: GoogleMap? = null
    internal var polyline: Polyline? = null
    /**
     * Rebuilt on each location update and each route; read by the my-location button handler and
     * by the first setSpMarker call.
     */
    internal var routeBounds: LatLngBounds? = null

    private var locationManager: LocationManager? = null
    internal var destination: LatLng? = null
    private var spImageUrl: String? = null

    private fun processIfGpsRequired() {
        val lat = intent?.getStringExtra(DESTINATION_LATITUDE)
        val lng = intent?.getStringExtra(DESTINATION_LONGITUDE)
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            try {
                destination = LatLng(lat!!.toDouble(), lng!!.toDouble())
                setupMap()
            } catch (e: Exception) {
                showLocationFailureAndFinish()
            }
        }
    }

    private lateinit var binding: ActivitySpLocationBinding

    private fun startTracking() {
        val gpsReference = FirebaseDatabase.getInstance().getReference("orders/$orderId/sp/location")
        gpsReference.equalTo("sp")
        gpsReference.addValueEventListener(spLocationListener)
    }

    /**
     * A new reference to the same path is enough to detach the listener instance registered in
     * startTracking.
     */
    private fun stopTracking() {
        FirebaseDatabase.getInstance().getReference("orders/$orderId/sp/location")
            .removeEventListener(spLocationListener)
    }

    /**
     * Deletes the whole location node for this order.
     */
    private fun removeTracking() {
        FirebaseDatabase.getInstance().getReference("orders/$orderId/sp/location").removeValue()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sp_location)
        setUpActionBar(R.drawable.toolbar_back)

        // The loader stays up until onMapReady or the permission branch of setupMap turns it off.
        loader(true)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        // A missing extra yields 0, which this check treats as unavailable.
        orderId = intent.getIntExtra(ORDER_ID, 0)
        if (orderId <= 0) {
            Dialogs.showToast(this, "Not Available! Please try after some time.")
            finish()
            return
        }
        // Hidden until the first successful directions response fills it.
        binding.distanceAndTime.visibility = View.GONE

        val spName = intent?.getStringExtra(SP_NAME)
        spImageUrl = intent?.getStringExtra(SP_IMAGE_URL)
        val call = intent?.getStringExtra(CALL_NUMBER)
        val otpData = intent?.getStringExtra(OTP)
        val destinationAddress = intent?.getStringExtra(DESTINATION_ADDRESS)

        spName?.let {
            binding.spName.text = it
        }

        spImageUrl?.let {
            Utility.setImage(it, binding.spImage)
        }

        binding.call.setOnClickListener {
            // Guards against repeated taps starting several calls.
            Utility.disableDoubleClick(it)
            Utility.call(this, call)
        }

        otpData?.let {
            binding.otp.text = "OTP: $it"
        }
        destinationAddress?.let {
            binding.toolbarTitle.text = it
        }
    }

    /**
     * Order matters here: the map must be stored before processIfGpsRequired, because setupMap
     * returns early while map is null.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        if (map == null) {
            showLocationFailureAndFinish()
            return
        }

        // This is only a starting view; setupMap moves the camera to the destination right after.
        val cameraUpdate = CameraUpdateFactory.newLatLng(LatLng(28.6170807, 77.3797902))
        map!!.animateCamera(cameraUpdate)
        map!!.mapType = GoogleMap.MAP_TYPE_NORMAL

        // Customise the styling of the base map using a JSON object defined in a raw resource file.
        map!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style))
        processIfGpsRequired()
        loader(false)
    }

    override fun onPause() {
        stopTracking()
        super.onPause()
    }

    override fun onResume() {
        // On the first resume the map is usually still null, so tracking starts from setupMap
        // instead. Later resumes reattach the listener that onPause removed. This check does not
        // look at location permission.
        if (map != null && destination != null) {
            startTracking()
        }
        super.onResume()
    }

    private fun setupMap() {
        // Without a map there is nothing to centre, and no tracking starts.
        if (map == null) {
            return
        }

        destination?.let { target ->
            val zoom = CameraUpdateFactory.newLatLng(target)
            zoom?.let {
                map!!.moveCamera(it)
            }
        }

        // Both fine and coarse permission must be granted. Otherwise permissions are requested and
        // tracking is not started here; only a later onResume starts it, once map and destination
        // are set.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            map!!.isMyLocationEnabled = true
            //Add this to get a callback for my location button click
            map!!.setOnMyLocationButtonClickListener {
                if (routeBounds != null) {
                    map?.animateCamera(CameraUpdateFactory.newLatLngBounds(routeBounds, 100))
                    map!!.uiSettings.isMyLocationButtonEnabled = false
                }
                true
            }

            startTracking()
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS)
            Dialogs.showToast(context, "Location permission required!")
            loader(false)
        }
    }

    private fun generateDestinationMarker(destination: LatLng) {
        destinationMarker = map?.addMarker(
            MarkerOptions()
                .position(LatLng(destination.latitude, destination.longitude))
                .icon(getMarkerIcon(R.drawable.user_location_marker))
        )
    }

    /**
     * The provider picture is not set here; loadSpImageInMarker replaces this icon once the image
     * has loaded.
     */
    private fun generateSpMarker(location: LatLng): Marker {
        val customMarker = View.inflate(context, R.layout.sp_icon_view, null)
        val marker = IconGenerator(context)
        marker.setBackground(null)
        marker.setContentView(customMarker)
        return map!!.addMarker(
            MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(marker.makeIcon()))
        )
    }

    /**
     * BitmapDescriptorFactory needs a bitmap, so the drawable is drawn at its intrinsic size onto
     * an ARGB_8888 canvas.
     */
    private fun getMarkerIcon(drawableId: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(this, drawableId)
        drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * The lock covers only launching the coroutine; the request body runs later, outside it.
     */
    @Synchronized
    private fun getDirections(origin: LatLng?, destination: LatLng?) {
        if (origin == null || destination == null) {
            return
        }
        // The coroutine is tied to the activity lifecycle. CancellationException is rethrown so
        // that a cancelled request is not reported as a location failure.
        lifecycle.coroutineScope.launch {
            val originLocation = "${origin.latitude},${origin.longitude}"
            val destinationLocation = "${destination.latitude},${destination.longitude}"
            val directions = try {
                api.directions(originLocation, destinationLocation)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                showLocationFailureAndFinish()
                return@launch
            }
            // Any other status ends the screen through the failure dialog.
            if (directions.status == "OK") {
                try {
                    // Only the first route and its first leg are used. Empty lists throw here and
                    // land in the catch below.
                    val route = directions.routes[0]
                    val leg = route.legs[0]
                    val decodedPath = PolyUtil.decode(route.overview_polyline.points)
                    val builder = LatLngBounds.Builder()
                    this@SpLocationActivity.destination?.let {
                        builder.include(it)
                    }
                    // The first decoded point is the route start, nearest the provider.
                    builder.include(decodedPath[0])

                    val lineOptions = PolylineOptions()
                    lineOptions.color(Color.BLACK)
                    lineOptions.width(7f)
                    for (loc in decodedPath) {
                        lineOptions.add(loc)
                        builder.include(loc)
                    }
                    // The previous polyline is removed so that only the latest route is drawn.
                    polyline?.remove()
                    polyline = map?.addPolyline(lineOptions)
                    polyline!!.startCap = RoundCap()
                    polyline!!.endCap = RoundCap()
                    routeBounds = builder.build()
                    // Markers are placed on the route's ends rather than on the raw Firebase and
                    // intent coordinates.
                    setSpMarker(decodedPath[0])
                    setDestinationMarker(decodedPath[decodedPath.size - 1])
                    // The format arguments are leg duration text, predicted clock time and
                    // distance text. The result is rendered as HTML.
                    val distanceAndTime = String.format(
                        getString(R.string.distanceTimeInfo),
                        leg.duration.text,
                        getApproxTime(leg.duration.value),
                        leg.distance.text
                    )
                    binding.distanceAndTime.text = Html.fromHtml(distanceAndTime)
                    binding.distanceAndTime.visibility = View.VISIBLE

                    // Road distance in metres, which can exceed the straight-line figure. This
                    // gives a second chance to detect arrival.
                    val distance = leg.distance.value
                    loader(false)
                    if (distance <= 60) {
                        arrivedAtDestination()
                    }
                } catch (e: Exception) {
                    showLocationFailureAndFinish()
                }
            } else {
                showLocationFailureAndFinish()
            }
        }
    }

    /**
     * Loads the picture as a 281×281 circle-cropped bitmap without any view target. The listener
     * then swaps the provider marker's icon for one that contains the picture.
     */
    private fun loadSpImageInMarker(spImageUrl: String?) {
        if (TextUtils.isEmpty(spImageUrl)) {
            return
        }

        Glide.with(context)
            .asBitmap()
            .apply(RequestOptions().override(281, 281))
            .load(spImageUrl)
            .circleCrop()
            .listener(object : RequestListener<Bitmap> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide; the marker keeps the icon
                    // without a picture.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource == null) {
                        return false
                    }
                    try {
                        val customMarker = View.inflate(context, R.layout.sp_icon_view, null)
                        customMarker.findViewById<AppCompatImageView>(R.id.vServiceProviderPic)!!
                            .setImageBitmap(resource)

                        val marker = IconGenerator(context)
                        marker.setBackground(null)
                        marker.setContentView(customMarker)
                        // The old position is captured before removal so that the replacement
                        // marker appears in the same place.
                        val markerPos = spMarker?.position
                        spMarker?.remove()
                        spMarker = null
                        spMarker = map!!.addMarker(
                            if (markerPos != null) {
                                MarkerOptions()
                                    .position(markerPos)
                                    .icon(BitmapDescriptorFactory.fromBitmap(marker.makeIcon()))
                            } else {
                                null
                            }
                        )
                    } catch (e: Exception) {
                    }
                    // false lets Glide finish its normal handling of the loaded resource.
                    return false
                }
            })
            .preload()
    }

    /**
     * The marker is created on the first call and only moved afterwards.
     */
    private fun setDestinationMarker(destination: LatLng) {
        if (destinationMarker == null) {
            generateDestinationMarker(destination)
        } else {
            destinationMarker?.setPosition(LatLng(destination.latitude, destination.longitude))
        }
    }

    /**
     * The first call creates the marker, starts the picture load and frames the camera on
     * routeBounds. Both callers set routeBounds before calling. It also installs a listener that
     * re-enables the my-location button after a user drag. Later calls only move the marker.
     */
    internal fun setSpMarker(location: LatLng) {
        if (spMarker == null) {
            spMarker = generateSpMarker(location)
            loadSpImageInMarker(spImageUrl)
            map?.let {
                it.animateCamera(CameraUpdateFactory.newLatLngBounds(routeBounds, 100))
            }
            map?.setOnCameraMoveStartedListener { reason ->
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    map!!.uiSettings.isMyLocationButtonEnabled = true
                }
            }

        } else {
            spMarker?.setPosition(location)
        }
    }

    /**
     * Adds the leg duration to the current time and returns a 12-hour clock string in the device
     * locale. For example, 900 s at 10:00 AM gives "10:15 AM".
     */
    internal fun getApproxTime(seconds: Int): String {
        val secondsNeeded = TimeUnit.SECONDS.toMillis(seconds.toLong())
        val time = Date(Calendar.getInstance().timeInMillis + secondsNeeded)
        val sdFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return sdFormat.format(time)
    }

    /**
     * Shape of the tracked location node. Because every field has a default, Kotlin generates a
     * no-argument constructor, which Firebase deserialisation needs.
     */
    data class LocationDetails(
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val source: String = "app"
    )

    /**
     * Shape written to orders/<orderId>/sp on arrival.
     */
    data class Status(
        val source: String = "app",
        val arrived: Boolean = false
    )

    /**
     * Intent extra keys read in onCreate and processIfGpsRequired.
     */
    companion object {
        const val SP_NAME = "SP_NAME"
        const val SP_IMAGE_URL = "SP_IMAGE_URL"
        const val CALL_NUMBER = "CALL_NUMBER"
        const val OTP = "OTP"
        const val DESTINATION_ADDRESS = "DESTINATION_ADDRESS"
        const val DESTINATION_LATITUDE = "DESTINATION_LATITUDE"
        const val DESTINATION_LONGITUDE = "DESTINATION_LONGITUDE"
        const val ENABLED = true
        const val ORDER_ID = "ORDER_ID"
        /**
         * Both permissions are requested together, matching the two checks in setupMap.
         */
        private val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        private const val REQUEST_PERMISSIONS = 1112
    }
}
