/*
 * Shows the portal trash list and lets the user restore or permanently delete one row at a time.
 * Row data lives in TrashPortalData, which the adapter and this activity both read. The activity
 * flags a row as busy, asks TrashPortalListViewModel to act, and handles each FetchResult the view
 * model posts, telling replies apart by their "object_name" entry. currentOperateIndex blocks a
 * second row operation until a non-list success or any error clears it. isLoadMore decides whether
 * a reply ends the refresh layout's animation or the full-screen indicator.
 */
package com.telnolix.popyard.space.myard.trash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.ActivityMyportalTrashBinding
import com.telnolix.popyard.space.model.Status

class TrashPortalActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyportalTrashBinding
    /**
     * True while a fetch was started from the refresh layout; false for the first load, which uses
     * the activity indicator instead.
     */
    private var isLoadMore = false
    /**
     * Position of the row whose restore or delete is pending, or -1 when none is pending.
     */
    private var currentOperateIndex = -1

    /**
     * NewInstanceFactory builds the view model through its no-argument constructor, and the
     * provider returns the same instance after a configuration change.
     */
    private val viewModel: TrashPortalListViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(TrashPortalListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myportal_trash)
        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.portal_trash)
        setupUI()
        setupObserver()
        setupData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared list only when the activity is really closing, not on rotation, so a
        // recreated activity still finds its rows and setupData skips the refetch.
        if (isFinishing) TrashPortalData.reset()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupUI() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recyclerView.layoutManager = layoutManager
        val adapter = TrashPortalListAdapter()
        adapter.setOnTrashOperationsListener(object : OnTrashOperationsListener {
            override fun onDeleteClick(view: View, position: Int) {
                deleteItem(position)
            }

            override fun onRestoreClick(view: View, position: Int) {
                restoreItem(position)
            }
        })
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnLoadMoreListener { loadMoreData() }
        binding.refreshLayout.setOnRefreshListener { refreshHeader() }
    }

    /**
     * Asks for confirmation first, naming the row's title (an empty string when it has none);
     * doDelete runs only on confirm.
     */
    private fun deleteItem(position: Int) {
        val actionName = i18n(R.string.delete)
        val title = TrashPortalData.getTitleAt(position) ?: ""
        MyMessage.deleteConfirmation(this, actionName, title) {
            doDelete(position)
        }
    }

    private fun doDelete(position: Int) {
        // Ignores the tap while another row operation is pending.
        if (currentOperateIndex >= 0) return
        val id = TrashPortalData.getIdAt(position)
        currentOperateIndex = position
        TrashPortalData.setIsDeletingAt(position, true)
        // The position travels with the request, and the success handler reads it back from the
        // reply's "position" entry to drop that row.
        viewModel.deleteItem(position, id)
        // Redraws only this row so that its busy flag shows.
        binding.recyclerView.adapter?.notifyItemChanged(position)
    }

    private fun restoreItem(position: Int) {
        if (currentOperateIndex >= 0) return
        val id = TrashPortalData.getIdAt(position)
        currentOperateIndex = position
        TrashPortalData.setIsRestoringAt(position, true)
        viewModel.restoreItem(position, id)
        binding.recyclerView.adapter?.notifyItemChanged(position)
    }

    private fun loadMoreData() {
        isLoadMore = true
        viewModel.fetchList()
    }

    private fun refreshHeader() {
        // Empties the list before refetching, so the refreshed page replaces the old rows instead
        // of being added to them.
        TrashPortalData.reset()
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // Set to true so that the reply ends the pull-to-refresh animation rather than the
        // activity indicator.
        isLoadMore = true
        viewModel.fetchList()
    }

    private fun setupObserver() {
        // A new observer is handed the current value at once. Capturing that value lets the
        // observer skip a stale SUCCESS or ERROR replayed after recreation, while a replayed
        // LOADING still starts the indicator.
        val replayed = viewModel.fetchResult.value
        viewModel.fetchResult.observe(this) { result ->
            if (result === replayed && result.status != Status.LOADING) return@observe
            when (result.status) {
                Status.SUCCESS -> successHandler(result.dict)
                Status.ERROR -> errorHandler(result.message)
                Status.LOADING -> {
                    // A fetch started from the refresh layout already shows that layout's own
                    // animation.
                    if (!isLoadMore) {
                        startActivityIndicator(binding.activityImageView, false)
                    }
                }
                else -> {}
            }
        }
    }

    private fun setupData() {
        // Keeps existing rows when the activity is recreated while TrashPortalData still holds
        // data.
        if (TrashPortalData.hasData()) return
        isLoadMore = false
        viewModel.fetchList()
    }

    private fun successHandler(dict: Map<String, String>) {
        val objectName = dict.getOrDefault("object_name", "")
        val message = dict.getOrDefault("message", "unknown")
        val warning = dict.getOrDefault("warning", "unknown")

        // "mypost" is a list page. "restore_done" and "delete_done" remove the row at the returned
        // position, so "position" = "3" drops the fourth row. The whole list is redrawn because
        // the positions after it shift.
        when (objectName) {
            "mypost" -> binding.recyclerView.adapter?.notifyDataSetChanged()
            "restore_done" -> {
                val position = Integer.parseInt(dict.getOrDefault("position", ""))
                TrashPortalData.removeItemAt(position)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            "delete_done" -> {
                val position = dict.getOrDefault("position", "")
                TrashPortalData.removeItemAt(Integer.parseInt(position))
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            "note" -> MyMessage.captainShowNote(this, message, "Info")
            "ban" -> MyMessage.captainShowNote(this, warning, "Ban")
            else -> MyMessage.captainShowNote(this, warning, "Error")
        }
        // Any reply but a list page ends the pending row operation, so another can start.
        if (objectName != "mypost") currentOperateIndex = -1

        // Finishes whichever loading UI the current fetch started.
        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore(true)
            binding.refreshLayout.finishRefresh()
        } else {
            stopActivityIndicator(binding.activityImageView, true)
        }
    }

    private fun errorHandler(message: String) {
        // Clears both busy flags on the pending row, because only its index is stored and not
        // which operation it was.
        if (currentOperateIndex >= 0) {
            TrashPortalData.setIsRestoringAt(currentOperateIndex, false)
            TrashPortalData.setIsDeletingAt(currentOperateIndex, false)
            currentOperateIndex = -1
        }

        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        } else {
            stopActivityIndicator(binding.activityImageView, false)
        }

        MyMessage.captainShowNote(this, message, "Error")
    }

    companion object {
        const val TAG = "TrashPortalActivity"
        /**
         * Opens the trash screen from any Context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TrashPortalActivity::class.java))
        }
    }
}
