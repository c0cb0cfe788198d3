/*
 * Shows one person's detail page: user fields come from the launching intent, then a toolbar, a
 * vertical list and a refresh/load-more layout are set up, and the view model is asked to fetch
 * into a single PeopleDetailListData. Results arrive through one LiveData observer and are
 * dispatched on the "object_name" key to build the header, append list pages, show a no-content
 * cookie page with an optional native ad, confirm a follow, or show a note. The flags
 * isDogRunning, isLoading and isRefreshing track whether the first load, a load-more or a refresh
 * is pending. Each flag is set before its fetch and cleared when a result or error arrives. The
 * adapter is built on the same data object passed to every fetch, so notifyDataSetChanged shows
 * whatever that object holds after a successful result.
 */
package com.telnolix.popyard.space.people

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobManagerForList
import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.ActivityPeopleDetailBinding
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.vendors.GlideApp
import java.util.Locale

class PeopleDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPeopleDetailBinding
    /**
     * One instance for the activity's lifetime: the adapter keeps it, every fetch receives it, and
     * reset() is called on it before the first load and each refresh.
     */
    private var peopleDetailListData = PeopleDetailListData()
    /**
     * True from setupData until the first "myport_page" result or an error stops the loading
     * indicator; while set, refreshHeader refuses to start.
     */
    private var isDogRunning = false
    private var isLoading = false
    private var isRefreshing = false

    /**
     * Lazily created on first use, which is setupObserver in onCreate; NewInstanceFactory needs a
     * no-argument constructor on the view model.
     */
    private val viewModel: PeopleDetailViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[PeopleDetailViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdMobManagerForList.loadNativeAds()

        peopleDetailListData.userItem.id = intent.getIntExtra("id", 0)
        // The !! makes onCreate throw if the bundle lacks userName, port or avatarUrl, so callers
        // of start must always supply all three.
        peopleDetailListData.userItem.userName = intent.getStringExtra("userName")!!
        peopleDetailListData.userItem.registered = intent.getBooleanExtra("registered", false)
        peopleDetailListData.userItem.portal = intent.getStringExtra("port")!!
        peopleDetailListData.userItem.avatarUrl = intent.getStringExtra("avatarUrl")!!
        // The default of -1 means no stored avatar; setupHeader then picks a random index.
        peopleDetailListData.userItem.avatarIndex = intent.getIntExtra("avatarIndex", -1)

        // The type decides whether the share/follow menu is inflated and whether the header colour
        // comes from the user or is random.
        peopleDetailListData.type = if (peopleDetailListData.userItem.registered) {
            "regular"
        } else {
            "anonymous"
        }

        // The binding must exist before setupUI, setupObserver and setupData, which all touch its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_people_detail)
        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        AdMobManagerForList.loadNativeAds()
        setupUI()
        setupObserver()
        setupData()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(optionMenu: Menu): Boolean {
        super.onCreateOptionsMenu(optionMenu)
        // Anonymous users get no menu items, yet true is still returned.
        if (peopleDetailListData.type == "regular") {
            val inflater = menuInflater
            inflater.inflate(R.menu.people_detail_menu, optionMenu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.people_detail_share -> {
                CollectAndShare.share(this, "portal", PopYardManager.language,
                    0, peopleDetailListData.userItem.id, peopleDetailListData.userItem.userName)
                true
            }
            R.id.people_detail_collect -> {
                // Following needs a logged-in account; otherwise the login popup is shown instead
                // of calling the view model.
                if (TabMeManager.isLogin) {
                    viewModel.follow(peopleDetailListData.userItem.id, peopleDetailListData.userItem.userName)
                } else {
                    CollectAndShare.popupLogin(this)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupUI() {
        val titleMajor = getString(R.string.people) + " ▪︎ " + peopleDetailListData.userItem.userName
        // Locale.ROOT keeps the upper-casing independent of the device language, so letters such
        // as 'i' map the same way everywhere.
        setTitle(titleMajor.uppercase(Locale.ROOT))
        binding.gohome.setOnClickListener {MainActivity.gotoHome(this)}
        // list manager
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = PeopleDetailListAdapter(peopleDetailListData)

        // refresh control
        binding.refreshLayout.setOnRefreshListener { refreshHeader() }
        binding.refreshLayout.setOnLoadMoreListener { loadMoreData() }
    }

    private fun setupData() {
        startActivityIndicator(binding.activityImageView, false)
        peopleDetailListData.reset()

        isDogRunning = true
        viewModel.fetch(peopleDetailListData)
    }

    private fun refreshHeader() {
        // When another fetch is pending, the pull animation is ended at once so the spinner does
        // not hang, and no second fetch is started.
        if (isDogRunning || isLoading || isRefreshing) {
            binding.refreshLayout.finishRefresh()
            isRefreshing = false
            return
        }

        AdMobManagerForList.loadNativeAds() // reload ads
        peopleDetailListData.reset()
        isRefreshing = true
        viewModel.fetch(peopleDetailListData)
    }

    private fun loadMoreData() {
        // hasMore is cleared in changedList when a page reports a total of 0, so load-more stops
        // without calling the view model.
        if (!peopleDetailListData.hasMore) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }

        // Guards against a second load-more fetch while one is still pending; isLoading is cleared
        // in changedList or in changedListError.
        if (isLoading)
            return

        AdMobManagerForList.loadNativeAds()
        isLoading=true
        viewModel.fetch(peopleDetailListData)
    }

    private fun setupObserver() {
        // Observe the fetchResult LiveData
        viewModel.getFetchResult().observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> changedList(result.dict)
                Status.ERROR -> changedListError(result.message)
                else -> {}
            }
        }
    }

    private fun changedList(dict: Map<String, String>) {
        // Missing keys become empty strings, which match no branch below, so the result is
        // silently dropped.
        val objectName = dict.getOrDefault("object_name", "")
        val tip = dict.getOrDefault("tip", "")

        when (objectName) {
            "myport_page" -> {
                // toInt on an empty string throws NumberFormatException, so a "myport_page" result
                // must carry "total".
                val count = dict.getOrDefault("total", "").toInt()
                setupHeader()

                // A total of 0 disables further load-more; the "that's all" message and the
                // no-more-data anchor appear only when a tip was sent.
                if (count == 0) { // end of list
                    peopleDetailListData.hasMore = false
                    if (tip.isNotEmpty()) {
                        MyMessage.captainShowThatsAll(this, tip)
                        binding.anchor.setNoMoreData(true)
                    }
                }

                if (isDogRunning) {
                    stopActivityIndicator(binding.activityImageView)
                    isDogRunning = false
                }

                if (isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                    isRefreshing = false
                }

                binding.recyclerView.adapter?.notifyDataSetChanged()

                // to update followed amount
                if (peopleDetailListData.userItem.id > 1) {
                    viewModel.updateFollow(peopleDetailListData.userItem.id)
                }
            }

            "myport_list" -> {
                // "myport_list" answers a load-more: a positive total ends the load-more normally,
                // and 0 ends it with no more data and disables further loading.
                val count = dict.getOrDefault("total", "").toInt()
                if (count > 0) {
                    if (isLoading) {
                        isLoading = false
                        binding.refreshLayout.finishLoadMore()
                    }
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                } else {
                    peopleDetailListData.hasMore = false
                    if (isLoading) {
                        isLoading = false
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    if (tip.isNotEmpty()) {
                        MyMessage.captainShowThatsAll(this, tip)
                    }
                }
            }

            "fortune_cookie" -> doPage4Nobody()
            "myfollow_done" -> Toast.makeText(this, getString(R.string.my_follows_done), Toast.LENGTH_LONG).show()
            "warning" -> {
                // Both "warning" and "note" results are shown as error notes, with fallback text
                // when their message key is absent.
                val errText = dict.getOrDefault("warning", "unknown")
                MyMessage.captainShowNote(this, errText, "Error")
            }
            "note" -> {
                val errText = dict.getOrDefault("message", "unknown error")
                MyMessage.captainShowNote(this, errText, "Error")
            }
            else -> {}
        }
    }

    private fun changedListError(error: String?) {
        MyMessage.captainShowNote(this, error, "Error")
        // On error both load-more and refresh are finished because either may be pending.
        // isLoading and isRefreshing are cleared here, so a later refresh or load-more can try
        // again.
        if (isLoading || isRefreshing) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            isLoading = false
            isRefreshing = false
            return
        }

        // The first-load flag isDogRunning is also cleared after an error, so refreshHeader can
        // retry.
        if (isDogRunning) {
            stopActivityIndicator(binding.activityImageView, false)
            isDogRunning = false
        }
    }

    private fun setupHeader() {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the user's
        // bgcolor must be a colour string such as "#rrggbb".
        val bgcolor = if (peopleDetailListData.type == "regular") {
            peopleDetailListData.userItem.bgcolor
        } else {
            HelpUtils.getRandomColor()
        }
        binding.headline.setBackgroundColor(Color.parseColor(bgcolor))

        if (peopleDetailListData.userItem.slogan.isNotEmpty()) {
            // A trailing space is appended to a non-empty slogan.
            val sloganText = peopleDetailListData.userItem.slogan + " "
            binding.tvSlogan.text = sloganText
        } else {
            binding.tvSlogan.text = getString(R.string.best_motto_is_coming_yet)
        }

        // setup slogan color
        if (bgcolor == "#ffff00") {
            // The comparison is case-sensitive: only exactly "#ffff00" gets red text, while
            // "#FFFF00" would get white.
            binding.tvSlogan.setTextColor(Color.RED)
        } else {
            binding.tvSlogan.setTextColor(Color.WHITE)
        }

        // avatar
        val avatarUrl = peopleDetailListData.userItem.avatarUrl
        // Avatar priority: remote URL first, then the stored index, else a random index that is
        // written back to userItem so later header rebuilds show the same image.
        var avatarIdx = peopleDetailListData.userItem.avatarIndex
        if (avatarUrl.isNotEmpty()) {
            GlideApp.with(this).load(avatarUrl).into(binding.ivAvatar)
        } else if (avatarIdx >= 0) {
            binding.ivAvatar.setImageBitmap(HelpUtils.getAvatarByIndex(avatarIdx))
        } else {
            avatarIdx = HelpUtils.getRandomAvatarIndex()
            peopleDetailListData.userItem.avatarIndex = avatarIdx
            binding.ivAvatar.setImageBitmap(HelpUtils.getAvatarByIndex(avatarIdx))
        }
    }

    private fun doPage4Nobody() {
        // The indicator is stopped but isDogRunning stays as it was.
        if (isDogRunning)
            stopActivityIndicator(binding.activityImageView, false)

        // Both refresh and load-more end with no more data, so this page has no list to extend.
        binding.refreshLayout.finishRefreshWithNoMoreData()
        binding.refreshLayout.finishLoadMoreWithNoMoreData()

        setupHeader()

        binding.cookieTextView.visibility = View.VISIBLE
        binding.cookieTextView.text = peopleDetailListData.userItem.tip
        // A positive adBit makes the ad container visible and fills it; otherwise the container
        // stays invisible but keeps its space.
        if (peopleDetailListData.userItem.adBit > 0) {
            binding.admobNative.visibility = View.VISIBLE
            populateAd()
        } else {
            binding.admobNative.visibility = View.INVISIBLE
        }
    }

    private fun populateAd() {
        val nativeAdView: NativeAdView = binding.admobNative
        val params = nativeAdView.layoutParams

        // With no cached ads the container's height is set to 0 so it takes no space; if getOneAd
        // still returns null, the view is left unfilled.
        if (!AdMobManagerForList.hasNativeAds()) {
            params.height = 0
            nativeAdView.layoutParams = params
            return
        }

        val ad: NativeAd = AdMobManagerForList.getOneAd() ?: return

        // Register the asset views.
        nativeAdView.headlineView = binding.adHeadline
        // Asset views are registered before setNativeAd so the ad SDK can track the views it
        // renders into.
        nativeAdView.advertiserView = binding.adAdvertiser
        nativeAdView.bodyView = binding.adBody
        nativeAdView.starRatingView = binding.ratingBar
        nativeAdView.mediaView = binding.adMedia
        nativeAdView.iconView = binding.adIcon

        // Each optional asset is hidden when the ad lacks it and made visible when present,
        // because the same views may have been hidden earlier.
        if (ad.mediaContent == null) {
            nativeAdView.mediaView?.visibility = View.INVISIBLE
        } else {
            nativeAdView.mediaView?.setMediaContent(ad.mediaContent!!)
        }

        (nativeAdView.headlineView as TextView).text = ad.headline

        if (ad.body == null) {
            nativeAdView.bodyView?.visibility = View.INVISIBLE
        } else {
            (nativeAdView.bodyView as TextView).text = ad.body
            nativeAdView.bodyView?.visibility = View.VISIBLE
        }

        if (ad.advertiser == null) {
            nativeAdView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (nativeAdView.advertiserView as TextView).text = ad.advertiser
            nativeAdView.advertiserView?.visibility = View.VISIBLE
        }

        if (ad.starRating == null) {
            nativeAdView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (nativeAdView.starRatingView as RatingBar).rating = ad.starRating!!.toFloat()
            nativeAdView.starRatingView?.visibility = View.VISIBLE
        }

        if (ad.icon == null) {
            nativeAdView.iconView?.visibility = View.INVISIBLE
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
            nativeAdView.iconView?.visibility = View.VISIBLE
        }

        // Associate the native ad view with the native ad object.
        nativeAdView.setNativeAd(ad)
    }

    companion object {
        const val TAG = "PeopleDetailActivity"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context; the bundle must
         * hold every extra onCreate reads with !!.
         */
        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, PeopleDetailActivity::class.java)
            intent.putExtras(bundle)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
