/*
 * Lists portal posts in a RecyclerView with pull-to-refresh and load-more, driven by
 * MyPortalListViewModel.fetch and its fetchResult LiveData. Each result carries a status and a
 * string map whose object_name picks the reaction: remove or toggle a row in the shared
 * MyPortalListData, mark the list for refresh, or show a note. MyPortalListData is referenced by
 * name rather than held by the fragment, and its isNeedRefresh and isNeedReload flags tell the
 * next setupData whether to refetch or only redraw. The isLoadMore flag records whether the
 * pending fetch came from a swipe gesture, which decides whether results close the refresh layout
 * or the activity indicator.
 */
package com.telnolix.popyard.space.myard.portal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.FragmentMyportalBinding
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.people.UserItem
import java.util.Locale

class MyPortalListFragment : Fragment() {

    /**
     * Created on first use with NewInstanceFactory and scoped to this fragment, so it survives
     * configuration changes but not the fragment itself.
     */
    private val viewModel: MyPortalListViewModel by lazy {
        ViewModelProvider(this,
                ViewModelProvider.NewInstanceFactory()).get(MyPortalListViewModel::class.java)
    }
    private lateinit var binding: FragmentMyportalBinding
    /**
     * True while a fetch was started by a swipe gesture; in this code only setupData sets it back
     * to false.
     */
    private var isLoadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
            ): View? {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
        binding = FragmentMyportalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(optionMenu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(optionMenu, inflater)
        inflater.inflate(R.menu.myport_list_options, optionMenu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.myPortal -> {
                UserItem().apply {
                    id = TabMeManager.uid
                    registered = true
                    userName = TabMeManager.userName
                    portal = TabMeManager.myCookie.myportUrl
                    avatarUrl = "$avatarUrl/cgi-mod/avatar.cgi?uid=$id"
                    // The UserItem is built from the current TabMeManager values and passed to
                    // go2Portal before the method returns false.
                    go2Portal(requireActivity())
                }
            }
            R.id.myPortalConfig -> {
                findNavController().navigate(R.id.portalSettingsFragment)
                return true
            }
            else -> {
                //Nop
            }
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupUI must run first, because the observer and data paths call the adapter that it
        // installs.
        setupUI()
        setupObserver()
        setupData()
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so the title is restored each time the fragment comes back to the front.
        requireActivity().title = getString(R.string.myposts).uppercase(Locale.ROOT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun setupUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recyclerView.adapter = MyPortalListAdapter(viewModel)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.refreshLayout.setOnLoadMoreListener { loadMoreData() }
        binding.refreshLayout.setOnRefreshListener { refreshHeader() }
    }

    private fun loadMoreData() {
        isLoadMore = true
        viewModel.fetch()
    }

    private fun refreshHeader() {
        MyPortalListData.apply {
            reset()
        }
        // Redraws the list right after reset, before the new fetch returns.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // Set to true so that the result closes the refresh layout instead of the activity
        // indicator.
        isLoadMore = true
        viewModel.fetch()
    }

    private fun setupObserver() {
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    changedList(it.dict)
                }
                Status.LOADING -> {
                    // The centered indicator appears only for a non-gesture fetch, because swipe
                    // gestures already show their own animation.
                    if (!isLoadMore) {
                        startActivityIndicator(binding.activityImageView, false)
                    }
                }
                Status.ERROR -> {
                    changedListError(it.message)
                }
                else -> {
                }
            }
        }
    }

    private fun setupData() {
        MyPortalListData.apply {
            reset()
            if (hasData()) {
                doRefreshOrReload()
            } else {
                isLoadMore = false
                viewModel.fetch()
            }
        }
    }

    private fun doRefreshOrReload() {
        MyPortalListData.apply {
            // Refresh takes priority: with both flags true, only refreshHeader runs. Both flags
            // are then cleared so that each request acts once.
            if (isNeedRefresh) {
                refreshHeader()
            } else if (isNeedReload) {
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            isNeedReload = false
            isNeedRefresh = false
        }
    }

    private fun changedList(dict: Map<String, String>) {
        val object_name = dict.getOrDefault("object_name", "")
        val messageString = dict.getOrDefault("message", "unknown")
        val subject = dict.getOrDefault("warning", "unknown")

        when (object_name) {
            "trash_done" -> {
                // The map must carry a numeric position; toInt throws on an empty or non-numeric
                // value.
                val intData = dict.getOrDefault("position", "").let { it.toInt() }
                MyPortalListData.apply {
                    removeItemAt(intData)
                    // Flags the list so that doRefreshOrReload redraws it the next time setupData
                    // runs.
                    isNeedReload = true
                }
                // Handled once: a view rebuilt on return from edit or settings must not get it again.
                viewModel.resetFetchResult()
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            "showup_done" -> {
                val intData = dict.getOrDefault("position", "").let { it.toInt() }
                MyPortalListData.apply {
                    toggleShow(intData)
                    isNeedReload = true
                }
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            "mypost" -> {
                // Asks the next setupData to refetch from the start instead of only redrawing.
                MyPortalListData.apply { isNeedRefresh = true }
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            "note" -> MyMessage.captainShowNote(requireContext(), messageString, "Info")
            "ban" -> MyMessage.captainShowNote(requireContext(), subject, "Ban")
            else -> MyMessage.captainShowNote(requireContext(), subject, "Error")
        }

        // Both finish calls are made because isLoadMore is set by either gesture, so whichever one
        // is running gets closed.
        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore(true)
            binding.refreshLayout.finishRefresh()
        }
        // The indicator is stopped on every success, even when it was never started.
        stopActivityIndicator(binding.activityImageView, true)
    }

    private fun changedListError(messageString: String) {
        // On failure the same flag decides which spinner to stop; the message is not shown to the
        // user.
        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        } else {
            stopActivityIndicator(binding.activityImageView, false)
        }
    }

    companion object {
        /**
         * A fixed label for this fragment.
         */
        const val TAG = "MyPortalFragment"

        @JvmStatic
        fun newInstance() =
            MyPortalListFragment()

    }
}
