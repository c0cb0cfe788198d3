/*
 * Shows the user's memo list in a pull-to-refresh RecyclerView and keeps it in step with the
 * shared MyMemoListData store. Fetches go through MemoListViewModel.fetchMemoList, whose single
 * fetchResult LiveData carries loading, success and error states. The observer here notifies the
 * adapter, applies trashed rows and shows server notes. Other memo screens leave flags in
 * MyMemoListData, which onResume reads and clears to refresh, redraw or toast. isLoadMore records
 * whether the current fetch came from a pull gesture, and that decides both the loading indicator
 * and which refresh layout animations get finished.
 */
package com.telnolix.popyard.space.myard.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.telnolix.popyard.space.databinding.FragmentMymemoBinding
import com.telnolix.popyard.space.model.Status

class MemoListFragment : Fragment() {

    companion object {
        const val TAG = "MemoListFragment"

        // Options menu item id; the menu is built in code, like MainActivity's.
        private const val MENU_CREATE_MEMO = 1
    }

    /**
     * NewInstanceFactory needs a no-argument constructor, and the view model is scoped to this
     * fragment.
     */
    private val viewModel: MemoListViewModel by lazy {
        ViewModelProvider(this,
                ViewModelProvider.NewInstanceFactory()).get(MemoListViewModel::class.java)
    }
    private lateinit var binding: FragmentMymemoBinding
    /**
     * Only setupData sets this back to false, and only when the store is empty; both pull gestures
     * set it to true.
     */
    private var isLoadMore = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
            ): View? {
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
        binding = FragmentMymemoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(optionMenu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(optionMenu, inflater)
        // Menu.NONE for group and order puts the item in the default group at the default place,
        // and SHOW_AS_ACTION_ALWAYS keeps it on the app bar instead of in the overflow.
        optionMenu.add(Menu.NONE, MENU_CREATE_MEMO, Menu.NONE, R.string.create_memo)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_CREATE_MEMO) {
            findNavController().navigate(R.id.createMemoFragment)
            // Returning true marks the event as handled, so it is not passed on to the activity or
            // to other fragments.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The adapter and listeners must exist before the observer can deliver results, and the
     * first fetch runs last so its result reaches an observer that is already registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        setupObserver()
        setupData()
    }

    override fun onResume() {
        super.onResume()
        // The detail and edit screens set their own titles, so the list's is restored here.
        requireActivity().title = getString(R.string.mymemo)
        // Create, edit, trash in the detail screen and publishing flag the list on their way
        // back here.
        doRefreshOrReload()
    }

    private fun setupUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.recyclerView.adapter = MemoListAdapter(viewModel)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Load-more fetches with the store as it stands, while refresh empties the store first.
        binding.refreshLayout.setOnLoadMoreListener { loadMoreData() }
        binding.refreshLayout.setOnRefreshListener { refreshHeader() }
    }

    /**
     * The list is kept in MyMemoListData while MemoActivity lives, so a view rebuilt on the way
     * back from another memo screen shows it without fetching again.
     */
    private fun setupData() {
        // On first open the store is empty, so the flags are cleared and one fetch runs; when the
        // view is rebuilt with rows still stored, nothing is fetched and the adapter draws what is
        // already there.
        if (!MyMemoListData.hasData()) {
            MyMemoListData.apply {
                reset()
                // Clearing the flags here keeps the onResume that follows from calling
                // refreshHeader and fetching a second time.
                isNeedRefresh = false
                isNeedReload = false
            }
            isLoadMore = false
            viewModel.fetchMemoList()
        }
    }

    private fun loadMoreData() {
        // Set before the fetch so that the LOADING state it posts skips the centre indicator.
        isLoadMore = true
        viewModel.fetchMemoList()
    }

    /**
     * The shared list is cleared and the adapter notified before the fetch, so no old rows stay on
     * screen while the first page loads.
     */
    private fun refreshHeader() {
        MyMemoListData.reset()
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // True here as well, so the centre indicator stays hidden and the result finishes the
        // refresh header.
        isLoadMore = true
        viewModel.fetchMemoList()
    }

    private fun doRefreshOrReload() {
        MyMemoListData.apply {
            // A pending refresh takes priority over a plain reload. Both flags are then cleared,
            // so each request is acted on once.
            if (isNeedRefresh) {
                refreshHeader()
            } else if (isNeedReload) {
                // A reload only redraws from the store and makes no network call.
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            isNeedReload = false
            isNeedRefresh = false
            // Creating and publishing leave a word for the user, told once.
            if (isNeedToastMemoCreated) Toast.makeText(context, R.string.memo_created_toast, Toast.LENGTH_LONG).show()
            if (isNeedToastPublished) Toast.makeText(context, R.string.memo_published_toast, Toast.LENGTH_LONG).show()
            isNeedToastMemoCreated = false
            isNeedToastPublished = false
        }
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner removes the observer along with the view; a rebuilt
        // view observes again and at once receives the last stored result, which is why handled
        // one-off results are reset.
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    changedList(it.dict)
                }
                Status.LOADING -> {
                    // Only the first load shows the centre indicator; refresh and load-more rely
                    // on the refresh layout's own header and footer.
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

    private fun changedList(dict: Map<String, String>) {
        // object_name tells the kinds of success apart, and a missing key counts as a list page.
        val objectName = dict.getOrDefault("object_name", "")

        when (objectName) {
            // A page of the list arrived (fetchMemoList succeeds with an empty dict).
            "" -> {
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            "trash_done" -> {
                // With "position" "3" and 5 stored memos, index 3 is removed and 4 remain; the
                // default "-1", or an index at or past the count, removes nothing, yet the adapter
                // is still notified.
                val position = dict.getOrDefault("position", "-1").toInt()
                if (position >= 0 && position < MyMemoListData.getCount()) {
                    MyMemoListData.removeItemAt(position)
                }
                binding.recyclerView.adapter?.notifyDataSetChanged()
                // Cleared so a rebuilt view does not receive this result again and remove
                // another row.
                viewModel.resetFetchResult()
            }
            "note" -> {
                // The result is reset so that an observer on a rebuilt view does not show the same
                // note again.
                MyMessage.captainShowNote(requireContext(), dict.getOrDefault("message", ""), "Info")
                viewModel.resetFetchResult()
            }
            "ban" -> {
                MyMessage.captainShowNote(requireContext(), dict.getOrDefault("warning", ""), "Ban")
                viewModel.resetFetchResult()
            }
            else -> {
            }
        }

        // isLoadMore is set by both pull-to-load and pull-to-refresh, so both indicators are
        // finished because we cannot tell which gesture started the fetch.
        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore(true)
            binding.refreshLayout.finishRefresh()
        }
        // This runs for every kind of success, so the centre indicator from a first load stops
        // even when the result is a note or a ban.
        stopActivityIndicator(binding.activityImageView, true)
    }

    private fun changedListError(messageString: String) {
        if (isLoadMore) {
            // false marks both animations as failed; they are only running when a pull gesture
            // started the fetch.
            binding.refreshLayout.finishLoadMore(false)
            binding.refreshLayout.finishRefresh(false)
        }
        stopActivityIndicator(binding.activityImageView, true)
        MyMessage.captainShowNote(requireContext(), messageString, "Error")
        // Cleared so that the error dialog is not shown again when the view is rebuilt and the
        // observer registers anew.
        viewModel.resetFetchResult()
    }
}
