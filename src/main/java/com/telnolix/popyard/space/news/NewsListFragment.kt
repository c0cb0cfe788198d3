/*
 * Shows one tab of a news list as a fragment backed by a list manager and a view model. onCreate
 * reads the tab index, title, type and language from arguments and gets the manager from
 * TabNewsManager. The first onResume for each view builds the RecyclerView, observes fetchResult
 * and starts the first ranked and stream fetches. Pull-to-refresh and load-more later trigger
 * further fetches through the same view model. Three busy flags block overlapping requests;
 * successHandler and errorHandler clear them and stop the matching animations. On tab 0, a login
 * tip bar opens a login dialog, and a login started there refreshes the header.
 */
package com.telnolix.popyard.space.news

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolix.popyard.space.Beacons
import com.telnolix.popyard.space.LoginDialogFragment
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobManagerForList
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.FragmentNewsListBinding
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewsListFragment : Fragment() {

    private lateinit var binding: FragmentNewsListBinding

    /**
     * Tab 0 is the only tab whose ranked list needs a login, and the only tab that shows the login
     * tip bar.
     */
    private var tabIndex: Int = 0
    private var tabTitle: String = ""
    private var type: String = ""
    private var lan: String = ""

    /**
     * Lazy, so the view model is created on first use. It is scoped to this fragment and built by
     * NewInstanceFactory, which needs a no-argument constructor.
     */
    private val viewModel: NewsListViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(NewsListViewModel::class.java)
    }
    /**
     * The adapter holds this same manager and renders from it. The view model fills it, so a fetch
     * result only appears after notifyDataSetChanged.
     */
    private lateinit var manager: NewsListManager
    /**
     * True while activityImageView shows the first-load indicator. Like the other two flags, it
     * makes refreshHeader and loadMoreData return at once.
     */
    private var isDogRunning = false
    private var isRefreshing = false
    private var isLoadingMore = false

    /**
     * Counts resumes of the current view, so setupAll runs once per view and not on every resume.
     */
    private var onResumeCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AdMobManagerForList.loadNativeAds()

        // Get arguments
        arguments?.let {
            tabIndex = it.getInt("key_topTabIndex")
            // The !! makes a missing string argument throw. newInstance always puts all four keys;
            // if arguments is null, the defaults above remain.
            tabTitle = it.getString("key_topTabTitle")!!
            type = it.getString("key_type")!!
            lan = it.getString("key_lan")!!
        }

        manager = TabNewsManager.getListManager(lan, tabIndex, "all")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsListBinding.inflate(inflater, container, false)

        // A new view has a new binding with no adapter or listeners. Resetting the count makes the
        // next onResume wire it up again.
        onResumeCount = 0

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // 检查状态
        if (tabIndex == 0 && TabMeManager.isLogin && binding.loginTipBar.isVisible) {
            // Hides the tip if the user logged in while this fragment was paused, for example on
            // another screen.
            binding.loginTipBar.visibility = View.GONE
        }

        // 总体初始化
        onResumeCount++
        if (onResumeCount == 1) setupAll()

        val title1 = getString(R.string.news).uppercase()
        val title2 = tabTitle.uppercase()
        // With tabTitle "world" and a news string of "News", the title is "NEWS ▪︎ WORLD". U+FE0E
        // asks for the text form of the square.
        requireActivity().title = "$title1 \u25aa\ufe0e $title2"
    }

    private fun setupAll() {
        setupUI()
        // The observer is registered before setupData starts any fetch.
        setupObserver()
        setupData()
    }

    private fun setupUI() {
        // 设置提示
        if (tabIndex == 0 && !TabMeManager.isLogin) {
            binding.loginTipBar.visibility = View.VISIBLE
        } else {
            binding.loginTipBar.visibility = View.GONE
        }

        // 设置 recyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.adapter = NewsListAdapter(manager)

        // 设置 refreshLayout
        binding.refreshLayout.setOnLoadMoreListener { loadMoreData() }
        binding.refreshLayout.setOnRefreshListener { refreshHeader() }

        // 设置事件
        binding.loginTipBar.setOnClickListener { popupLogin() }
    }

    private fun setupData() {
        // 如果已经加载过直接退出
        if (manager.hasData()) return

        // 显示动画
        if (!isDogRunning) {
            binding.activityImageView.startActivityIndicator(false)
            isDogRunning = true
        }

        // 获取 ranked
        if (type == "all") {
            if (tabIndex == 0) {
                // 没有登录时不加载
                if (TabMeManager.isLogin) {
                    if (!Beacons.firstRankedFetchDelayed) {
                        GlobalScope.launch {
                            delay(100)
                            Beacons.firstRankedFetchDelayed = true

                            isRefreshing = true
                            // Runs on a GlobalScope coroutine after a 100 ms delay, so
                            // isRefreshing is set off the main thread and the fetch can outlive
                            // this fragment. Beacons.firstRankedFetchDelayed is set first so only the first such
                            // fetch in the process is delayed; later ones go straight to
                            // fetchRankedList.
                            viewModel.fetchRankedList(manager)
                        }
                    } else {
                        viewModel.fetchRankedList(manager)
                    }
                } else {
                    // A logged-out tab 0 gets no ranked fetch, so the refresh state is closed here
                    // directly.
                    binding.refreshLayout.finishRefresh()
                    isRefreshing = false
                }
            } else {
                isRefreshing = true
                viewModel.fetchRankedList(manager)
            }
        } else {
            if (tabIndex == 0) {
                isRefreshing = true
                viewModel.fetchRankedList(manager)
            }
        }

        // 加载 steam list
        isLoadingMore = true
        viewModel.fetchStreamList(manager)
    }

    private fun refreshHeader() {
        // 正在加载时不刷新
        if (isDogRunning || isRefreshing || isLoadingMore) return

        isRefreshing = true

        // 刷新 ranked
        if (tabIndex > 0 || TabMeManager.isLogin) {
            // Ranked is reset and fetched again only when the manager reports it is stale. The
            // stream list below is always reset and fetched again.
            if (manager.ifNeedUpdateRanked()) {
                manager.resetRanked()
                viewModel.fetchRankedList(manager)
            }
        }

        // 刷新时顺便加载一下广告
        AdMobManagerForList.loadNativeAds()

        // 刷新 steam list
        manager.resetStreamNews()
        viewModel.fetchStreamList(manager)
    }

    private fun loadMoreData() {
        // 正在加载时不再加载
        if (isDogRunning || isRefreshing || isLoadingMore) {
            Log.d(TAG, "***** loadMoreData is loading")
            return
        }

        // When the manager has no more pages, no request is made and the footer switches to its
        // no-more-data state.
        if (manager.hasMoreData()) {
            AdMobManagerForList.loadNativeAds()

            isLoadingMore = true
            viewModel.fetchStreamList(manager)
        } else {
            Log.d(TAG, "***** loadMoreData no more data")
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun setupObserver() {
        // Tied to viewLifecycleOwner, so the observer ends with the view. Statuses other than
        // SUCCESS and ERROR are ignored.
        viewModel.fetchResult.observe(viewLifecycleOwner, { result ->
            when (result.status) {
                Status.SUCCESS -> successHandler(result.dict)

                Status.ERROR -> errorHandler(result.message)

                else -> {}
            }
        })
    }

    /**
     * Dispatches on the object_name of the result. For example,
     * {"object_name":"news_threads","number":"20"} ends a pending load-more and refresh, then
     * redraws the list because 20 > 0. A number of "0" ends the animations without a redraw. A
     * number that is not an integer makes toInt throw.
     */
    private fun successHandler(dict: Map<String, String>) {
        var needToRefresh = false
        when (dict.getOrDefault("object_name", "")) {
            "myfeed" -> {
                if (isRefreshing) {
                    binding.refreshLayout.finishRefresh(true)
                    isRefreshing = false
                }
                needToRefresh = dict.getOrDefault("number", "0").toInt() > 0
            }

            "local_news_threads" -> {
                if (isLoadingMore) {
                    // Once the manager has no further pages, the footer switches to its
                    // no-more-data state instead of a plain finish.
                    if (manager.hasMoreData) binding.refreshLayout.finishLoadMore(true) else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    isLoadingMore = false
                }

                if (isRefreshing) {
                    binding.refreshLayout.finishRefresh(true)
                    isRefreshing = false
                }
                needToRefresh = dict.getOrDefault("number", "0").toInt() > 0
            }

            "news_threads" -> {
                if (isLoadingMore) {
                    if (manager.hasMoreData) binding.refreshLayout.finishLoadMore(true) else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    isLoadingMore = false
                }

                if (isRefreshing) {
                    binding.refreshLayout.finishRefresh(true)
                    isRefreshing = false
                }
                needToRefresh = dict.getOrDefault("number", "0").toInt() > 0
            }

            "top_n_news", "top_n_hot" -> {
                if (isRefreshing) {
                    binding.refreshLayout.finishRefresh(true)
                    isRefreshing = false
                }
                needToRefresh = dict.getOrDefault("number", "0").toInt() > 0
            }

            "warning" -> {
                // Warnings and messages only show a note. They leave needToRefresh false and do
                // not touch the refresh flags.
                val msg = dict.getOrDefault("warning", "unknown error")
                MyMessage.captainShowNote(requireContext(), msg, "Error")
            }

            "message" -> {
                val msg = dict.getOrDefault("message", "unknown error")
                MyMessage.captainShowNote(requireContext(), msg, "Error")
            }

            else -> binding.refreshLayout.finishRefresh(true)
        }

        // Any successful result, of any object_name, ends the first-load indicator.
        if (isDogRunning) {
            binding.activityImageView.stopActivityIndicator(true)
            isDogRunning = false
        }

        if (needToRefresh) {
            // The whole list is redrawn, because the manager changed in place and no item
            // positions are known here.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun errorHandler(error: String?) {
        MyMessage.captainShowNote(requireContext(), error, "Error")
        // On an error during load-more, both the load-more and refresh animations are stopped.
        // Otherwise the indicator and the refresh animation are stopped. The busy flags are cleared.
        if (isLoadingMore) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            isLoadingMore = false
        } else {
            binding.activityImageView.stopActivityIndicator(false)
            isDogRunning = false
            binding.refreshLayout.finishRefresh()
        }
        isRefreshing = false
    }

    private fun popupLogin() {
        if (!TabMeManager.isLogin) {
            // The task tag lets loginCallBack act only on a login started from this bar.
            TabMeManager.loginTask = "NewsFeed"
            val dialogFragment = LoginDialogFragment {
                loginCallBack()
            }
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            dialogFragment.show(transaction, "df")
        } else {
            binding.loginTipBar.visibility = View.GONE
            // If the user is already logged in, the tap just hides the bar and refreshes.
            refreshHeader()
            TabMeManager.loginTask = ""
        }
    }

    private fun loginCallBack() {
        // The callback acts only if the login succeeded and the pending task is still this
        // fragment's. It then clears the task so that it runs once.
        if (tabIndex == 0 && TabMeManager.isLogin && TabMeManager.loginTask == "NewsFeed") {
            binding.loginTipBar.visibility = View.GONE
            refreshHeader()
            TabMeManager.loginTask = ""
        }
    }

    companion object {

        const val TAG = "NewsListFragment"

        @JvmStatic
        fun newInstance(topTabIndex: Int, topTabTitle: String, type: String, lan: String) =
            NewsListFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_topTabIndex", topTabIndex)
                    putString("key_topTabTitle", topTabTitle)
                    putString("key_type", type)
                    putString("key_lan", lan)
                }
            }
    }
}
