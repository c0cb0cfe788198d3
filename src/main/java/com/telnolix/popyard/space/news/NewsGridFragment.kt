/*
 * Shows one news tab as a pictorial grid with pull-to-refresh and load-more, fetching through a
 * view model into a list manager that the adapter reads from. onCreate reads the tab arguments and
 * gets the manager for that language and tab index. The first onResume after each view creation
 * wires the grid, the result observer and the initial fetch, in that order. Three flags gate
 * requests so that a refresh or load-more starts only while nothing is in flight, and
 * successHandler and errorHandler clear them as results arrive.
 */
package com.telnolix.popyard.space.news

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.FragmentNewsGridBinding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import java.util.Locale

class NewsGridFragment : Fragment() {
    /**
     * Created on first access and tied to this fragment rather than its view, so the same instance
     * serves every view the fragment creates.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(NewsListViewModel::class.java)
    }

    private lateinit var manager: NewsListManager

    /**
     * True while the initial-load indicator is shown; while it is set, refresh and load-more
     * gestures are ignored.
     */
    private var isDogRunning = false
    private var isRefreshing = false
    private var isLoadingMore = false

    private var tabIndex = 0
    private var tabTitle = ""
    private var type = ""
    private var lan = ""
    private var cellWidth = 0
    private var columns = 2

