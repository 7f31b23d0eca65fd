/*
 * Keeps the footer banner list, owns the adapter that shows it, and publishes taps and fetched
 * lists as LiveData.
 */
package dorlelor.app.com.yesmadamservices.module

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dorlelor.app.com.yesmadamservices.module.user.UserRepository

class FooterBannersViewModel : ViewModel() {

    private val repo = UserRepository()


    var click: MutableLiveData<Banner> = MutableLiveData()

    var fetch: MutableLiveData<List<Banner>> = MutableLiveData()

    /**
     * The adapter's callback shares this list by reference, so changes here appear after
     * notifyDataSetChanged.
     */
    private var mBanners = arrayListOf<Banner>()

    private val mAdapter = FooterBannersAdapter(object : FooterBannersAdapter.Callback {
        override val banners: List<Banner>
            get() = mBanners

        override fun onClickBanner(banner: Banner) {
            click.value = banner

        }

    })


    suspend fun fetchBanner(type: String) {
        val api = repo.fetchBanners(type)
        // The list is cleared before the status check, so a failed fetch leaves no banners shown.
        mBanners.clear()
        if (api.status == "success") {
            mBanners.addAll(api.`object`)
            // Setting value requires the main thread.
            fetch.value = api.`object`
        }
        mAdapter.notifyDataSetChanged()
    }

    val adapter: FooterBannersAdapter get() = mAdapter

}
