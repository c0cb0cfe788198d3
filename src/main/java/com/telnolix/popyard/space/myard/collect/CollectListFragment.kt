/*
 * Shows the user's collections in a RecyclerView with pull-to-refresh and load-more, sending every
 * fetch through CollectListViewModel and reading the items from the shared MyCollectListData
 * store. Three flags record which request is in flight: isDogRunning for the first full-screen
 * load, isRefreshing and isLoadingMore. Refresh and load-more return early while any flag is set.
 * Results come back through the fetchResult LiveData observer, which branches on the "object_name"
 * key to clear flags, close indicators and redraw the list.
 */
package com.telnolix.popyard.space.myard.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.FragmentMycollectBinding
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.Status
import java.util.Locale

class CollectListFragment: Fragment() {
	companion object {
		const val TAG = "CollectFragment"

		@JvmStatic fun newInstance() = CollectListFragment()
	}

	/**
	 * Scoped to this fragment, so the same view model and its LiveData survive configuration
	 * changes.
	 */
	private val viewModel: CollectListViewModel by lazy {
		ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(CollectListViewModel::class.java)}
	/**
	 * Set while the first load shows the activity indicator, and cleared on its result or on an
	 * error.
	 */
	private var isDogRunning = false
	private var isRefreshing = false
	private var isLoadingMore = false

	private lateinit var binding: FragmentMycollectBinding

	override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState) }

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		setHasOptionsMenu(true)
		binding = FragmentMycollectBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// The observer is registered before setupData starts a fetch, so the result reaches
		// changedList.
		setupUI()
		setupObserver()
		setupData()
	}
	
	private fun setupUI() {
		requireActivity().title = getString(R.string.mycollections).uppercase(Locale.ROOT)
		binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
			orientation = LinearLayoutManager.VERTICAL }
		binding.recyclerView.adapter = CollectListAdapter(requireContext(), viewModel)
		binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(),
			DividerItemDecoration.VERTICAL))
		binding.refreshLayout.setOnLoadMoreListener { _ -> loadMoreData() }
		binding.refreshLayout.setOnRefreshListener { _ -> refreshHeader() }
	} // setupUI

	private fun setupData() {
		// If the shared store already holds items, no fetch runs and the list is drawn from what
		// MyCollectListData has.
		if (MyCollectListData.hasData()) return
		startActivityIndicator(binding.activityImageView, false)
		isDogRunning = true
		viewModel.fetchList()
	} // setupData

	private fun refreshHeader() {
		if (isDogRunning || isRefreshing || isLoadingMore) return
		// Clears the shared store before fetching, so the refresh starts from an empty list.
		MyCollectListData.reset()
		isRefreshing = true
		viewModel.fetchList()
	} // refreshHeader

	private fun loadMoreData() {
		// Load-more also does nothing once the store reports no further pages.
		if (isDogRunning || isRefreshing || isLoadingMore || !MyCollectListData.getHasMore())
			return
		isLoadingMore = true
		viewModel.fetchList()
	} // loadMoreData

	private fun setupObserver() {
		// Every posted FetchResult arrives here, including the LOADING one posted before each
		// fetch, which falls into the empty else branch.
		viewModel.fetchResult.observe(viewLifecycleOwner, {
			response -> when (response.status) {
				Status.SUCCESS -> changedList(response.dict)
				Status.ERROR -> changedCollectError(response.message)
				else -> {} } }) } // setupObserver

	private fun changedList(dict: Map<String, String>) {
		// Missing keys default to an empty string; position is parsed only for "trash_done".
		val object_key = dict.getOrDefault("object_name", "")
		val position = dict.getOrDefault("position", "")
		if (object_key == "mycollect") {
			// A missing "total" gives 0, but a present value that is not numeric makes toInt throw
			// NumberFormatException.
			val totalInt = dict.getOrDefault("total", "0").toInt()
			if (isDogRunning) {
				isDogRunning = false
				stopActivityIndicator(binding.activityImageView, false)
			}
			if (isRefreshing) {
				isRefreshing = false
				binding.refreshLayout.finishRefresh()
			}
			if (isLoadingMore) {
				isLoadingMore = false
				// A positive total keeps load-more enabled, while a total of 0 puts the footer
				// into its no-more-data state.
				if (totalInt > 0)
					binding.refreshLayout.finishLoadMore()
				else
					binding.refreshLayout.finishLoadMoreWithNoMoreData()
			} // add new more data
			binding.recyclerView.adapter?.notifyDataSetChanged()
		}
		else if (object_key == "trash_done") {
			// The position comes from the result dict. The item is removed from the shared store,
			// and the store is flagged for reload.
			MyCollectListData.removeItemAt(position.toInt())
			MyCollectListData.setNeedReload(true)
			binding.recyclerView.adapter?.notifyDataSetChanged()
			stopActivityIndicator(binding.activityImageView, true)
			return
		}
		if (isLoadingMore) {
			binding.refreshLayout.finishLoadMore(true)
			binding.refreshLayout.finishRefresh()
		} else
			stopActivityIndicator(binding.activityImageView, true)
		binding.recyclerView.adapter?.notifyDataSetChanged()
	} // changedList

	/**
	 * Resets all three flags so that the refresh and load-more gates open again after a failure.
	 */
	private fun changedCollectError(error: String?) {
		if (isLoadingMore) {
			binding.refreshLayout.finishLoadMore()
			binding.refreshLayout.finishRefresh()
		} else
			stopActivityIndicator(binding.activityImageView, false)
		if (isRefreshing) binding.refreshLayout.finishRefresh()
		isDogRunning = false
		isRefreshing = false
		isLoadingMore = false
	} // changedCollectError
} // CollectListFragment
