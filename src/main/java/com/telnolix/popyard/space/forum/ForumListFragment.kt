/*
 * Shows one forum tab as a pull-to-refresh, load-more list of topics held in a ForumListManager,
 * which comes from TabForumManager for the tab's language and index. Requests go through
 * TabForumViewModel. Each SUCCESS or ERROR on its fetchResult reaches changedForumList or
 * changedForumError, which end the pending refresh, load-more or first-load indicator. While any
 * of the flags isRefreshing, isLoadingMore or isDogRunning is set, new requests are ignored. The
 * first onResume of each view wires the list and starts the first load.
 */
package com.telnolix.popyard.space.forum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobManagerForList
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.FragmentForumListBinding
import com.telnolix.popyard.space.model.Status
import java.util.Locale

/**
 * A simple [Fragment] subclass.
 * Use the [ForumListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ForumListFragment: Fragment() {
    companion object {
        const val TAG = "ForumListFragment"

        /**
         * onCreate reads these arguments. If a title or language string is missing from the
         * bundle, the !! in onCreate throws.
         */
        @JvmStatic
        fun newInstance(topTabIndex: Int, topTabTitle: String, lan: String) =
            ForumListFragment().apply {
                arguments = Bundle().apply {
                    putInt(keyTopTabIndex, topTabIndex)
                    putString(keyTopTabTitle, topTabTitle)
                    putString(keyLan, lan)
                }
            }
    }

    private val viewModel: TabForumViewModel by lazy{
        // The ViewModel is scoped to this fragment, so each tab instance has its own fetchResult
        // stream.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            TabForumViewModel::class.java)
    }

    private lateinit var binding: FragmentForumListBinding
    private lateinit var manager: ForumListManager

    private val keyTopTabIndex = "key_topTabIndex"
    private val keyTopTabTitle = "key_topTabTitle"
    private val keyLan = "key_lan"
    var tabIndex = 0
    var tabTitle = ""
    var lan = ""

    var isRefreshing = false
    var isLoadingMore = false
    var isDogRunning = false
    /**
     * onCreateView resets this to 0, so a fragment whose view is recreated runs setupAll again on
     * its next onResume.
     */
    private var onResumeCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabIndex = it.getInt(keyTopTabIndex)
            tabTitle = it.getString(keyTopTabTitle)!!
            lan = it.getString(keyLan)!!
        }
        // The lookup needs lan and tabIndex, so it must run after the arguments are read.
        manager = TabForumManager.getListManager(lan, tabIndex)
        AdMobManagerForList.loadNativeAds()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentForumListBinding.inflate(inflater, container, false)
        onResumeCount = 0
        return binding.root
    }

    private fun setupAll() {
        setupUI()
        // setupUI binds the adapter and listeners, and the observer is registered, before
        // setupData sends the first request.
        setupObserver()
        setupData()
    }

    override fun onResume() {
        super.onResume()
        // This runs once per view. ForumTabAdapter resumes only the visible page, so a preloaded
        // tab does not load until it is shown.
        if(onResumeCount == 0) {
            setupAll()
            onResumeCount++
        }

        val mainTitle = getString(R.string.forum).uppercase(Locale.ROOT)
        val subTitle = tabTitle.uppercase(Locale.ROOT)
        // U+FE0E requests the text form of the square rather than an emoji. A tab titled Local
        // ends the title with " ▪︎ LOCAL". Locale.ROOT keeps the casing independent of the device
        // locale.
        val fullTitle = mainTitle + " ▪\uFE0E " + subTitle
        requireActivity().title = fullTitle

        // On the first resume, setupData has already cleared needRefresh, so only later resumes
        // reach this branch.
        if (manager.needRefresh) {
            refreshHeader()
            manager.needRefresh = false
        }
    }

    private fun setupUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.adapter = ForumListAdapter(manager)
        binding.refreshLayout.setOnLoadMoreListener { loadMoreData() }
        binding.refreshLayout.setOnRefreshListener { refreshHeader() }
    }

    private fun loadMoreData() {
        // Nothing happens while any fetch is pending. The observer clears the flag of the request
        // that finished.
        if(isDogRunning || isRefreshing || isLoadingMore) {
            return
        }

        AdMobManagerForList.loadNativeAds()
        isLoadingMore = true
        viewModel.fetchStreamList(manager)
    }

    private fun refreshHeader() {
        if(isDogRunning || isRefreshing || isLoadingMore) {
            return
        }

        // The lists and paging cursors are cleared so the stream fetch starts at the first page.
        // Only tabs after index 0 also fetch ranked topics.
        manager.resetList()
        isRefreshing = true
        if(tabIndex > 0) {
            viewModel.fetchRankedList(manager)
        }
        AdMobManagerForList.loadNativeAds()
        viewModel.fetchStreamList(manager)
    }

    private fun setupData() {
        // Keep existing data when coming back to a tab unless a refresh was asked for; then the
        // old pages go first.
        if(!manager.needRefresh && manager.hasData()) {
            return
        }
        // needRefresh is consumed here, so onResume does not refresh a second time.
        if (manager.needRefresh) manager.resetList()
        manager.needRefresh = false
        // This marks the first load, which also blocks pull-to-refresh and load-more until a
        // result arrives.
        isDogRunning = true
        startActivityIndicator(binding.activityImageView, false)
        viewModel.fetchStreamList(manager)
        if(tabIndex > 0) {
            viewModel.fetchRankedList(manager)
        }
    }

    private fun changedForumList() {
        // The whole list is redrawn because both the ranked part and the stream part can change
        // size.
        binding.recyclerView.adapter?.notifyDataSetChanged()

        if(isLoadingMore) {
            binding.refreshLayout.finishLoadMore(true)
            isLoadingMore = false
        }
        if(isRefreshing) {
            binding.refreshLayout.finishRefresh(true)
            isRefreshing = false
        }
        // hasMoreData is false once nextSID is negative, for example -1. The footer then stops
        // offering load-more.
        if(!manager.hasMoreData) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        if(isDogRunning) {
            stopActivityIndicator(binding.activityImageView, true)
            isDogRunning = false
        }
    }

    private fun changedForumError() {
        if(isLoadingMore) {
            binding.refreshLayout.finishLoadMore()
            isLoadingMore = false
        }
        if(isRefreshing) {
            binding.refreshLayout.finishRefresh()
            isRefreshing = false
        }
        // On this path the indicator is stopped even when no first load was running, and the
        // no-more-data footer is never set.
        stopActivityIndicator(binding.activityImageView, false)
        isDogRunning = false
    }

    fun setupObserver() {
        // Statuses other than SUCCESS and ERROR are ignored, so the flags stay set until one of
        // those two arrives.
        viewModel.fetchResult.observe(viewLifecycleOwner, { result ->
            when(result.status) {
                Status.SUCCESS -> {
                    changedForumList()
                }
                Status.ERROR -> {
                    changedForumError()
                }
                else -> {
                }
            }
        })
    }
}
