/*
 * Loads banners for a screen and exposes them to the UI. fetchBanner refills the shared banners
 * list, refreshes bannersAdapter and posts the list to fetch. Taps on a banner are posted to
 * click, and the dot indicator reads the same list's size.
 */
package dorlelor.app.com.yesmadamservices.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import dorlelor.app.com.yesmadamservices.misc.CirclePagerIndicatorDecoration
import dorlelor.app.com.yesmadamservices.module.prime.PrimeRepository

class BannersViewModel : ViewModel() {

    var bannersAdapter = BannersAdapter(object : BannersAdapter.Callback {
        override fun getBanners(): List<Banner> = banners

        override fun onClickBanner(banner: Banner) {
            click.postValue(banner)
        }
    })
    var banners = arrayListOf<Banner>()
    private var bannersPageIndicator: CirclePagerIndicatorDecoration? = null
    var fetch: MutableLiveData<List<Banner>> = MutableLiveData()
    var click: MutableLiveData<Banner> = MutableLiveData()

    enum class Screen {
        PRIME
    }

    suspend fun fetchBanner(screen: Screen) {
        when (screen) {
            Screen.PRIME -> {
                val response = PrimeRepository().fetchPrimeBanners()
                // The list is refilled in place so the adapter callback keeps reading the same
                // instance.
                banners.clear()
                banners.addAll(response.`object`)
                bannersAdapter.notifyDataSetChanged()
                fetch.postValue(response.`object`)
            }
        }
    }

    val adapter: BannersAdapter get() = bannersAdapter

    val dotDecorator: CirclePagerIndicatorDecoration get() {
        if (bannersPageIndicator == null) {
            bannersPageIndicator = CirclePagerIndicatorDecoration()
            // Built once; the size lambda reads banners on each call, so a refetch changes the dot
            // count.
            bannersPageIndicator!!.setInfinite(true) { banners.size }
        }
        return bannersPageIndicator!!
    }
}
