/*
 * Shows one topic's posts in a pull-to-refresh list and pages in more of them through a view
 * model. Once the activity exists, it takes the topic from the host listener, wires the list, the
 * two side buttons and the refresh layout, and then observes the view model's fetch result.
 * Refresh and load-more both pass the same topic object to the view model and share a pair of busy
 * flags, so only one fetch runs at a time. The success or error handler closes whichever gesture
 * started the fetch; on success it redraws the list from the topic object without reading the
 * returned map.
 */
package com.telnolix.popyard.space.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.databinding.FragmentPostBrowserBinding
import com.telnolix.popyard.space.forum.TopicDetailItem
import com.telnolix.popyard.space.model.Status

class PostBrowserFragment : BasePostFragment() {

    lateinit var binding : FragmentPostBrowserBinding
    lateinit var topicDetailItem : TopicDetailItem
    /**
     * Set when a pull-to-refresh fetch starts and cleared by the success or error handler; it also
     * blocks load-more while it is true.
     */
    private var isRefreshing = false
    private var isLoadingMore = false

    /**
     * Created on first use and scoped to this fragment, so the observer and both fetch paths talk
     * to one view model instance.
     */
    private val viewModel : PostBrowserViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PostBrowserViewModel::class.java)
    }

    companion object {
        const val TAG = "PostBrowserFragment"
        @JvmStatic
        fun newInstance() = PostBrowserFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPostBrowserBinding.inflate(inflater, container,false)
        return binding.root
    }

    /**
     * setupData must come first, because setupUI builds the adapter from topicDetailItem and would
     * hit an uninitialised lateinit otherwise.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupData()
        setupUI()
        setupObserver()
    }

    fun setupData() {
        // Throws if the listener is absent or returns no topic, so the host must supply both
        // before this point.
        topicDetailItem = mOnPostOperationsListener!!.getTopicDetail()!!
    }

    fun setupUI() {
        //right and left
        binding.rightEditView.setOnClickListener{ mOnPostOperationsListener?.gotoPostEditor(this) }
        binding.leftBrowseView.setOnClickListener{ mOnPostOperationsListener?.gotoPostBar(this) }

        //set the width of recyclerView
        var layoutParams = binding.recyclerView.layoutParams
        var metrics = requireContext().resources.displayMetrics
        var width = metrics.widthPixels
        // The list is made twice the screen width, for example 2160 px on a 1080 px wide display,
        // which leaves room for deeply indented tree rows.
        layoutParams.width = width * 2
        //set the layoutManager
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        layoutManager.orientation = androidx.recyclerview.widget.RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = PostBrowserRVAdapter(topicDetailItem)

        //refreshLayout
        binding.refreshLayout.setOnRefreshListener{ refreshing() }
        binding.refreshLayout.setOnLoadMoreListener{ loadMoreData() }
    }

    private fun refreshing() {
        // Ignores the gesture while any fetch is in flight, so at most one request is outstanding.
        if (isRefreshing || isLoadingMore) return
        isRefreshing = true

        // Clears the posts before the fetch, so the list empties at once and the result refills it
        // from the start.
        topicDetailItem.resetPost() //it will reset the data, the topicId is reserved
        binding.recyclerView.adapter?.notifyDataSetChanged()
        viewModel.fetch(topicDetailItem)
    }

    private fun loadMoreData() {
        if (isRefreshing || isLoadingMore) return
        isLoadingMore = true

        viewModel.fetch(topicDetailItem)
    }

    fun setupObserver(){
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            it.let { resource->
                when(resource.status) {
                    Status.SUCCESS -> { successHandler(resource.dict) }
                    Status.ERROR -> { errorHandler(resource.message) }
                    else -> {}
                }
            }
        }
    }

    private fun successHandler(dict: Map<String, String>) {
        if (isRefreshing) {
            binding.refreshLayout.finishRefresh()
            isRefreshing = false
        }
        if (isLoadingMore) {
            // The topic's hasMore decides whether the footer keeps offering more or shows the
            // no-more-data state.
            if (topicDetailItem.hasMore) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            isLoadingMore = false
        }
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Closes whichever gesture is pending so the refresh layout does not keep spinning, then shows
     * the message as an error note.
     */
    private fun errorHandler(message: String) {
        if (isRefreshing) {
            binding.refreshLayout.finishRefresh()
            isRefreshing = false
        }

        if (isLoadingMore) {
            binding.refreshLayout.finishLoadMore()
            isLoadingMore = false
        }
        MyMessage.captainShowNote(requireContext(), message, "Error")
    }

    /**
     * Deliberately left empty for this screen.
     */
    override fun showBrowseRemarkButton(
        type: String,
        from: String,
        rootId: Int,
        postId: Int,
        descendants: Int
    ) {
        //do nothing
    }


}
