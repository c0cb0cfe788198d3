/*
 * A fragment that shows one top tab's paged list of people. Tab 0 lists the people the user
 * follows and is fetched only when logged in; other tabs fetch a ranked list. The tab index and
 * title come in through newInstance's arguments, and onCreate picks a PeopleListManager that is
 * shared by the adapter and by every view-model fetch. On the first resume after a view is
 * created, it wires the list and the refresh layout, observes fetchResult and starts an initial
 * fetch. Three flags mark the fetch in flight: refresh and load-more do nothing while any is set,
 * and the observer clears each set flag and closes its animation.
 */
package com.telnolix.popyard.space.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobManagerForList
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.FragmentPeopleListBinding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class PeopleListFragment : Fragment() {
    companion object {
        private const val TAG = "PeopleListFragment"
        @JvmStatic
        fun newInstance(topTabIndex: Int, topTabTitle: String): PeopleListFragment {
            val fragment = PeopleListFragment()
            fragment.arguments = Bundle()
            // The keys are instance properties, so they are read through the new fragment;
            // onCreate reads the same keys back.
            fragment.arguments!!.putInt(fragment.keyTopTabIndex, topTabIndex)
            fragment.arguments!!.putString(fragment.keyTopTabTitle, topTabTitle)
            return fragment
        }
    }

    private val keyTopTabIndex = "key_topTabIndex"
    private val keyTopTabTitle = "key_topTabTitle"

    private var tabIndex = 0
    private var tabTitle = ""

    private lateinit var binding: FragmentPeopleListBinding
    private var lan = ""
    private lateinit var manager: PeopleListManager
    private var myStamp = ""
    /**
     * Counts resumes since the last view was created; it decides when the one-time setup runs.
     */
    private var onResumeCount = 0

    // 创建 viewModel 实例
    private val viewModel: PeopleListViewModel by lazy {
        // Scoped to the fragment rather than its view, so the view model and its observed result
        // outlive view recreation.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[PeopleListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AdMobManagerForList.loadNativeAds()

        arguments?.let {
            tabIndex = it.getInt(keyTopTabIndex)
            // Without arguments, tab 0 and an empty title stay; a bundle without a title throws
            // here.
            tabTitle = it.getString(keyTopTabTitle)!!
        }

        lan = PopYardManager.language
        // The adapter reads this object, and every fetch call receives it, so the rows on screen
        // are whatever the manager holds.
        manager = TabPeopleManager.getPeopleListManager(lan, tabIndex)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding needs the listeners and observer again, so the next onResume counts as the
        // first.
        onResumeCount = 0
        // Inflate the layout for this fragment

        binding = FragmentPeopleListBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun setupAll() {
        setupUI()
        setupObserver()
        setupData()
    }

    override fun onResume() {
        super.onResume()
        onResumeCount++
        if (onResumeCount == 1) setupAll()
        requireActivity().title = getString(R.string.people).uppercase() +
                " ▪︎ " +
                tabTitle.uppercase()

        // When rows are already loaded, the pending-reload check and the stamp update are skipped.
        if (manager.hasData()) return

        // A pending reload from TabPeopleManager runs one refresh, and then the flag is cleared so
        // later resumes do not repeat it.
        if (TabPeopleManager.ifNeedReloading) {
            refreshHeader()
            TabPeopleManager.ifNeedReloading = false
        }
        // BASIC_ISO_DATE gives eight digits, year, month and day, with no separators; setupUI
        // reads myStamp, so on first resume the adapter gets the value from before this line.
        myStamp = LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE)
    }


    private fun setupUI(){
        // Setup RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.adapter = PeopleListAdapter(this, manager, myStamp)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )

        // Setup refreshLayout
        binding.refreshLayout.setOnRefreshListener {
            refreshHeader()
        }
        binding.refreshLayout.setOnLoadMoreListener { loadMoreData() }

    }

    /**
     * The initial load shows the activity indicator instead of the pull animation, and
     * isDogRunning tells the observer to stop it.
     */
    private fun setupData() {
        if(manager.hasData()) return

        if(manager.tabIndex == 0 ) { // my follow
            if(manager.hasMoreData() && TabMeManager.isLogin) {
                isDogRunning = true
                startActivityIndicator(binding.activityImageView, false)
                viewModel.fetchFollowedList(manager)
            } else binding.refreshLayout.finishLoadMoreWithNoMoreData()

        } else {
            if (manager.hasMoreData()) {
                isDogRunning = true
                startActivityIndicator(binding.activityImageView, false)
                viewModel.fetchRankedList(manager)
            } else binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private var isDogRunning = false
    private var isRefreshing = false
    private var isLoadingMore = false

    /**
     * While any fetch is running, a pull is closed at once unless it is the refresh already in
     * progress.
     */
    fun refreshHeader() {
        if (isDogRunning || isRefreshing || isLoadingMore) {
            if (!isRefreshing) binding.refreshLayout.finishRefresh()
            return
        }

        isRefreshing = true

        AdMobManagerForList.loadNativeAds()
        // Clearing the manager first means the fetched page replaces the list instead of adding to
        // it.
        manager.reset()

        if (manager.tabIndex == 0) { // Me
            if (TabMeManager.isLogin) {
                isRefreshing = true
                viewModel.fetchFollowedList(manager)
            } else {
                // Logged out on tab 0, the cleared manager is drawn as an empty list and no fetch
                // is made.
                binding.recyclerView.adapter?.notifyDataSetChanged()
                binding.refreshLayout.finishRefresh()
                isRefreshing = false
            }
        } else {  // Followers Rank
            isRefreshing = true
            viewModel.fetchRankedList(manager)
        }
    }

    /**
     * Tab 0 with a login fetches followed users; every other case, including tab 0 while logged
     * out, fetches the ranked list.
     */
    private fun loadMoreData() {
        if (isDogRunning || isRefreshing || isLoadingMore) return

        if (manager.hasMoreData()) {
            isLoadingMore = true
            AdMobManagerForList.loadNativeAds()
            if (manager.tabIndex == 0 && TabMeManager.isLogin) {
                viewModel.fetchFollowedList(manager)
            } else {
                viewModel.fetchRankedList(manager)
            }
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            isLoadingMore = false
        }

    }

    private fun setupObserver() {
        // Once a result is handled, each set flag has its UI closed. After load-more, remaining
        // pages decide between an ordinary finish and the no-more-data footer.
        viewModel.fetchResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    successHandler(result.dict)
                }
                Status.ERROR -> {
                    errorHandler(result.message)
                }
                else -> {}
            }

            if (isDogRunning) {
                stopActivityIndicator(binding.activityImageView, false)
                isDogRunning = false
            }
            if (isRefreshing) {
                binding.refreshLayout.finishRefresh( true )
                isRefreshing = false
            }
            if (isLoadingMore) {
                if(manager.hasMoreData()) binding.refreshLayout.finishLoadMore(true)
                else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                isLoadingMore = false
            }
        }
    }

    /**
     * The result map names its kind in object_name, and total is parsed as an integer, so a
     * non-numeric total throws. For example, ranked with total 0 and rows already present leaves
     * refreshUI false and shows no-more-data.
     */
    private fun successHandler(dict: Map <String, String> ) {
        var refreshUI = true
        val objectName = dict.getOrDefault("object_name", "")
        when (objectName) {
            "myfollow" -> {
                val total = Integer.parseInt(dict.getOrDefault("total", "0"))
                // With no rows there is nothing new to draw, so the adapter is not notified unless
                // the list was cleared.
                if (total <= 0 && manager.hasData()) refreshUI = false
            }
            "ranked" -> {
                val total = Integer.parseInt(dict.getOrDefault("total", "0"))
                if (total <= 0) {
                    refreshUI = !manager.hasData()
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                // The ranked branch clears the flags itself, so the observer's checks after this
                // handler find them false and do nothing more.
                if (isDogRunning) {
                    stopActivityIndicator(binding.activityImageView, false)
                    isDogRunning = false
                }
                if (isRefreshing) {
                    binding.refreshLayout.finishRefresh( true )
                    isRefreshing = false
                }
                if (isLoadingMore) {
                    if(manager.hasMoreData()) binding.refreshLayout.finishLoadMore(true)
                    else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    isLoadingMore = false
                }
            }
            "message" -> {
                val message = dict.getOrDefault(
                    "message", "unknown message")
                // Server messages and warnings are both shown as notes titled Error, and the list
                // is left unchanged.
                MyMessage.captainShowNote(requireContext(), message, "Error")
                refreshUI = false
            }
            "warning" -> {
                val message = dict.getOrDefault(
                    "warning", "unknown warning")
                MyMessage.captainShowNote(requireContext(), message, "Error")
                refreshUI = false
            }
            else -> {
                MyMessage.captainShowNote(requireContext(), "unknown error", "Error")
                refreshUI = false
            }
        }
        // Only a result that added rows or found the list cleared redraws the whole list; messages
        // and warnings leave it as it is.
        if (refreshUI) binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Only fetch errors reach here; they show the message and leave the rows as they are.
     */
    private fun errorHandler(error: String) {
        MyMessage.captainShowNote(requireContext(), error, "Error")
    }
}
