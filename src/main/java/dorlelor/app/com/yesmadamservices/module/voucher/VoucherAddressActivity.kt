/*
 * Collects an address for a voucher and returns it to the caller as a result: the building and
 * locality typed by the user, plus a place picked in the Places autocomplete screen. The picker's
 * answer arrives through the launcher registered in init and is stored in the place LiveData. The
 * observer in onCreate then shows it in the location field, and proceed reads the same LiveData to
 * build the extras.
 */
package dorlelor.app.com.yesmadamservices.module.voucher

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.core.KeyHelper
import dorlelor.app.com.yesmadamservices.databinding.ActivityVoucherAddressBinding
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs

class VoucherAddressActivity : BaseActivity<ActivityVoucherAddressBinding>(R.layout.activity_voucher_address) {
    /**
     * Holds the last picked place. It stays null until a picker returns RESULT_OK with data.
     */
    private val place: MutableLiveData<Place> = MutableLiveData()
    private val launcher: ActivityResultLauncher<Intent>

    init {
        // Registered during construction because result launchers must be registered before the
        // activity reaches STARTED. A cancelled picker leaves the earlier place unchanged.
        launcher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) place.value = Autocomplete.getPlaceFromIntent(data)
            }
        }
    }

    private fun pickPlace() {
        // Places is set up lazily on the first pick, and only when the library is not yet
        // initialized.
        if (!Places.isInitialized()) Places.initialize(applicationContext, KeyHelper.getGoogleApiKey())
        // Only these fields are filled in the returned Place. ADDRESS is the one read by the
        // observer and by proceed.
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this)
        launcher.launch(intent)
    }

    private fun proceed() {
        // The checks run in order, and the first empty field shows a snack and stops, so at most
        // one message appears per tap.
        if (TextUtils.isEmpty(binding.building.text)) {
            Dialogs.showSnack(binding.proceed, "Building Name Required !")
            return
        }
        if (TextUtils.isEmpty(binding.locality.text)) {
            Dialogs.showSnack(binding.proceed, "Address Required !")
            return
        }
        if (TextUtils.isEmpty(binding.location.text)) {
            Dialogs.showSnack(binding.location, "Location Required !")
            return
        }
        val selected = place.value
        // With no picked place the tap does nothing further. For building "B", locality "L" and
        // place address "A", KEY_ADDRESS becomes "B, L, A".
        if (null != selected) {
            val intent = Intent(context, VouchersActivity::class.java)
            intent.putExtra("KEY_ADDRESS", binding.building.text.toString() + ", "
                    + binding.locality.text.toString() + ", "
                    + selected.address)
            intent.putExtra("KEY_LOCALITY", binding.locality.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding.locationContainer.visibility = View.GONE
        binding.location.setOnClickListener { pickPlace() }
        binding.proceed.setOnClickListener { proceed() }
        // The container is shown for each new place, then hidden again with the text cleared when
        // the place has no address.
        place.observe(this) { pl: Place? ->
            binding.locationContainer.visibility = View.VISIBLE
            if (pl!!.address != null) binding.location.setText(pl.address) else {
                binding.locationContainer.visibility = View.GONE
                binding.location.setText("")
            }
        }
    }
}
