/*
 * Shows a paged, pull-to-refresh list of trashed memos and lets the user delete or restore one row
 * at a time. Rows live in the shared TrashMemoData object, while requests go through
 * TrashMemoListViewModel and every outcome comes back on its single fetchResult stream.
 * currentOperateIndex marks the row awaiting a result, and isLoadMore decides whether a finished
 * request stops the refresh layout or the centered activity indicator. TrashMemoData is cleared on
 * pull-to-refresh and in onDestroy.
 */
package com.telnolix.popyard.space.myard.trash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.ActivityMymemoTrashBinding
import com.telnolix.popyard.space.model.Status

class TrashMemoActivity: AppCompatActivity() {

    companion object {
        const val TAG = "TrashMemoActivity"

        /**
         * Launches with a bare intent carrying no extras; the screen loads its data on its own.
         */
        fun start(context: Context) {
            val intent = Intent(context, TrashMemoActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMymemoTrashBinding

    /**
     * Created on first access; NewInstanceFactory builds the view model through a no-argument
     * constructor.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get (
        TrashMemoListViewModel::class.java)
    }

    /**
     * True when a fetch comes from a refresh-layout gesture, so LOADING shows no indicator and
     * completion stops the refresh layout instead.
     */
    private var isLoadMore = false
    /**
     * -1 means no delete or restore is pending; otherwise it holds the adapter position of the row
     * being processed.
     */
    private var currentOperateIndex: Int = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mymemo_trash)

        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.memo_trash)
        setupUI()
        setupObserver()
        setupData()
    }

    private fun setupUI() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recyclerView.layoutManager = layoutManager
        // The adapter reports positions, which index straight into TrashMemoData.
        val adapter = TrashMemoListAdapter().apply { setOnTrashOperationsListener(object: OnTrashOperationsListener {
            override fun onDeleteClick(sender: View, index: Int) {
                delete(index)
            }

            override fun onRestoreClick(sender: View, index: Int) {
                restore(index)
            }

        }) }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnLoadMoreListener { loadMoreData() }
        binding.refreshLayout.setOnRefreshListener { refreshHeader() }
    }

    private fun delete(index: Int) {
        // The delete request is sent only after the user confirms a dialog showing the row's
        // title.
        MyMessage.deleteConfirmation(this, i18n(R.string.delete),
            TrashMemoData.getTitleAt(index)) {
            doDelete(index)
        }

    }

    private fun doDelete(index: Int) {
        if (currentOperateIndex >= 0) return
        val id = TrashMemoData.getIDAt(index)
        currentOperateIndex = index
        // The flag is set before notifyItemChanged, so the row redraws in its removing state.
        TrashMemoData.setIsRemovingAt(index, true)
        viewModel.removeItem(id)
        binding.recyclerView.adapter?.notifyItemChanged(index)
    }

    private fun restore(index: Int) {
        if (currentOperateIndex >= 0) return
        val id = TrashMemoData.getIDAt(index)
        currentOperateIndex = index
        TrashMemoData.setIsRestoringAt(index, true)
        viewModel.restoreItem(id)
        binding.recyclerView.adapter?.notifyItemChanged(index)
    }

    private fun loadMoreData() {
        this.isLoadMore = true
        viewModel.fetchList()
    }

    private fun refreshHeader() {
        // Clearing the pending index here means a late success from an earlier delete or restore
        // removes no row from the reloaded list.
        TrashMemoData.reset()
        currentOperateIndex = -1
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // Set to true so completion stops the pull-to-refresh header rather than the center
        // indicator.
        this.isLoadMore = true
        viewModel.fetchList()
    }

    private fun setupObserver() {
        viewModel.fetchResult.observe(this, Observer { resources ->
            when(resources.status) {
                Status.SUCCESS ->{
                    changedList(resources.message)
                }
                Status.ERROR -> {
                    changedMemoError(resources.message)
                }
                Status.LOADING -> {
                    // The center indicator appears only for the first load, not for refresh or
                    // paging.
                    if (!isLoadMore) {
                        startActivityIndicator(binding.activityImageView, false)
                    }
                }
                else -> {}
            }
        })
    }

    private fun setupData() {
        // If TrashMemoData already holds rows, no first fetch is made.
        if (TrashMemoData.hasData()) return
        this.isLoadMore = false
        viewModel.fetchList()
    }

    private fun changedList(message: String?) {
        // A success from any fetch (list, remove or restore) drops the row at currentOperateIndex,
        // so only one delete or restore may be pending at a time; taps on other rows are ignored
        // until it returns.
        if (currentOperateIndex >= 0) {
            TrashMemoData.removeItemFromListAt(currentOperateIndex)
            currentOperateIndex = -1
        }

        // A full rebind is used because a removed row shifts every later position.
        binding.recyclerView.adapter?.notifyDataSetChanged()

        if (isLoadMore) {
            // Both are finished because isLoadMore covers both the load-more and the refresh
            // gesture.
            binding.refreshLayout.finishLoadMore(true)
            binding.refreshLayout.finishRefresh()
        } else {
            stopActivityIndicator(binding.activityImageView, true)
        }
    }

    private fun changedMemoError(message: String?) {
        // Both flags are cleared because the code does not record which operation was pending; the
        // row stays in the list.
        if (currentOperateIndex >= 0) {
            TrashMemoData.setIsRestoringAt(currentOperateIndex, false)
            TrashMemoData.setIsRemovingAt(currentOperateIndex, false)
            currentOperateIndex = -1
        }
        if (isLoadMore) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        } else {
            stopActivityIndicator(binding.activityImageView, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the data object outlives this screen, it is cleared here so that the next
        // opening fetches again.
        TrashMemoData.reset()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts like the back button.
        onBackPressed()
        return true
    }
}