    /**
     * Counts resumes since the view was last created, so setupAll runs once per view and listeners
     * and observers are not added twice.
     */
    private var onResumeCount: Int = 0
    private lateinit var binding: FragmentNewsGridBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let{bundle ->
            tabIndex = bundle.getInt(ARG_PARAM_INDEX)
            // The !! throws if an argument is missing, which newInstance prevents by always
            // putting all four. Locale.ROOT makes the uppercasing independent of the device
            // locale.
            tabTitle = bundle.getString(ARG_PARAM_TITLE)!!.uppercase(Locale.ROOT)
            type = bundle.getString(ARG_PARAM_TYPE)!!
            lan  = bundle.getString(ARG_PARAM_LAN)!!
        }
        // The manager is looked up by language, tab index and the literal "pictorial", and it is
        // what the adapter and both fetch calls share.
        manager = TabNewsManager.getListManager(lan, tabIndex, "pictorial")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentNewsGridBinding.inflate(inflater, container, false)
        // Resetting here makes a recreated view run setupAll again against its new binding.
        onResumeCount = 0
        return binding.root
    }

    private fun setupAll() {
        // UI comes first so the adapter and refresh layout exist before the observer can deliver a
        // result.
        setupUI()
        setupObserver()
        setupData()
    }

    override fun onResume() {
        super.onResume()
        if (++onResumeCount == 1) {
            setupAll()
        }
        var newTitle = getString(R.string.news).uppercase(Locale.ROOT)
        // For "cn" the parts are joined without a space. For example, "News" and "Top" become
        // "NEWS TOP ▪ PICTORIAL", where U+FE0E asks for the text form of the square.
        newTitle = if (PopYardManager.language == "cn") newTitle+tabTitle else newTitle +" "+tabTitle
        newTitle = newTitle + " \u25AA\uFE0E " + getString(R.string.pictorial).uppercase(Locale.ROOT)
        requireActivity().setTitle(newTitle)
    }

    private fun setupUI() {
        context?. let{ context ->
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            // Converts the pixel width to dp.
            val dpWidth = displayMetrics.widthPixels / displayMetrics.density
            val marginDp = if (dpWidth > 1024f) 20.0 else 12.0
            val columnCount = if (dpWidth > 1024f) 4 else 2

            // A width of 1280 dp gives (1280 - 20) / 4 = 315, and 411 dp gives (411 - 12) / 2 =
            // 199.5, which truncates to 199.
            cellWidth = ((dpWidth - marginDp) / columnCount) .toInt()
            columns = if (dpWidth > 1024f) 4 else 2
        }
        // With no context, columns keeps its earlier value, which starts at 2.
        val layoutManager = GridLayoutManager(context, columns)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter =  NewsGridAdapter(manager)

        binding.refreshLayout.setOnRefreshListener { refreshHeader() }
        binding.refreshLayout.setOnLoadMoreListener { loadMoreData() }
    }

    private fun setupData() {
        // A manager that already holds data gets no fetch and shows no indicator.
        if (manager.hasData()) return
        if (!isDogRunning) {
            startActivityIndicator(binding.activityImageView, false)
            isDogRunning = true
        }

        // Only tab indexes below 1 also fetch the ranked list, so two requests are outstanding and
        // each result clears its own flag.
        if (tabIndex < 1) {
            isRefreshing = true
            viewModel.fetchRankedList(manager)
        }

        isLoadingMore = true
        viewModel.fetchStreamList(manager)
    }

    private fun refreshHeader() {
        Log.d(TAG, "$manager refreshHeader")
        // The lists are reset only when no fetch is running, so results in flight are not mixed
        // with cleared data.
        if (!isDogRunning && !isRefreshing && !isLoadingMore) {
            if (tabIndex < 1) {
                manager.resetRanked()
                isRefreshing = true
                viewModel.fetchRankedList(manager)
            }

            manager.resetStreamNews()
            isLoadingMore = true
            viewModel.fetchStreamList(manager)
        }
    }

    private fun loadMoreData() {
        if (!isDogRunning && !isRefreshing && !isLoadingMore) {
            if (manager.hasMoreData()) {
                isLoadingMore = true
                viewModel.fetchStreamList(manager)
            } else {
                // When the manager reports no more data, no request is made, and both the footer
                // and the anchor are marked as exhausted.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.anchor.setNoMoreData(true)
            }
        }
    }

    private fun setupObserver() {
        // Observing through viewLifecycleOwner stops delivery once the view is destroyed. Statuses
        // other than SUCCESS and ERROR are ignored.
        viewModel.fetchResult.observe(viewLifecycleOwner, { result ->
            when (result.status) {
                Status.SUCCESS -> successHandler(result.dict)
                Status.ERROR -> errorHandler(result.message)
                else -> {}
            }
        })
    }

    private fun successHandler(dict: Map<String, String>) {
        var anyChange = false
        // Results are dispatched on "object_name"; a missing key becomes "" and falls through to
        // the else branch.
        when (dict.getOrDefault("object_name", "")) {
            "local_news_pictorial" -> {
                if (isRefreshing){
                    binding.refreshLayout.finishRefresh(true)
                    isRefreshing = false
                }

                if (isLoadingMore){
                    if (manager.hasMoreData) binding.refreshLayout.finishLoadMore(true)
                    else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    isLoadingMore = false
                }

                // "number" counts the items received, so zero means no redraw. toInt throws if the
                // value is not an integer.
                anyChange = dict.getOrDefault("number", "0").toInt() > 0
            }
            "news_pictorial" -> {
                if (isRefreshing){
                    binding.refreshLayout.finishRefresh(true)
                    isRefreshing = false
                }

                if (isLoadingMore){
                    if (manager.hasMoreData) binding.refreshLayout.finishLoadMore(true)
                    else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    isLoadingMore = false
                }

                anyChange = dict.getOrDefault("number", "0").toInt() > 0
            }
            "top_n_hot" -> {
                // The ranked-list result always finishes the refresh, whatever isRefreshing holds.
                binding.refreshLayout.finishRefresh(true)
                isRefreshing = false
                anyChange = dict.getOrDefault("number", "0").toInt() > 0
            }
            "message" -> {
                // A server message closes both indicators and clears both flags without redrawing
                // the list.
                val message = dict.getOrDefault("message", "unknown error")
                MyMessage.captainShowNote(requireContext(), message,"Error")
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                isLoadingMore = false
                isRefreshing = false
            }
            "warning" -> {
                val message = dict.getOrDefault("warning", "unknown error")
                MyMessage.captainShowNote(requireContext(), message,"Error")
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                isLoadingMore = false
                isRefreshing = false
            }
            else -> binding.refreshLayout.finishRefresh(true)
        }

        // The indicator stops at the first result of any kind, even when a second request is still
        // outstanding.
        if (isDogRunning){
            stopActivityIndicator(binding.activityImageView, true)
            isDogRunning = false
        }

        // A non-zero count redraws the whole grid from the manager.
        if (anyChange) binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Every flag is cleared so that later gestures can start fetches again.
     */
    private fun errorHandler(message: String) {
        Log.d(TAG, "$manager  changedNewsError $message")
        stopActivityIndicator(binding.activityImageView, false)
        isDogRunning = false
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
        isLoadingMore = false
        isRefreshing = false
    }

    companion object {
        const val TAG = "NewsGridFragment"
        private const val ARG_PARAM_INDEX = "key_topTabIndex"
        private const val ARG_PARAM_TITLE = "key_topTabTitle"
        private const val ARG_PARAM_TYPE = "key_type"
        private const val ARG_PARAM_LAN = "key_lan"

        @JvmStatic
        fun newInstance(topTabIndex: Int, topTabTitle: String, type: String, lan: String) =
            NewsGridFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM_INDEX, topTabIndex)
                    putString(ARG_PARAM_TITLE, topTabTitle)
                    putString(ARG_PARAM_TYPE, type)
                    putString(ARG_PARAM_LAN, lan)
                }
            }
    }
}
