package dorlelor.app.com.yesmadamservices.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.x_2
import dorlelor.app.com.yesmadamservices.misc.CirclePagerIndicatorDecoration
import dorlelor.app.com.yesmadamservices.module.prime.PrimeRepository

class BannersViewModel : ViewModel() {

    /**
     * The callback reads banners only when called, after construction, so declaring banners below
     * is fine.
     */
    var bannersAdapter = BannersAdapter(object : BannersAdapter.Callback {
        override fun getBanners(): List<Banner> = banners

        override fun onClickBanner(banner: Banner) {
            click.l(banner)
        }
    })
    var banners = arrayListOf<Banner>()
    private var bannersPageIndicator: CirclePagerIndicatorDecoration? = null
    var fetch: x_2<List<Banner>> = x_2()
    var click: x_2<Banner> = x_2()

    enum class Screen {
        PRIME
    }

    suspend fun fetchBanner(screen: Screen) {
        when (screen) {
            Screen.PRIME -> {
                val response = PrimeRepository().fetchPrimeBanners()
                // Refilled in place so the list the adapter reads through the callback stays the
                // same instance.
                banners.clear()
                banners.addAll(response.`object`)
                bannersAdapter.notifyDataSetChanged()
                fetch.l(response.`object`)
            }
        }
    }

    fun getAdapter(): BannersAdapter = bannersAdapter

    fun getDotDecorator(): CirclePagerIndicatorDecoration {
        if (bannersPageIndicator == null) {
            bannersPageIndicator = CirclePagerIndicatorDecoration()
            // Created once; the size is read live, so the dots follow later refreshes of banners.
            bannersPageIndicator!!.setInfinite(true) { banners.size }
        }
        return bannersPageIndicator!!
    }
}
