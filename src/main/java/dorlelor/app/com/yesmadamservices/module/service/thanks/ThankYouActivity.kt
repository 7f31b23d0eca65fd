/*
 * Shows the confirmation screen after a booking and resets the carts the order used. onCreate logs
 * the analytics event from the cart first, then clears those carts. It then fills either the
 * consultation panel or the booking-tracking panel from the launch intent, wires the buttons and
 * the collapsible alert, and loads footer banners through a view model. onStart starts the
 * animation and sets up the embedded YouTube player once. onPause pauses the player, and onDestroy
 * releases it.
 */
package dorlelor.app.com.yesmadamservices.module.service.thanks

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

import kotlinx.coroutines.launch

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics
import dorlelor.app.com.yesmadamservices.core.deeplinking.DeepLink
import dorlelor.app.com.yesmadamservices.databinding.ActivityThankyouBinding
import dorlelor.app.com.yesmadamservices.module.FooterBannersViewModel
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity
import dorlelor.app.com.yesmadamservices.module.service.Cart
import dorlelor.app.com.yesmadamservices.module.service.HomeCareProductsCart
import dorlelor.app.com.yesmadamservices.module.service.appointment.AppointmentsActivity
import dorlelor.app.com.yesmadamservices.module.service.consultation.ConsultationActivity
import dorlelor.app.com.yesmadamservices.utitlity.ChromeCustomTabs
import dorlelor.app.com.yesmadamservices.utitlity.ShareUtility
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class ThankYouActivity : BaseActivity<ActivityThankyouBinding>(R.layout.activity_thankyou) {

    /**
     * Keys for the extras in the launch intent; each one is read only here, so callers must put
     * values under these exact names.
     */
    companion object {
        const val GO_TO_HOME = "GO_TO_HOME"
        const val CATEGORY_ID = "CATEGORY_ID"
        const val MAIN_CATEGORY_ID = "MAIN_CATEGORY_ID"
        const val ORDER_ID = "ORDER_ID"
        const val BOOKING_DATE_AND_TIME = "BOOKING_DATE_AND_TIME"
        const val TOTAL_SERVICES_TIME = "TOTAL_SERVICES_TIME"
        const val DOCTOR_NAME = "DOCTOR_NAME"
        const val MEET_LINK = "MEET_LINK"
        const val VIDEO_LINK = "VIDEO_LINK"
    }

    /**
     * Set only in the player's onReady callback, so it may still be unset while the video loads.
     */
    private lateinit var youTubePlayer: YouTubePlayer
    /**
     * Assigned on the first playVideo call; whether it is set is the guard against building the
     * player twice.
     */
    private lateinit var playerView: YouTubePlayerView
    /**
     * Created in onCreate, which Android always runs before onStart, the method that calls start
     * on it.
     */
    private lateinit var animationManager: AnimationManager

    /**
     * Replaces the whole task with HomeActivity, so back cannot return to the checkout screens
     * that led here.
     */
    override fun onBack() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Both branches call playVideo, so every start shows the video container; the player is set up
     * on the first start only, and onDestroy releases it.
     */
    override fun onStart() {
        super.onStart()
        // Relies on onCreate having already created the manager.
        animationManager.start()
        // Yields null when the extra is missing, which sends control to the default branch below.
        val id = intent?.getStringExtra(VIDEO_LINK)?.let { getVideoId(it) }

        if (!id.isNullOrEmpty()) {
            binding.donate.videoContainer.visibility = View.VISIBLE
            playVideo(id)
        } else {
            // No usable link was passed, fall back to the default video
            binding.donate.videoContainer.visibility = View.VISIBLE
            playVideo("pTLOoU_Nq5U")
        }

    }

    override fun onPause() {
        // The player is only assigned once it reports ready
        if (::youTubePlayer.isInitialized) {
            youTubePlayer.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Frees the player view that playVideo set up and attached to the lifecycle.
        playerView.release()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animationManager = AnimationManager(this)
        // Must run before the carts are cleared further down, because the event reads the booked
        // services out of Cart.
        sendEvent()
        // Stays hidden until onStart decides to show the video.
        binding.donate.videoContainer.visibility = View.GONE

        // Shares the raw VIDEO_LINK extra as text, not the extracted video id; nothing happens
        // when the extra is absent.
        binding.donate.shareOnWhatsApp.setOnClickListener {
            Utility.disableDoubleClick(it)
            intent?.let {
                val videoUrl= it.getStringExtra(VIDEO_LINK)
                videoUrl?.let {
                    ShareUtility.shareText(this, it)
                }
            }
        }
        // Does the same as onBack: clears the task and opens home.
        binding.back.setOnClickListener {
            Utility.disableDoubleClick(it)
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }

        binding.checkAppointment.setOnClickListener {
            Utility.disableDoubleClick(it)

            val intent = Intent(this, AppointmentsActivity::class.java)
            // Extra values read by AppointmentsActivity; the action string equals this class's
            // GO_TO_HOME constant.
            intent.putExtra("TAB_SELECTION", "ONGOING")
            intent.action = "GO_TO_HOME"
            startActivity(intent)
            finish()
        }

        binding.consultation.container.visibility = View.GONE
        // A consultation booking shows the doctor and meeting link and hides the tracking panel;
        // any other booking shows only the tracking panel.
        if (intent?.getBooleanExtra(ConsultationActivity.IS_CONSULTATION, false) == true) {

            with(binding.consultation) {
                doctorName.text = intent.getStringExtra(DOCTOR_NAME)
                link.paintFlags = link.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                link.text = intent.getStringExtra(MEET_LINK)

                link.setOnClickListener {

                    // Opens the text shown in the link view, which was set from MEET_LINK just
                    // above.
                    ChromeCustomTabs.openTab(
                        context,
                        binding.consultation.link.text.toString()
                    )
                }
                linkDate.text = "To join the video call, click this link at ${
                    intent.getStringExtra(
                        BOOKING_DATE_AND_TIME
                    )
                }"
                date.text = intent.getStringExtra(BOOKING_DATE_AND_TIME)
                binding.consultation.container.visibility = View.VISIBLE
                binding.track.container.visibility = View.GONE

            }

        } else {
            with(binding.track) {
                this.vBookingId.text = "Booking Id: ${intent?.getStringExtra(ORDER_ID)}"
                this.vBookingDateAndTime.text = intent?.getStringExtra(BOOKING_DATE_AND_TIME)
                // A missing duration defaults to 0, so it reads "in 0 minutes"; 90 gives "in 90
                // minutes".
                this.vServiceTime.text =
                    "in ${intent?.getIntExtra(TOTAL_SERVICES_TIME, 0)} minutes"
                binding.track.container.visibility = View.VISIBLE
            }
        }

        //Cart Cleared
        HomeCareProductsCart.getInstance().clear()
        // Clears the cart of the booked category; category "15" also clears the cart for "5".
        intent?.let {
            it.getStringExtra(CATEGORY_ID)?.let {  catId->
                Cart.clear(catId)
                when(catId){
                    "15" ->{
                        Cart.clear("5")
                    }
                }
            }
        }
        // The alert starts collapsed, so the first tap on the container takes the expand branch
        // below.
        binding.alert.alertDescription.visibility = View.GONE

        binding.alert.alertContainer.setOnClickListener {
            // Toggles on the current visibility: GONE fades the text in and points the arrow down;
            // otherwise it fades out and points right.
            if (binding.alert.alertDescription.visibility == View.GONE) {

                binding.alert.alertDescription.startAnimation(
                    AnimationUtils.loadAnimation(
                        it.context,
                        R.anim.fade_in
                    )
                )
                binding.alert.alertDescription.visibility = View.VISIBLE
                binding.alert.alertArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        it.context, R.drawable.arrow_down
                    )
                )
            } else {
                binding.alert.alertDescription.startAnimation(
                    AnimationUtils.loadAnimation(
                        it.context,
                        R.anim.fade_out
                    )
                )
                binding.alert.alertDescription.visibility = View.GONE
                binding.alert.alertArrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        it.context, R.drawable.right_arrow
                    )
                )
            }
        }

        initBanners()
    }

    private fun getVideoId(videoUrl: String): String {
        return try {
            if (videoUrl.contains("www.youtube.com/watch?v=")) {
                val videoId = videoUrl.split("v=".toRegex()).toTypedArray()
                videoId[1]
            } else videoUrl
        } catch (e: Exception) {
            videoUrl
        }
    }

    private fun initBanners() {
        // The viewModels delegate ties the model to this activity, so it survives configuration
        // changes.
        val model: FooterBannersViewModel by viewModels()

        binding.banners.carousel1.visibility = View.GONE
        binding.banners.carousel2.visibility = View.GONE
        binding.banners.carousel3.visibility = View.GONE

        // The carousels stay hidden; only the footer list is used, and it does not scroll on its
        // own inside the page.
        binding.banners.footerBanners.setHasFixedSize(true)
        binding.banners.footerBanners.isNestedScrollingEnabled = false
        binding.banners.footerBanners.adapter = model.adapter

        // The list is shown only while the fetched banner list has entries.
        model.fetch.observe(this) {
            binding.banners.footerBanners.visibility = when (it.isEmpty()) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }

        // Each tapped banner's value goes to DeepLink for navigation.
        model.click.observe(this) {
            DeepLink(this).process(it)
        }

        // The lifecycle scope cancels this coroutine when the activity is destroyed; the loader is
        // shown until fetchBanner returns.
        lifecycle.coroutineScope.launch {
            loader(true)
            model.fetchBanner("thank-you/banners")
            loader(false)
        }
    }

    /**
     * Collects the ids and names of the services in the cart for the booked category, plus the
     * selected category names stored on App.
     */
    private fun sendEvent() {
        val categoryId = intent?.getStringExtra(CATEGORY_ID)
        val mainCategoryId = intent?.getStringExtra(MAIN_CATEGORY_ID)

        val services = Cart.getServicesAsList(categoryId)
        val serviceIds = ArrayList<String>()
        val serviceName = ArrayList<String>()

        for (service in services) {
            serviceIds.add(service.id)
            serviceName.add(service.name)
        }

        val params = HashMap<String, Any>()
        params["Service Ids"] = serviceIds
        params["Service Names"] = serviceName
        val mainCategory = App.getInstance().selectedMainCategoryName
        params["Main Category"] = mainCategory
        val categoryName = App.getInstance().selectedCategoryName
        params["Service Category"] = categoryName
        params["Action"] = "Open"
        // cid and mcid are added only when their extras are present, so the event never carries
        // null ids.
        categoryId?.let { cid ->
            params["cid"] = cid
        }
        mainCategoryId?.let { mcid ->
            params["mcid"] = mcid
        }
        Analytics.getInstance().trackEvent(
            "THANK_YOU_SCREEN",
            params
        )
    }

    private fun playVideo(videoId: String) {
        // A player view can be initialized only once, so a later start keeps the loaded video.
        if (::playerView.isInitialized) return
        playerView = binding.donate.youtube
        // Automatic initialization must be off before initialize is called by hand with custom
        // options.
        playerView.enableAutomaticInitialization = false
        // Lets the view follow this activity's lifecycle.
        lifecycle.addObserver(playerView)
        // The video plays without any player controls shown.
        playerView.initialize(object : YouTubePlayerListener {
            // Apart from onReady, the player events are ignored.
            override fun onApiChange(youTubePlayer: YouTubePlayer) {

            }

            override fun onCurrentSecond(
                youTubePlayer: YouTubePlayer,
                second: Float
            ) {

            }

            override fun onError(
                youTubePlayer: YouTubePlayer,
                error: PlayerConstants.PlayerError
            ) {

            }

            override fun onPlaybackQualityChange(
                youTubePlayer: YouTubePlayer,
                playbackQuality: PlayerConstants.PlaybackQuality
            ) {

            }

            override fun onPlaybackRateChange(
                youTubePlayer: YouTubePlayer,
                playbackRate: PlayerConstants.PlaybackRate
            ) {

            }

            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Stored so that onPause can pause it, then the video starts loading from 0
                // seconds.
                this@ThankYouActivity.youTubePlayer = youTubePlayer
                youTubePlayer.loadVideo(videoId, 0f)
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {

            }

            override fun onVideoDuration(
                youTubePlayer: YouTubePlayer,
                duration: Float
            ) {

            }

            override fun onVideoId(
                youTubePlayer: YouTubePlayer,
                videoId: String
            ) {

            }

            override fun onVideoLoadedFraction(
                youTubePlayer: YouTubePlayer,
                loadedFraction: Float
            ) {

            }
        }, IFramePlayerOptions.Builder().controls(0).build())
    }
}
