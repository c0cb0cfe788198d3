/*
 * Hosts the follow list and drives its loading. The list data lives in MyFollowListData, outside
 * the fragment. setupData either starts a first fetch or reuses that data according to its
 * isNeedRefresh and isNeedReload flags. Results from viewModel.fetchResult go through changedList,
 * which branches on the "object_name" value. isLoadMore records which path started a fetch, so the
 * matching indicator is stopped. onCreateView runs setupUI first because setupObserver and
 * setupData both use the adapter it installs.
 */
package com.telnolix.popyard.space.myard.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.FragmentMyfollowBinding
import com.telnolix.popyard.space.model.Status
import java.util.Locale

/*
  This Fragment Class is a entry point of information of my following people
*/
class FollowListFragment : Fragment() {

    companion object {
        const val TAG = "FollowFragment"

        @JvmStatic
        fun newInstance() = FollowListFragment()
    }

    private lateinit var binding: FragmentMyfollowBinding

    /**
     * True for fetches started by refreshHeader, false for the first load.
     */
    private var isLoadMore = false

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, and the adapter gets that
     * same instance.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        .get(FollowListViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyfollowBinding.inflate(inflater, container, false)

        setupUI()
        setupObserver()
        setupData()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireActivity().also {
            // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
            it.title = getString(R.string.myfollows).uppercase(Locale.ROOT)
        }
    }

    private fun setupUI() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = FollowListAdapter(viewModel)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(),
            DividerItemDecoration.VERTICAL))

        binding.refreshLayout.setOnRefreshListener {
            refreshHeader()
        }
    }

    private fun setupData() {
        // Cached rows are reused, and only the flags decide whether to refetch or redraw.
        if (MyFollowListData.hasData()) {
            doRefreshOrReload()
        } else {
            // load data from server
            isLoadMore = false

            binding.activityImageView.startActivityIndicator(true)

            viewModel.fetchList()
        }
    }

    private fun doRefreshOrReload() {
        // A refresh wins over a reload, and both flags are cleared afterwards so the next view
        // creation does not repeat the action.
        if (MyFollowListData.isNeedRefresh) {
            refreshHeader()
        } else if (MyFollowListData.isNeedReload) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        MyFollowListData.isNeedReload = false
        MyFollowListData.isNeedRefresh = false
    }

    private fun refreshHeader() {
        // The store is emptied before notifying, so while the fetch runs the list shows only the
        // anchor row (count 1).
        MyFollowListData.reset()
        binding.recyclerView.adapter?.notifyDataSetChanged()
        isLoadMore = true
        viewModel.fetchList()
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner stops delivery when this view is destroyed.
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    changedList(it.dict)
                }

                Status.LOADING -> {
                    // The full-screen indicator is started only for the first load; a pull refresh
                    // shows its own header.
                    if (!isLoadMore) {
                        binding.activityImageView.startActivityIndicator(false)
                    }
                }

                Status.ERROR -> {
                    // The error text is added under "warning". If the dict has no "object_name",
                    // the else branch shows it as an "Error" note.
                    changedList(it.dict + ("warning" to it.message))
                }

                else -> {}
            }
        }
    }

    private fun changedList(dict: Map<String, String>) {
        // A missing "object_name" becomes "", which falls to the else branch.
        val objectName = dict.getOrDefault("object_name", "")
        val positionStr = dict.getOrDefault("position", "")
        val message = dict.getOrDefault("message", "unknown")
        val warning = dict.getOrDefault("warning", "unknown")

        when (objectName) {
            "trash_done" -> {
                // positionStr must parse as an int, and it is used as the index to remove.
                MyFollowListData.removeAt(positionStr.toInt())
                // Marks the list for a redraw the next time setupData finds cached data.
                MyFollowListData.isNeedReload = true
                binding.recyclerView.adapter?.notifyDataSetChanged()
                // The stored result is cleared, so a recreated view does not remove a row again.
                viewModel.resetFetchResult()
            }

            "myfollow" -> {
                // A later view creation that finds cached data will call refreshHeader and fetch
                // again.
                MyFollowListData.isNeedRefresh = true

                binding.recyclerView.adapter?.notifyDataSetChanged()
            }

            "ban" -> {
                MyMessage.captainShowNote(requireContext(), warning, "Ban")
            }

            "note" -> {
                MyMessage.captainShowNote(requireContext(), message, "Info")
            }

            else -> {
                MyMessage.captainShowNote(requireContext(), warning, "Error")
            }
        }

        // Every branch, including those that only show notes, ends by stopping whichever loading
        // UI this fetch started.
        if(isLoadMore) {
            binding.refreshLayout.finishLoadMore(true)
            binding.refreshLayout.finishRefresh()
        }
        else {
            binding.activityImageView.stopActivityIndicator(true)
        }
    }
}
