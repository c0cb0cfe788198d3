/*
 * Shows one tab's video list, reading its rows from a VideoListManager shared through
 * TabVideoManager and fetching more rows through VideoListViewModel. The view is wired once, on
 * the first onResume after each onCreateView. Pull-to-refresh resets the manager and refetches the
 * ranked and stream lists, while load-more fetches only the stream list. Three flags track
 * outstanding work: isDogRunning for the indicator, isRefreshing until a ranked result arrives and
 * isLoadingMore until a stream result arrives, and any flag that is set blocks new pulls. Results
 * come back through the fetchResult LiveData and are dispatched on their object_name.
 */
package com.telnolix.popyard.space.video

import android.os.Bundle
import android.util.Log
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
import com.telnolix.popyard.space.databinding.FragmentVideoListBinding
import com.telnolix.popyard.space.model.Status

class VideoListFragment : Fragment() {
    private val keyTopTabIndex: String = "key_topTabIndex"
    private val keyTopTabTitle: String = "key_topTabTitle"
    private val keyLan: String = "key_lan"

    private var tabIndex: Int = 0
    private var tabTitle: String = ""
    private var lan: String = ""

    private lateinit var manager: VideoListManager
    /**
     * Reset in onCreateView, so setupAll runs again for every new view rather than once per
     * fragment.
     */
    private var onResumeCount = 0

    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[com.telnolix.popyard.space.video.VideoListViewModel::class.java]
    }

    private lateinit var binding: FragmentVideoListBinding

    /**
     * Set only by setupData, so the indicator runs for the first load of an empty manager and not
     * for pulls.
     */
    private var isDogRunning = false
    private var isRefreshing = false
    private var isLoadingMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabIndex = it.getInt(keyTopTabIndex)
            // Both strings must be present in the arguments; newInstance always puts them there,
            // and a missing one makes !! throw.
            tabTitle = it.getString(keyTopTabTitle)!!
            lan = it.getString(keyLan)!!
        }
        // The manager outlives this fragment, so a recreated view may find rows already loaded.
        manager = com.telnolix.popyard.space.video.TabVideoManager.getListManager(lan, tabIndex)
        AdMobManagerForList.loadNativeAds()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        onResumeCount = 0
        binding = FragmentVideoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        onResumeCount++
        if (onResumeCount == 1) {
            setupAll()
        }
        val title = getString(R.string.video).uppercase() + " \u25aa\ufe0e " + tabTitle.uppercase()
        requireActivity().title = title
    }

    /**
     * setupUI comes first because the result handlers call into the adapter and refreshLayout that
     * it installs.
     */
    private fun setupAll() {
        setupUI()
        setupObserver()
        setupData()
    }

    private fun setupUI() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = com.telnolix.popyard.space.video.VideoListAdapter(manager)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        binding.refreshLayout.setOnLoadMoreListener {
            loadMoreData()
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshHeader()
        }
    }

    private fun setupData() {
        // Skips fetching entirely when the shared manager already holds rows, which leaves the
        // indicator off and both flags clear.
        if (manager.hasData()) return

        if (!isDogRunning) {
            startActivityIndicator(binding.activityImageView, false)
            isDogRunning = true
        }
        // Both flags are set because two fetches start: the ranked result clears isRefreshing and
        // the stream result clears isLoadingMore.
        isRefreshing = true
        isLoadingMore = true
        viewModel.fetchRankedList(manager)
        viewModel.fetchStreamList(manager)
    }

    private fun refreshHeader() {
        if (isDogRunning || isRefreshing || isLoadingMore) {
            return
        }
        manager.resetVideoList()

        isRefreshing = true
        isLoadingMore = true
        viewModel.fetchRankedList(manager)
        AdMobManagerForList.loadNativeAds()
        viewModel.fetchStreamList(manager)
    }

    private fun loadMoreData() {
        if (isDogRunning || isRefreshing || isLoadingMore) {
            return
        }

        // Only isLoadingMore is set, since only the stream list is fetched here.
        isLoadingMore = true
        AdMobManagerForList.loadNativeAds()
        viewModel.fetchStreamList(manager)
    }

    /**
     * ViewModel Observer
     */
    private fun setupObserver() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and added again by
        // the next setupAll.
        viewModel.fetchResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> successHandler(result.dict)
                Status.ERROR -> errorHandler(result.message)
                else -> {}
            }
        }
    }

    private fun successHandler(dict: Map<String, String>) {
        val objName = dict.getOrDefault("object_name", "")
        // number ends up true only when a ranked or stream result reports a positive count;
        // message, warning and unknown results give false.
        val number = when (objName) {
            "top_n_video" -> {

                if (isRefreshing) {
                    binding.refreshLayout.finishRefresh(true)
                    isRefreshing = false
                }

                // For example, a "number" of "0" or a missing key gives 0, so false and no redraw;
                // "12" gives true.
                val size = dict.getOrDefault("number", "0").toInt()
                size > 0
            }
            "video_threads" -> {

                if (isLoadingMore) {
                    // hasMoreData picks the footer state: either a normal finish or one that marks
                    // the list as exhausted.
                    if (manager.hasMoreData) {
                        binding.refreshLayout.finishLoadMore(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    isLoadingMore = false
                }

                val size = dict.getOrDefault("number", "0").toInt()
                size > 0
            }
            "message" -> {
                val message = dict.getOrDefault("message", "unknown error")
                MyMessage.captainShowNote(requireContext(), message, "Error")
                false
            }
            "warning" -> {
                val message = dict.getOrDefault("warning", "unknown error")
                MyMessage.captainShowNote(requireContext(), message, "Error")
                false
            }
            else -> {
                MyMessage.captainShowNote(requireContext(), "unknown error", "Error")
                false
            }
        }

        // A message, warning or unknown object clears both pending flags, like a failure.
        if (objName != "top_n_video" && objName != "video_threads") {
            if (isLoadingMore) {
                binding.refreshLayout.finishLoadMore()
                isLoadingMore = false
            }
            if (isRefreshing) {
                binding.refreshLayout.finishRefresh()
                isRefreshing = false
            }
        }

        // The indicator stops on the first successful result of any kind, even if the other fetch
        // is still pending.
        if (isDogRunning) {
            stopActivityIndicator(binding.activityImageView, true)
            isDogRunning = false
        }

        if (number) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Clears both flags whichever fetch failed, so one failure also ends the other pending state,
     * and stops the indicator even when it was not running.
     */
    private fun errorHandler(error: String) {
        Log.d(TAG, "changedVideoError $error")

        if (isLoadingMore) {
            binding.refreshLayout.finishLoadMore()
            isLoadingMore = false
        }
        if (isRefreshing) {
            binding.refreshLayout.finishRefresh()
            isRefreshing = false
        }

        stopActivityIndicator(binding.activityImageView, false)
        isDogRunning = false
    }

    companion object {
        private const val TAG = "VideoListFragment"

        @JvmStatic
        fun newInstance(topTabIndex: Int, tabTitle: String, lan: String): com.telnolix.popyard.space.video.VideoListFragment {
            // Inside apply the private key fields resolve on the new instance, giving the same
            // values that onCreate reads back.
            return com.telnolix.popyard.space.video.VideoListFragment().apply {
                arguments = Bundle().apply {
                    putInt(keyTopTabIndex, topTabIndex)
                    putString(keyTopTabTitle, tabTitle)
                    putString(keyLan, lan)
                }
            }
        }
    }
}
